/*
 * Applies a chosen volume to the row being edited. It closes the volume popup, marks the value in
 * it and stores it as humidityLevel in the holder's edition.
 */
package android.weltanor.io.history

import io.weltanor.android.history.ChangeHistoryDataItem
import io.reactivex.functions.Consumer

internal class VolumeSelectedConsumer(
        private val holder: ChangeHistoryDataItemHolderManager.ViewHolder,
        private val item: ChangeHistoryDataItem)
    : Consumer<Int> {
    override fun accept(volume: Int) {
        holder.volumePopup.dismiss()
        holder.volumePopup.setSelectedVolume(volume)
        // The edition is reassigned before the redraw, so updateEditModeData receives the new
        // volume.
        holder.currentItemEdition = holder.currentItemEdition.copy(humidityLevel = volume)
        holder.updateEditModeData(holder.currentItemEdition, item.ikps)
    }
}
