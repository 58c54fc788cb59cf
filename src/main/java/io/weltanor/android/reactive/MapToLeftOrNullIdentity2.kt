/*
 * Identity lambda used as the left branch of MapToLeftOrNullMapper2's fold.
 */
package io.weltanor.android.reactive

object MapToLeftOrNullIdentity2 : (Any?) -> Any? by { it }
