/*
 * Common error contract; message and code stay empty unless an implementation overrides them.
 */
package io.weltanor.android.errors

import org.funktionale.option.Option

interface DefaultError {

    fun message(): Option<String> = Option.None

    fun code(): Option<Int> = Option.None
}
