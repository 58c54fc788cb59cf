/*
 * Draws a patient card as a CardView that inflates a fixed layout into itself and then sizes and
 * places the children by hand. A narrow indicator image fills the left edge. To its right, rows
 * stack from top to bottom: station and room side by side with the battery status pinned to the
 * right end, then the name, then the change and stool alert labels side by side, then the alert.
 * onMeasure and onLayout walk the same rows in the same order and must agree on which children are
 * GONE, because layout reuses the sizes that measuring left behind.
 */
package android.weltanor.io.views

import android.weltanor.io.R
import android.weltanor.io.internals.drawable
import android.weltanor.io.internals.getMeasuredHeightWithMargins
import android.weltanor.io.internals.getMeasuredWidthWithMargins
import android.weltanor.io.internals.layoutView
import android.weltanor.io.internals.maxHeight
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import kotlin.math.max

class PatientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CardView(context, attrs, defStyle) {

    /**
     * Pixel width kept for the indicator column; measuring counts it as used from the start, and
     * the indicator is measured to exactly this width.
     */
    private val indicatorWidth = context.resources.getDimensionPixelSize(R.dimen.indicator_width)

    private val station: TextView
    private val room: TextView
    private val name: TextView
    private val batteryStatus: AppCompatTextView
    private val change: TextView
    private val stoolAlert: TextView
    private val alert: TextView
    private val indicator: ImageView

    init {
        // Attaches the inflated children straight to this card, so the findViewById calls below
        // can find them.
        LayoutInflater.from(context).inflate(R.layout.view_patient_redesigned, this, true)

        // Keeps CardView from adding inner padding to stop content overlapping its rounded
        // corners.
        setPreventCornerOverlap(false)

        station = findViewById(R.id.view_patient_station)
        room = findViewById(R.id.view_patient_room)
        batteryStatus = findViewById(R.id.view_patient_battery_status)
        name = findViewById(R.id.view_patient_name)
        // The change and stool alert labels get their icons once here, resolved against the
        // context theme.
        change = findViewById<TextView>(R.id.view_patient_change).also {
            it.drawable(
                R.drawable.ic_diaper_change,
                theme = context.theme
            )
        }
        stoolAlert = findViewById<TextView>(R.id.view_patient_stool_alert).also {
            it.drawable(
                R.drawable.ic_stool_alert,
                theme = context.theme
            )
        }
        alert = findViewById(R.id.view_patient_alert)
        indicator = findViewById(R.id.view_patient_indicator)
    }

