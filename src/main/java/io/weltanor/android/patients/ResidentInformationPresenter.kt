/*
 * Turns patient data from PatientDao, note-editing events and screen actions into adapter item
 * lists and observables for a resident's detail screen. Each successful patient response is
 * combined with the note edit mode, save progress and notes text to rebuild the item list, and
 * failures are routed to the error streams. The floating action button state is folded from
 * transition functions with scan, and edit mode decides whether the button is shown. Shared
 * streams use replay(1).refCount() so every subscriber sees the latest value. The dispose function
 * must be invoked to connect the notes update request and start the channel and refresh
 * subscriptions, and the Disposable it returns stops them.
 */
package io.weltanor.android.patients

import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.pusher.client.connection.ConnectionState

import io.weltanor.android.dagger.ActivityScope
import io.weltanor.android.dagger.UiScheduler
import io.weltanor.android.dao.PatientDao
import io.weltanor.android.dao.PusherDao
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.errors.ProgressError
import io.weltanor.android.internal.EmptyItem
import io.weltanor.android.internal.KotlinBaseAdapterItem
import io.weltanor.android.internal.plusIf
import io.weltanor.android.reactive.mapRight
import io.weltanor.android.reactive.onlyLeft
import io.weltanor.android.reactive.onlyRight
import io.weltanor.android.reactive.optionalErrorObservable
import io.weltanor.android.reactive.resultOr
import io.weltanor.android.reactive.rightOrMapLeft
import io.weltanor.android.reactive.switchMapRight
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import org.funktionale.either.Either
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption

