package io.weltanor.android.errors

/**
 * Used when no internet connection is present.
 */
object NoInternetConnectionError : DefaultError
