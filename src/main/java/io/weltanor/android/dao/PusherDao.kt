/*
 * Builds a Pusher realtime connection for the current user's token and shares its connection state
 * as a stream of either an error or a client paired with its state. A subject lets callers ask for
 * a reconnect, and that subject is passed into the caching of the connection stream.
 */
package io.weltanor.android.dao

import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.connection.ConnectionState
import com.pusher.client.util.HttpAuthorizer
import io.weltanor.android.dagger.NetworkScheduler
import io.weltanor.android.dagger.Server
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.reactive.cacheWithTimeoutAndRefresh
import io.weltanor.android.reactive.connectionObservable
import io.weltanor.android.reactive.switchMapRightWithEither
import io.weltanor.android.user.CurrentUserDao
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import org.funktionale.either.Either

@Singleton
class PusherDao @Inject constructor(
    @NetworkScheduler private val networkScheduler: Scheduler,
    currentUserDao: CurrentUserDao,
    private val server: Server
) {
    private val pusherReconnectSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * switchMap means each new token builds a fresh client and drops the stream of the previous
     * one.
     */
    val pusherConnectionObservable: Observable<Either<DefaultError, Pair<Pusher, ConnectionState>>> =
        currentUserDao.tokenObservable
            .switchMapRightWithEither { token ->
                Pusher(
                        server.pusherApiKey(),
                        PusherOptions()
                            .setCluster(server.pusherCluster())
                            .setAuthorizer(
                                HttpAuthorizer(server.baseUrl() + "/v1/pusher/auth/").apply {
                                    // The authorizer sends the current token as a Bearer header,
                                    // so auth requests always carry the token that built this
                                    // client.
                                    setHeaders(mapOf("Authorization" to "Bearer $token"))
                                }
                            )
                            .apply {
                                // Only when a host is configured are the host, port and encryption
                                // overridden; the same port serves both plain and secure sockets.
                                // Otherwise only the cluster applies.
                                server.pusherHost()?.let { host ->
                                    setHost(host).setWsPort(server.pusherPort()).setWssPort(server.pusherPort())
                                        .setEncrypted(server.pusherEncrypted())
                                }
                            }
                ).connectionObservable()
            }
            .cacheWithTimeoutAndRefresh(networkScheduler, pusherReconnectSubject)


    /**
     * fromCallable does nothing until subscribed, and every subscription pushes one more refresh
     * signal into the subject.
     */
    val pusherReconnectSingle: Single<Unit> =
        Single.fromCallable { pusherReconnectSubject.onNext(Unit) }
}
