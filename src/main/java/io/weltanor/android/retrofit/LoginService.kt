/*
 * Retrofit endpoints for sign-in, token renewal and password reset, each returning a Single.
 */
package io.weltanor.android.retrofit

import io.weltanor.android.login.LoginRequest
import io.weltanor.android.login.LoginResponse
import io.weltanor.android.login.RefreshTokenRequest
import io.weltanor.android.login.ResetPasswordRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {
    @POST("v1/auth/token/")
    fun login(@Body request: LoginRequest): Single<LoginResponse>

    /**
     * Shares login's path; only the request body type distinguishes a refresh from a sign-in.
     */
    @POST("v1/auth/token/")
    fun refreshToken(@Body request: RefreshTokenRequest): Single<LoginResponse>

    @POST("v1/auth/reset_password/")
    fun resetPassword(@Body request: ResetPasswordRequest): Single<Unit>
}
