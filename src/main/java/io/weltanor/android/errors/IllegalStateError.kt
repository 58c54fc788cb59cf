package io.weltanor.android.errors

/**
 * Whenever the app was in an illegal state.
 */
object IllegalStateError : DefaultError
