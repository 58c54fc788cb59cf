/*
 * Returns true only when the stored custom stool consistency text has at least one character.
 */
package io.weltanor.android.history

class HasCustomStoolConsistency(private val customStoolConsistency: String)
    : () -> Boolean {

    override fun invoke(): Boolean = customStoolConsistency.isNotEmpty()
}
