/*
 * Serves EmptyItem rows for the universal adapter. It matches any EmptyItem, inflates item_empty,
 * and its holder sets the spacer view's height to the item's paddingTop.
 */
package android.weltanor.io.internals

import android.weltanor.io.internals.ViewHolderManager.BaseViewHolder
import android.weltanor.io.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.weltanor.android.internal.EmptyItem
import javax.inject.Inject

/**
 * Empty item adapter that allows to get space between items
 */

class EmptyItemHolderManager @Inject constructor() : ViewHolderManager {

	inner class Holder(view: View) : BaseViewHolder<EmptyItem>(view) {

		override fun bind(item: EmptyItem) {
			// A value of -1 leaves the spacer's current height untouched.
			if (item.paddingTop == -1) return
			val emptyView = itemView.findViewById<View>(R.id.item_empty_view)
			val params = emptyView.layoutParams
			params.height = item.paddingTop
			itemView.findViewById<View>(R.id.item_empty_view).layoutParams = params
		}
	}

	override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): Holder {
		val view = inflater.inflate(R.layout.item_empty, parent, false)
		return Holder(view)
	}

	override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is EmptyItem
}
