package android.weltanor.io

/**
 * Build settings of the Android Gradle plugin, written by hand for this build: the staging backend
 * is used.
 */
object BuildConfig {
    /**
     * A const is inlined into every caller, so changing it needs a full rebuild.
     */
    const val RELEASE_API = false
}
