/*
 * Shows StationItem rows and sends row clicks to the bound item's clickSingle. matches picks this
 * manager for StationItem, createViewHolder inflates the row without attaching it to the parent,
 * and each bind shows the name and the selected flag.
 */
package android.weltanor.io.patients

import android.weltanor.io.internals.ViewHolderManager.BaseViewHolder
import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jakewharton.rxbinding3.view.clicks
import io.weltanor.android.patients.StationItem
import io.weltanor.android.reactive.empty
import io.reactivex.disposables.SerialDisposable
import javax.inject.Inject

class StationItemHolderManager @Inject constructor() : ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater) =
            ViewHolder(inflater.inflate(R.layout.item_station_item, parent, false))

    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is StationItem

    inner class ViewHolder(itemView: View) : BaseViewHolder<StationItem>(itemView) {
        private val disposable = SerialDisposable()
        /**
         * One shared click stream per holder, which each bind subscribes to again.
         */
        private val clickObservable = itemView.clicks().share()

        override fun bind(item: StationItem) {
            itemView.findViewById<TextView>(R.id.item_station_label).text = item.name
            itemView.isSelected = item.selected

            // set disposes the previous subscription, so a reused row does not trigger the item it
            // showed before. Each click switches to a fresh clickSingle and cancels one that is
            // still running.
            disposable.set(
                    clickObservable
                            .switchMapSingle { item.clickSingle }
                            .subscribe()
            )
        }

        override fun onViewRecycled() {
            super.onViewRecycled()
            disposable.empty()
        }
    }
}
