/*
 * Rx predicate that ignores its Unit input and lets events through only while the captured item
 * reports isInCreateMode.
 */
package android.weltanor.io.history

import io.weltanor.android.history.ChangeHistoryDataItem
import io.reactivex.functions.Predicate

class CreateModePredicate(private val item : ChangeHistoryDataItem) : Predicate<Unit> {
    override fun test(it: Unit): Boolean {
        return item.isInCreateMode
    }
}
