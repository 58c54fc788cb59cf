/*
 * Binds one day of the change history to a row with a day label, a short month label, a highlight
 * marker and a nested list of that day's entries. matches() claims only ChangeHistoryDayItem. Each
 * ViewHolder takes its own adapter from the injected provider and reuses it on every bind. bind()
 * attaches that adapter to the inner RecyclerView, styles the labels from isHighlighted, and then
 * passes item.data to the adapter.
 */
package android.weltanor.io.history

import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.weltanor.io.internals.setupInner
import android.weltanor.io.reactive.RxUniversalAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.weltanor.android.history.ChangeHistoryDayItem
import io.weltanor.android.internal.day
import io.weltanor.android.internal.shortMonth
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

class ChangeDayItemHolderManager @Inject constructor(@Named("dataAdapter") private val adapterProvider: Provider<RxUniversalAdapter>) :
    ViewHolderManager {

    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is ChangeHistoryDayItem

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_change_history_day_item, parent, false))
    }

    inner class ViewHolder(itemView: View) : ViewHolderManager.BaseViewHolder<ChangeHistoryDayItem>(itemView) {
        /**
         * This is fetched once when the holder is built, so every later bind() reuses the same
         * nested adapter.
         */
        private val adapter = adapterProvider.get()

        override fun bind(item: ChangeHistoryDayItem) {
            // This runs on every bind with the same adapter, before the new day's data is pushed.
            itemView.findViewById<RecyclerView>(R.id.item_change_history_recycler).setupInner(adapter)

            itemView.findViewById<TextView>(R.id.item_change_history_day_label).text = item.dateInMillis.day()
            itemView.findViewById<TextView>(R.id.item_change_history_month_label).text = item.dateInMillis.shortMonth()

            // Highlighted days use blue for both labels, and other days use light_gray.
            val contextColor = ContextCompat.getColor(
                itemView.context,
                when (item.isHighlighted) {
                    true -> R.color.blue
                    false -> R.color.light_gray
                }
            )
            itemView.findViewById<TextView>(R.id.item_change_history_day_label).setTextColor(contextColor)
            itemView.findViewById<TextView>(R.id.item_change_history_month_label).setTextColor(contextColor)

            // INVISIBLE keeps the indicator's space, so the row layout does not shift between
            // highlighted and plain days.
            itemView.findViewById<View>(R.id.item_change_history_highlight_indicator).visibility = when (item.isHighlighted) {
                false -> View.INVISIBLE
                true -> View.VISIBLE
            }

            // The adapter is attached above, so the inner list shows this day's entries from this
            // point on.
            adapter.accept(item.data)
        }

    }

}
