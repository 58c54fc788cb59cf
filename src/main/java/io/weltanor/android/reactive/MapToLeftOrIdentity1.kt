/*
 * Identity lambda that returns its argument unchanged, null included.
 */
package io.weltanor.android.reactive

object MapToLeftOrIdentity1 : (Any?) -> Any? by { it }
