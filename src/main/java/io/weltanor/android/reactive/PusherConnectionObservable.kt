/*
 * Turns one Pusher client's connection lifecycle into an RxJava stream. Each subscription builds a
 * Disposable that doubles as the connection listener. It is handed to the observer, and then the
 * client is disconnected and reconnected with it. State changes then arrive as Right(pusher to
 * state) and errors as Left(PusherError). The stream never completes or fails by itself; disposing
 * unbinds the listener and disconnects the client.
 */
package io.weltanor.android.reactive

import com.pusher.client.Pusher
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.PusherError
import io.reactivex.Observable
import io.reactivex.Observer
import java.util.concurrent.atomic.AtomicBoolean
import org.funktionale.either.Either
import org.funktionale.either.Either.Companion.left
import org.funktionale.either.Either.Companion.right

class PusherConnectionObservable(private val pusher: Pusher) : Observable<Either<DefaultError, Pair<Pusher, ConnectionState>>>() {
    override fun subscribeActual(observer: Observer<in Either<DefaultError, Pair<Pusher, ConnectionState>>>?) {
        val disposable = Disposable(pusher, observer)

        // Sent before connecting, so the observer can dispose before any callback fires.
        observer?.onSubscribe(disposable)

        pusher.disconnect()
        pusher.connect(disposable)
    }

    private class Disposable(val pusher: Pusher,
                             val observer: Observer<in Either<DefaultError, Pair<Pusher, ConnectionState>>>?):
            io.reactivex.disposables.Disposable,
            ConnectionEventListener {
        override fun onConnectionStateChange(change: ConnectionStateChange?) {
            if (isDisposed.not()) {
                // A null change is reported as DISCONNECTED.
                observer?.onNext(right(pusher to (change?.currentState ?: ConnectionState.DISCONNECTED)))
            }
        }

        override fun onError(message: String?, code: String?, e: Exception?) {
            if (isDisposed.not()) {
                // Errors become values, so the stream stays open; code and e are dropped.
                observer?.onNext(left(PusherError(message)))
            }
        }

        /**
         * Set once by dispose; afterwards both callbacks stop emitting.
         */
        private val unsubscribed = AtomicBoolean()

        override fun isDisposed() = unsubscribed.get()

        override fun dispose() {
            // Only the first dispose unbinds this listener and disconnects; later calls do nothing,
            // so the client is never disconnected twice by one subscription.
            if (unsubscribed.compareAndSet(false, true)) {
                pusher.connection.unbind(ConnectionState.ALL, this)
                pusher.disconnect()
            }
        }
    }
}
