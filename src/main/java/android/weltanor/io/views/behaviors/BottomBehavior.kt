/*
 * Lifts its child view above a Snackbar in a CoordinatorLayout, following the snackbar as it moves
 * and resetting when it leaves.
 */
package android.weltanor.io.views.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar

/**
 * [CoordinatorLayout.Behavior] used in order to lift a view when a snackbar needs to be shown.
 */
class BottomBehavior @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<View>() {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View)
            : Boolean = dependency is Snackbar.SnackbarLayout

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View)
            : Boolean {
        // A 120px snackbar at translationY 0 (fully shown) gives min(0, -120) = -120, so the child
        // rises by 120; mid slide-in at translationY 120 gives 0, and min keeps the child from
        // moving down.
        child.translationY = Math.min(0f, dependency.translationY - dependency.height)
        // Returning true reports that the child's position changed.
        return true
    }

    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
        super.onDependentViewRemoved(parent, child, dependency)
        // Puts the child back at rest once the snackbar is gone.
        child.translationY = 0F
    }

}
