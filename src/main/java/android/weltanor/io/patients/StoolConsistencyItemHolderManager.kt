/*
 * Shows StoolConsistencyItem rows and sends row clicks to the bound item's updateSingle. matches
 * picks this manager for StoolConsistencyItem, and each bind shows the consistency text and the
 * selected flag.
 */
package android.weltanor.io.patients

import android.weltanor.io.internals.ViewHolderManager.BaseViewHolder
import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jakewharton.rxbinding3.view.clicks
import io.weltanor.android.patients.StoolConsistencyItem
import io.weltanor.android.reactive.empty
import io.reactivex.disposables.SerialDisposable
import javax.inject.Inject

class StoolConsistencyItemHolderManager @Inject constructor() : ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater) =
            ViewHolder(inflater.inflate(R.layout.item_stool_consistency_item, parent, false))

    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is StoolConsistencyItem

    inner class ViewHolder(itemView: View) : BaseViewHolder<StoolConsistencyItem>(itemView) {
        private val disposable = SerialDisposable()
        /**
         * Created once per holder. share keeps a single click listener on itemView while each bind
         * swaps its subscriber.
         */
        private val clickObservable = itemView.clicks().share()

        override fun bind(item: StoolConsistencyItem) {
            itemView.findViewById<AppCompatTextView>(R.id.item_stool_consistency_item_label).text = item.consistency
            itemView.isSelected = item.selected

            // Replacing what the SerialDisposable holds disposes the subscription from the
            // previous bind, so clicks on a reused row update only the current item.
            // switchMapSingle cancels an unfinished updateSingle when a new click arrives.
            disposable.set(
                    clickObservable
                            .switchMapSingle { item.updateSingle }
                            .subscribe()
            )
        }

        override fun onViewRecycled() {
            super.onViewRecycled()
            disposable.empty()
        }
    }
}
