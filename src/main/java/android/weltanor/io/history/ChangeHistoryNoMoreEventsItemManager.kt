/*
 * Renders the row that closes the change history. matches accepts only
 * ChangeHistoryNoMoreEventsItem, createViewHolder inflates its layout, and bind shows or hides a
 * shadow container according to the item's shadowVisible flag.
 */
package android.weltanor.io.history

import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.weltanor.android.history.ChangeHistoryNoMoreEventsItem
import javax.inject.Inject

class ChangeHistoryNoMoreEventsItemManager @Inject constructor(private val context : Context) :
    ViewHolderManager {

    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean {
        return baseAdapterItem is ChangeHistoryNoMoreEventsItem
    }

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_change_history_no_more_events, parent, false))
    }

    inner class ViewHolder(itemView : View) : ViewHolderManager.BaseViewHolder<ChangeHistoryNoMoreEventsItem>(itemView){

        override fun bind(item: ChangeHistoryNoMoreEventsItem) {
            // GONE takes the shadow out of layout so it uses no space. Both branches set
            // visibility, so a reused view never keeps an earlier item's state.
            itemView.findViewById<View>(R.id.shadow_container).visibility = if (item.shadowVisible) View.VISIBLE else View.GONE
        }
    }

}
