package android.weltanor.io.internals

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun loadMore(layoutManager: LinearLayoutManager, adapter: RecyclerView.Adapter<*>): Boolean {
	val firstVisibleCompletely = layoutManager.findFirstVisibleItemPosition()
	// No layout yet or no items means no position, so loading is not triggered.
	if (firstVisibleCompletely == RecyclerView.NO_POSITION) {
		return false
	}
	val lastVisibleCompletely = layoutManager.findLastVisibleItemPosition()
	if (lastVisibleCompletely == RecyclerView.NO_POSITION) {
		return false
	}
	val visibleItems = lastVisibleCompletely - firstVisibleCompletely
	// Loads ahead by two screens: first 10 and last 15 visible give threshold 25, so load when
	// itemCount is at most 27.
	val thresholdPosition = lastVisibleCompletely + visibleItems * 2
	val loadMoreArrived = thresholdPosition + 2 >= adapter.itemCount
	return loadMoreArrived
}
