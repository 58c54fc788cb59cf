/*
 * A single adapter item whose id is its own class name, so the id stays constant.
 */
package io.weltanor.android.internal

object LoadMoreItem : KotlinBaseAdapterItem<String> {
    override fun itemId(): String = javaClass.name
}
