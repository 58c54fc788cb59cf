/*
 * Handles a stool consistency chosen from the holder's popup. It stores the choice as stoolTexture
 * on the edited change and redraws the edit fields.
 */
package android.weltanor.io.history

import io.weltanor.android.history.ChangeHistoryDataItem
import io.reactivex.functions.Consumer

class StoolConsistencyConsumer(private val viewHolder : ChangeHistoryDataItemHolderManager.ViewHolder,
                               private val item : ChangeHistoryDataItem) : Consumer<String> {

    override fun accept(it: String) {
        // Dismissing first closes the popup as soon as a value is picked.
        viewHolder.stoolConsistenciesPopup.dismiss()
        viewHolder.currentItemEdition = viewHolder.currentItemEdition.copy(stoolTexture = it)
        viewHolder.updateEditModeData(viewHolder.currentItemEdition, item.ikps)
    }
}
