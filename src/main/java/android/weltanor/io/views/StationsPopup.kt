/*
 * Shows a station list in a dropdown popup built from popup_stations_layout, with both offsets
 * taken from the small popup dimensions and negated. Its recycler first gets a bright gray tinted
 * background and is then bound to the given adapter.
 */
package android.weltanor.io.views

import android.weltanor.io.R
import android.weltanor.io.internals.setup
import android.weltanor.io.internals.tintBackground
import android.weltanor.io.reactive.RxUniversalAdapter
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class StationsPopup(context: Context, adapter: RxUniversalAdapter) : BaseDropdownPopup(
    context,
    R.layout.popup_stations_layout,
    context.resources.getDimensionPixelSize(R.dimen.popup_window_x_offset_small).unaryMinus(),
    context.resources.getDimensionPixelSize(R.dimen.popup_window_y_offset_small).unaryMinus()
) {

    init {
        view
            .findViewById<RecyclerView>(R.id.popup_stations_recycler)
            .tintBackground(ContextCompat.getColor(context, R.color.bright_gray))
        // This popup binds its recycler with setup, while the product and stool popups use
        // setupInner.
        view
            .findViewById<RecyclerView>(R.id.popup_stations_recycler)
            .setup(adapter)
    }
}
