/*
 * End-of-list adapter row whose class-name id is the same whatever shadowVisible holds.
 */
package io.weltanor.android.history

import io.weltanor.android.internal.KotlinBaseAdapterItem

data class ChangeHistoryNoMoreEventsItem(val shadowVisible: Boolean) : KotlinBaseAdapterItem<String> {

    override fun itemId(): String {
        return javaClass.name
    }
}
