package io.weltanor.android.errors

import org.funktionale.option.toOption

/**
 * Server error forbidding to perform the call but to perform
 * some other call instead.
 */
class RedirectionError(private val message: String) : DefaultError {
    /**
     * Message is always Some, with no numeric code attached.
     */
    override fun message() = message.toOption()
}
