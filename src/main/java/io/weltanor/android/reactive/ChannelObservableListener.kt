/*
 * Adapts Pusher private-channel callbacks to an RxJava emitter. Each callback becomes an onNext of
 * an Either, and onComplete and onError are never called, so the stream stays open until it is
 * disposed.
 */
package io.weltanor.android.reactive

import com.pusher.client.channel.PrivateChannelEventListener
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.PusherTokenExpiredError
import io.reactivex.ObservableEmitter
import org.funktionale.either.Either

class ChannelObservableListener(private val emitter: ObservableEmitter<Either<DefaultError, PusherChannelEvent>>): PrivateChannelEventListener {

    override fun onEvent(channelName: String?, eventName: String?, data: String?) {
        emitter.onNext(Either.right(PusherChannelEvent.Event))
    }

    override fun onAuthenticationFailure(message: String?, e: Exception?) {
        // The message and exception are ignored, so every authentication failure is reported as
        // token expiry.
        emitter.onNext(Either.left(PusherTokenExpiredError))
    }

    override fun onSubscriptionSucceeded(channelName: String?) {
        emitter.onNext(Either.right(PusherChannelEvent.Subscribed))
    }
}
