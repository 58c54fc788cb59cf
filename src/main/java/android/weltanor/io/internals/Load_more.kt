/*
 * Decides whether to fetch more items by projecting two screens past the last visible row.
 */
package android.weltanor.io.internals

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun loadMore(layoutManager: LinearLayoutManager, adapter: RecyclerView.Adapter<*>): Boolean {
	val firstVisible = layoutManager.findFirstVisibleItemPosition()
	// Returns false when nothing is visible, as with an empty or not yet laid-out list.
	if (firstVisible == RecyclerView.NO_POSITION) {
		return false
	}
	val lastVisible = layoutManager.findLastVisibleItemPosition()
	if (lastVisible == RecyclerView.NO_POSITION) {
		return false
	}
	val visibleItems = lastVisible - firstVisible
	// With first 10 and last 15 visible, the span is 5 and the threshold 25, so this returns true
	// once itemCount is 27 or less.
	val thresholdPosition = lastVisible + visibleItems * 2
	return thresholdPosition + 2 >= adapter.itemCount
}
