/*
 * Shows a product list in a dropdown popup built from popup_product, with zero and the negated
 * last_event_popup_y_offset dimension passed as offsets. The recycler is bound to the given
 * adapter through setupInner, and a tap on the surrounding container dismisses the popup.
 */
package android.weltanor.io.views

import android.weltanor.io.R
import android.weltanor.io.internals.setupInner
import android.weltanor.io.reactive.RxUniversalAdapter
import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class ProductsPopup(context: Context, adapter: RxUniversalAdapter) : BaseDropdownPopup(
    context,
    R.layout.popup_product,
    0,
    context.resources.getDimensionPixelSize(R.dimen.last_event_popup_y_offset).unaryMinus()
) {

    init {
        view
            .findViewById<RecyclerView>(R.id.popup_product_recycler)
            .setupInner(adapter)
        view
            .findViewById<FrameLayout>(R.id.popup_product_container)
            .setOnClickListener { dismiss() }
    }
}
