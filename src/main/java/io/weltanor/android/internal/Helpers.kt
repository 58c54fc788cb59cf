/*
 * Converts between empty strings and null, in both directions.
 */
package io.weltanor.android.internal

fun String.emptyToNull(): String? = if (isEmpty()) null else this

fun String?.nullToEmpty(): String = this ?: ""
