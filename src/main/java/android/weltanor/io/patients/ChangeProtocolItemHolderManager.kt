/*
 * Shows a ChangeProtocolItem as a list row. matches lets the shared adapter send only
 * ChangeProtocolItem entries here, and createViewHolder inflates the row layout. The inner
 * ViewHolder's bind then writes the item's ikp name and size into two labels and tints an icon on
 * the name label with the ikp colour.
 */
package android.weltanor.io.patients

import android.weltanor.io.internals.ViewHolderManager.BaseViewHolder
import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.weltanor.io.internals.drawable
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jacekmarchwicki.universaladapter.BaseAdapterItem

import io.weltanor.android.patients.ChangeProtocolItem

import javax.inject.Inject

class ChangeProtocolItemHolderManager @Inject constructor(private val context: Context) :
        ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
        val view = inflater.inflate(R.layout.item_change_protocol_item, parent, false)
        return ViewHolder(view)
    }

    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean {
        return baseAdapterItem is ChangeProtocolItem
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<ChangeProtocolItem>(itemView) {
        override fun bind(item: ChangeProtocolItem) {
            with(itemView) {
                findViewById<TextView>(R.id.item_change_protocol_size_label).text = item.ikp.name
                findViewById<TextView>(R.id.item_change_protocol_size).text = item.ikp.size
                // The colour string goes through Color.parseColor, which accepts forms such as
                // "#RRGGBB" and throws IllegalArgumentException for a string it cannot parse. The
                // outer class's context supplies the theme used for the drawable.
                findViewById<TextView>(R.id.item_change_protocol_size_label).drawable(R.drawable.ic_product_diaper,
                        startTint = Color.parseColor(item.ikp.color),
                        theme = this@ChangeProtocolItemHolderManager.context.theme)
            }
        }
    }
}
