/*
 * For ProgressError, shows a tinted ProgressBar in the FrameLayout and makes the given views
 * INVISIBLE. On dismiss the bar is removed and each view is set back to VISIBLE.
 */
package android.weltanor.io.errors

import android.weltanor.io.R
import android.weltanor.io.internals.tint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.ProgressError

class ProgressWithVisibilitiesErrorHandler(
    private val frameLayout: FrameLayout,
    private vararg val views: View
) :
    ErrorHandler<DefaultError> {
    override fun supports(error: DefaultError): Boolean = error == ProgressError

    override fun showError(error: DefaultError): Error<DefaultError> {

        val layoutInflater = LayoutInflater.from(frameLayout.context)
        val progressView = layoutInflater.inflate(R.layout.error_handler_progress, frameLayout, false) as ProgressBar

        progressView.tint(ContextCompat.getColor(frameLayout.context, R.color.blue))
        // No gravity is set here, so the bar keeps the layout params produced by inflation.
        frameLayout.addView(progressView)

        views.forEach {
            // INVISIBLE, unlike the GONE used by the global-error variant, keeps each view's
            // layout space, so surrounding content does not shift.
            it.visibility = View.INVISIBLE
        }

        return object : Error<DefaultError> {
            override fun update(error: DefaultError): Boolean {
                return true
            }

            override fun dismiss() {
                // Visibility is restored to VISIBLE whatever it was before showError.
                frameLayout.removeView(progressView)
                views.forEach {
                    it.visibility = View.VISIBLE
                }
            }
        }
    }
}
