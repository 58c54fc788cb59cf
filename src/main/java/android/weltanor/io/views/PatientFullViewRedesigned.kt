/*
 * A custom ViewGroup inflates the redesigned full-patient layout and places its children by hand.
 * The container on the left sets the row's height. Station and room sit side by side to its right,
 * with the name below them, and that block is centred vertically against the container. A divider
 * spans the bottom. onMeasure records the width each child uses, and onLayout relies on those
 * measured sizes.
 */
package android.weltanor.io.views

import android.weltanor.io.R
import android.weltanor.io.internals.getMeasuredHeightWithMargins
import android.weltanor.io.internals.getMeasuredWidthWithMargins
import android.weltanor.io.internals.layoutView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

class PatientFullViewRedesigned @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    private val milContainer: LinearLayout
    private val name: TextView
    private val station: TextView
    private val room: TextView

    private val bottomDivider: View

    init {
        LayoutInflater.from(context).inflate(R.layout.view_patient_full_redesigned, this, true)
        station = findViewById(R.id.view_full_patient_station)
        room = findViewById(R.id.view_full_patient_room)
        name = findViewById(R.id.view_full_patient_name)
        milContainer = findViewById(R.id.view_full_patient_mil_container)
        bottomDivider = findViewById(R.id.view_full_patient_bottom_divider)
    }

    /**
     * The view does not scroll, so pressed feedback on its children is shown at once.
     */
    override fun shouldDelayChildPressedState() = false

    private fun getMeasuredWidthWithMargins(view: View) = view.getMeasuredWidthWithMargins()

    private fun getMeasuredHeightWithMargins(view: View) = view.getMeasuredHeightWithMargins()

    private fun layoutView(view: View, left: Int, top: Int, width: Int) = view.layoutView(left, top, width)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        var measuredStates = 0

        // The container is measured first with nothing used, and its width then counts as used so
        // the text children share only what is left.
        measureChildWithMargins(milContainer, widthMeasureSpec, width, heightMeasureSpec, height)
        measuredStates = combineMeasuredStates(measuredStates, milContainer.measuredState)
        width += getMeasuredWidthWithMargins(milContainer)

        measureChildWithMargins(name, widthMeasureSpec, width, heightMeasureSpec, height)
        measuredStates = combineMeasuredStates(measuredStates, name.measuredState)
        measureChildWithMargins(station, widthMeasureSpec, width, heightMeasureSpec, height)
        measuredStates = combineMeasuredStates(measuredStates, station.measuredState)
        // Room's used width also includes station's width, so room fits beside station on the same
        // line.
        measureChildWithMargins(room, widthMeasureSpec, width + getMeasuredWidthWithMargins(station), heightMeasureSpec, height)
        measuredStates = combineMeasuredStates(measuredStates, room.measuredState)

        // Only the container and the divider add to the height; the text views are measured with
        // zero used height and must fit inside the container's height.
        height += getMeasuredHeightWithMargins(milContainer)
        // Zero used width lets the divider span the full row.
        measureChildWithMargins(bottomDivider, widthMeasureSpec, 0, heightMeasureSpec, height)
        measuredStates = combineMeasuredStates(measuredStates, bottomDivider.measuredState)
        height += getMeasuredHeightWithMargins(bottomDivider)

        // Child states are merged so a too-small flag from any child reaches the parent.
        setMeasuredDimension(
            widthMeasureSpec,
            View.resolveSizeAndState(height, heightMeasureSpec, measuredStates)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val top = paddingTop
        val left = paddingStart
        var bottom = top

        layoutView(milContainer, left, bottom, width)
        var right = left + getMeasuredWidthWithMargins(milContainer)

        val infoSectionHeight = getMeasuredHeightWithMargins(station) + getMeasuredHeightWithMargins(name)
        // Centres the station-plus-name block on the container: with a container 80 tall, station
        // 20 and name 30, top = 40 − 25 = 15.
        layoutView(station, right, getMeasuredHeightWithMargins(milContainer) / 2 - infoSectionHeight / 2, width)
        right += getMeasuredWidthWithMargins(station)
        layoutView(room, right, getMeasuredHeightWithMargins(milContainer) / 2 - infoSectionHeight / 2, width)
        // Name starts below station, so in that example its top is 15 + 20 = 35.
        layoutView(
            name, left + getMeasuredWidthWithMargins(milContainer),
            getMeasuredHeightWithMargins(milContainer) / 2 - infoSectionHeight / 2 +
                    getMeasuredHeightWithMargins(station),
            width
        )

        // The divider goes right under the container, starting from paddingTop.
        bottom += getMeasuredHeightWithMargins(milContainer)

        layoutView(bottomDivider, left, bottom, width)
    }

    /**
     * Margin params keep the XML margins that measureChildWithMargins and the margin-aware
     * measuring helpers read.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }
}
