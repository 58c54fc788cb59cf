/*
 * Draws a swipe-to-delete backdrop for RecyclerView rows, made of a left-to-right gradient with a
 * trash icon at the row's left. Subclasses supply onSwiped, and each frame of a swipe draws the
 * backdrop before the default handling translates the row.
 */
package android.weltanor.io.internals

import android.weltanor.io.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag directions of 0 disable moving rows, and only right swipes are recognised.
 */
abstract class SwipeToDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

    private val deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_trash)
    /**
     * A missing drawable gives zero size, so the position math below still runs and nothing is
     * drawn.
     */
    private val intrinsicWidth = deleteIcon?.intrinsicWidth ?: 0
    private val intrinsicHeight = deleteIcon?.intrinsicHeight ?: 0
    private val gradientBackground = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(
            Color.parseColor("#d7e900"),
            Color.parseColor("#EFF1C0"),
            Color.parseColor("#f5f5f5")
        )
    )

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top

        // Draw the gradient delete background
        gradientBackground.setBounds(0, itemView.top, itemView.right, itemView.bottom)
        // The row's own view is drawn over this, so the gradient shows only where the rightward
        // swipe uncovers it.
        gradientBackground.draw(c)

        // Calculate position of delete icon
        val deleteIconTop = itemView.top + (itemHeight - intrinsicHeight) / 2
        // The same margin is used horizontally and vertically, so the icon sits in a square inset.
        // For example, a 120 px row with a 48 px icon gives a margin of 36, so the icon spans x 36
        // to 84 and starts 36 px below the row top.
        val deleteIconMargin = (itemHeight - intrinsicHeight) / 2
        val deleteIconLeft = deleteIconMargin
        val deleteIconRight = deleteIconMargin + intrinsicWidth
        val deleteIconBottom = deleteIconTop + intrinsicHeight

        // Draw the delete icon
        deleteIcon?.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom)
        deleteIcon?.draw(c)

        // The default implementation applies dX to the row, which makes the item slide over the
        // backdrop.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

}
