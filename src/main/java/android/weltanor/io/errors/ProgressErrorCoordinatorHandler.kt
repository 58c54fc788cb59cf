/*
 * Shows a tinted ProgressBar inside a CoordinatorLayout while a ProgressError is active. It is
 * placed by the gravity passed in, which defaults to Gravity.CENTER. showError inflates, tints,
 * positions and adds the bar, and the returned Error removes it on dismiss.
 */
package android.weltanor.io.errors

import android.weltanor.io.R
import android.weltanor.io.internals.tint
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ProgressBar

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.ProgressError

class ProgressErrorCoordinatorHandler(
    private val coordinatorLayout: CoordinatorLayout,
    private val gravity: Int = Gravity.CENTER
) :
    ErrorHandler<DefaultError> {
    override fun supports(error: DefaultError): Boolean = error == ProgressError

    override fun showError(error: DefaultError): Error<DefaultError> {
        val layoutInflater = LayoutInflater.from(coordinatorLayout.context)
        val progressView = layoutInflater.inflate(
            R.layout.error_handler_progress,
            coordinatorLayout,
            false
        ) as ProgressBar

        progressView.tint(ContextCompat.getColor(coordinatorLayout.context, R.color.blue))
        // Inflating against coordinatorLayout gives the bar CoordinatorLayout.LayoutParams, which
        // is why this cast holds. The params are assigned back so that the new gravity takes
        // effect.
        val params = progressView.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = gravity
        progressView.layoutParams = params

        coordinatorLayout.addView(progressView)

        return object : Error<DefaultError> {
            override fun update(error: DefaultError): Boolean {
                // Always reports the update as handled and leaves the bar as it is.
                return true
            }

            override fun dismiss() {
                coordinatorLayout.removeView(progressView)
            }
        }
    }
}
