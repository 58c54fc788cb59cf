/*
 * Keeps an organization's resident lists, its stations and its realtime channel as shared reactive
 * streams, each rebuilt whenever the current user changes. Per-query resident lists live in
 * OrganizationQueryDao instances. Each instance pages through results and merges them with scan. A
 * refresh, either requested directly or triggered by a channel event, goes through
 * refreshOrganizationSubject. That makes every subscribed query list reload all its loaded pages
 * in a single request.
 */
package io.weltanor.android.dao

import io.weltanor.android.errors.DefaultError
import io.weltanor.android.internal.Cache
import io.weltanor.android.patients.PatientsResponse
import io.weltanor.android.patients.StationsResponse
import io.weltanor.android.reactive.PusherChannelEvent
import io.weltanor.android.reactive.cacheWithTimeout
import io.weltanor.android.reactive.cacheWithTimeoutAndRefresh
import io.weltanor.android.reactive.channelObservable
import io.weltanor.android.reactive.doOnNextLeft
import io.weltanor.android.reactive.mapRight
import io.weltanor.android.reactive.switchMapRightWithEither
import io.weltanor.android.reactive.toEither
import io.weltanor.android.retrofit.PatientService
import io.weltanor.android.user.CurrentUserDao
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.funktionale.either.Either

class OrganizationDao(
        internal val id: Long,
        internal val currentUserDao: CurrentUserDao,
        internal val patientService: PatientService,
        internal val networkScheduler: Scheduler,
        pusherDao: PusherDao
) {
    companion object {
        /**
         * The `count` for the first request of each page. A refresh multiplies it by the page
         * number so every loaded page comes back in one request.
         */
        private const val PATIENTS_PAGE_SIZE = 50
    }

    /**
     * Per-query paging state. Instances are shared through organizationQueryCache, so the same
     * query reuses one page subject and one accumulated list.
     */
    inner class OrganizationQueryDao(internal val id: Long, val query: String?) {
        internal val loadMorePatientsSubject = PublishSubject.create<Int>()

        val patientsObservable = loadMorePatientsSubject
                .startWith(1)
                .switchMap { page ->
                    refreshOrganizationSubject
                            .map { Triple(1, page * PATIENTS_PAGE_SIZE, true) }
                            .startWith(Triple(page, PATIENTS_PAGE_SIZE, false))
                            .switchMap { (pageNumber, count, invalidate) ->
                                currentUserDao.currentUserObservable.switchMapRightWithEither { userDao ->
                                    userDao.callWithAuthToken {
                                        // With no query, results are sorted by "priority"; with a
                                        // search query, by "name". A refresh while on page 3 asks
                                        // for page 1 with count 150 and invalidate true.
                                        patientService.residents(it,
                                                id,
                                                pageNumber,
                                                count,
                                                query,
                                                if (query.isNullOrEmpty()) {
                                                    "priority"
                                                } else {
                                                    "name"
                                                })
                                    }
                                            .map { it to invalidate }
                                            .subscribeOn(networkScheduler)
                                            .toEither()
                                }
                            }
                }
                // Appends each new page to the accumulated list unless the response invalidates it
                .scan { previous: Either<DefaultError, Pair<PatientsResponse, Boolean>>, currentValue: Either<DefaultError, Pair<PatientsResponse, Boolean>> ->
                    when {
                        // After data has arrived, a later error is dropped and the previous list
                        // is re-emitted. This keeps a failed page load from wiping out pages
                        // already shown.
                        currentValue.isLeft() && !previous.isLeft() -> previous

                        // `&&` binds tighter than `||`. The result is replaced outright when it is
                        // a refresh (second is true) or when either side is an error. Because the
                        // line above handled errors after data, this only covers recovery from an
                        // earlier error. Otherwise the pages are appended: 50 residents plus the
                        // next 50 gives 100, and `next` comes from the newer response.
                        previous.isRight() && currentValue.isRight() && currentValue.right().get().second || !previous.isRight() || !currentValue.isRight() -> currentValue

                        else -> Either.right(PatientsResponse(
                                previous.right().get().first.patients + currentValue.right().get().first.patients,
                                currentValue.right().get().first.next
                        ) to false)
                    }
                }
                .mapRight { (patientsResponse, _) -> patientsResponse }

        /**
         * Only pushes the page number once the Single is subscribed. The switchMap on pages then
         * drops any in-flight request for the older page.
         */
        val loadMoreSingle: (Int) -> Single<Unit> = { page -> Single.fromCallable { loadMorePatientsSubject.onNext(page) } }
    }

    /**
     * Lets the first channel event after subscribing pass without a reload. Any connection error
     * clears it, so the first event after an error does trigger a reload.
     */
    internal val firstChannelSubscription = AtomicBoolean(true)

    /**
     * PublishSubject, so only query lists that are subscribed at that moment reload.
     */
    internal val refreshOrganizationSubject = PublishSubject.create<Unit>()
    private val refreshStationsSubject = PublishSubject.create<Unit>()

    private val organizationQueryCache = Cache(object : Cache.CacheProvider<Pair<Long, String?>, OrganizationQueryDao> {
        override fun load(key: Pair<Long, String?>): OrganizationQueryDao = OrganizationQueryDao(key.first, key.second)
    })

    /**
     * Looks up the query list through the cache, keyed by this organization's id and the query; a
     * miss builds a new OrganizationQueryDao.
     */
    val organizationQueryDao: (String?) -> OrganizationQueryDao = { query -> organizationQueryCache.get(id to query) }

    val pusherChannelObservable: Observable<Either<DefaultError, PusherChannelEvent>>

    val stationsObservable: Observable<Either<DefaultError, StationsResponse>>

    /**
     * Nothing is emitted until subscribed; then both the resident lists and the stations reload.
     */
    val refreshSingle: Single<Unit> = Single.fromCallable {
        refreshOrganizationSubject.onNext(Unit)
        refreshStationsSubject.onNext(Unit)
    }

    init {
        // Channel subscription waits 500 ms. After the first event, every successful event
        // triggers an organization refresh before it is passed on, while errors pass straight
        // through.
        pusherChannelObservable = currentUserDao.currentUserObservable.switchMapRightWithEither { _ ->
            pusherDao.pusherConnectionObservable
                    .doOnNextLeft { firstChannelSubscription.set(false) }
                    .switchMapRightWithEither { (pusher, connectionState) ->
                        pusher.channelObservable(connectionState,
                                "private-org-$id")
                                .delaySubscription(500, TimeUnit.MILLISECONDS)
                                .switchMapSingle { channelEventEither ->
                                    if (firstChannelSubscription.getAndSet(false)) {
                                        Single.just(channelEventEither)
                                    } else {
                                        if (channelEventEither.isLeft()) {
                                            Single.just(channelEventEither)
                                        } else {
                                            Single.fromCallable { refreshOrganizationSubject.onNext(Unit) }
                                                    .map { channelEventEither }
                                        }
                                    }
                                }
                    }
        }.cacheWithTimeout(networkScheduler)

        // Stations are fetched per current user and re-fetched whenever refreshStationsSubject
        // emits.
        stationsObservable = currentUserDao.currentUserObservable.switchMapRightWithEither { currentUser ->
            currentUser.callWithAuthToken {
                patientService.stations(it, id)
                        .subscribeOn(networkScheduler)
            }.toEither()
        }.cacheWithTimeoutAndRefresh(networkScheduler,
                refreshStationsSubject)
    }
}
