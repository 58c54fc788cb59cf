/*
 * Extension shortcuts that wrap a View's size or a RecyclerView's scrolling in their Observable
 * classes.
 */
package android.weltanor.io.reactive

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable

fun View.sizeObservable(): Observable<ViewSize> {
    return ViewSizeObservable(this)
}

fun RecyclerView.scrollObservable(): Observable<RecyclerViewScrollEvent> {
    return RecyclerViewScrollEventObservable(this)
}
