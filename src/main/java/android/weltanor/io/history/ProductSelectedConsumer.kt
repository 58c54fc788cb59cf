/*
 * Applies a product choice to the row being edited. It closes the products popup, stores the
 * option's value as orgIkp in the holder's edition and redraws edit mode.
 */
package android.weltanor.io.history

import io.weltanor.android.history.ChangeHistoryDataItem
import io.reactivex.functions.Consumer

import org.funktionale.option.Option

internal class ProductSelectedConsumer(
        private val holder: ChangeHistoryDataItemHolderManager.ViewHolder,
        private val item: ChangeHistoryDataItem
) : Consumer<Option<Int?>> {
    override fun accept(option: Option<Int?>) {
        holder.productsPopup.dismiss()
        // An empty option turns into null through orNull, which clears orgIkp.
        holder.currentItemEdition = holder.currentItemEdition.copy(orgIkp = option.orNull())
        holder.updateEditModeData(holder.currentItemEdition, item.ikps)
    }
}
