/*
 * Supplies the placeholder diaper change from DiaperChange.empty() on every call.
 */
package io.weltanor.android.history

import io.weltanor.android.patients.DiaperChange

object EmptyDiaperChangeProvider : () -> DiaperChange {

    override fun invoke(): DiaperChange = DiaperChange.empty()
}
