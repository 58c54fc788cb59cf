/*
 * Keeps the signed-in user's data and access token, exposes both as shared streams, and performs
 * login, password reset, logout and token refresh. Every change is written to CurrentUserDatabase
 * first and then pushed through updateSubject and authTokenUpdateSubject, so currentUserObservable
 * and tokenObservable emit it after their initial database read. Authenticated calls go through
 * UserDao.callWithAuthToken, which gets a token from the per-user TokenRequester held in cache.
 * That requester refreshes the token once more than half its lifetime has passed, and a retry on
 * 401 uses its refresh download. A refresh rejected with 401 clears the stored user and signs
 * everyone out.
 */
package io.weltanor.android.user

import io.weltanor.android.analytics.Analytics
import io.weltanor.android.dagger.ComputationScheduler
import io.weltanor.android.dagger.NetworkScheduler
import io.weltanor.android.database.SettingsDatabase
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.NotAuthorizedError
import io.weltanor.android.internal.Cache
import io.weltanor.android.login.LoginRequest
import io.weltanor.android.login.RefreshTokenRequest
import io.weltanor.android.login.ResetPasswordRequest
import io.weltanor.android.reactive.flatMapRight
import io.weltanor.android.reactive.flatMapRightWithEither
import io.weltanor.android.reactive.toEither
import io.weltanor.android.retrofit.LoginService
import io.weltanor.android.retrofit.UserService
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.funktionale.either.Either
import org.funktionale.either.Either.Companion.left
import org.funktionale.either.Either.Companion.right
import org.funktionale.option.Option
import org.funktionale.option.Option.None
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption
import retrofit2.HttpException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs

