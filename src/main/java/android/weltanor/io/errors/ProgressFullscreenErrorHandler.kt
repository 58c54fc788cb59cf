/*
 * Handles only FullScreenProgressError. It adds the fullscreen progress layout to the FrameLayout
 * and removes it on dismiss.
 */
package android.weltanor.io.errors

import android.weltanor.io.R
import android.view.LayoutInflater
import android.widget.FrameLayout

import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.FullScreenProgressError

class ProgressFullscreenErrorHandler(private val frameLayout: FrameLayout) :
    ErrorHandler<DefaultError> {
    override fun supports(error: DefaultError): Boolean = error == FullScreenProgressError

    override fun showError(error: DefaultError): Error<DefaultError> {
        val layoutInflater = LayoutInflater.from(frameLayout.context)
        // Kept as a plain View, with no ProgressBar cast, tint or gravity, so its look comes only
        // from the layout.
        val progressView = layoutInflater.inflate(R.layout.error_handler_progress_fullscreen, frameLayout, false)
        frameLayout.addView(progressView)

        return object : Error<DefaultError> {
            override fun update(error: DefaultError): Boolean {
                // Always reports the update as handled.
                return true
            }

            override fun dismiss() {
                frameLayout.removeView(progressView)
            }
        }
    }
}
