/*
 * Renders the EventsHistoryItem row and turns taps on its container into that item's
 * openEventsHistorySingle. Each ViewHolder builds one click stream for its whole lifetime. Each
 * bind subscribes that stream for the item now bound and stores the subscription in a
 * SerialDisposable, which is emptied when the row is recycled.
 */
package android.weltanor.io.patients

import android.weltanor.io.internals.ViewHolderManager.BaseViewHolder
import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jakewharton.rxbinding3.view.clicks
import io.weltanor.android.patients.EventsHistoryItem
import io.weltanor.android.reactive.empty
import io.weltanor.android.reactive.setFrom
import io.reactivex.disposables.SerialDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_events_history.view.*

/**
 * Views for the button which opens events history.
 */
class EventsHistoryItemHolderManager @Inject constructor() : ViewHolderManager {
    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is EventsHistoryItem

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater) =
            ViewHolder(inflater.inflate(R.layout.item_events_history, parent, false))

    inner class ViewHolder(itemView: View) : BaseViewHolder<EventsHistoryItem>(itemView) {
        private val disposable = SerialDisposable()

        // Built once per holder, so every bind reuses this click source instead of adding
        // listeners; share() multicasts clicks to whatever subscribers are attached at the same
        // time.
        private val eventsHistoryClickObservable = itemView.item_events_history_container
                .clicks()
                .share()

        override fun bind(item: EventsHistoryItem) {
            disposable.setFrom(
                    eventsHistoryClickObservable
                            .switchMapSingle {
                                item.openEventsHistorySingle
                            }
                            .subscribe())
        }

        override fun onViewRecycled() {
            super.onViewRecycled()
            disposable.empty()
        }
    }
}
