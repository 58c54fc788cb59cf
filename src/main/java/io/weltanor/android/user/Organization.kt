/*
 * Gson model of an organisation; each field reads the JSON key named in its SerializedName
 * annotation.
 */
package io.weltanor.android.user

import com.google.gson.annotations.SerializedName

data class Organization(
    @SerializedName("id")             val id: Long,
    @SerializedName("url")            val url: String,
    @SerializedName("name")           val name: String,
    @SerializedName("type")           val type: String
)
