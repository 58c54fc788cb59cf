/*
 * Shows stool consistency choices in a dropdown popup from popup_stool_consistencies. It passes
 * zero, the same negated vertical offset dimension as the product popup, and Gravity.END to the
 * base popup. Its recycler is bound to the given adapter through setupInner.
 */
package android.weltanor.io.views

import android.weltanor.io.R
import android.weltanor.io.internals.setupInner
import android.weltanor.io.reactive.RxUniversalAdapter
import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView

class StoolConsistenciesPopup(context: Context, adapter: RxUniversalAdapter) : BaseDropdownPopup(
    context,
    R.layout.popup_stool_consistencies,
    0,
    context.resources.getDimensionPixelSize(R.dimen.last_event_popup_y_offset).unaryMinus(),
    Gravity.END
) {

    init {
        view
            .findViewById<RecyclerView>(R.id.popup_stool_consistencies_recycler)
            .setupInner(adapter)
    }
}
