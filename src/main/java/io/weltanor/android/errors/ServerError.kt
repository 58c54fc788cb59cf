package io.weltanor.android.errors

import org.funktionale.option.toOption

/**
 * Server errors signalling some server bug.
 */
class ServerError(private val message: String) : DefaultError {
    /**
     * Unlike ClientError, the status number is kept only inside the message text.
     */
    override fun message() = message.toOption()
}
