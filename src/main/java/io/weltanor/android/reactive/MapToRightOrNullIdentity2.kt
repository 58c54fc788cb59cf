/*
 * Identity lambda used as the right branch of MapToRightOrNullMapper2's fold.
 */
package io.weltanor.android.reactive

object MapToRightOrNullIdentity2 : (Any?) -> Any? by { it }
