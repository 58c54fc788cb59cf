/*
 * Dropdown, shifted up by a dimension offset, that lets the user pick a DiaperChangeCause. Clicks
 * on the two option views are merged into one stream of causes, and setSelectedEvent marks the
 * matching option. A tap on the outer container dismisses the popup.
 */
package android.weltanor.io.views

import android.weltanor.io.R
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.jakewharton.rxbinding3.view.clicks
import io.weltanor.android.patients.DiaperChangeCause
import io.reactivex.Observable
import android.widget.FrameLayout

class EventCausePopup(
    context: Context
) : BaseDropdownPopup(
    context = context,
    layoutResId = R.layout.popup_event,
    yOffset = -context.resources.getDimensionPixelSize(R.dimen.last_event_popup_y_offset)
) {

    init {
        view.findViewById<FrameLayout>(R.id.popup_event_container).setOnClickListener { dismiss() }
    }

    /**
     * share keeps one click listener per option view even with several subscribers; each click is
     * mapped to its cause, URINE or STOOL.
     */
    val eventChangeObservable = Observable.merge(
        view.findViewById<AppCompatTextView>(R.id.popup_event_urine).clicks().map { DiaperChangeCause.URINE },
        view.findViewById<AppCompatTextView>(R.id.popup_event_stool).clicks().map { DiaperChangeCause.STOOL }
    ).share()

    /**
     * Exactly the matching option becomes selected and the other is cleared; a cause matching
     * neither clears both.
     */
    fun setSelectedEvent(cause: DiaperChangeCause) {
        view.findViewById<AppCompatTextView>(R.id.popup_event_urine)
            .apply { isSelected = cause == DiaperChangeCause.URINE }

        view.findViewById<AppCompatTextView>(R.id.popup_event_stool)
            .apply { isSelected = cause == DiaperChangeCause.STOOL }
    }

}
