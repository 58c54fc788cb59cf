/*
 * Zero-argument function that always returns the constant -1, ignoring any context.
 */
package io.weltanor.android.history

object MostRecentIdDefault : () -> Int {

    override fun invoke(): Int = -1
}
