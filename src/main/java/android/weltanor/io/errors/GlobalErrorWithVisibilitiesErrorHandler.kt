/*
 * Works like the plain global-error handler, but it also hides the views passed in while the
 * message is shown. showError adds the message view and sets each of those views to GONE. dismiss
 * removes the message and sets all of them to VISIBLE.
 */
package android.weltanor.io.errors

import android.weltanor.io.R
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.ProgressError

class GlobalErrorWithVisibilitiesErrorHandler(
    private val frameLayout: FrameLayout,
    private val refreshData: () -> Unit = {},
    private vararg val views: View
) : ErrorHandler<DefaultError> {
    override fun supports(error: DefaultError): Boolean = error != ProgressError

    override fun showError(error: DefaultError): Error<DefaultError> {

        val layoutInflater = LayoutInflater.from(frameLayout.context)
        val globalErrorView = layoutInflater.inflate(R.layout.error_handler_global_error, frameLayout, false)

        val errorMessage = globalErrorView.findViewById<TextView>(R.id.error_handler_global_error)
        val resources = frameLayout.resources

        errorMessage.text = error.toMessage(resources)

        frameLayout.addView(globalErrorView)
        globalErrorView.setOnClickListener { refreshData() }

        // GONE frees the layout space these views took. With no views passed, nothing is hidden.
        views.forEach { it.visibility = View.GONE }

        return object : Error<DefaultError> {
            override fun update(error: DefaultError): Boolean {
                return true
            }

            override fun dismiss() {
                frameLayout.removeView(globalErrorView)
                // Sets VISIBLE unconditionally, so a view that was already hidden before showError
                // is visible after dismiss.
                views.forEach { it.visibility = View.VISIBLE }
            }

        }
    }
}
