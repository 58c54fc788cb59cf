/*
 * Turns organization, search, station and user streams into what the patient list screen shows:
 * adapter items, the station picker, errors, drawer user data and navigation signals. Data flows
 * from the organization DAO into a query DAO chosen by the debounced search text, then into
 * patient and station responses. These are combined and filtered by the selected station. Failures
 * and progress travel as Either lefts alongside results. Station choice and manual refresh live in
 * two subjects that the view and the streams share. The view must call dispose once to start the
 * side-effect subscriptions and must dispose what it returns.
 */
package io.weltanor.android.patients

import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.pusher.client.connection.ConnectionState
import io.weltanor.android.dagger.ActivityScope
import io.weltanor.android.dagger.UiScheduler
import io.weltanor.android.dao.OrganizationDaoProvider
import io.weltanor.android.dao.PusherDao
import io.weltanor.android.database.SettingsDatabase
import io.weltanor.android.errors.BaseError
import io.weltanor.android.errors.FullScreenProgressError
import io.weltanor.android.errors.ProgressError
import io.weltanor.android.errors.SearchProgressError
import io.weltanor.android.internal.EmptyItem
import io.weltanor.android.internal.KotlinBaseAdapterItem
import io.weltanor.android.internal.LoadMoreItem
import io.weltanor.android.internal.NetworkObservableProvider
import io.weltanor.android.internal.emptyToNull
import io.weltanor.android.internal.plusIf
import io.weltanor.android.reactive.errorOrEmptyObservable
import io.weltanor.android.reactive.mapRight
import io.weltanor.android.reactive.onlyRight
import io.weltanor.android.reactive.optionalErrorObservable
import io.weltanor.android.reactive.resultOr
import io.weltanor.android.reactive.rightOrMapLeft
import io.weltanor.android.reactive.switchMapRight
import io.weltanor.android.reactive.switchMapRightSingle
import io.weltanor.android.reactive.switchMapRightWithEither
import io.weltanor.android.reactive.withLatestFrom
import io.weltanor.android.reactive.withLatestFromSecond
import io.weltanor.android.user.CurrentUserDao
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import org.funktionale.either.Either
import org.funktionale.option.Option.None
import org.funktionale.option.Option.Some
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption
import okhttp3.HttpUrl

/**
 * Named action observables come from the view. patientDetails is handed unchanged to every
 * PatientItem, and allStations supplies the label for the station entry with id -1.
 */
