/*
 * Gson-mapped stool entry whose JSON times are in seconds, with a helper that converts the
 * timestamp to milliseconds.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class LastStool(
    @SerializedName("id")
    val id: Long,
    @SerializedName("created_at")
    val createdAtInSeconds: Long,
    @SerializedName("timestamp")
    val timestampInSeconds: Long,
    @SerializedName("data")
    val data: LastStoolData
) {
    /**
     * Multiplies seconds by 1000, so 60 becomes 60000.
     */
    fun timestampInMillis() = timestampInSeconds * 1000
}
