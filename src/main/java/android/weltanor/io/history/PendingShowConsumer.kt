package android.weltanor.io.history

import android.weltanor.io.R
import android.widget.ImageView

import io.reactivex.functions.Consumer

/**
 * Anchors one of two popups to the same actions icon; true picks the pending popup.
 */
internal class PendingShowConsumer(
        private val holder: ChangeHistoryDataItemHolderManager.ViewHolder)
    : Consumer<Boolean> {
    override fun accept(b: Boolean) {
        if (b) {
            holder.pendingActionsPopup.show(holder.itemView.findViewById(R.id.item_change_history_data_actions) as ImageView)
        } else {
            holder.actionsPopup.show(holder.itemView.findViewById(R.id.item_change_history_data_actions) as ImageView)
        }
    }
}
