/*
 * Builds the adapter items for the stool consistency list. It passes the incoming string and the
 * holder's current edition to the item's creator, so the list reflects edits still in progress.
 */
package android.weltanor.io.history

import com.jacekmarchwicki.universaladapter.BaseAdapterItem

import io.weltanor.android.history.ChangeHistoryDataItem
import io.reactivex.functions.Function

internal class StoolConsistenciesItemsFunction(
        private val holder: ChangeHistoryDataItemHolderManager.ViewHolder,
        private val item: ChangeHistoryDataItem
) : Function<String, List<BaseAdapterItem>> {
    override fun apply(it: String): List<BaseAdapterItem> {
        return item.stoolConsistenciesItemsCreator(it, holder.currentItemEdition)
    }
}
