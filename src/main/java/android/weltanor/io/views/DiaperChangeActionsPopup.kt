/*
 * Dropdown aligned to the anchor's end edge with edit, delete and leakage-toggle actions, each
 * exposed as a click Observable from RxBinding. The caller decides what each click does, and calls
 * setLeakage so the toggle's label matches the current state.
 */
package android.weltanor.io.views

import android.weltanor.io.R
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.jakewharton.rxbinding3.view.clicks

class DiaperChangeActionsPopup(
    context: Context
): BaseDropdownPopup(
    context = context,
    layoutResId = R.layout.popup_diaper_change_actions,
    gravity = Gravity.END
) {

    /**
     * share keeps one underlying listener for all subscribers, since RxBinding's clicks sets the
     * view's single click listener and a second unshared subscription would take it over.
     */
    val editClickObservable =
        view.findViewById<AppCompatTextView>(R.id.popup_diaper_change_actions_edit)
            .clicks().share()

    val deleteClickObservable =
        view.findViewById<AppCompatTextView>(R.id.popup_diaper_change_actions_delete)
            .clicks().share()

    val leakageToggleObservable =
        view.findViewById<LinearLayout>(R.id.popup_diaper_change_actions_toggle_leakage)
            .clicks().share()

    /**
     * True shows the remove-leakage wording, false the add-leakage wording.
     */
    fun setLeakage(isLeakage: Boolean) {
        view.findViewById<AppCompatTextView>(R.id.popup_diaper_change_actions_toggle_leakage_label)
            .setText(if (isLeakage) { R.string.diaper_change_action_remove_leakage } else { R.string.diaper_change_action_leakage })
    }

}
