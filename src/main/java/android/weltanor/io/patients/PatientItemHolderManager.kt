/*
 * Binds a PatientItem into a row of the patients list. The manager claims items of that type,
 * inflates the row layout and creates ViewHolders that copy names, colours, and alert, stool,
 * diaper and battery state onto the views. Each ViewHolder keeps one shared click stream for its
 * lifetime. On every bind it replaces its single subscription, so clicks run the currently bound
 * item's clickSingle. onViewRecycled clears that subscription, so a holder waiting for reuse does
 * not react to clicks.
 */
package android.weltanor.io.patients

import android.weltanor.io.R
import android.weltanor.io.internals.ViewHolderManager
import android.weltanor.io.internals.batteryIcon
import android.weltanor.io.internals.drawable
import android.weltanor.io.internals.iconResource
import android.weltanor.io.internals.parseColor
import android.weltanor.io.internals.parseDifference
import android.weltanor.io.internals.tintBackground
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jakewharton.rxbinding3.view.clicks
import io.weltanor.android.patients.PatientItem
import io.weltanor.android.reactive.empty
import io.weltanor.android.reactive.setFrom
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_patient_item.view.*
import org.funktionale.option.Option
import org.funktionale.option.getOrElse

class PatientItemHolderManager @Inject constructor(
    private val context: Context,
    private val resources: Resources
) : ViewHolderManager {
    /**
     * The adapter picks this manager for an item only when the item is a PatientItem.
     */
    override fun matches(baseAdapterItem: BaseAdapterItem) = baseAdapterItem is PatientItem

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater) =
        ViewHolder(inflater.inflate(R.layout.item_patient_item, parent, false))

    /**
     * Inner so it can read the manager's context and resources; one instance is bound to many
     * items in turn as rows are reused.
     */
    inner class ViewHolder(itemView: View) : ViewHolderManager.BaseViewHolder<PatientItem>(itemView) {

        // Built once per holder; share keeps a single upstream click listener while each bind
        // subscribes again.
        private val clickObservable: Observable<Unit> = itemView.clicks().share()
        private val disposable: SerialDisposable = SerialDisposable()

        override fun bind(item: PatientItem) {
            itemView.view_patient_name.text = item.name
            itemView.view_patient_station.text = item.stationName
            itemView.view_patient_room.text = item.roomLabel

            // Highlighted rows get a light gray background and the alpha or darker text colours
            // below; other rows get a white background and the normal colours.
            itemView.item_patient_container.tintBackground(if (item.highlight)
                ContextCompat.getColor(context, R.color.redesigned_light_gray)
            else
                Color.WHITE)

            itemView.view_patient_name.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.highlight)
                        R.color.dark_blue_alpha
                    else
                        R.color.dark_blue
                )
            )

            itemView.view_patient_station.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.highlight)
                        R.color.darker_gray
                    else
                        R.color.gray
                )
            )

            itemView.view_patient_room.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.highlight)
                        R.color.darker_gray
                    else
                        R.color.gray
                )
            )

            itemView.view_patient_indicator.setBackgroundColor(
                parseColor(
                    context,
                    item.labelColor,
                    R.color.redesigned_light_gray
                )
            )

            itemView.view_patient_indicator.setImageResource(
                iconResource(
                    item.labelIcon,
                    fallback = 0
                )
            )

            itemView.view_patient_alert.text = item.alertText
            itemView.view_patient_alert.isVisible = item.hasAlert
            // The same alertColor lookup with the same fallback tints the alert icon below, so
            // text and icon get the same colour.
            itemView.view_patient_alert.setTextColor(
                parseColor(
                    context,
                    item.alertColor,
                    R.color.blue
                )
            )

            // An unknown or empty alertIcon shows no icon; "clip" shows the small clip.
            itemView.view_patient_alert.drawable(
                start = iconResource(
                    item.alertIcon,
                    fallback = 0,
                    otherwise = R.drawable.ic_clip_small
                ),
                startTint = parseColor(
                    context,
                    item.alertColor,
                    R.color.blue
                ),
                theme = context.theme
            )

            // The stool alert and the diaper change text both give way to the regular alert, so
            // the alert and the stool alert are never shown together.
            itemView.view_patient_stool_alert.isVisible = !item.hasAlert && item.stoolAlertVisible
            itemView.view_patient_stool_alert.text = resources.getString(
                R.string.patient_stool_alert_fmt,
                daysDifference(item.lastStoolTimestamp)
            )

            // With no recorded diaper change the Option is empty, and the still-no-change string
            // is shown instead of a formatted difference.
            itemView.view_patient_change.text = item.lastDiaperTimeDifferenceInMillis
                .map { difference ->
                    parseDifference(
                        resources,
                        difference
                    )
                }
                .getOrElse {
                    resources.getString(R.string.patient_still_no_change)
                }

            itemView.view_patient_change.isVisible = !item.hasAlert

            itemView.view_patient_battery_status.text = item.stateOfCharge
                .map { "$it%" }
                .getOrElse { "" }

            // An unknown charge passes 0 to batteryIcon, but in that case the view is hidden just
            // below.
            itemView.view_patient_battery_status.drawable(
                end = batteryIcon(item.stateOfCharge.getOrElse { 0 }),
                theme = context.theme
            )

            itemView.view_patient_battery_status.isVisible = item.stateOfCharge.isDefined()

            // The lambda captures this bind's item, so the subscription must be replaced on every
            // bind; switchMapSingle drops a still running clickSingle when the next click arrives.
            disposable.setFrom(clickObservable
                .switchMapSingle { item.clickSingle }
                .subscribe())
        }

        // Whole days elapsed since the given timestamp (86 400 000 ms per day), 0 when unknown
        private fun daysDifference(dateInMillis: Option<Long>): Int {
            // Rounds to the nearest day. A timestamp 36 hours ago gives 1.5 days and so 2, and one
            // 11 hours ago gives 0. A timestamp in the future gives a negative count.
            return dateInMillis.map { millis -> Math.round((System.currentTimeMillis() - millis).toFloat() / DateUtils.DAY_IN_MILLIS) }
                .getOrElse { 0 }
        }

        // Clearing the click subscription here keeps a recycled row from running the old item's
        // clickSingle.
        override fun onViewRecycled() {
            super.onViewRecycled()
            disposable.empty()
        }
    }
}
