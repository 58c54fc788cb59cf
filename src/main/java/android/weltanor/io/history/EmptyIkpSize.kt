/*
 * Function object that returns a constant empty string on every call.
 */
package android.weltanor.io.history

object EmptyIkpSize : () -> String {
    override fun invoke(): String {
        return ""
    }
}
