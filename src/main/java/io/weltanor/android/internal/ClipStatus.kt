/*
 * Clip states; equals(String) compares text case-sensitively with the constant's name.
 */
package io.weltanor.android.internal

enum class ClipStatus {
    INIT,
    READY,
    CHARGING,
    ON_DIAPER,
    DEAD;

    fun equals(status: String): Boolean =
        toString() == status

}
