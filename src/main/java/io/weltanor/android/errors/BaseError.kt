package io.weltanor.android.errors

/**
 * The default generic error.
 */
object BaseError : DefaultError
