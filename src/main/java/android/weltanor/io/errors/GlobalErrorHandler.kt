/*
 * Shows any DefaultError other than ProgressError as an inflated message view added to the given
 * FrameLayout, and returns an Error whose dismiss removes that view again. Tapping the message
 * calls refreshData, which does nothing by default.
 */
package android.weltanor.io.errors

import android.weltanor.io.R
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.ProgressError

class GlobalErrorHandler(
    private val frameLayout: FrameLayout,
    private val refreshData: () -> Unit = {}
) : ErrorHandler<DefaultError> {
    // Only the ProgressError object is excluded, so FullScreenProgressError is also accepted here.
    override fun supports(error: DefaultError): Boolean = error != ProgressError

    override fun showError(error: DefaultError): Error<DefaultError> {
        val layoutInflater = LayoutInflater.from(frameLayout.context)
        // With attachToRoot false, inflate returns the error view itself with FrameLayout params;
        // addView below attaches it, so dismiss can remove exactly this view.
        val globalErrorView = layoutInflater.inflate(R.layout.error_handler_global_error, frameLayout, false)

        val errorMessage = globalErrorView.findViewById<TextView>(R.id.error_handler_global_error)
        val resources = frameLayout.resources

        errorMessage.text = error.toMessage(resources)

        frameLayout.addView(globalErrorView)

        globalErrorView.setOnClickListener { refreshData() }

        return object : Error<DefaultError> {
            override fun update(error: DefaultError): Boolean {
                // Always reports the update as handled without touching the view, so the text set
                // in showError stays.
                return true
            }

            override fun dismiss() {
                frameLayout.removeView(globalErrorView)
            }

        }
    }
}