    /**
     * Each child gets the full width spec minus the width already used in its row, and the height
     * spec minus the heights of the rows above it. The height is the sum of the row heights,
     * resolved against the height spec with the children's combined states. For example, rows of
     * 40, 30 and 24 with a GONE alert give 94.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Every row starts after the indicator column, so that width counts as used before any
        // child is measured.
        var widthUsed = indicatorWidth
        var heightUsed = 0
        var childState = 0

        // Battery status is measured first because station and room must leave its width free in
        // the first row.
        if (batteryStatus.visibility != View.GONE) {
            measureChildWithMargins(batteryStatus, widthMeasureSpec, widthUsed, heightMeasureSpec, 0)
            childState = CardView.combineMeasuredStates(childState, batteryStatus.measuredState)
        }

        // A GONE battery status takes no width, whatever it measured in an earlier pass.
        val batteryWidth = if (batteryStatus.visibility != View.GONE) batteryStatus.getMeasuredWidthWithMargins() else 0
        measureChildWithMargins(
            station,
            widthMeasureSpec,
            widthUsed + batteryWidth,
            heightMeasureSpec,
            0
        )
        childState = CardView.combineMeasuredStates(childState, station.measuredState)
        // Room sits right of station, so it only gets what is left after the indicator, station
        // and battery.
        measureChildWithMargins(
            room,
            widthMeasureSpec,
            widthUsed + station.getMeasuredWidthWithMargins() + batteryWidth,
            heightMeasureSpec,
            0
        )
        childState = CardView.combineMeasuredStates(childState, room.measuredState)
        // The first row is as tall as the taller of station and room; the battery status height is
        // not added.
        heightUsed += station.maxHeight(room)

        measureChildWithMargins(name, widthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed)
        childState = CardView.combineMeasuredStates(childState, name.measuredState)
        heightUsed += name.getMeasuredHeightWithMargins()

        if (change.visibility != View.GONE) {
            measureChildWithMargins(change, widthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed)
            childState = CardView.combineMeasuredStates(childState, change.measuredState)
        }
        if (stoolAlert.visibility != View.GONE) {
            // The stool alert sits right of the change label in the same row, so its available
            // width shrinks by the change width unless change is GONE.
            measureChildWithMargins(
                stoolAlert,
                widthMeasureSpec,
                widthUsed + if (change.visibility != View.GONE) change.getMeasuredWidthWithMargins() else 0,
                heightMeasureSpec,
                heightUsed
            )
            childState = CardView.combineMeasuredStates(childState, stoolAlert.measuredState)
        }
        // The change row adds the height of its taller visible label, or zero when both are GONE.
        heightUsed += max(
            if (change.visibility != View.GONE) change.getMeasuredHeightWithMargins() else 0,
            if (stoolAlert.visibility != View.GONE) stoolAlert.getMeasuredHeightWithMargins() else 0
        )

        if (alert.visibility != View.GONE) {
            measureChildWithMargins(alert, widthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed)
            childState = CardView.combineMeasuredStates(childState, alert.measuredState)
            heightUsed += alert.getMeasuredHeightWithMargins()
        }

        // The indicator is measured last so it can be forced to exactly the summed row height and
        // span the whole card.
        indicator.measure(
            MeasureSpec.makeMeasureSpec(indicatorWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(heightUsed, MeasureSpec.EXACTLY)
        )
        childState = CardView.combineMeasuredStates(childState, indicator.measuredState)

        // Below Lollipop, the card's padding is added by hand to the used sizes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            widthUsed += paddingStart + paddingEnd
            heightUsed += paddingTop + paddingBottom
        }

        // Height resolves the summed rows against the height spec and carries the children's
        // combined measured states.
        setMeasuredDimension(
            widthMeasureSpec,
            resolveSizeAndState(heightUsed, heightMeasureSpec, childState)
        )
    }

    /**
     * Places the children with the sizes from onMeasure, row by row. Coordinates are relative to
     * this view, so width is right minus left.
     */
    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        val width = right - left
        var paddingTop = paddingTop
        var paddingStart = paddingStart

        indicator.layoutView(paddingStart, paddingTop, width)
        // Everything after the indicator shifts right by its measured width with margins.
        paddingStart += indicator.getMeasuredWidthWithMargins()

        station.layoutView(paddingStart, paddingTop, width)
        room.layoutView(paddingStart + station.getMeasuredWidthWithMargins(), paddingTop, width)

        if (batteryStatus.visibility != View.GONE) {
            // Battery status sits flush against the right edge. With width 400 and a battery width
            // of 60 with margins, it starts at 340.
            batteryStatus.layoutView(
                width - batteryStatus.getMeasuredWidthWithMargins(),
                paddingTop,
                width
            )
        }

        // Each row advances by the same height that onMeasure added, so children land where
        // measuring reserved room.
        paddingTop += station.maxHeight(room)
        name.layoutView(paddingStart, paddingTop, width)
        paddingTop += name.getMeasuredHeightWithMargins()

        if (change.visibility != View.GONE) {
            change.layoutView(paddingStart, paddingTop, width)
        }

        if (stoolAlert.visibility != View.GONE) {
            // Offset by the change width unless change is GONE, matching the width reserved
            // during measuring.
            stoolAlert.layoutView(
                paddingStart + if (change.visibility != View.GONE) change.getMeasuredWidthWithMargins() else 0,
                paddingTop,
                width
            )
        }
        paddingTop += max(
            if (change.visibility != View.GONE) change.getMeasuredHeightWithMargins() else 0,
            if (stoolAlert.visibility != View.GONE) stoolAlert.getMeasuredHeightWithMargins() else 0
        )

        // The alert is the last row and is placed only when visible, as in measuring.
        if (alert.visibility != View.GONE) {
            alert.layoutView(paddingStart, paddingTop, width)
        }
    }
}
