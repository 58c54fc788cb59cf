/*
 * Error carrying only a numeric code; its message keeps the empty default.
 */
package io.weltanor.android.errors

import org.funktionale.option.toOption

class LogoutError(private val errorCode: Int) : DefaultError {
    override fun code() = errorCode.toOption()
}
