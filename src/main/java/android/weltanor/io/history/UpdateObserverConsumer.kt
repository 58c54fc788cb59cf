/*
 * Rx consumer that, on each Unit event, pushes the holder's edited change into the item's
 * updateObserver. The value is read at event time.
 */
package android.weltanor.io.history

import io.weltanor.android.history.ChangeHistoryDataItem
import io.reactivex.functions.Consumer

class UpdateObserverConsumer(private val viewHolder : ChangeHistoryDataItemHolderManager.ViewHolder,
                             private val item: ChangeHistoryDataItem) : Consumer<Unit> {
    override fun accept(it: Unit?) {
        item.updateObserver.onNext(viewHolder.currentItemEdition)
    }
}
