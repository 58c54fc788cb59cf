/*
 * Adapter item pairing an optional elapsed time in milliseconds with a stool consistency.
 */
package io.weltanor.android.patients

import io.weltanor.android.internal.KotlinBaseAdapterItem
import org.funktionale.option.Option

data class LastStoolEventItem(
    val timeDifferenceInMillis: Option<Long>,
    val stoolConsistency: StoolConsistency
) : KotlinBaseAdapterItem<String> {
    /**
     * Every instance returns the class name, so all items share one id.
     */
    override fun itemId() = javaClass.name
}
