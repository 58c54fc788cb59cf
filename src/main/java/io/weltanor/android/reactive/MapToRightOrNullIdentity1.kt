/*
 * Identity lambda used as the right branch of MapToRightOrNullMapper1's fold.
 */
package io.weltanor.android.reactive

object MapToRightOrNullIdentity1 : (Any?) -> Any? by { it }
