package io.weltanor.android.dagger

/**
 * [Server] instance for the staging environment.
 */
class StagingServer : Server {
    /**
     * Passed to Retrofit.Builder.baseUrl, so it must stay an absolute URL.
     */
    override fun baseUrl() = System.getProperty("weltanor.baseUrl") ?: "https://stage.api.medapp.example"

    /**
     * Cluster is not overridden, so the default "eu" applies.
     */
    override fun pusherApiKey() = "YOUR_STAGING_PUSHER_API_KEY"
}
