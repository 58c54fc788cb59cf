/*
 * Function object that returns the constant color string "#000000" each time it is called.
 */
package android.weltanor.io.history

object DefaultIkpColor : () -> String {
    override fun invoke(): String {
        return "#000000"
    }
}
