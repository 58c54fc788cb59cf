package android.weltanor.io.reactive

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

data class RecyclerViewScrollEvent(
        val view: RecyclerView,
        val dx: Int,
        val dy: Int
) {
    /**
     * True only for a negative dy, which is when the list scrolls back toward its first item.
     */
    fun scrollsDownward() = dy < 0

    fun firstItemPosition(): Int {
        val child = view.getChildAt(0)
        if (child != null) {
            val linearLayoutManager = view.layoutManager as LinearLayoutManager
            // Once the first item is off screen, report a large negative offset instead of the child's top
            return if (linearLayoutManager.findFirstVisibleItemPosition() >= 1) -20000000 else child.top
        }
        // Zero is returned when the view has no children, such as before the first layout or for
        // an empty list.
        return 0
    }

}
