/*
 * Shows every error except ProgressError as a short Snackbar. Because update returns false,
 * ErrorManager shows a new Snackbar for each repeat; dismiss does nothing, since the Snackbar
 * hides itself after its short duration.
 */
package android.weltanor.io.errors

import android.view.View
import com.google.android.material.snackbar.Snackbar
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.ProgressError

class ErrorSnackbarHandler(private val view: View) : ErrorHandler<DefaultError> {

    override fun showError(error: DefaultError): Error<DefaultError> {
        Snackbar.make(view, error.toMessage(view.resources), Snackbar.LENGTH_SHORT).show()

        return object : Error<DefaultError> {
            override fun update(error: DefaultError): Boolean {
                return false
            }

            override fun dismiss() {}
        }
    }

    override fun supports(error: DefaultError) = error !== ProgressError
}
