/*
 * Exposes one patient's profile, notes, paged and filtered diaper-change history and live channel
 * events as RxJava streams, plus lambdas that change that data. Each server call gets an auth
 * token from the current user in currentUserDao and runs on networkScheduler. PublishSubjects
 * connect the parts. The *Single lambdas push into them, the filter and page subjects drive
 * patientChangesObservable, and successful mutations push into refreshActionsSubject so the change
 * list reloads. Channel events go through refreshSingle into refreshSubject, which reloads
 * patientResponse.
 */
package io.weltanor.android.dao

import io.weltanor.android.history.FilterChangeCause
import io.weltanor.android.history.FilterChangeDate
import io.weltanor.android.patients.DiaperChange
import io.weltanor.android.patients.PatientChangesResponse
import io.weltanor.android.patients.UpdateNotesRequest
import io.weltanor.android.reactive.cacheWithTimeout
import io.weltanor.android.reactive.cacheWithTimeoutAndRefresh
import io.weltanor.android.reactive.channelObservable
import io.weltanor.android.reactive.doOnNextLeft
import io.weltanor.android.reactive.mapRight
import io.weltanor.android.reactive.refresh
import io.weltanor.android.reactive.switchMapRight
import io.weltanor.android.reactive.switchMapRightWithEither
import io.weltanor.android.reactive.toEither
import io.weltanor.android.reactive.twoPlus
import io.weltanor.android.retrofit.PatientService
import io.weltanor.android.user.CurrentUserDao
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.funktionale.either.Either

/**
 * id is the patient whose profile, changes and channel this instance serves; pusherDao is used
 * only to build patientChannelObservable.
 */
