/*
 * Renders one clip as a list row. matches accepts only ClipItem entries, createViewHolder inflates
 * the row, and bind fills in the title, the battery charge, the serial and a status icon. The
 * charge is an optional value, so the battery text, its icon and the visibility flag each follow
 * from whether a charge is present.
 */
package android.weltanor.io.patients

import android.weltanor.io.internals.ViewHolderManager.BaseViewHolder
import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.weltanor.io.internals.batteryIcon
import android.weltanor.io.internals.drawable
import android.weltanor.io.internals.visible
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.jacekmarchwicki.universaladapter.BaseAdapterItem

import io.weltanor.android.internal.ClipStatus
import io.weltanor.android.patients.ClipItem

import javax.inject.Inject

import org.funktionale.option.getOrElse

class ClipItemHolderManager @Inject constructor(private val context: Context) :
        ViewHolderManager {

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
        val view = inflater.inflate(R.layout.item_clip_redesigned_item, parent, false)
        return ViewHolder(view)
    }

    override fun matches(baseAdapterItem: BaseAdapterItem): Boolean {
        return baseAdapterItem is ClipItem
    }

    /**
     * Compares the status against each ClipStatus constant in turn. A status that matches none of
     * the five raises IllegalStateException through error, which aborts bind for that row.
     */
    private fun clipIcon(status: String): Int = when {
        ClipStatus.DEAD.equals(status) -> R.drawable.ic_diaper_dead
        ClipStatus.INIT.equals(status) -> R.drawable.ic_diaper_init
        ClipStatus.READY.equals(status) -> R.drawable.ic_diaper_ready
        ClipStatus.CHARGING.equals(status) -> R.drawable.ic_diaper_charging
        ClipStatus.ON_DIAPER.equals(status) -> R.drawable.ic_diaper_on
        else -> error("Unknown clip status: $status")
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<ClipItem>(itemView) {
        override fun bind(item: ClipItem) = with(itemView) {
            findViewById<TextView>(R.id.item_clip_redesigned_name).text = item.title ?: ""
            findViewById<AppCompatTextView>(R.id.item_clip_battery).text =
                    item.stateOfCharge.map { "${it.toInt()}%" }.getOrElse { "" }
            findViewById<AppCompatTextView>(R.id.item_clip_battery).drawable(
                    end = batteryIcon(item.stateOfCharge.getOrElse { 0 }.toInt()),
                    theme = this@ClipItemHolderManager.context.theme)
            findViewById<AppCompatTextView>(R.id.item_clip_battery).visible(item.stateOfCharge.isDefined())
            findViewById<TextView>(R.id.item_clip_redesigned_id).text = item.serial
            findViewById<TextView>(R.id.item_clip_redesigned_id).drawable(clipIcon(item.status),
                    theme = this@ClipItemHolderManager.context.theme)
            // Only the row at adapter position 0 shows the divider. Because recycled holders are
            // rebound, the GONE branch also hides a divider left over from an earlier position.
            findViewById<View>(R.id.item_clip_divider).visibility = if (adapterPosition == 0) View.VISIBLE else View.GONE
        }
    }
}
