/*
 * Ignores its argument and returns null, which Void? requires; used as MapToRightOrNullMapper2's
 * left branch.
 */
package io.weltanor.android.reactive

object MapToRightOrNullNull2 : (Any?) -> Void? by { null }
