/*
 * Feeds a RecyclerView from a list of BaseAdapterItem. Each position's view type is the index of
 * the first ViewHolderManager that matches its item, and onCreateViewHolder uses that index to
 * choose which manager builds the holder. accept swaps in a new list and dispatches DiffUtil's
 * updates; binding and the holder lifecycle callbacks are then forwarded to each holder.
 */
package android.weltanor.io.internals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

/**
 * RecyclerView adapter whose rows come from the first manager that matches each item; a new list
 * is diffed against the old one with the items' matches and same.
 */
open class UniversalAdapter(
        private val managers: List<ViewHolderManager>
) : RecyclerView.Adapter<ViewHolderManager.BaseViewHolder<BaseAdapterItem>>() {

    /**
     * Starts empty, so the first accept reports every item as inserted.
     */
    private var items: List<BaseAdapterItem> = emptyList()

    /**
     * The field is replaced before the diff is dispatched, so binds triggered by the dispatch read
     * the new list. The diff runs on the calling thread.
     */
    fun accept(items: List<BaseAdapterItem>) {
        val old = this.items
        this.items = items
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition].matches(items[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition].same(items[newPosition])
        }).dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    /**
     * Example: with managers [A, B] and an item only B matches, the type is 1. If no manager
     * matches, indexOfFirst gives -1 and the adapter throws instead of returning it.
     */
    override fun getItemViewType(position: Int) = managers.indexOfFirst { it.matches(items[position]) }
            .also { if (it < 0) throw IllegalStateException("No manager for ${items[position]}") }

    /**
     * The cast is unchecked. Each manager must build a holder that accepts the items it matches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = managers[viewType]
            .createViewHolder(parent, LayoutInflater.from(parent.context)) as ViewHolderManager.BaseViewHolder<BaseAdapterItem>

    override fun onBindViewHolder(holder: ViewHolderManager.BaseViewHolder<BaseAdapterItem>, position: Int) = holder.bind(items[position])

    override fun onViewRecycled(holder: ViewHolderManager.BaseViewHolder<BaseAdapterItem>) = holder.onViewRecycled()

    override fun onViewAttachedToWindow(holder: ViewHolderManager.BaseViewHolder<BaseAdapterItem>) = holder.onViewAttachedToWindow()

    override fun onViewDetachedFromWindow(holder: ViewHolderManager.BaseViewHolder<BaseAdapterItem>) = holder.onViewDetachedFromWindow()

    override fun onFailedToRecycleView(holder: ViewHolderManager.BaseViewHolder<BaseAdapterItem>) = holder.onFailedToRecycleView()
}
