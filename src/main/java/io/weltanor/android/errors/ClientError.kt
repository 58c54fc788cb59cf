package io.weltanor.android.errors

import org.funktionale.option.toOption

/**
 * Server errors signalling some client or API bug.
 */
class ClientError(private val message: String, private val errorCode: Int) : DefaultError {
    /**
     * Both message and code are always Some here.
     */
    override fun message() = message.toOption()

    override fun code() = errorCode.toOption()
}