class PatientDao (
    internal val id: Long,
    internal val networkScheduler: Scheduler,
    internal val currentUserDao: CurrentUserDao,
    internal val patientService: PatientService,
    pusherDao: PusherDao
    ) {

    /**
     * Starts true so the first channel event after subscribing does not trigger a reload. It is
     * reset to false whenever the connection stream emits a Left.
     */
    private val firstChannelSubscription = AtomicBoolean(true)

    private val refreshSubject = PublishSubject.create<Unit>()
    /**
     * Single.fromCallable is lazy, so the refresh signal fires only when this Single is
     * subscribed. PublishSubject keeps nothing, so a signal sent while nothing listens is lost.
     */
    val refreshSingle = Single.fromCallable { refreshSubject.onNext(Unit) }

    /**
     * Passed to refresh on the change list and fired after every successful create, update,
     * delete, reset or leakage toggle.
     */
    internal val refreshActionsSubject = PublishSubject.create<Unit>()
    val refreshActionsSingle = Single.fromCallable { refreshActionsSubject.onNext(Unit) }

    /**
     * Carries notes saved by updateNotesObservable so patientNotesObservable can show them without
     * refetching the patient.
     */
    internal val notesUpdateSubject = PublishSubject.create<String>()

    /**
     * Each value asks for another page of changes under the current filters. A new value replaces
     * any page request still in flight, because of the inner switchMap.
     */
    internal val loadMoreChangesSubject = PublishSubject.create<PatientDiaperChangePage>()
    internal val dateFilterSubject = PublishSubject.create<FilterChangeDate>()
    internal val causeFilterSubject = PublishSubject.create<FilterChangeCause>()

    /**
     * Like refreshSingle, this pushes into its subject only when the returned Single is
     * subscribed. The same holds for the two filter lambdas below.
     */
    val loadMoreChangesSingle = { patientPage: PatientDiaperChangePage ->
        Single.fromCallable { loadMoreChangesSubject.onNext(patientPage) }
    }

    val dateFilterSingle = { dateFilter: FilterChangeDate ->
        Single.fromCallable { dateFilterSubject.onNext(dateFilter) }
    }

    val causeFilterSingle = { causeFilter: FilterChangeCause ->
        Single.fromCallable { causeFilterSubject.onNext(causeFilter) }
    }

    /**
     * A new emission from currentUserObservable starts a fresh patient request. refreshSubject is
     * handed to the caching operator so channel events can trigger a reload.
     */
    val patientResponse =
            currentUserDao
                    .currentUserObservable
                    .switchMapRightWithEither {
                        it.callWithAuthToken { authToken ->
                            patientService
                                    .patient(authToken, id)
                                    .subscribeOn(networkScheduler)
                        }.toEither()
                    }
                    .cacheWithTimeoutAndRefresh(networkScheduler, refreshSubject)

    /**
     * Starts from the notes in each patient response, then follows locally saved notes. A new
     * patient response restarts it from the server value.
     */
    val patientNotesObservable = patientResponse
            .switchMapRight {
                notesUpdateSubject.startWith(it.profile.notes)
            }
            .cacheWithTimeout(networkScheduler)

    /**
     * Both filters start at their "all" values, so the change list loads before the user picks any
     * filter.
     */
    private val diaperChangeFiltersObservable =
        twoPlus(
            dateFilterSubject.startWith(FilterChangeDate.FilterAllChangeDates),
            causeFilterSubject.startWith(FilterChangeCause.FilterAllChangeCauses))

    /**
     * A change to either filter restarts the inner chain. That restart brings a new First page
     * request and a new scan accumulator, so results from older filters are never merged in.
     */
    val patientChangesObservable =
            diaperChangeFiltersObservable
                    .switchMap { (date, cause) ->
                        loadMoreChangesSubject
                                .startWith(PatientDiaperChangePage.First)
                                .switchMap { page ->
                                    currentUserDao
                                            .currentUserObservable
                                            .switchMapRightWithEither {
                                                // The PATIENT_CHANGES_PAGE_SIZE limit and the
                                                // filters apply only to the First request. A Next
                                                // request uses the server-provided URL, which must
                                                // be non-null. Each result is paired with its page
                                                // so scan can tell a reset from an append.
                                                it.callWithAuthToken { authToken ->
                                                    when (page) {
                                                        is PatientDiaperChangePage.First ->
                                                            patientService
                                                                    .patientChanges(
                                                                            authToken,
                                                                            id,
                                                                            PATIENT_CHANGES_PAGE_SIZE,
                                                                            cause.toRawValue(),
                                                                            cause.toRawIsLeakage(),
                                                                            date.toRawValue())
                                                                    .map { it to page }
                                                                    .subscribeOn(networkScheduler)
                                                        is PatientDiaperChangePage.Next ->
                                                            patientService
                                                                    .patientChangesNext(
                                                                            authToken,
                                                                            page.nextPageUrl!!)
                                                                    .map { it to page }
                                                                    .subscribeOn(networkScheduler)
                                                    }
                                                }.toEither()
                                            }
                                }
                                .scan { previous, currentValue ->
                                    when {
                                        // If previous was correct and current one was wrong, return previous
                                        previous.isRight() && currentValue.isLeft() -> previous

                                        // If previous was wrong and current one is correct, return current one
                                        previous.isLeft() && currentValue.isRight() -> currentValue

                                        // If previous was correct and current one is correct
                                        previous.isRight() && currentValue.isRight() ->
                                            when (currentValue.right().get().second) {
                                                // If current page request is first, aka filter changed or app opened, return it
                                                PatientDiaperChangePage.First -> currentValue
                                                // Otherwise, continue
                                                else -> {
                                                    // Append case. For example, 25 items already held
                                                    // plus a Next page of 25 gives 50 items. The next
                                                    // link always comes from the newest page, so a later
                                                    // load-more continues from there. If a Next request
                                                    // fails, the branches above keep the earlier list.
                                                    val right = previous.right()
                                                    val currentRight = currentValue.right()

                                                    Either.right(
                                                            PatientChangesResponse(
                                                                    diaperChanges = right.get().first.diaperChanges + currentRight.get().first.diaperChanges,
                                                                    next = currentRight.get().first.next) to
                                                                    PatientDiaperChangePage.Next(currentRight.get().first.next))
                                                }
                                            }

                                        // By default return current value
                                        else -> currentValue
                                    }
                                }
                                .mapRight { it.first }
                                .refresh(refreshActionsSubject)
                    }


    /**
     * A Left from the connection stream clears the first-event flag, so after a reconnect the
     * first event also triggers a refresh. Each Right connection switches to the patient's private
     * channel, subscribed after a 500 ms delay.
     */
    val patientChannelObservable =
        pusherDao.pusherConnectionObservable
            .doOnNextLeft { firstChannelSubscription.set(false) }
            .switchMapRightWithEither { (pusher, connectionState) ->

                pusher
                    .channelObservable(connectionState, "private-patient-$id")
                    .delaySubscription(
                        500,
                        TimeUnit.MILLISECONDS
                    )
                    .switchMapSingle { event ->
                        when {
                            // getAndSet consumes the flag on the first event of any kind,
                            // including a Left. Later Right events are re-emitted only after
                            // refreshSingle has pushed a reload. A newer event cancels a pending
                            // one through switchMapSingle.
                            firstChannelSubscription.getAndSet(false) -> Single.just(event)
                            event.isLeft() -> Single.just(event)
                            else -> refreshSingle.map { event }

                        }
                    }

            }
            .cacheWithTimeout(networkScheduler)

    companion object {

        // Number of changes requested on the first page. Later pages follow the next URL returned
        // by the server.
        private const val PATIENT_CHANGES_PAGE_SIZE = 25

    }

    /**
     * Each call returns a stream that creates the change when subscribed, and again for each new
     * current-user emission. Unit on success becomes a Right, and failures are wrapped by
     * toEither.
     */
    val createDiaperChange = { diaperChange: DiaperChange ->
        currentUserDao
                .currentUserObservable
                .switchMapRightWithEither { currentUser ->
                    currentUser.callWithAuthToken {
                        patientService
                                .createChange(it, id, diaperChange.toRequest())
                                .toSingleDefault(Unit)
                                .doOnSuccess {
                                    // Reloads the change list only after the server accepted the
                                    // change. The same pattern follows every mutation below.
                                    refreshActionsSubject.onNext(Unit)
                                }
                                .subscribeOn(networkScheduler)
                    }.toEither()
                }
    }

    val updateDiaperChange = { diaperChange: DiaperChange ->
        currentUserDao
                .currentUserObservable
                .switchMapRightWithEither { currentUser ->
                    currentUser.callWithAuthToken {
                        // The change is addressed by its own id, not the patient id.
                        patientService
                                .updateChange(it, diaperChange.id, diaperChange.toRequest())
                                .toSingleDefault(Unit)
                                .doOnSuccess {
                                    refreshActionsSubject.onNext(Unit)
                                }
                                .subscribeOn(networkScheduler)
                    }.toEither()
                }
    }

    /**
     * The lambda parameter id shadows the patient id, so the change id is sent here and in
     * resetDiaperChange.
     */
    val deleteDiaperChange = { id: Int ->
        currentUserDao
            .currentUserObservable
            .switchMapRightWithEither { currentUser ->
                currentUser.callWithAuthToken {
                    patientService
                        .deleteChange(it, id)
                        .toSingleDefault(Unit)
                        .doOnSuccess {
                            refreshActionsSubject.onNext(Unit)
                        }
                        .subscribeOn(networkScheduler)
                }.toEither()
            }
    }

    val resetDiaperChange = { id: Int ->
        currentUserDao
            .currentUserObservable
            .switchMapRightWithEither { currentUser ->
                currentUser.callWithAuthToken {
                    patientService
                        .resetChange(it, id)
                        .toSingleDefault(Unit)
                        .doOnSuccess {
                            refreshActionsSubject.onNext(Unit)
                        }
                        .subscribeOn(networkScheduler)
                }.toEither()
            }
    }

    /**
     * Sends the opposite of the current isLeakage value. A change marked as leakage gets the
     * delete-leakage call, and any other gets the add-leakage call.
     */
    val toggleDiaperChangeLeakage = { diaperChange: DiaperChange ->
        currentUserDao
            .currentUserObservable
            .switchMapRightWithEither { currentUser ->
                currentUser.callWithAuthToken {
                    val currentChangeId = diaperChange.id

                    (if (diaperChange.isLeakage) {
                        patientService
                            .updateChangeDeleteLeakage(it, currentChangeId)
                    } else {
                        patientService.updateChangeAddLeakage(it, currentChangeId)

                    })
                        .toSingleDefault(Unit)
                        .doOnSuccess {
                            refreshActionsSubject.onNext(Unit)
                        }
                        .subscribeOn(networkScheduler)
                }.toEither()
            }
    }

    /**
     * On success this pushes the saved notes into notesUpdateSubject instead of refreshing the
     * change list, so only patientNotesObservable updates. The patient response itself is not
     * reloaded.
     */
    val updateNotesObservable = { patientRequest: UpdateNotesRequest ->
        currentUserDao
                .currentUserObservable
                .switchMapRightWithEither { currentUser ->
                    currentUser.callWithAuthToken {
                        patientService
                                .updateNotes(it, id, patientRequest)
                                .toSingleDefault(Unit)
                                .doOnSuccess {
                                    // The value sent to subscribers is the notes text from the
                                    // request that was just accepted.
                                    notesUpdateSubject.onNext(patientRequest.profile.notes)
                                }
                                .subscribeOn(networkScheduler)
                    }.toEither()
                }
    }
}
