/*
 * Forwards each received millisecond value unchanged to the item's editItemDateObserver.
 */
package android.weltanor.io.history

import io.weltanor.android.history.ChangeHistoryDataItem
import io.reactivex.functions.Consumer

class EditDateObserverConsumer(private val item : ChangeHistoryDataItem) : Consumer<Long> {
    override fun accept(it: Long) {
        item.editItemDateObserver.onNext(it)
    }
}
