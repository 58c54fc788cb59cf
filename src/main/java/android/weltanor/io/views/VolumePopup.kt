package android.weltanor.io.views

import android.weltanor.io.R
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import android.widget.LinearLayout

/**
 * Drop-down for picking a volume level. The y offset is the negated dimension.
 */
class VolumePopup(
    context: Context
) : BaseDropdownPopup(
    context = context,
    layoutResId = R.layout.popup_volume,
    yOffset = -context.resources.getDimensionPixelSize(R.dimen.last_event_popup_y_offset)
) {

    /**
     * A click on the container outside the options closes the popup.
     */
    init {
        view.findViewById<LinearLayout>(R.id.popup_volume_container).setOnClickListener { dismiss() }
    }

    /**
     * Maps each option's click to its volume level, 1 to 4. No dismiss is attached, so subscribers
     * close the popup themselves if needed.
     */
    val volumeChangeObservable: Observable<Int> = Observable.merge(
        view.findViewById<AppCompatTextView>(R.id.popup_volume_1).clicks().map { 1 },
        view.findViewById<AppCompatTextView>(R.id.popup_volume_2).clicks().map { 2 },
        view.findViewById<AppCompatTextView>(R.id.popup_volume_3).clicks().map { 3 },
        view.findViewById<AppCompatTextView>(R.id.popup_volume_4).clicks().map { 4 }
    ).share()

    /**
     * Only the option for the given level is marked selected; the others are cleared, and all of
     * them for a level outside 1 to 4.
     */
    fun setSelectedVolume(volume: Int) {
        // Each option view is looked up again on every call. A level other than 1 to 4 leaves all
        // four deselected.
        view.findViewById<AppCompatTextView>(R.id.popup_volume_1)
            .apply { isSelected = volume == 1 }

        view.findViewById<AppCompatTextView>(R.id.popup_volume_2)
            .apply { isSelected = volume == 2 }

        view.findViewById<AppCompatTextView>(R.id.popup_volume_3)
            .apply { isSelected = volume == 3 }

        view.findViewById<AppCompatTextView>(R.id.popup_volume_4)
            .apply { isSelected = volume == 4 }
    }

}
