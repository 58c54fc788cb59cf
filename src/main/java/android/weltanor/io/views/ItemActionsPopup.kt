/*
 * A right-aligned dropdown popup built from the item-actions layout, exposing one click stream
 * each for its edit and delete entries.
 */
package android.weltanor.io.views

import android.weltanor.io.R
import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import kotlin.Unit

class ItemActionsPopup(context: Context) :
    BaseDropdownPopup(
        context,
        R.layout.popup_item_actions,
        gravity = Gravity.END,
    ) {

    /**
     * Both streams are created once at construction and shared, so several subscribers reuse one
     * click listener rather than each replacing it.
     */
    val editClickObservable: Observable<Unit> =
        view.findViewById<AppCompatTextView>(R.id.popup_item_actions_edit_action).clicks().share()
    val deleteClickObservable: Observable<Unit> =
        view.findViewById<AppCompatTextView>(R.id.popup_item_actions_delete_action).clicks().share()
}
