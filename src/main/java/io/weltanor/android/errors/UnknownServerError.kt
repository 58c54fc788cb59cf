package io.weltanor.android.errors

/**
 * The common default server error which cannot get any less
 * specific.
 */
object UnknownServerError : DefaultError
