/*
 * Turns a RecyclerView's scroll callbacks into an RxJava stream of scroll events. Each
 * subscription builds its own Disposable, hands it to the observer, and then registers that
 * Disposable's scroll listener. Disposing the subscription removes the listener again.
 */
package android.weltanor.io.reactive

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class RecyclerViewScrollEventObservable(
        private val view: RecyclerView
) : Observable<RecyclerViewScrollEvent>() {

    override fun subscribeActual(observer: Observer<in RecyclerViewScrollEvent>?) {
        val disposable = Disposable(view, observer)
        observer?.onSubscribe(disposable)
        view.addOnScrollListener(disposable.listener)
    }

    private class Disposable(
            val view: RecyclerView,
            val observer: Observer<in RecyclerViewScrollEvent>?
    ) : MainThreadDisposable() {

        val listener: RecyclerView.OnScrollListener =  object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scroll callbacks that arrive after disposal, but before the listener is removed,
                // are dropped here.
                if (!isDisposed) {
                    observer?.onNext(RecyclerViewScrollEvent(view, dx, dy))
                }
            }
        }

        override fun onDispose() {
            view.removeOnScrollListener(listener)
        }

    }
}
