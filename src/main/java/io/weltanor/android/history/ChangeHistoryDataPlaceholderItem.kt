/*
 * Single adapter row standing in for data; its id is its class name.
 */
package io.weltanor.android.history

import io.weltanor.android.internal.KotlinBaseAdapterItem

object ChangeHistoryDataPlaceholderItem : KotlinBaseAdapterItem<String> {

    override fun itemId(): String {
        return javaClass.name
    }
}
