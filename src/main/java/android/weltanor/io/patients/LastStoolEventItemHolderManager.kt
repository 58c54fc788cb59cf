/*
 * Fills a LastStoolEventItem row with the time elapsed since the last stool event and with that
 * event's consistency, both resolved to text through the injected Resources.
 */
package android.weltanor.io.patients

import android.weltanor.io.internals.ViewHolderManager.BaseViewHolder
import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.weltanor.io.internals.displayName
import android.weltanor.io.internals.parseDifference
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import io.weltanor.android.patients.LastStoolEventItem
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_last_stool_event.view.*
import org.funktionale.option.getOrElse

class LastStoolEventItemHolderManager @Inject constructor(
        val resources: Resources
) : ViewHolderManager {
    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is LastStoolEventItem

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater) =
            ViewHolder(inflater.inflate(R.layout.item_last_stool_event, parent, false))

    inner class ViewHolder(itemView: View) : BaseViewHolder<LastStoolEventItem>(itemView) {
        override fun bind(item: LastStoolEventItem) {
            // Uses the same Option handling as the diaper row: Some(millis) goes through
            // parseDifference, and None falls back to patient_still_no_change, the same string
            // resource the diaper row shows.
            itemView.item_last_stool_event_time.text = item.timeDifferenceInMillis.map { parseDifference(resources, it) }
                    .getOrElse { resources.getString(R.string.patient_still_no_change) }
            // The consistency is converted by the displayName extension with Resources and is set
            // whether or not a time is present.
            itemView.item_last_stool_event_consistency.text = item.stoolConsistency.displayName(resources)
        }
    }
}
