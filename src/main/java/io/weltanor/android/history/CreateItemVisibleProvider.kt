/*
 * Zero-argument function that returns the visibility flag fixed at construction on every call.
 */
package io.weltanor.android.history

class CreateItemVisibleProvider(private val createItemVisible: Boolean) : () -> Boolean {

    override fun invoke(): Boolean = createItemVisible
}
