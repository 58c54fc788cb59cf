/*
 * Groups timestamped elements into month and day nodes, newest first. createFeedDateTree sorts the
 * elements by descending timestamp and feeds them one by one into a private mutable tree. That
 * tree's addElement finds or creates the matching month and day node, so nodes are appended in
 * descending order. Missing days are then added as empty nodes, and the mutable tree is converted
 * into the immutable FeedDateTree.
 */
package io.weltanor.android.internal

import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Builds a [FeedDateTree] of month and day nodes from timestamped elements.
 */
internal object FeedDateTreeCreator {

    /**
     * Create tree from elements.
     * Algorithm (simplified):
     * 1. Sort elements according to timestamp.
     * 2. Put elements in hierarchy of [MonthTreeNode], [DayTreeNode].
     * 3. Fill up empty day nodes (hierarchy must have day nodes for every day of month, starting with newest).
     */
    fun <T> createFeedDateTree(elements: List<T>, timestampProvider: (T) -> Long): FeedDateTree<T> {
        // Empty input returns early, because the fill step below needs at least one month that has
        // at least one day.
        if (elements.isEmpty()) {
            return FeedDateTree(emptyList())
        }
        // Each timestamp is read once, and elements with equal timestamps keep their input order
        // because sortedByDescending is stable.
        val elementsSorted = elements.map { ElementWithDate(it, timestampProvider(it)) }.sortedByDescending { it.timestamp }
        val feedDateHierarchy = MutableFeedDateTree(mutableListOf<MutableMonthTreeNode<T>>())
        for (it in elementsSorted) {
            feedDateHierarchy.addElement(it)
        }
        // Index 0 is the newest month and the last index is the oldest. Example: the newest
        // element is on day 20, the oldest is on day 5 of another month, and one month lies
        // between them. The first month gets days 20 down to 1, the middle month gets all its
        // days, and the last month gets its last day down to 5. A single month spans only its
        // newest to oldest day.
        feedDateHierarchy.months.forEachIndexed { monthIndex, monthNode ->
            val maxDay = if (monthIndex == 0) {
                // The day list is never empty here, because addElement creates each month together
                // with its first day.
                monthNode.days.maxWith(Comparator { o1, o2 -> o1.dayOfMonth.compareTo(o2.dayOfMonth) })
                    ?.dayOfMonth ?: throw NullPointerException()
            } else {
                // Older months are filled up to their last day.
                GregorianCalendar(monthNode.year, monthNode.month, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
            }
            val minDay = if (monthIndex == feedDateHierarchy.months.size - 1) {
                monthNode.days.minWith(Comparator { o1, o2 -> o1.dayOfMonth.compareTo(o2.dayOfMonth) })
                    ?.dayOfMonth ?: throw NullPointerException()
            } else {
                //This way we create days from upper limit to the day of oldest item in list.
                1
            }
            fillUpEmptyDayNodes(monthNode, minDay, maxDay)
        }
        return feedDateHierarchy.toImmutable()
    }

    /**
     * Creates empty day nodes between min and max day value if necessary.
     */
    private fun <T> fillUpEmptyDayNodes(monthNode: MutableMonthTreeNode<T>, minDayOfMonth: Int, maxDayOfMonth: Int) {
        // Each day is found by a linear lookup, and an existing node keeps its elements.
        for (day in maxDayOfMonth downTo minDayOfMonth) {
            var existingDay = monthNode.days.firstOrNull { it.dayOfMonth == day }
            if (existingDay == null) {
                existingDay = MutableDayTreeNode(day, mutableListOf())
                monthNode.days.add(existingDay)
            }
        }
        // Keep days ordered from newest to oldest.
        if (monthNode.days.size > 1) {
            // Sorting is needed because filler nodes were appended after the existing ones.
            monthNode.days.sortByDescending { it.dayOfMonth }
        }
    }

    /**
     * These copy helpers turn immutable nodes back into mutable ones, and each level builds new
     * lists with toMutableList.
     */
    private fun <T> DayTreeNode<T>.toMutable(): MutableDayTreeNode<T> {
        return MutableDayTreeNode(dayOfMonth, elements.toMutableList())
    }

    private fun <T> MonthTreeNode<T>.toMutable(): MutableMonthTreeNode<T> {
        return MutableMonthTreeNode(
            year,
            month,
            days.map { it.toMutable() }.toMutableList()
        )
    }

    private fun <T> FeedDateTree<T>.toMutable(): MutableFeedDateTree<T> {
        return MutableFeedDateTree(
            months.map { it.toMutable() }.toMutableList()
        )
    }

    private data class MutableFeedDateTree<T>(
        val months: MutableList<MutableMonthTreeNode<T>>
    ) {
        fun addElement(element: ElementWithDate<T>) {
            // There is one month node per year and month pair, and because elements arrive newest
            // first, new months are appended in descending order.
            val existingMonth = months.firstOrNull { it.year == element.year && it.month == element.month }
            if (existingMonth == null) {
                val newMonthNode = MutableMonthTreeNode(element.year, element.month,
                        mutableListOf<MutableDayTreeNode<T>>())
                months.add(newMonthNode)
                addElementToDayList(element, newMonthNode.days)
            } else {
                addElementToDayList(element, existingMonth.days)
            }
        }

        private fun addElementToDayList(element: ElementWithDate<T>, days: MutableList<MutableDayTreeNode<T>>) {
            val existingDayNode = days.firstOrNull { it.dayOfMonth == element.dayOfMonth }
            if (existingDayNode == null) {
                // A new day node starts with this element, and later elements for the same day are
                // appended, so each day keeps descending timestamp order.
                days.add(MutableDayTreeNode(element.dayOfMonth, mutableListOf(element.element)))
            } else {
                existingDayNode.elements.add(element.element)
            }
        }

        fun toImmutable(): FeedDateTree<T> {
            return FeedDateTree(months.map { it.toImmutable() })
        }
    }

    private data class MutableMonthTreeNode<T>(
        val year: Int,
        val month: Int,
        val days: MutableList<MutableDayTreeNode<T>>
    ) {
        fun toImmutable(): MonthTreeNode<T> {
            return MonthTreeNode(year, month, days.map { it.toImmutable() })
        }
    }

    private data class MutableDayTreeNode<T>(
        val dayOfMonth: Int,
        val elements: MutableList<T>
    ) {
        fun toImmutable(): DayTreeNode<T> {
            return DayTreeNode(dayOfMonth, elements)
        }
    }
}
