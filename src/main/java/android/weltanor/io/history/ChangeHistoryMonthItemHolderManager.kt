/*
 * Renders month header rows of the change history. matches accepts only ChangeHistoryMonthItem,
 * createViewHolder inflates the month layout, and bind copies the item's month text into its
 * label.
 */
package android.weltanor.io.history

import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.weltanor.android.history.ChangeHistoryMonthItem
import javax.inject.Inject

class ChangeHistoryMonthItemHolderManager @Inject constructor() : ViewHolderManager {

    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean {
        return baseAdapterItem is ChangeHistoryMonthItem
    }

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_change_history_month, parent, false))
    }

    inner class ViewHolder(itemView : View) : ViewHolderManager.BaseViewHolder<ChangeHistoryMonthItem>(itemView){

        override fun bind(item: ChangeHistoryMonthItem) {
            // The label is looked up and its text overwritten on each bind, so a reused row shows
            // the month of the item it was last bound to.
            itemView.findViewById<TextView>(R.id.item_change_history_month_label).text = item.month
        }
    }

}
