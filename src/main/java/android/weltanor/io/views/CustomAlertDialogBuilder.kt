/*
 * Builds an AlertDialog around one inflated custom layout, filling its title, message and two
 * action views through chainable setters. Each setter writes text straight into the layout and
 * makes that view visible. Button callbacks receive the dialog created by build, which must be
 * called after the setters and before any button is clicked.
 */
package android.weltanor.io.views

import android.weltanor.io.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog

class CustomAlertDialogBuilder constructor(
    context: Context,
    @StyleRes
    styleResId: Int = R.style.DialogStyle
) {

    private val layout =
        LayoutInflater.from(context)
            .inflate(R.layout.dialog_delete_confirmation, null, false)

    private val alertDialogBuilder = AlertDialog.Builder(context, styleResId).setView(layout)

    /**
     * Assigned only in build and read lazily by the button listeners, so a click before build
     * would throw UninitializedPropertyAccessException; a second build replaces it, and callbacks
     * then receive the newest dialog.
     */
    private lateinit var alertDialog: AlertDialog

    /**
     * Each setter returns this builder through apply, so calls can chain before build.
     */
    fun setTitle(title: String) = apply {
        layout.findViewById<TextView>(R.id.dialog_title)
            .apply {
                text = title
                visibility = View.VISIBLE
            }
    }

    fun setMessage(message: String) = apply {
        layout.findViewById<TextView>(R.id.dialog_message)
            .apply {
                text = message
                visibility = View.VISIBLE
            }
    }

    fun setPositiveButton(
        label: String,
        action: (AlertDialog) -> Unit
    ) = apply {
        layout.findViewById<TextView>(R.id.dialog_positive_action)
            .apply {
                text = label
                visibility = View.VISIBLE
                // The lambda reads alertDialog at click time, not now, which is why buttons can be
                // set before the dialog exists.
                setOnClickListener { action.invoke(alertDialog) }

            }
    }

    fun setNegativeButton(
        label: String,
        action: (AlertDialog) -> Unit
    ) = apply {
        layout.findViewById<TextView>(R.id.dialog_negative_action)
            .apply {
                text = label
                visibility = View.VISIBLE
                setOnClickListener { action.invoke(alertDialog) }
            }
    }

    /**
     * The resource overloads resolve the string through the layout's resources and delegate to the
     * String versions above.
     */
    fun setTitle(
        @StringRes
        textResId: Int
    ) = setTitle(
        title = layout.resources.getString(textResId)
    )

    fun setMessage(
        @StringRes
        textResId: Int
    ) = setMessage(
        message = layout.resources.getString(textResId)
    )

    fun setPositiveButton(
        @StringRes
        textResId: Int,
        action: (AlertDialog) -> Unit
    ) = setPositiveButton(
        label = layout.resources.getString(textResId),
        action = action
    )

    fun setNegativeButton(
        @StringRes
        textResId: Int,
        action: (AlertDialog) -> Unit
    ) = setNegativeButton(
        label = layout.resources.getString(textResId),
        action = action
    )

    /**
     * Creates the dialog from the builder holding the layout and stores it for the button
     * callbacks.
     */
    fun build() =
        alertDialogBuilder.create().also { alertDialog = it }

}
