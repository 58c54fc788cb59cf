/*
 * Lets a Unit event through only while the item is not in create mode, checked again on each test.
 */
package android.weltanor.io.history

import io.weltanor.android.history.ChangeHistoryDataItem
import io.reactivex.functions.Predicate

internal class NotInCreateModePredicate(private val item: ChangeHistoryDataItem) : Predicate<Unit> {
    override fun test(it: Unit): Boolean {
        return !item.isInCreateMode
    }
}
