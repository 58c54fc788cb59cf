/*
 * Adapter row with an optional millisecond time difference; every instance shares the class-name
 * id.
 */
package io.weltanor.android.patients

import io.weltanor.android.internal.KotlinBaseAdapterItem
import org.funktionale.option.Option

data class LastDiaperChangeItem(val timeDifferenceInMillis: Option<Long>) : KotlinBaseAdapterItem<String> {
    override fun itemId(): String = javaClass.name

}
