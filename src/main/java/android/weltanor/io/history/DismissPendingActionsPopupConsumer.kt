/*
 * Closes the holder's pending actions popup each time a Unit event reaches it.
 */
package android.weltanor.io.history

import io.reactivex.functions.Consumer

internal class DismissPendingActionsPopupConsumer(
        private val holder: ChangeHistoryDataItemHolderManager.ViewHolder)
    : Consumer<Unit> {
    override fun accept(unit: Unit) {
        holder.pendingActionsPopup.dismiss()
    }
}
