/*
 * Describes one clip as an adapter entry keyed by its numeric id, with an optional state of
 * charge.
 */
package io.weltanor.android.patients

import io.weltanor.android.internal.KotlinBaseAdapterItem
import org.funktionale.option.Option

data class ClipItem(val id: Long, val clipNumber: Int, val title: String?,
                    val clipOnDiaper: Boolean,
                    val serial: String,
                    val status: String,
                    val stateOfCharge: Option<Int>): KotlinBaseAdapterItem<Long> {
    /**
     * Returns the database-style id rather than clipNumber, so entries are distinguished by id.
     */
    override fun itemId(): Long {
        return id
    }

}
