/*
 * ErrorManager picks the first handler whose supports returns true, then calls showError.
 */
package android.weltanor.io.errors

interface ErrorHandler<T> {
    fun passErrorsFurther(): Boolean {
        return false
    }

    fun showError(error: T): Error<T>

    fun supports(error: T): Boolean
}
