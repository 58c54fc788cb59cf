/*
 * Holds a token string together with an Observable of AuthToken values.
 */
package io.weltanor.android.user

import io.reactivex.Observable

data class AuthToken(
    val authToken: String,
    val invalidatedTokenObservable: Observable<AuthToken>
)