@ActivityScope
class MainPresenter @Inject constructor(@param:UiScheduler uiScheduler: Scheduler,
                                        organizationDaoProvider: OrganizationDaoProvider,
                                        currentUserDao: CurrentUserDao,
                                        pusherDao: PusherDao,
                                        settingsDatabase: SettingsDatabase,
                                        networkObservableProvider: NetworkObservableProvider,
                                        @param:Named("searchActionObservable") searchActionObservable: Observable<Unit>,
                                        @param:Named("searchCloseActionObservable") searchCloseActionObservable: Observable<Unit>,
                                        @param:Named("searchQueryObservable") searchQueryObservable: Observable<String>,
                                        @param:Named("refreshActionObservable") refreshActionObservable: Observable<Unit>,
                                        @param:Named("settingsActionObservable") val settingsActionObservable: Observable<Unit>,
                                        @param:Named("filterActionObservable") val filterActionObservable: Observable<Unit>,
                                        @param:Named("logoutActionObservable") val logoutActionObservable: Observable<Unit>,
                                        @param:Named("loadMoreObservable") loadMoreObservable: Observable<Unit>,
                                        @param:Named("closeDrawerActionObservable") closeDrawerActionObservable: Observable<Unit>,
                                        @param:Named("patientDetails") patientDetails: (Long?) -> Unit,
                                        allStations: () -> String) {

    internal val refreshDataSubject = PublishSubject.create<Unit>()
    // Seeded with the saved station id so the list is filtered at once. The id -1 means no filter;
    // both the patient filter and the stations list treat it that way. The same subject is handed
    // to each StationItem.
    internal val selectStationSubject = BehaviorSubject.createDefault<Int>(settingsDatabase.getStationId())

    // replay(1).refCount() lets every derived stream share one upstream subscription, and late
    // subscribers get the latest value. The upstream is dropped when the last subscriber leaves.
    internal val organizationDaoObservable = organizationDaoProvider.defaultOrganizationDaoObservable
            .replay(1)
            .refCount()

    // The debounce also delays the seeded empty query by 500 ms, so the outer startWith shows
    // full-screen progress until then. switchMap drops the previous query's DAO, and emptyToNull
    // is applied to the query before it reaches organizationQueryDao.
    internal val organizationQueryDaoObservable = searchQueryObservable.startWith("")
            .debounce(500, TimeUnit.MILLISECONDS, uiScheduler)
            .switchMap { query ->
                organizationDaoObservable.mapRight { organization ->
                    organization.organizationQueryDao(query.emptyToNull())
                }
            }
            .startWith(Either.left(FullScreenProgressError))
            .replay(1)
            .refCount()

    // Each new query DAO starts with a progress left. A null query gets full-screen progress,
    // while a search gets SearchProgressError, which itemsObservable lets through without clearing
    // the list.
    internal val patientsResponseObservable = organizationQueryDaoObservable.switchMapRightWithEither { organizationQueryDao ->
        organizationQueryDao.patientsObservable.startWith(Either.left(
                if (organizationQueryDao.query == null) FullScreenProgressError else SearchProgressError
        ))
    }
            .replay(1)
            .refCount()

    // Stations depend only on the organization, not on the search query, so typing does not reload
    // them.
    private val stationsResponseObservable = organizationDaoObservable.switchMapRightWithEither { organizationDao ->
        organizationDao.stationsObservable.startWith(Either.left(ProgressError))
    }
            .replay(1)
            .refCount()

    // combineLatest emits nothing until both responses have emitted once. After that, any change
    // on either side rebuilds the pair.
    internal val patientsWithStationsObservable = Observables.combineLatest(patientsResponseObservable, stationsResponseObservable) { patientsResponseEither, stationsResponseEither ->
        when {
            // Patient lefts win over station lefts. For example, a patient SearchProgressError
            // together with a station ProgressError yields SearchProgressError.
            patientsResponseEither.isLeft() -> Either.left(patientsResponseEither.left().get())
            stationsResponseEither.isLeft() -> Either.left(stationsResponseEither.left().get())
            else -> Either.right(patientsResponseEither.right().get() to stationsResponseEither.right().get())
        }
    }
            .replay(1)
            .refCount()

    // Rebuilt on every station selection and every new response pair. Patients are filtered by
    // station id unless the id is -1, and the list starts with an EmptyItem.
    private val dataObservable = patientsWithStationsObservable.switchMapRight { (patientsResponse, stations) ->
        selectStationSubject.map { stationId ->
            val filteredPatients = patientsResponse.patients.filter { stationId == -1 || it.profile.station.id == stationId }
            // When no patient matches, only the placeholder is shown and no LoadMoreItem is
            // appended.
            if (filteredPatients.isEmpty()) listOf(PatientsPlaceholderItem) else (
                    listOf<KotlinBaseAdapterItem<Any>>(EmptyItem()) + filteredPatients.map { patientResponse ->
                        val timestampInSecondsOfLastStool = patientResponse.status.lastStool?.timestampInSeconds.toOption()
                        // Unlike millisSinceLastDiaperChange, this is the absolute stool time in
                        // milliseconds, not an elapsed duration, so 1500 s becomes 1,500,000 ms.
                        val lastStoolTimestampInMillis = if (timestampInSecondsOfLastStool.isEmpty()) None else
                            Some(timestampInSecondsOfLastStool.get() * 1000)
                        // Elapsed time is computed against the wall clock when the list is built,
                        // so it stays fixed until the next emission. For example, a change at
                        // 1,000,000 ms seen at 1,600,000 ms gives 600,000 ms.
                        val millisSinceLastDiaperChange = patientResponse.status.lastDiaperChange.toOption().run {
                            when {
                                isEmpty() -> None
                                else -> Some(System.currentTimeMillis() - get().timestampInMillis())
                            }
                        }
                        // stoolAlertInSeconds comes from the station preferences and is the same
                        // for every patient in one response.
                        PatientItem(
                                id = patientResponse.id,
                                name = patientResponse.name,
                                stationName = patientResponse.profile.station.name,
                                roomLabel = patientResponse.profile.room.label,
                                labelColor = patientResponse.status.label.color,
                                labelIcon = patientResponse.status.label.icon,
                                alert = patientResponse.status.alert.toOption(),
                                highlight = patientResponse.status.highlight,
                                stoolAlertInSeconds = stations.preferences.v0.noStoolAlertInSeconds,
                                lastStoolTimestamp = lastStoolTimestampInMillis,
                                lastDiaperTimeDifferenceInMillis = millisSinceLastDiaperChange,
                                lowBattery = patientResponse.status.lowBatteryMessage.toOption(),
                                stateOfCharge = patientResponse.status.stateOfCharge.toOption(),
                                patientDetails = patientDetails
                        )
                    }

                    ).plusIf(LoadMoreItem) {
                // LoadMoreItem needs a non-empty next link and at least one patient of the loaded
                // page on the selected station.
                !patientsResponse.next.isNullOrEmpty() &&
                        patientsResponse.patients.any { stationId == -1 || it.profile.station.id == stationId }
            }
        }
    }
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

    // Because scan has no seed, the first user result passes through unchanged. After that the
    // value stays true once any Right has been seen, which separates a user who never logged in
    // from one who logged out.
    private val currentUserEverSucceedObservable = currentUserDao.currentUserObservable
            .map { it.isRight() }
            .scan { a, b -> a || b }

    // Hidden until the search action fires, and hidden again on close.
    val searchVisibilityObservable = Observable.merge(
            searchActionObservable.map { true },
            searchCloseActionObservable.map { false })
            .startWith(false)

    // Emits only when the latest query is non-empty, so closing an empty search triggers no
    // clearing.
    val clearQueryObservable: Observable<*> = searchCloseActionObservable.withLatestFrom(searchQueryObservable)
            .filter { it.isNotEmpty() }

    // Runs only when called, after construction, so it can use connectionStateObservable even
    // though that is declared later. Load more debounces taps and reads the next URL of the latest
    // patients response. distinctUntilChanged stops the same URL from being requested twice, and
    // the page query parameter is parsed. For example, a next URL with page 3 calls
    // loadMoreSingle(3) on the current query DAO. Subscription is delayed by one second. Pusher
    // reconnects only when the network reports available while the last throttled state is
    // DISCONNECTED.
    val dispose: () -> Disposable = {
        CompositeDisposable(
                // Save station
                selectStationSubject.skip(1).subscribe { settingsDatabase.putStationId(it) },

                // Connect Pusher
                organizationDaoObservable.switchMapRightWithEither { it.pusherChannelObservable }.subscribe(),

                // Refresh
                Observable.merge(refreshDataSubject, refreshActionObservable)
                        .switchMap { organizationDaoObservable.switchMapRightSingle { it.refreshSingle } }
                        .subscribe(),

                // Load more
                loadMoreObservable
                        .debounce(500, TimeUnit.MILLISECONDS, uiScheduler)
                        .withLatestFromSecond(patientsResponseObservable)
                        .map { it.fold({ "" }, { patientsResponse -> patientsResponse.next ?: "" }) }
                        .distinctUntilChanged()
                        .map { HttpUrl.parse(it)?.queryParameter("page") ?: "" }
                        .filter { it.isNotEmpty() }
                        // take(1): a later query change must not re-fire this page on the new query's DAO
                        .switchMap { page -> organizationQueryDaoObservable.take(1).mapRight { it to page.toInt() } }
                        .switchMapRightSingle { (organizationQueryDao, nextPageInt) -> organizationQueryDao.loadMoreSingle(nextPageInt) }
                        .delaySubscription(1, TimeUnit.SECONDS, uiScheduler)
                        .subscribe(),

                // Reconnect Pusher on connectivity regained
                networkObservableProvider.networkObservable()
                        .withLatestFrom(connectionStateObservable, BiFunction { networkAvailable: Boolean, connectionState: ConnectionState -> networkAvailable to connectionState })
                        .filter { (networkAvailable, connectionState) -> networkAvailable && connectionState == ConnectionState.DISCONNECTED }
                        .switchMapSingle { pusherDao.pusherReconnectSingle }
                        .subscribe())
    }

    // Fires on every selection, including the current value that BehaviorSubject replays when
    // subscribed.
    val closeStationsPopupObservable: Observable<*> = selectStationSubject

    val closeDrawerObservable: Observable<*> = Observable.merge(logoutActionObservable, closeDrawerActionObservable)

    val nameObservable = currentUserDao.currentUserObservable.resultOr("")
            { it.userData.userProfileData.userName }.observeOn(uiScheduler)

    val emailObservable = currentUserDao.currentUserObservable.resultOr("")
            { it.userData.userProfileData.email }.observeOn(uiScheduler)

    val avatarWithNameObservable = currentUserDao.currentUserObservable.resultOr("" to "")
    { it.userData.userProfileData.userName to it.userData.userProfileData.avatar }.observeOn(uiScheduler)

    // A user error or empty result asks for login only if no user load has ever succeeded.
    val displayLoginObservable: Observable<*> = currentUserDao.currentUserObservable.errorOrEmptyObservable()
            .withLatestFrom(currentUserEverSucceedObservable)
            .filter { !it }
            .observeOn(uiScheduler)

    // The same error after an earlier success is treated as a logout.
    val displayPostLogoutObservable: Observable<*> = currentUserDao.currentUserObservable.errorOrEmptyObservable()
            .withLatestFrom(currentUserEverSucceedObservable)
            .filter { it }
            .observeOn(uiScheduler)

    // The first entry uses id -1 and the allStations label, and is checked when no station filter
    // is active. Any left in the combined data yields an empty station list.
    val stationsObservable: Observable<List<BaseAdapterItem>> = patientsWithStationsObservable.switchMapRight { (_, stations) ->
        selectStationSubject.map { currentStationId ->
            listOf(StationItem(
                    -1,
                    allStations(),
                    currentStationId == -1,
                    selectStationSubject
            )) + stations.stations.map {
                StationItem(it.id, it.name, currentStationId == it.id, selectStationSubject)
            }
        }
    }.resultOr(emptyList<BaseAdapterItem>()) { it }.observeOn(uiScheduler)


    // Looks the name up once per selection from the first successful data. It falls back to
    // allStations for -1 or for an id missing from the stations list.
    val selectedStationObservable = selectStationSubject.switchMap { stationId ->
        patientsWithStationsObservable.onlyRight().take(1).map {
            it.second.stations.firstOrNull { it.id == stationId }?.name ?: allStations()
        }
    }.startWith(allStations()).observeOn(uiScheduler)

    // A search in progress keeps the current list on screen; any other error empties it.
    val itemsObservable: Observable<List<BaseAdapterItem>> = dataObservable
            .filter { it.isRight() || it.left().get() !== SearchProgressError }
            .resultOr(emptyList()) { it }

    // A new full-screen progress that follows another state is shown as a regular progress
    val errorObservable = dataObservable.optionalErrorObservable()
            .scan { previousError, error ->
                if (previousError != error && error.getOrElse { BaseError } == FullScreenProgressError) ProgressError.toOption() else error
            }
    // Pushing Unit here triggers the same refresh as the refresh action, through the merge in
    // dispose.
    val refreshDataObserver: Observer<Unit> = refreshDataSubject

    // Any left is treated as DISCONNECTED. throttleLast keeps only the latest state in each
    // one-second window, which damps rapid flapping before it reaches the view and the reconnect
    // logic.
    internal val connectionStateObservable = pusherDao.pusherConnectionObservable
            .mapRight { it.second }
            .rightOrMapLeft { ConnectionState.DISCONNECTED }
            .throttleLast(1, TimeUnit.SECONDS)
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

    // The two filters split the same shared state, so each state change reaches exactly one of
    // them.
    val pusherConnectedObservable: Observable<*> = connectionStateObservable.filter { it == ConnectionState.CONNECTED }
    val pusherNotConnectedObservable: Observable<*> = connectionStateObservable.filter { it != ConnectionState.CONNECTED }
}
