/*
 * Wraps a focusable PopupWindow around a layout inflated from the given resource, shown as a
 * dropdown under an anchor view with fixed offsets and gravity. Subclasses find their child views
 * through view, and show and dismiss both act on that one window, so it can be reopened after
 * dismissal.
 */
package android.weltanor.io.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow

open class BaseDropdownPopup(
    context: Context,
    layoutResId: Int,
    private val xOffset: Int = 0,
    private val yOffset: Int = 0,
    private val gravity: Int = Gravity.START
) {

    internal val view: View = LayoutInflater.from(context).inflate(layoutResId, null)
    /**
     * WRAP_CONTENT sizes the window to the inflated layout; the final true makes it focusable, so
     * it takes input while open.
     */
    private val popupWindow = PopupWindow(view, WRAP_CONTENT, WRAP_CONTENT, true).apply {
        // Transparent background
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(anchor: View) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset, gravity)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

}
