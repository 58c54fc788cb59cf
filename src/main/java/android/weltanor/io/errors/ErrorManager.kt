/*
 * Keeps at most one error on screen at a time for a stream of optional errors. An empty Option
 * dismisses whatever is shown, and a present one goes to the first handler, in list order, whose
 * supports accepts it. The current Error and the handler that produced it are kept together, so a
 * repeat sent to the same handler can be absorbed by update instead of being redrawn.
 */
package android.weltanor.io.errors

import io.reactivex.functions.Consumer
import org.funktionale.option.Option
import org.funktionale.option.Option.None
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption

class ErrorManager<T>(private val errorHandlers: List<ErrorHandler<in T>>) : Consumer<Option<T>> {
    private var lastErrorUpdates: Option<Error<in T>> = None
    private var lastErrorHandler: Option<ErrorHandler<in T>> = None

    override fun accept(optionError: Option<T>) = show(optionError)

    private fun show(optionError: Option<T>) {
        if (optionError.isEmpty()) {
            // An empty Option while nothing is shown does nothing.
            if (lastErrorUpdates.isDefined()) {
                lastErrorUpdates.get().dismiss()
                lastErrorUpdates = None
                lastErrorHandler = None
            }
        } else {
            val error = optionError.get()
            for (errorHandler in errorHandlers) {
                if (errorHandler.supports(error)) {
                    // The same handler gets a chance to update the error it is already showing
                    if (lastErrorHandler.map { h -> h == errorHandler }.getOrElse { false }) {

                        if (lastErrorUpdates.isEmpty()) {
                            throw IllegalStateException("LastErrorUpdates can't be undefined when LastErrorHandler is defined")
                        }

                        if (lastErrorUpdates.get().update(error)) {
                            return
                        }

                    }

                    if (lastErrorUpdates.isDefined()) {
                        lastErrorUpdates.get().dismiss()
                        lastErrorUpdates = None
                    }

                    lastErrorHandler = errorHandler.toOption()
                    lastErrorUpdates = errorHandler.showError(error).toOption()

                    if (lastErrorUpdates.isEmpty()) {
                        throw NullPointerException("ErrorUpdates can't be null")
                    }

                    return
                }
            }
            // Reached only when no handler supports the error.
            throw RuntimeException("Couldn't display error: $error")
        }
    }
}
