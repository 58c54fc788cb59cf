/*
 * Holds a user's id, both tokens, expiry timing and profile; carries no Gson annotations.
 */
package io.weltanor.android.user

data class UserData(
        val id: Long,
        val accessToken: String,
        val refreshToken: String,
        val expiresIn: Long,
        val refreshingLocalTimeInMillis: Long,
        val userProfileData: UserProfileData
)
