/*
 * Shows, in a single text view, how long ago the last diaper change happened for a
 * LastDiaperChangeItem row, with a fixed message when no time is present.
 */
package android.weltanor.io.patients

import android.weltanor.io.internals.ViewHolderManager.BaseViewHolder
import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.weltanor.io.internals.parseDifference
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.weltanor.android.patients.LastDiaperChangeItem
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_last_diaper_change.view.*
import org.funktionale.option.getOrElse

class LastDiaperChangeItemHolderManager @Inject constructor(
        val resources: Resources
) : ViewHolderManager {
    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is LastDiaperChangeItem

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater) =
            ViewHolder(inflater.inflate(R.layout.item_last_diaper_change, parent, false))

    inner class ViewHolder(itemView: View) : BaseViewHolder<LastDiaperChangeItem>(itemView) {
        override fun bind(item: LastDiaperChangeItem) {
            // timeDifferenceInMillis is an Option: a present value is turned into text by
            // parseDifference with Resources, while an absent one falls back to getOrElse, so None
            // yields the patient_still_no_change string.
            itemView.item_last_diaper_change_value.text = item.timeDifferenceInMillis.map { parseDifference(resources, it) }
                    .getOrElse { resources.getString(R.string.patient_still_no_change) }
        }
    }
}
