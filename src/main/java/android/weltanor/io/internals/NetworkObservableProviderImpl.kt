/*
 * Publishes network connectivity as one shared RxJava stream of booleans, true while the active
 * network reports itself connected. When the first observer subscribes, the create block emits the
 * current state and registers a receiver for connectivity broadcasts, and each broadcast emits the
 * state again. distinctUntilChanged drops repeated values, replay(1) hands the latest value to
 * later observers, and refCount disposes the source when the last observer leaves, which
 * unregisters the receiver.
 */
package android.weltanor.io.internals

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import io.weltanor.android.internal.NetworkObservableProvider
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

class NetworkObservableProviderImpl(internal val context: Context) : NetworkObservableProvider {

    private val connectivityManager = context.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    private val networkObservable =
        Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            emitter.onNext(isNetworkAvailable())
            val receiver = NetworkBroadcastReceiver(emitter)

            context.registerReceiver(receiver, IntentFilter().also {
                it.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            })

            // Runs on disposal through refCount, so the receiver lives exactly as long as the
            // shared subscription.
            emitter.setCancellable {
                context.unregisterReceiver(receiver)
            }
        })
            .distinctUntilChanged()
            .replay(1)
            .refCount()

    override fun networkObservable(): Observable<Boolean> {
        return networkObservable
    }

    private fun isNetworkAvailable(): Boolean {
        // No active network gives null info, which counts as offline.
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }

    inner class NetworkBroadcastReceiver(private val emitter: Emitter<Boolean>) :
        BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            emitter.onNext(isNetworkAvailable())
        }
    }
}
