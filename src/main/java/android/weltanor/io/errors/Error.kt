/*
 * A shown error: update returns true if it took a new error, and dismiss removes it.
 */
package android.weltanor.io.errors

interface Error<T> {
    fun update(error: T): Boolean
    fun dismiss()
}
