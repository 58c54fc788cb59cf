/*
 * Ignores its argument and returns null, the only value Void? allows; used as
 * MapToLeftOrNullMapper1's right branch.
 */
package io.weltanor.android.reactive

object MapToLeftOrNullNull1 : (Any?) -> Void? by { null }
