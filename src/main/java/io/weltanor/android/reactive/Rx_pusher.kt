/*
 * Pusher extension functions that expose the connection and one private channel as RxJava
 * Observables. Failures arrive as Left values, not through onError.
 */
package io.weltanor.android.reactive

import com.pusher.client.Pusher
import com.pusher.client.connection.ConnectionState
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.PusherError
import io.reactivex.Observable
import org.funktionale.either.Either

fun Pusher.connectionObservable(): Observable<Either<DefaultError, Pair<Pusher, ConnectionState>>> {
    return PusherConnectionObservable(this)
}

fun Pusher.channelObservable(connectionState: ConnectionState,
                             channelName: String)
        : Observable<Either<DefaultError, PusherChannelEvent>> {
    return Observable.create {emitter ->
        if (!emitter.isDisposed) {
            // Only a connected client subscribes, and the listener is bound to the
            // "patient-update" event alone.
            if (connectionState == ConnectionState.CONNECTED) {
                val callback = ChannelObservableListener(emitter)
                subscribePrivate(channelName, callback, "patient-update")
            } else {
                // Any other state is emitted once as a Left carrying the state's text, and no
                // subscription is made.
                emitter.onNext(Either.left(PusherError(connectionState.toString())))
            }
            // Disposing the Observable unsubscribes from the channel by name.
            emitter.setCancellable {
                unsubscribe(channelName)
            }
        }
    }
}
