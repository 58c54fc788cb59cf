/*
 * Adapter placeholder item with fixed id -1 and optional top padding.
 */
package io.weltanor.android.internal

data class EmptyItem(
    val paddingTop: Int = -1
) : KotlinBaseAdapterItem<Long> {
    override fun itemId() = -1L
}
