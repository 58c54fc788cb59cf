/*
 * Throwable with a nullable message, which toDefaultError turns into a PusherError.
 */
package io.weltanor.android.errors

data class PusherThrowable(override val message: String?) : Throwable(message = message)
