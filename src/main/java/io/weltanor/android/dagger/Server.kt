package io.weltanor.android.dagger

/**
 * Provides generic information on variant specific server instances.
 */
interface Server {

    /**
     * Gives the base URL for web service requests.
     */
    fun baseUrl(): String

    /**
     * Gives the Pusher.com API key.
     */
    fun pusherApiKey(): String

    /**
     * Gives the Pusher.com cluster location.
     *
     * @return EU is default.
     */
    fun pusherCluster(): String {
        // Used by every server that does not override it, including both shown variants.
        return "eu"
    }
}
