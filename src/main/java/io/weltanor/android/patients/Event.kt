/*
 * Gson-mapped event record. The data and createdAt values are kept as raw strings and are not
 * parsed here.
 */
package io.weltanor.android.patients

import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("id")
    val id: Long,
    @SerializedName("rob_id")
    val robId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: String,
    @SerializedName("created_at")
    val createdAt: String
)
