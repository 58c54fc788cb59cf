package io.weltanor.android.internal

import com.jacekmarchwicki.universaladapter.BaseAdapterItem

interface KotlinBaseAdapterItem<out T> : BaseAdapterItem {
    fun itemId(): T

    /**
     * Adapter id derived from the hash of [itemId].
     */
    override fun adapterId(): Long {
        // Different ids can share a hash, so two items may get the same adapter id.
        return itemId().hashCode().toLong()
    }

    /**
     * Check if adapter item contains same object.
     */
    override fun matches(item: BaseAdapterItem): Boolean {
        // Items of different concrete types still match when their ids are equal.
        return item is KotlinBaseAdapterItem<*> && itemId() == item.itemId()
    }

    /**
     * Check if adapter item contains same object and if it contains same content.
     */
    override fun same(item: BaseAdapterItem): Boolean {
        // Relies on equals, so implementations that are not data classes compare by identity here.
        return this == item
    }
}
