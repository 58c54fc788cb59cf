/*
 * The FrameLayout counterpart of the coordinator progress handler. For ProgressError it inflates a
 * tinted ProgressBar, applies the given gravity (Gravity.CENTER by default), and adds the bar. The
 * returned Error removes the bar on dismiss.
 */
package android.weltanor.io.errors

import android.weltanor.io.R
import android.weltanor.io.internals.tint
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.ProgressError

class ProgressErrorHandler(private val frameLayout: FrameLayout, private val gravity: Int = Gravity.CENTER) :
    ErrorHandler<DefaultError> {
    /**
     * Only the ProgressError object matches. FullScreenProgressError is not handled here.
     */
    override fun supports(error: DefaultError): Boolean = error == ProgressError

    override fun showError(error: DefaultError): Error<DefaultError> {
        val layoutInflater = LayoutInflater.from(frameLayout.context)
        val progressView = layoutInflater.inflate(R.layout.error_handler_progress, frameLayout, false) as ProgressBar
        progressView.tint(ContextCompat.getColor(frameLayout.context, R.color.blue))
        // Inflating with frameLayout as the parent yields FrameLayout.LayoutParams, so this cast
        // holds. Reassigning the params applies the gravity.
        val params = progressView.layoutParams as FrameLayout.LayoutParams
        params.gravity = gravity
        progressView.layoutParams = params
        frameLayout.addView(progressView)

        return object : Error<DefaultError> {
            override fun update(error: DefaultError): Boolean {
                // Always reports the update as handled without changing the bar.
                return true
            }

            override fun dismiss() {
                frameLayout.removeView(progressView)
            }
        }
    }
}
