/*
 * End-aligned dropdown with reset and leakage-toggle actions exposed as shared click Observables.
 * setLeakage keeps the toggle's label in step with the leakage state the caller holds.
 */
package android.weltanor.io.views

import android.weltanor.io.R
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.jakewharton.rxbinding3.view.clicks

class DiaperChangePendingActionsPopup(
    context: Context
): BaseDropdownPopup(
    context = context,
    layoutResId = R.layout.popup_diaper_change_pending_actions,
    gravity = Gravity.END
) {

    /**
     * Shared so several subscribers reuse the one click listener that RxBinding installs on the
     * view.
     */
    val resetClickObservable =
        view.findViewById<AppCompatTextView>(R.id.popup_diaper_change_pending_actions_reset)
            .clicks().share()

    val leakageToggleObservable =
        view.findViewById<LinearLayout>(R.id.popup_diaper_change_pending_actions_toggle_leakage)
            .clicks().share()

    /**
     * True shows the remove-leakage label, false the add-leakage label.
     */
    fun setLeakage(isLeakage: Boolean) {
        view.findViewById<AppCompatTextView>(R.id.popup_diaper_change_pending_actions_toggle_leakage_label)
            .setText(if (isLeakage) { R.string.diaper_change_action_remove_leakage } else { R.string.diaper_change_action_leakage })
    }

}
