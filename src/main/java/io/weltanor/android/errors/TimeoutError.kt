package io.weltanor.android.errors

/**
 * Used when a network call times out.
 */
object TimeoutError : DefaultError
