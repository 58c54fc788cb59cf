/*
 * Single Retrofit call fetching the current user's profile from the fixed "me" path, using the
 * caller's Authorization value.
 */
package io.weltanor.android.retrofit

import io.weltanor.android.user.UserResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

interface UserService {
    @GET("v1/users/me/")
    fun user(@Header("Authorization") authorization: String): Single<UserResponse>
}
