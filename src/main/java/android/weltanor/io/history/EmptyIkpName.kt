/*
 * Function object that returns a constant empty string each time it is called.
 */
package android.weltanor.io.history

object EmptyIkpName : () -> String {
    override fun invoke(): String {
        return ""
    }
}
