/*
 * Handles only ProgressError, matched by identity: it disables the button and shows the spinner
 * while active, and dismissing the returned Error re-enables the button and takes the spinner out
 * of layout.
 */
package android.weltanor.io.errors

import android.view.View
import android.widget.ProgressBar
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.ProgressError

class ButtonProgressHandler(
    private val buttonView: View,
    private val progress: ProgressBar
) : ErrorHandler<DefaultError> {

    override fun showError(error: DefaultError): Error<DefaultError> {
        buttonView.isEnabled = false
        progress.visibility = View.VISIBLE

        return object : Error<DefaultError> {
            /**
             * True means repeats leave the current state unchanged.
             */
            override fun update(error: DefaultError) = true

            override fun dismiss() {
                buttonView.isEnabled = true
                progress.visibility = View.GONE
            }
        }
    }

    override fun supports(error: DefaultError) = error === ProgressError
}
