/*
 * Error wrapping a possibly null message text; its code stays empty.
 */
package io.weltanor.android.errors

import org.funktionale.option.toOption

class PusherError(private val message: String?) : DefaultError {
    override fun message() = message.toOption()
}
