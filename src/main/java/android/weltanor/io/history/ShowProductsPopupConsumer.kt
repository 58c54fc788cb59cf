/*
 * Opens the holder's products popup, anchored on the row's product container view, each time a
 * Unit event arrives.
 */
package android.weltanor.io.history

import android.weltanor.io.R

import io.reactivex.functions.Consumer

internal class ShowProductsPopupConsumer(
        private val holder: ChangeHistoryDataItemHolderManager.ViewHolder
) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        holder.productsPopup.show(holder.itemView.findViewById(R.id.item_change_history_edit_product_container))
    }
}
