package io.weltanor.android.dagger

/**
 * [Server] instance for the production environment.
 */
class ProductionServer : Server {
    /**
     * Passed to Retrofit.Builder.baseUrl, so it must stay an absolute URL.
     */
    override fun baseUrl() = System.getProperty("weltanor.baseUrl") ?: "https://api.medapp.example"

    /**
     * Cluster is not overridden, so the default "eu" applies.
     */
    override fun pusherApiKey() = "YOUR_PUSHER_API_KEY"
}
