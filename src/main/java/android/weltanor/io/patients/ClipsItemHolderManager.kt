/*
 * Renders a ClipsItem as a row that holds a nested RecyclerView. matches accepts only ClipsItem
 * entries, and each ViewHolder gets its own RxUniversalAdapter from the injected provider when it
 * is created. bind attaches that adapter to the inner list and feeds it the item's child items.
 */
package android.weltanor.io.patients

import android.weltanor.io.internals.ViewHolderManager.BaseViewHolder
import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.weltanor.io.internals.setupInner
import android.weltanor.io.reactive.RxUniversalAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jacekmarchwicki.universaladapter.BaseAdapterItem

import io.weltanor.android.patients.ClipsItem

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

class ClipsItemHolderManager @Inject constructor(
        @Named("clipAdapter") private val clipAdapterProvider: Provider<RxUniversalAdapter>
) : ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
        val view = inflater.inflate(R.layout.item_clips_item, parent, false)
        return ViewHolder(view)
    }

    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean {
        return baseAdapterItem is ClipsItem
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<ClipsItem>(itemView) {

        /**
         * Fetched once per holder and kept across rebinds, so a recycled holder reuses the same
         * adapter for whichever ClipsItem it shows next.
         */
        private val adapter: RxUniversalAdapter = clipAdapterProvider.get()

        override fun bind(item: ClipsItem) = with(itemView) {
            findViewById<RecyclerView>(R.id.item_clips_recycler)
                    .setupInner(adapter = adapter)
            adapter.accept(item.items)
        }
    }
}
