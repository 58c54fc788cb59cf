/*
 * Fills a patient header row from a HeaderItem. Name, station and room go straight into text
 * views. The volume line is built from a format string resource, passed through formatHtml, and
 * shown only when the item has volume. The label icon and container background come from the
 * item's icon and color fields through the iconResource and parseColor helpers, using the injected
 * Context and Resources.
 */
package android.weltanor.io.patients

import android.weltanor.io.internals.ViewHolderManager.BaseViewHolder
import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.weltanor.io.internals.formatHtml
import android.weltanor.io.internals.iconResource
import android.weltanor.io.internals.parseColor
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.weltanor.android.patients.HeaderItem
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_header_item.view.*

class HeaderItemHolderManager @Inject constructor(
        private val context: Context,
        private val resources: Resources) :
        ViewHolderManager {
    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is HeaderItem

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater) =
            ViewHolder(inflater.inflate(R.layout.item_header_item, parent, false))

    inner class ViewHolder(itemView: View) : BaseViewHolder<HeaderItem>(itemView) {
        override fun bind(item: HeaderItem) {
            itemView.view_full_patient_name.text = item.name
            itemView.view_full_patient_station.text = item.stationName
            itemView.view_full_patient_room.text = item.roomLabel
            // The arguments fill R.string.patient_mil_fmt in this order: value, maximum, then
            // unit.
            itemView.view_full_patient_mil.text = resources.getString(
                    R.string.patient_mil_fmt,
                    item.volumeValue,
                    item.volumeMax,
                    item.volumeUnit).formatHtml()
            // The text is set before this check, so a hidden line still holds formatted text for
            // the current item; GONE also removes the line's space from the layout.
            itemView.view_full_patient_mil.visibility = if (item.hasVolume) View.VISIBLE else View.GONE


            itemView.view_full_patient_mil_icon.setImageResource(iconResource(item.labelIcon, 0))
            itemView.view_full_patient_mil_container.setBackgroundColor(context.parseColor(item.labelColor, R.color.redesigned_light_gray))
        }
    }
}
