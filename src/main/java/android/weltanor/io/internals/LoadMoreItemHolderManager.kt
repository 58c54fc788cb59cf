/*
 * Serves the load-more row: matches the single LoadMoreItem instance by identity, inflates
 * item_load_more, and tints its progress bar blue on each bind.
 */
package android.weltanor.io.internals

import android.weltanor.io.internals.ViewHolderManager.BaseViewHolder
import android.weltanor.io.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.weltanor.android.internal.LoadMoreItem
import javax.inject.Inject

class LoadMoreItemHolderManager @Inject constructor(private val context: Context) : ViewHolderManager {

	inner class ViewHolder(itemView: View) : BaseViewHolder<LoadMoreItem>(itemView) {

		override fun bind(item: LoadMoreItem) {
			// The colour is resolved from the injected context, not from the item view's context.
			itemView.findViewById<ProgressBar>(R.id.item_progress)
					.tint(ContextCompat.getColor(context, R.color.blue))
		}
	}

	override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
		val view = inflater.inflate(R.layout.item_load_more, parent, false)
		return ViewHolder(view)
	}

	override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem === LoadMoreItem
}
