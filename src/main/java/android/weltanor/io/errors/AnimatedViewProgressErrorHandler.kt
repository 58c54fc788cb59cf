/*
 * Shows SearchProgressError, matched by identity, as the pulsing line; showing starts the
 * animation, and dismissing the returned Error stops it and resets the line to full width.
 */
package android.weltanor.io.errors

import android.weltanor.io.drawables.AnimatedLineDrawable
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.SearchProgressError

class AnimatedViewProgressErrorHandler(
    private val animatedProgress: AnimatedLineDrawable
) : ErrorHandler<DefaultError> {

    override fun showError(error: DefaultError): Error<DefaultError> {
        animatedProgress.startProgressAnimation()

        return object : Error<DefaultError> {
            // Returning true keeps the running animation for repeated errors.
            override fun update(error: DefaultError) = true
            override fun dismiss() {
                animatedProgress.stopProgressAnimation()
            }
        }
    }

    override fun supports(error: DefaultError) = error === SearchProgressError
}
