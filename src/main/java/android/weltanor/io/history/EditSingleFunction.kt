/*
 * Maps a Unit signal to the item's editSingle, so a click stream can switch into the edit
 * operation.
 */
package android.weltanor.io.history

import io.weltanor.android.history.ChangeHistoryDataItem
import io.reactivex.Single
import io.reactivex.functions.Function

internal class EditSingleFunction(private val item: ChangeHistoryDataItem) : Function<Unit, Single<Unit>> {
    override fun apply(it: Unit): Single<Unit> {
        return item.editSingle
    }
}
