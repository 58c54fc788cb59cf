/*
 * Returns true only when the held Option is defined and its diaper change has create set. The
 * isDefined check runs first, so get() is reached only when a value exists.
 */
package io.weltanor.android.history

import io.weltanor.android.patients.DiaperChange
import org.funktionale.option.Option

class ItemInProgressCreateCheck(private val itemInProgress: Option<DiaperChange>) : () -> Boolean {

    override fun invoke(): Boolean = itemInProgress.isDefined() && itemInProgress.get().create
}
