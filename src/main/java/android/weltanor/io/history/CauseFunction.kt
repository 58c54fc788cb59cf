/*
 * Turns a Unit signal into a DiaperChangeCause, which the holder derives from its current edition
 * at the time of each signal.
 */
package android.weltanor.io.history

import io.weltanor.android.patients.DiaperChangeCause
import io.reactivex.functions.Function

internal class CauseFunction(private val holder: ChangeHistoryDataItemHolderManager.ViewHolder) : Function<Unit, DiaperChangeCause> {
    override fun apply(it: Unit): DiaperChangeCause {
        return holder.cause(holder.currentItemEdition)
    }
}