@Singleton
class CurrentUserDao @Inject constructor(
        @NetworkScheduler
        private val networkScheduler: Scheduler,

        @ComputationScheduler
        computationScheduler: Scheduler,

        private val userService: UserService,

        private val loginService: LoginService,

        private val database: CurrentUserDatabase,

        private val settingsDatabase: SettingsDatabase,

        private val analytics: Analytics
        ) {

    /**
     * Storage for the single current user; put returns the stored value, which login and logout
     * forward to updateSubject.
     */
    interface CurrentUserDatabase {

        fun get(): Option<UserData>

        fun put(data: Option<UserData>): Option<UserData>

    }

    inner class UserDao(val userData: UserData) {

        /**
         * Sends "Bearer <token>" through request; an HTTP 401 triggers exactly one retry with the
         * token from invalidatedTokenObservable, and every other error is passed on. Because of
         * switchMap, a new token emission drops a request still in flight.
         */
        fun <T> callWithAuthToken(request: (String) -> Single<T>): Observable<T> {
            return authTokenObservable().switchMap { authToken ->
                request("Bearer ${authToken.authToken}")
                        .onErrorResumeNext { exception ->
                            return@onErrorResumeNext if (exception is HttpException && exception.code() == 401) {
                                Single.fromObservable(authToken.invalidatedTokenObservable).flatMap { newAuthToken ->
                                    request("Bearer ${newAuthToken.authToken}")
                                }
                            } else {
                                Single.error(exception)
                            }
                        }.toObservable()
            }

        }

    }

    /**
     * Neither subject replays, so the streams below get the current state from their database read
     * and only later changes from these subjects.
     */
    private val updateSubject: PublishSubject<Option<UserData>> = PublishSubject.create()
    private val authTokenUpdateSubject = PublishSubject.create<String>()

    /**
     * An empty database fails with UnauthorizedServerException; otherwise the stored UserData is
     * the cache key, so a refreshed copy with new tokens is a different key and gets its own
     * TokenRequester.
     */
    private fun authTokenObservable(): Observable<AuthToken> {
        val option = database.get()
        return when (option.isEmpty()) {
            true -> {
                Observable.error<AuthToken>(UnauthorizedServerException())
            }
            false -> cache[option.get()].token()
        }
    }

    /**
     * Emits the stored user once, then every update; Some becomes Right(UserDao) and None becomes
     * Left(NotAuthorizedError). replay(1).refCount() shares one upstream and gives late
     * subscribers the latest value, but after all subscribers leave, the next one re-reads the
     * database.
     */
    val currentUserObservable: Observable<Either<DefaultError, UserDao>> = (Single.fromCallable {
        database.get()
    }
            .subscribeOn(computationScheduler)
            .toObservable()
            .concatWith(updateSubject)
            .map { option: Option<UserData> ->
                option.map { data: UserData -> Either.Right<DefaultError, UserDao>(UserDao(data)) }.getOrElse { left(NotAuthorizedError) }
            }.replay(1).refCount())

    /**
     * Signed-out state travels as an empty token, which the map below turns into
     * Left(NotAuthorizedError); refresh, login and logout all feed this through
     * authTokenUpdateSubject.
     */
    val tokenObservable: Observable<Either<DefaultError, String>> = (Single.fromCallable {
        database.get()
    }.subscribeOn(computationScheduler)
            .toObservable()
            .map { option -> option.map { data -> data.accessToken }.getOrElse { "" } }
            .concatWith(authTokenUpdateSubject)
            .map { token ->
                when (token.isEmpty()) {
                    true -> Either.Left<DefaultError, String>(NotAuthorizedError)
                    false -> right(token)
                }
            }.replay(1).refCount())

    /**
     * One requester per UserData key, so all callers for that user share a single refresh request.
     */
    inner class TokenRequester(val userData: UserData) {

        // downloadAndStoreToken runs its database checks when the requester is built, while
        // cache() defers the network call to the first subscriber and replays its result or error
        // to everyone after that.
        private val downloadTokenObservable = downloadAndStoreToken().toObservable().cache()

        fun token(): Observable<AuthToken> {
            val currentTime = System.currentTimeMillis()
            // Example: with expiresIn 3600 and a refresh 2000 ms ago, 2000 > 1800, so the token is
            // downloaded again; abs also forces a refresh if the clock has moved backwards.
            return when (abs(userData.refreshingLocalTimeInMillis - currentTime) > userData.expiresIn / 2) {
                true -> downloadTokenObservable
                // The stored token is used without a network call, and the shared download is kept
                // as the fallback for a 401.
                false -> Observable.just(AuthToken(userData.accessToken, downloadTokenObservable))
            }
        }

        private fun downloadAndStoreToken(): Single<AuthToken> {
            val option = database.get()
            if (option.isEmpty()) {
                return Single.error(UnauthorizedServerException())
            }
            // Refuses to refresh if another user has been stored since this requester was created.
            if (option.get().id != userData.id) {
                return Single.error(UnauthorizedServerException())
            }
            return loginService
                    .refreshToken(RefreshTokenRequest(option.get().refreshToken))
                    .subscribeOn(networkScheduler)
                    .map { response ->
                        // The refresh time is when the new token arrives, not when this requester
                        // was created.
                        val currentTime = System.currentTimeMillis()
                        // option is known to be non-empty here, so the mapped value is always
                        // Some.
                        option.map { data ->
                            data.copy(
                                    accessToken = response.accessToken,
                                    refreshToken = response.refreshToken,
                                    expiresIn = response.expiresIn,
                                    refreshingLocalTimeInMillis = currentTime
                            )
                        }
                    }
                    .doOnSuccess {
                        // Persisting before publishing means subscribers that read the database
                        // get the new token.
                        database.put(it)
                        authTokenUpdateSubject.onNext(it.map { user -> user.accessToken }.getOrElse { "" })
                    }
                    .doOnError {
                        // A 401 here means the refresh token was rejected, so the user is removed
                        // and both streams switch to their signed-out values.
                        if (it is HttpException && it.code() == 401) {
                            database.put(None)
                            updateSubject.onNext(None)
                            authTokenUpdateSubject.onNext("")
                        }
                        // Removing this user's cached requester is needed because the cached
                        // observable would otherwise keep replaying this error forever.
                        cache.remove(userData)
                    }
                    .map { updatedUserOption ->
                        AuthToken(updatedUserOption.get().accessToken, cache[updatedUserOption.get()].token())
                    }
        }

    }

    /**
     * Creates a TokenRequester the first time a UserData is looked up; entries are dropped when
     * their refresh fails.
     */
    private val cache = Cache(
            cacheProvider = object : Cache.CacheProvider<UserData, TokenRequester> {
                override fun load(key: UserData): TokenRequester {
                    return TokenRequester(key)
                }
            }
    )

    /**
     * The time is taken before the login call, so refreshingLocalTimeInMillis is slightly earlier
     * than token arrival and the next refresh comes no later than half the lifetime. After login,
     * the profile is fetched with the new token, stored and published; toEither turns failures
     * into Left values.
     */
    val loginSingle = { request: LoginRequest ->
        io.reactivex.Single.fromCallable {
            System.currentTimeMillis()
        }.flatMap { currentTimeInMillis ->
            loginService
                    .login(request)
                    .subscribeOn(networkScheduler)
                    .toEither()
                    .flatMapRightWithEither { response ->
                        userService
                                .user("Bearer ${response.accessToken}")
                                .subscribeOn(networkScheduler)
                                .map { user ->
                                    UserData(
                                            user.id,
                                            response.accessToken,
                                            response.refreshToken,
                                            response.expiresIn,
                                            currentTimeInMillis,
                                            UserProfileData(
                                                    user.username,
                                                    user.email,
                                                    "",
                                                    user.organizations
                                            )
                                    )
                                }
                                .toEither()
                                .flatMapRight { user ->
                                    Single.fromCallable {
                                        // The analytics user id is set before the user is stored
                                        // and published.
                                        analytics.setUserId(user.id.toString())
                                        database.put(user.toOption())
                                    }.subscribeOn(computationScheduler)
                                            .doOnSuccess { updateSubject.onNext(it) }
                                            .doOnSuccess { authTokenUpdateSubject.onNext(it.map { user -> user.accessToken }.getOrElse { "" }) }
                                }
                    }
        }
    }

    val resetPasswordSingle = { request: ResetPasswordRequest ->
        loginService
                .resetPassword(request)
                .subscribeOn(networkScheduler)
                .toEither()
    }

    /**
     * Each subscription clears the analytics ids, settings and stored user, then emits None and an
     * empty token so that both streams report NotAuthorizedError.
     */
    val logoutSingle = Single.fromCallable {
        analytics.setUserId(null)
        analytics.setOrganizationId(null)
        settingsDatabase.clear()
        database.put(None)
    }
            .doOnSuccess { updateSubject.onNext(it) }
            .doOnSuccess { authTokenUpdateSubject.onNext("") }
            .toEither()

}
