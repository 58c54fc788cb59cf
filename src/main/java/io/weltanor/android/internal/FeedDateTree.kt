/*
 * Holds the finished month-to-day hierarchy, with the newest month first.
 */
package io.weltanor.android.internal

internal data class FeedDateTree<T>(
    val months: List<MonthTreeNode<T>>
)
