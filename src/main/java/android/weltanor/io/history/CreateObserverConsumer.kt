/*
 * Rx consumer that, on each Unit event, pushes the holder's edited change into the item's
 * createObserver. The value is read when the event arrives, not at construction.
 */
package android.weltanor.io.history

import io.weltanor.android.history.ChangeHistoryDataItem
import io.reactivex.functions.Consumer

class CreateObserverConsumer(private val viewHolder : ChangeHistoryDataItemHolderManager.ViewHolder,
                             private val item: ChangeHistoryDataItem) : Consumer<Unit> {
    override fun accept(it: Unit?) {
        item.createObserver.onNext(viewHolder.currentItemEdition)
    }
}