@ActivityScope
class ResidentInformationPresenter
@Inject constructor(
        @UiScheduler uiScheduler: Scheduler,
        patientDao: PatientDao,
        pusherDao: PusherDao,
        @Named("backActionObservable") backActionObservable: Observable<Unit>,
        @Named("refreshActionObservable") refreshActionObservable: Observable<Unit>,
        @Named("createStoolActionObservable") createStoolActionObservable: Observable<Unit>,
        @Named("createNoteActionObservable") createNoteActionObservable: Observable<Unit>,
        @Named("patientId") patientId: Long,
        @Named("fabActionObservable") fabActionObservable: Observable<Unit>,
        @Named("maskActionObservable") maskActionObservable: Observable<Unit>
) {

    // These subjects are handed to the adapter items built in dataObservable, so clicks inside the
    // list flow back into this presenter's streams.
    internal val openEventsHistorySubject = PublishSubject.create<Unit>()
    internal val refreshDataSubject = PublishSubject.create<Unit>()
    internal val editNotesSubject = PublishSubject.create<Unit>()
    internal val deleteNotesSubject = PublishSubject.create<Unit>()
    internal val cancelEditingObserver = PublishSubject.create<Unit>()
    // Carries the edited notes text that is sent to the server by updateNotesResponse.
    internal val saveNotesObserver = PublishSubject.create<String>()

    internal val keyboardVisibleSubject = PublishSubject.create<Boolean>()
    // Edit mode turns on for an edit click or a create-note action and turns off on cancel or
    // save; it starts as false and replays its latest value to later subscribers such as the item
    // list and fab visibility.
    internal val editNotesStateObservable = Observable.merge(
            editNotesSubject.map { true },
            cancelEditingObserver.map { false },
            saveNotesObserver.map { false },
            createNoteActionObservable.map { true }
    ).startWith(false)
            .replay(1).refCount()

    internal enum class FabState {
        COLLAPSED,
        EXPANDED
    }

    // Every action emits a transition that is applied to the previous fab state
    private val fabStateObservable = Observable.merge(
            fabActionObservable.map {
                {state: FabState -> if (state == FabState.COLLAPSED) FabState.EXPANDED else FabState.COLLAPSED}
            },
            maskActionObservable.map {
                {_: FabState -> FabState.COLLAPSED}
            },
            createStoolActionObservable.map {
                {_: FabState -> FabState.COLLAPSED}
            },
            createNoteActionObservable.map {
                {_: FabState -> FabState.COLLAPSED}
            }
    )
            .scan(FabState.COLLAPSED) { previous, func -> func(previous) }
            .replay(1)
            .refCount()

    // The leading Left(ProgressError) lets the view show progress before the first real response
    // arrives.
    private val responseObservable = patientDao
            .patientResponse
            .startWith(Either.left(ProgressError))
            .observeOn(uiScheduler)

    // Shared with replay so that the item list and the progress stream react to the same notes
    // value.
    internal val patientNotesObservable = patientDao.patientNotesObservable
            .resultOr("") { it }
            .replay(1).refCount()

    // Progress turns on when a save or delete is requested and off when new notes text arrives;
    // this stream is not shared, so each subscriber gets its own startWith(false).
    internal val updateNotesProgressObservable = Observable.merge(
            saveNotesObserver.map { true },
            deleteNotesSubject.map { true },
            patientNotesObservable.map { false }
    ).startWith(false)

    // Each successful response replaces the previous inner combineLatest, which emits only after
    // all three inputs have emitted, so the first list waits for the notes text. The list always
    // holds the spacer, header, last diaper change and clips items, and the other items appear
    // only when their conditions hold.
    private val dataObservable = responseObservable.switchMapRight { response ->
        Observable.combineLatest(
                editNotesStateObservable,
                updateNotesProgressObservable,
                patientNotesObservable,
                Function3 { isNoteInEditMode: Boolean, isNoteInProgress: Boolean, notes: String ->
                    response
                            .nextScheduledOrgIkp.toOption()
                            .let { ikp ->
                                sequenceOf<KotlinBaseAdapterItem<Any>>(EmptyItem(0))
                                        .plus(response.toHeaderItem())
                                        .plusIf(NotesItem(notes, isNoteInEditMode, isNoteInProgress,
                                                editNotesSubject, deleteNotesSubject, cancelEditingObserver, saveNotesObserver,
                                                keyboardVisibleSubject)) {
                                            // For example, with empty notes and edit mode off, no
                                            // notes card is shown; pressing edit adds it as an
                                            // empty editor.
                                            isNoteInEditMode || notes.isNotEmpty()
                                        }
                                        .plusIf({ ChangeProtocolItem(ikp.get()) }) { ikp.isDefined() }
                                        .plus(
                                                response
                                                        .status.lastDiaperChange.toOption()
                                                        .map { it.timeDifferenceInMillis() }
                                                        .let { LastDiaperChangeItem(it) }
                                        )
                                        .plusIf(response.status.lastStoolDiaperChange.toOption()
                                                .let { LastStoolEventItem(it.map { it.timeDifferenceInMillis() }, StoolConsistency.fromLabel(response.status.lastStoolDiaperChange?.stoolTexture.toOption().getOrElse { "" })) }
                                        ) {
                                            // When there is no last stool change the stool item is
                                            // left out, and a missing stool texture falls back to
                                            // the label "".
                                            response.status.lastStoolDiaperChange != null
                                        }
                                        .plusIf(EventsHistoryItem(patientId, openEventsHistorySubject)) {
                                            // The events history entry appears only once a diaper
                                            // change has been recorded.
                                            response.status.lastDiaperChange != null
                                        }
                                        .plus(ClipsItem(response.robs.mapIndexed { index, rob ->
                                            ClipItem(rob.id, index, rob.title, rob.inUse, rob.serial, rob.status, rob.stateOfCharge.toOption())
                                        }))
                                        .toList()
                            }
                })
    }.observeOn(uiScheduler).replay(1).refCount()

    // Deleting sends an empty string through the same update request. switchMap drops an in-flight
    // request when a newer one starts, and publish keeps the stream idle until dispose connects
    // it.
    internal val updateNotesResponse = Observable.merge(
            saveNotesObserver,
            deleteNotesSubject.map { "" }
    ).switchMap {
        patientDao.updateNotesObservable(UpdateNotesRequest(ProfileUpdate(it)))
    }.observeOn(uiScheduler).publish()

    // skip(1) drops the COLLAPSED seed that scan emits first, so no collapse is signalled when the
    // view subscribes.
    val collapseFabObservable: Observable<*> = fabStateObservable.filter { it == FabState.COLLAPSED }.skip(1)
    val expandFabObservable: Observable<*> = fabStateObservable.filter { it == FabState.EXPANDED }

    // The fab is visible only while notes are not being edited, and each visibility value is
    // paired with whether the fab is currently expanded.
    val fabVisibilityObservable = editNotesStateObservable
            .map { !it }
            .withLatestFrom(fabStateObservable) { fabVisible, fabState -> Pair(fabVisible, fabState == FabState.EXPANDED) }

    // The three subscriptions start only when this function runs, and the returned composite stops
    // them together; a new refresh trigger cancels the refresh still pending through
    // switchMapSingle.
    val dispose: () -> Disposable = {
        CompositeDisposable(
                updateNotesResponse.connect(),
                patientDao.patientChannelObservable.subscribe(),
                Observable.merge(refreshDataSubject, refreshActionObservable).switchMapSingle {
                    patientDao.refreshSingle
                }.subscribe()
        )
    }

    val snackbarErrorObservable = updateNotesResponse.onlyLeft()
    // A failed or in-progress response yields an empty item list.
    val itemsObservable: Observable<List<BaseAdapterItem>> = dataObservable.resultOr(listOf<KotlinBaseAdapterItem<Any>>()) { it }
    val errorObservable = responseObservable.optionalErrorObservable()
    val closeActivityObservable: Observable<*> = backActionObservable
    val refreshDataObserver: Observer<Unit> = refreshDataSubject
    val keyboardVisibleObservable: Observable<Boolean> = keyboardVisibleSubject

    // A Right connection event keeps its state and a Left becomes DISCONNECTED. throttleLast
    // passes only the last state in each second, so rapid reconnect flapping reaches the view as
    // one value.
    private val connectionStateObservable = pusherDao
            .pusherConnectionObservable.mapRight {
                it.second
            }.rightOrMapLeft {
                ConnectionState.DISCONNECTED
            }.throttleLast(1, TimeUnit.SECONDS)
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

    val pusherConnectedObservable: Observable<*> = connectionStateObservable
            .filter { it == ConnectionState.CONNECTED }

    val pusherNotConnectedObservable: Observable<*> = connectionStateObservable
            .filter { it != ConnectionState.CONNECTED }

    // A click on the history item opens the events history in view mode (false), while the
    // create-stool action opens it in create mode (true). Either event waits for a successful
    // patient response and is dropped if none has arrived yet.
    val openEventsHistoryObservable = Observable.merge(
            openEventsHistorySubject.map { false },
            createStoolActionObservable.map { true }
    ).withLatestFrom(responseObservable.onlyRight()) { createMode: Boolean, patientResponse: PatientResponse ->
        Triple(patientId, patientResponse.name, createMode)
    }

    // Convenience methods

    internal fun PatientResponse.toHeaderItem(): HeaderItem =
            HeaderItem(name, profile.station.name, profile.room.label,
                    status.label.volume.toOption(), status.label.icon, status.label.color)

    // Time elapsed since the change; for example, with the current time 10_000 and a timestamp of
    // 4_000, the result is 6_000.
    internal fun DiaperChange.timeDifferenceInMillis(): Long =
            System.currentTimeMillis() - timestampInMillis()
}
