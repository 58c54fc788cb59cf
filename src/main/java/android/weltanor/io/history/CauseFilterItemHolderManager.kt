/*
 * Binds change-cause filter entries in the change-history list to a row that shows a label, an
 * optional trailing icon and a selected state. matches() claims only CauseFilterItem,
 * createViewHolder inflates the row, and each ViewHolder's bind() fills it and routes taps to the
 * bound item's clickSingle. Clicks come from one shared stream per holder, and a SerialDisposable
 * holds the current subscription, so only the item from the latest bind() receives clicks.
 */
package android.weltanor.io.history

import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.weltanor.io.internals.drawableEnd
import android.weltanor.io.internals.toDisplayResId
import android.weltanor.io.internals.toIcon as toIconRes
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jakewharton.rxbinding3.view.clicks
import io.weltanor.android.history.CauseFilterItem
import io.weltanor.android.history.FilterChangeCause
import io.weltanor.android.reactive.empty
import io.reactivex.disposables.SerialDisposable
import javax.inject.Inject
import org.funktionale.option.toOption

class CauseFilterItemHolderManager @Inject constructor(
    private val context: Context,
    private val resources: Resources
) :
    ViewHolderManager {

    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is CauseFilterItem

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.item_change_history_cause_filter, parent, false))

    inner class ViewHolder(itemView: View) : ViewHolderManager.BaseViewHolder<CauseFilterItem>(itemView) {
        private val disposable = SerialDisposable()
        // share() lets each subscription made by bind() reuse one upstream click source while any
        // subscription is active.
        private val clickObservable = itemView.clicks().share()

        override fun bind(item: CauseFilterItem) {
            itemView.findViewById<TextView>(R.id.item_change_cause_label).text = resources.getString(toLabel(item.cause))
            itemView.findViewById<TextView>(R.id.item_change_cause_label).drawableEnd(
                toIcon(item.cause).toOption()
                    .fold({ null }, { AppCompatResources.getDrawable(context, it) })
            )

            itemView.isSelected = item.selected

            // set() disposes the previous subscription, so a rebound row stops triggering the old
            // item. switchMapSingle drops an unfinished clickSingle when a new tap arrives.
            disposable.set(
                clickObservable.switchMapSingle {
                    item.clickSingle
                }.subscribe()
            )
        }

        // Two filter values use fixed strings; every other cause is narrowed with toSpecific() and
        // uses that cause's display string.
        private fun toLabel(cause: FilterChangeCause): Int {
            return when {
                cause == FilterChangeCause.FilterAllChangeCauses -> R.string.change_history_all_events_filter
                cause == FilterChangeCause.FilterCauseLeakage -> R.string.event_leakage
                else -> cause.toSpecific().cause.toDisplayResId()
            }
        }

        // Returns null only for the all-causes filter; bind() turns that into a null drawable for
        // drawableEnd instead of loading a resource.
        private fun toIcon(cause: FilterChangeCause): Int? {
            return when {
                cause == FilterChangeCause.FilterAllChangeCauses -> null
                cause == FilterChangeCause.FilterCauseLeakage -> R.drawable.ic_event_leakage
                else -> cause.toSpecific().cause.toIconRes()
            }
        }

        override fun onViewRecycled() {
            super.onViewRecycled()
            disposable.empty()
        }
    }

}
