/*
 * Identity function that returns its argument unchanged, null included, typed as Any?.
 */
package io.weltanor.android.reactive

object RightOrMapLeftIdentity: (Any?) -> Any?{
    override fun invoke(p1: Any?) = p1
}
