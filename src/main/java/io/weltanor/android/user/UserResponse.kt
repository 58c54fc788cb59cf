/*
 * Gson model for UserService.user; the JSON key "organisations" fills the property organizations,
 * each item parsed as an Organization.
 */
package io.weltanor.android.user

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("id")             val id: Long,
    @SerializedName("url")            val url: String,
    @SerializedName("username")       val username: String,
    @SerializedName("email")          val email: String,
    @SerializedName("organisations")  val organizations: List<Organization>
)
