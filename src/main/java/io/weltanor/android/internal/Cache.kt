/*
 * Memoizes provider results per key. get looks up, or loads and stores, inside one lock, so a
 * missing key loads once, but a slow load blocks every other caller.
 */
package io.weltanor.android.internal

class Cache<in K, V>(
    private val cacheProvider: CacheProvider<K, V>
) {

    interface CacheProvider<in K, out V> {
        fun load(key: K): V
    }

    private val cached: HashMap<K, V> = HashMap()

    operator fun get(key: K): V =
        synchronized(cached) {
            return@synchronized cached[key]
                ?: cacheProvider.load(key).also { cached[key] = it }
        }

    /**
     * Synchronized on the same lock as get.
     */
    fun remove(key: K): V? =
        synchronized(cached) { cached.remove(key) }

}
