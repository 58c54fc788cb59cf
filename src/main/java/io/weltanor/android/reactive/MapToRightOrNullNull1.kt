/*
 * Ignores its argument and returns null, which Void? requires; used as MapToRightOrNullMapper1's
 * left branch.
 */
package io.weltanor.android.reactive

object MapToRightOrNullNull1 : (Any?) -> Void? by { null }
