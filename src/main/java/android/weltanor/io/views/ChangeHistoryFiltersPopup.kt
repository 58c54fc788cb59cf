/*
 * Shows a list driven by the caller's RxUniversalAdapter inside a dropdown popup. The adapter is
 * attached to the popup's RecyclerView once, at construction, so the list content comes from that
 * adapter rather than from this class.
 */
package android.weltanor.io.views

import android.weltanor.io.R
import android.weltanor.io.internals.setup
import android.weltanor.io.internals.tintBackground
import android.weltanor.io.reactive.RxUniversalAdapter
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Both offsets are negated, so with the default START gravity the popup moves left and up from the
 * anchor by those dimension sizes.
 */
class ChangeHistoryFiltersPopup(
    context: Context,
    adapter: RxUniversalAdapter
) : BaseDropdownPopup(
    context = context,
    layoutResId = R.layout.popup_change_history_filters,
    xOffset = -context.resources.getDimensionPixelSize(R.dimen.popup_window_x_offset_small),
    yOffset = -context.resources.getDimensionPixelSize(R.dimen.popup_window_y_offset_small)
) {

    init {
        view.findViewById<RecyclerView>(R.id.popup_change_history_filters_recycler).apply {
            tintBackground(ContextCompat.getColor(context, R.color.bright_gray))
            setup(adapter)
        }
    }


}
