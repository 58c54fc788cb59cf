package android.weltanor.io.reactive

import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class ViewSizeObservable(private val view: View) : Observable<ViewSize>() {

    override fun subscribeActual(observer: Observer<in ViewSize>?) {
        val listener = Disposable(view, observer)
        // Added before onSubscribe, so a dispose there removes it.
        view.viewTreeObserver.addOnPreDrawListener(listener)
        observer?.onSubscribe(listener)
        // Emits at once if the view is already laid out, without waiting for the next draw.
        listener.sendSizeIfValid()
    }

    private class Disposable(
            val view: View,
            val observer: Observer<in ViewSize>?
    ) : MainThreadDisposable(), ViewTreeObserver.OnPreDrawListener {

        override fun onDispose() {
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }

        /**
         * Returning true lets the draw go ahead; a size is checked on every frame, so equal sizes
         * may repeat.
         */
        override fun onPreDraw(): Boolean {
            sendSizeIfValid()
            return true
        }

        /**
         * Skips zero sizes and views waiting on a pending layout, so only settled sizes are
         * emitted.
         */
        fun sendSizeIfValid() {
            val width = view.width
            val height = view.height
            if (!isDisposed && width > 0 && height > 0 && !view.isLayoutRequested) {
                observer?.onNext(ViewSize(width, height))
            }
        }

    }

}
