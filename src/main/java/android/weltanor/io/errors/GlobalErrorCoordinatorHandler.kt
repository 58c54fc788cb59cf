/*
 * Shows any error except ProgressError as an inflated banner added to the CoordinatorLayout, with
 * the error text in its TextView. Tapping the banner calls refreshData, which does nothing by
 * default.
 */
package android.weltanor.io.errors

import android.weltanor.io.R
import android.view.LayoutInflater
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.ProgressError

class GlobalErrorCoordinatorHandler(
        private val coordinatorLayout: CoordinatorLayout,
        private val refreshData: () -> Unit = {}
) : ErrorHandler<DefaultError> {

    override fun showError(error: DefaultError): Error<DefaultError> {
        // attachToRoot is false so the view can be added explicitly here and removed later by
        // dismiss.
        val view = LayoutInflater.from(coordinatorLayout.context).inflate(R.layout.error_handler_global_error, coordinatorLayout, false)
        val textView = view.findViewById<TextView>(R.id.error_handler_global_error)
        textView.text = error.toMessage(coordinatorLayout.resources)
        coordinatorLayout.addView(view)
        view.setOnClickListener { refreshData() }

        return object : Error<DefaultError> {
            /**
             * Returning true keeps the existing banner and its text for later errors from this
             * same handler.
             */
            override fun update(error: DefaultError) = true

            override fun dismiss() {
                coordinatorLayout.removeView(view)
            }
        }
    }

    override fun supports(error: DefaultError) = error !== ProgressError
}
