/*
 * Supplies the list row for a placeholder change-history entry. matches claims only
 * ChangeHistoryDataPlaceholderItem instances, and createViewHolder inflates a fixed layout whose
 * holder binds no item data.
 */
package android.weltanor.io.history

import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.weltanor.android.history.ChangeHistoryDataPlaceholderItem
import javax.inject.Inject

class ChangeHistoryDataPlaceholderItemManager @Inject constructor(private val context : Context) : ViewHolderManager {

    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean {
        return baseAdapterItem is ChangeHistoryDataPlaceholderItem
    }

    /**
     * Inflating with attachToRoot false lets the adapter attach the row itself, while parent still
     * supplies the layout params.
     */
    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_change_history_data_placeholder, parent, false))
    }

    inner class ViewHolder(itemView : View) : ViewHolderManager.BaseViewHolder<ChangeHistoryDataPlaceholderItem>(itemView){
        /**
         * The layout shows no item fields, so binding leaves the inflated view unchanged.
         */
        override fun bind(item: ChangeHistoryDataPlaceholderItem) {

        }

    }

}
