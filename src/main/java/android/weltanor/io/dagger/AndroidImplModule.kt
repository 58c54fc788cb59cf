package android.weltanor.io.dagger

import android.content.Context
import android.net.ConnectivityManager
import dagger.Provides

@dagger.Module
class AndroidImplModule {

    /**
     * Asked on every request, so the answer follows the current connection.
     */
    @Provides
    fun hasNetwork(context: Context): () -> Boolean {
        // The manager is looked up once, when the lambda is provided.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the lambda returns false.
        return { connectivityManager.activeNetworkInfo?.isConnected ?: false }
    }
}
