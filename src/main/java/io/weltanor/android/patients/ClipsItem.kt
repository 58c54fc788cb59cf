/*
 * Groups several adapter items into one adapter entry.
 */
package io.weltanor.android.patients

import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.weltanor.android.internal.KotlinBaseAdapterItem

data class ClipsItem(val items: List<BaseAdapterItem>) : KotlinBaseAdapterItem<String> {
    /**
     * Using the class name means every ClipsItem instance reports the same id.
     */
    override fun itemId(): String {
        return javaClass.name
    }
}
