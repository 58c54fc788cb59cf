/*
 * Opens the row's action menu at the actions view. A pending change gets the pending actions
 * popup, and any other change gets the regular actions popup.
 */
package android.weltanor.io.history

import android.weltanor.io.R

import io.reactivex.functions.Consumer

internal class PendingShowConsumer(
        private val holder: ChangeHistoryDataItemHolderManager.ViewHolder)
    : Consumer<Boolean> {
    override fun accept(isPending: Boolean) {
        // Both branches anchor on the same view, so only the popup differs.
        if (isPending) {
            holder.pendingActionsPopup.show(holder.itemView.findViewById(R.id.item_change_history_data_actions))
        } else {
            holder.actionsPopup.show(holder.itemView.findViewById(R.id.item_change_history_data_actions))
        }
    }
}
