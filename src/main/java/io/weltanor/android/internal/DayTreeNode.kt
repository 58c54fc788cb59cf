/*
 * Groups elements under one day-of-month number, with no month or year.
 */
package io.weltanor.android.internal

data class DayTreeNode<T>(
    val dayOfMonth: Int,
    val elements: List<T>
)
