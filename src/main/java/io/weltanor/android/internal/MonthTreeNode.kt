/*
 * Holds one year and month with the DayTreeNode entries that belong to them.
 */
package io.weltanor.android.internal

data class MonthTreeNode<T>(val year: Int, val month: Int, val days: List<DayTreeNode<T>>)
