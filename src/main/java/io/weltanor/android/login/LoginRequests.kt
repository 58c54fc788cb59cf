/*
 * Gson bodies for login, token refresh and password reset; @SerializedName fixes the JSON keys, so
 * refreshToken travels as refresh_token, for example.
 */
package io.weltanor.android.login

import com.google.gson.annotations.SerializedName

data class LoginRequest(
        @SerializedName("username") val username: String,
        @SerializedName("password") val password: String)

data class RefreshTokenRequest(@SerializedName("refresh_token") val refreshToken: String)

data class ResetPasswordRequest(@SerializedName("email") val email: String)

/**
 * expiresIn is in milliseconds, as CurrentUserDao compares it with the local clock.
 */
data class LoginResponse(
        @SerializedName("access_token") val accessToken: String,
        @SerializedName("refresh_token") val refreshToken: String,
        @SerializedName("expires_in") val expiresIn: Long)
