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

    /**
     * Pusher host, port and TLS that replace the cluster's when the host is set (e.g. a local
     * server); the JVM system properties weltanor.pusher.host, .port and .tls give them.
     */
    fun pusherHost(): String? = System.getProperty("weltanor.pusher.host")

    fun pusherPort(): Int = System.getProperty("weltanor.pusher.port")?.toInt() ?: -1

    fun pusherEncrypted(): Boolean = System.getProperty("weltanor.pusher.tls") != "false"
}
