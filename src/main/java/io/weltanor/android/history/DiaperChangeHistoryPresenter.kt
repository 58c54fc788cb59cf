/*
 * Turns a patient's diaper-change history into list items for a screen, and turns the user's
 * actions on those items into PatientDao requests. Patient changes and stations are merged into
 * one shared data stream. That stream is combined with the edit, create-row and in-progress state,
 * grouped by month and day, and rebuilt into adapter items on each change. Item views push actions
 * into the subjects passed to them; the response streams then call the DAO, and their errors feed
 * a snackbar stream. subscription() must be subscribed and its disposable kept: it keeps the
 * requests, paging, filters and refresh connected.
 */
package io.weltanor.android.history

import com.jacekmarchwicki.universaladapter.BaseAdapterItem

import io.weltanor.android.dagger.ActivityScope
import io.weltanor.android.dagger.UiScheduler
import io.weltanor.android.dao.OrganizationDaoProvider
import io.weltanor.android.dao.PatientDao
import io.weltanor.android.errors.ProgressError
import io.weltanor.android.internal.FeedDateTreeCreator
import io.weltanor.android.internal.DayTreeNode
import io.weltanor.android.internal.LoadMoreItem
import io.weltanor.android.internal.MonthTreeNode
import io.weltanor.android.internal.month
import io.weltanor.android.internal.plusIf
import io.weltanor.android.patients.DiaperChange
import io.weltanor.android.patients.DiaperChangeCause
import io.weltanor.android.patients.Ikp
import io.weltanor.android.patients.ProductItem
import io.weltanor.android.patients.StationsResponse
import io.weltanor.android.patients.StoolConsistency
import io.weltanor.android.patients.StoolConsistencyItem
import io.weltanor.android.reactive.onlyLeft
import io.weltanor.android.reactive.onlyRight
import io.weltanor.android.reactive.optionalErrorObservable
import io.weltanor.android.reactive.plusFlatten
import io.weltanor.android.reactive.switchMapRightWithEither
import io.weltanor.android.reactive.withLatestFrom
import io.weltanor.android.reactive.withLatestFromSecond
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import org.funktionale.either.Either
import org.funktionale.option.Option
import org.funktionale.option.getOrElse
import org.funktionale.option.toOption

/**
 * One instance per activity scope; createMode decides whether the create row is open at first, and
 * the stool labels in stoolConsistencies are read by StoolConsistency id, so the list needs an
 * entry for every id.
 */
@ActivityScope
class DiaperChangeHistoryPresenter @Inject constructor(
        @UiScheduler private val uiScheduler: Scheduler,
        organizationDaoProvider: OrganizationDaoProvider,
        private val patientDao: PatientDao,
        @Named("patientId") patientId: Long,
        @Named("createMode") createMode: Boolean,
        @param:Named("stoolConsistenciesItems") private val stoolConsistencies: List<String>,
        @Named("closeActionObservable") closeActionObservable: Observable<Unit>,
        @Named("createStoolActionObservable") createStoolActionObservable: Observable<Unit>,
        @Named("dateFilterActionObservable") dateFilterActionObservable: Observable<Unit>,
        @param:Named("customStoolConsistencyObservable") val customStoolConsistencyValueObservable: Observable<String>,
        @param:Named("causeFilterActionObservable") val causeFilterActionObservable: Observable<Unit>,
        @param:Named("loadMoreObservable") private val loadMoreObservable: Observable<Unit>,
        @param:Named("refreshActionObservable") private val refreshActionObservable: Observable<Unit>) {

    //OUTPUT ACTIONS
    private val editItemSubject = BehaviorSubject.createDefault(DiaperChange.empty())

    /**
     * Receives a delete request from an item; the DAO is only called after the view confirms
     * through deleteConfirmedSubject.
     */
    private val deleteItemSubject = PublishSubject.create<DiaperChange>()
    /**
     * Reset requests; the change's id is sent to the DAO and the item shows as in progress until
     * new data arrives.
     */
    private val resetItemSubject = PublishSubject.create<DiaperChange>()
    /**
     * Leakage-toggle requests; the whole change is sent to the DAO.
     */
    private val toggleItemLeakageSubject = PublishSubject.create<DiaperChange>()
    /**
     * Edited changes to save; each emission also clears the edit state in subscription(), which
     * closes the edit row.
     */
    private val updateItemSubject = PublishSubject.create<DiaperChange>()
    /**
     * Emits every change from the create row; any emission hides that row, but only changes with
     * create set reach the DAO or are marked in progress.
     */
    private val createItemSubject = PublishSubject.create<DiaperChange>()

    //Confirmations
    private val deleteConfirmedSubject = PublishSubject.create<DiaperChange>()

    //Pickers time stamps
    private val editItemDateSubject = PublishSubject.create<Long>()
    /**
     * Time-picker requests from items, exposed as itemTimePickerObservable.
     */
    private val editItemTimeSubject = PublishSubject.create<Long>()

    /**
     * Dates chosen in the picker, pushed back through itemDateSingle and handed to every data
     * item.
     */
    internal val updateItemDateSubject = PublishSubject.create<Long>()
    /**
     * Times chosen in the picker, pushed back through itemTimeSingle and handed to every data
     * item.
     */
    internal val updateItemTimeSubject = PublishSubject.create<Long>()

    /**
     * Specific date filters from dateSingle; they are sent to the DAO in subscription() and
     * trigger a scroll to the top.
     */
    internal val dateFilterSubject = PublishSubject.create<FilterChangeDate>()
    /**
     * Cause filters chosen in CauseFilterItem rows; each choice also closes the cause picker
     * through closeCauseFiltersObservable.
     */
    private val causeFilterSubject = PublishSubject.create<FilterChangeCause>()

    /**
     * Passed to every stool item so that picking one closes the stool popup.
     */
    private val closeStoolPopupSubject = PublishSubject.create<Unit>()
    /**
     * Passed to every product item so that picking one closes the product popup.
     */
    private val closeProductPopupSubject = PublishSubject.create<Unit>()
    /**
     * Receives the copy of a change carrying the picked product; it is also handed to each data
     * item.
     */
    private val updateProductSubject = PublishSubject.create<DiaperChange>()
    /**
     * Receives the copy carrying the picked stool texture; when the copy selects Other,
     * customStoolConsistencyObservable emits.
     */
    private val updateStoolConsistencySubject = PublishSubject.create<DiaperChange>()

    /**
     * Emits true when the create action fires and false on any create-row emission, starting from
     * createMode, so that combineLatest in itemsObservable has a value at once.
     */
    private val createItemVisibleObservable =
            Observable.merge(createStoolActionObservable.map { true },
                    createItemSubject.map { false })
                    .startWith(createMode)
    /**
     * Starts with all dates and replays the latest filter, so withLatestFrom in
     * showDateFilterChooserObservable always finds a value.
     */
    private val dateFilterObservable = dateFilterSubject
            .startWith(FilterChangeDate.FilterAllChangeDates)
            .replay(1)
            .refCount()

    /**
     * Starts with all causes and replays the latest one, so the cause picker rows show the current
     * selection right away.
     */
    private val causeFilterObservable = causeFilterSubject
            .startWith(FilterChangeCause.FilterAllChangeCauses)
            .replay(1)
            .refCount()

    /**
     * Shared by dataObservable and the load-more chain, so one upstream subscription serves both.
     */
    private val patientChangesObservable = patientDao.patientChangesObservable
            .replay(1).refCount()

    /**
     * Switches to the stations of the latest default organization DAO and replays the last result
     * to later subscribers.
     */
    private val stationsObservable = organizationDaoProvider.defaultOrganizationDaoObservable
            .switchMapRightWithEither { it.stationsObservable }
            .replay(1).refCount()

    /**
     * Pairs patient changes with stations (first and second in itemsObservable). It starts with
     * Left(ProgressError), so the error stream sees progress before the first result, while
     * onlyRight consumers wait for real data.
     */
    private val dataObservable = patientChangesObservable.plusFlatten(stationsObservable)
            .startWith(Either.left(ProgressError))
            .observeOn(uiScheduler)
            .replay(1).refCount()

    // Item whose request is running; cleared whenever fresh data arrives
    private val itemInProgressObservable =
            Observable.mergeArray(
                    updateItemSubject.map { it.toOption() },
                    deleteConfirmedSubject.map { it.toOption() },
                    resetItemSubject.map { it.toOption() },
                    toggleItemLeakageSubject.map { it.toOption() },
                    createItemSubject
                            .filter { it.create }
                            .map { it.toOption() },
                    dataObservable.onlyRight().map { Option.empty<DiaperChange>() })
                    .startWith(Option.empty<DiaperChange>())

    /**
     * Rebuilt whenever data, edit item, create-row visibility or the in-progress item change;
     * nothing is emitted until the first Right data. The most recent change is the one with the
     * greatest timestampInSeconds, falling back to -1 when there are none: changes at 100 s (id 5)
     * and 200 s (id 7) give 7. After the month and day items, the no-more-events item or
     * LoadMoreItem is appended, depending on whether the response has a next page.
     */
    val itemsObservable: Observable<List<BaseAdapterItem>> = Observables.combineLatest(
            dataObservable.onlyRight(),
            editItemSubject,
            createItemVisibleObservable,
            itemInProgressObservable) { response, changeModel, createVisible, changeModelInProgress ->
        val mostRecentChangeId = response.first.diaperChanges
                .asSequence()
                .sortedByDescending { it.timestampInSeconds }
                .firstOrNull()
                .toOption()
                .map { it.id }
                .getOrElse { -1 }
        val stations = response.second
        // Order before grouping is: the create placeholder when the row is open, then a create
        // draft whose request is running (so it stays visible until fresh data clears it), then
        // the server changes.
        val plusCreateItem = listOf<DiaperChange>()
                .plusIf(DiaperChange.createElement()) { createVisible }
                .plusIf(changeModelInProgress.getOrElse { DiaperChange.empty() }) {
                    // Only drafts from the create row are added here; an in-progress update or
                    // delete is already in the server list.
                    changeModelInProgress.map { it.create }.getOrElse { false }
                }
                .plus(response.first.diaperChanges)


        // Each month node yields a month header followed by one day item per day node, each day
        // holding its changes as data items.
        FeedDateTreeCreator.createFeedDateTree(plusCreateItem) { it.timestampInMillis() }
                .months
                .flatMap { monthTreeNode ->
                    val calendar = Calendar.getInstance()
                    // set() leaves the current time of day in place, so only the date part of
                    // these millis is meaningful.
                    calendar.set(monthTreeNode.year, monthTreeNode.month, 1)
                    // Read before the calendar is reused for empty days below, so the header keeps
                    // the first of the month.
                    val millis = calendar.timeInMillis
                    listOf<BaseAdapterItem>(ChangeHistoryMonthItem(millis.month()))
                            .plus(
                                    monthTreeNode.days.map { feedDayTree ->
                                        createChangeHistoryDayItem(
                                                monthTreeNode, feedDayTree, feedDayTree.elements.firstOrNull()?.let { firstChange ->
                                            firstChange.timestampInMillis()
                                        } ?: run {
                                            // A day with no changes has no timestamp to borrow, so
                                            // its date is built from the year, month and
                                            // dayOfMonth on the shared calendar.
                                            calendar.set(monthTreeNode.year, monthTreeNode.month, feedDayTree.dayOfMonth)
                                            calendar.timeInMillis
                                        }, mostRecentChangeId, feedDayTree.elements.map { diaperChange ->
                                            createChangeHistoryDataItem(diaperChange, stations, mostRecentChangeId, changeModel, changeModelInProgress)
                                        })
                                    })
                }
                .plusIf(ChangeHistoryNoMoreEventsItem(plusCreateItem.isNotEmpty()), ResponseHasNoNext(response.first))
                .plusIf(LoadMoreItem, ResponseHasNext(response.first))
    }

    /**
     * An item is flagged as most recent, edited or in progress by comparing ids. The stool list is
     * passed as a lambda so the item can rebuild it from the latest custom text, which starts as
     * an empty string and so adds no custom entry. All action subjects are passed along so that
     * item views write straight into this presenter.
     */
    private fun createChangeHistoryDataItem(diaperChange: DiaperChange, stations: StationsResponse,
                                            mostRecentChangeId: Int,
                                            editItem: DiaperChange, inProgressItem: Option<DiaperChange>) =
            ChangeHistoryDataItem(diaperChange, stations.ikps,
                    diaperChange.id == mostRecentChangeId,
                    diaperChange.id == editItem.id, diaperChange.create,
                    inProgressItem.isDefined() && inProgressItem.get().id == diaperChange.id,
                    createProductItemsList(stations.ikps, diaperChange),
                    { customStoolConsistency: String, internalChangeModel: DiaperChange ->
                        createStoolConsistencyItemsList(stoolConsistencies, customStoolConsistency, internalChangeModel)
                    },
                    customStoolConsistencyValueObservable.startWith(""), editItemSubject, deleteItemSubject, resetItemSubject, toggleItemLeakageSubject, updateItemSubject, createItemSubject,
                    editItemDateSubject, editItemTimeSubject, updateItemDateSubject, updateItemTimeSubject, updateProductSubject, updateStoolConsistencySubject)

    /**
     * Marks the day that holds the most recent change and puts a placeholder in an empty day, so
     * that every day item has at least one child.
     */
    private fun createChangeHistoryDayItem(monthTreeNode: MonthTreeNode<DiaperChange>,
                                           dayTreeNode: DayTreeNode<DiaperChange>, dateInMillis: Long,
                                           mostRecentChangeId: Int,
                                           dataElements: List<BaseAdapterItem>) =
            ChangeHistoryDayItem(monthTreeNode.year, monthTreeNode.month, dayTreeNode.dayOfMonth,
                    dateInMillis, mostRecentChangeId in dayTreeNode.elements.map(DiaperChange::id),
                    if (dataElements.isEmpty()) listOf(ChangeHistoryDataPlaceholderItem) else dataElements)


    /**
     * switchMap ignores an earlier delete's result once a newer confirmation arrives.
     * replay(1).refCount shares one request between subscription() and snackbarErrorObservable.
     */
    private val deleteItemResponse = deleteConfirmedSubject
            .switchMap { patientDao.deleteDiaperChange(it.id) }
            .replay(1)
            .refCount()

    /**
     * Sends the whole edited change; this follows the same switch and sharing rules as the delete.
     */
    private val updateItemResponse = updateItemSubject
            .switchMap { patientDao.updateDiaperChange(it) }
            .replay(1)
            .refCount()

    /**
     * Non-create emissions only close the create row and never reach the DAO.
     */
    private val createItemResponse = createItemSubject
            .filter { it.create }
            .switchMap { patientDao.createDiaperChange(it) }
            .replay(1)
            .refCount()

    /**
     * Reset sends only the id.
     */
    private val resetItemResponse = resetItemSubject
            .switchMap { patientDao.resetDiaperChange(it.id) }
            .replay(1)
            .refCount()

    /**
     * Sends the whole change so that the DAO can toggle its leakage.
     */
    private val toggleItemLeakageResponse = toggleItemLeakageSubject
            .switchMap { patientDao.toggleDiaperChangeLeakage(it) }
            .replay(1)
            .refCount()

    /**
     * Gives one product per ikp, selected when its id equals orgIkp, then a toilet entry selected
     * when orgIkp is null. For ikps with ids 1 and 2 and orgIkp 2, only the second is selected.
     * The toilet copy clears orgIkp and sets updateStoolTexture.
     */
    private fun createProductItemsList(ikps: List<Ikp>, diaperChange: DiaperChange): List<BaseAdapterItem> =
            ikps.map {
                // Each item carries a ready copy of the change with that product set, so picking
                // an item only needs to push that copy.
                ProductItem(it.id.toOption(), it.name, it.size.toOption(),
                        it.color, it.id == diaperChange.orgIkp,
                        diaperChange.copy(orgIkp = it.id),
                        updateProductSubject, closeProductPopupSubject)
            }.plus(ProductItem.toiletItem(diaperChange.orgIkp == null,
                    diaperChange.copy(orgIkp = null, updateStoolTexture = true),
                    updateProductSubject,
                    closeProductPopupSubject))

    /**
     * The custom entry comes first, only when custom text is non-empty, and is selected when the
     * stored texture parses as Custom with the same value.
     */
    private fun createStoolConsistencyItemsList(stoolConsistencies: List<String>, customStoolConsistency: String,
                                                diaperChange: DiaperChange): List<BaseAdapterItem> =
            listOf<BaseAdapterItem>()
                    .plusIf(StoolConsistencyItem(customStoolConsistency,
                            StoolConsistency.fromLabel(diaperChange.stoolTexture.toLowerCase())
                                    .let { it is StoolConsistency.Custom && it.customValue == customStoolConsistency },
                            diaperChange.copy(stoolTexture = customStoolConsistency, updateStoolTexture = true),
                            closeStoolPopupSubject,
                            updateStoolConsistencySubject), { customStoolConsistency.isNotEmpty() })
                    .plus(StoolConsistency.values().map {
                        // Selection compares the lowercased stored texture parsed back to a
                        // StoolConsistency. Picking Other leaves updateStoolTexture false, so the
                        // custom-input prompt opens instead of saving a texture.
                        StoolConsistencyItem(stoolConsistencies[it.id],
                                it == StoolConsistency.fromLabel(diaperChange.stoolTexture.toLowerCase()),
                                diaperChange.copy(stoolTexture = it.value,
                                        updateStoolTexture = it != StoolConsistency.Other,
                                        updateStoolConsistency = true),
                                closeStoolPopupSubject, updateStoolConsistencySubject)
                    })

    /**
     * Derived from the shared data stream, so the first ProgressError and any later load failures
     * both pass through here.
     */
    val errorObservable = dataObservable.optionalErrorObservable().observeOn(uiScheduler)

    //FRAGMENT LOGIC

    val closeActivityObservable: Observable<*> = closeActionObservable

    /**
     * Also reused by the refresh action in subscription().
     */
    val refreshSingle = patientDao.refreshActionsSingle

    /**
     * Opens the chooser on the current filter's timestamp, or on now while all dates are shown.
     */
    val showDateFilterChooserObservable =
            dateFilterActionObservable
                    .withLatestFrom(dateFilterObservable)
                    .map(FilterDateToMillis)

    /**
     * The filter is pushed only when the returned Single is subscribed, and again on each
     * subscription.
     */
    val dateSingle: (Long) -> Single<Unit> = { timestamp: Long ->
        Single.fromCallable { dateFilterSubject.onNext(FilterChangeDate.FilterSpecificChangeDate(timestamp)) }
    }

    /**
     * Rows appear as all causes, leakage, and then each DiaperChangeCause except PENDING; every
     * row pushes its filter into causeFilterSubject.
     */
    val causeFilterItemsObservable: Observable<List<BaseAdapterItem>> =
            causeFilterObservable.map { cause: FilterChangeCause ->
                listOf<BaseAdapterItem>().plus(listOf(CauseFilterItem(FilterChangeCause.FilterAllChangeCauses,
                        cause == FilterChangeCause.FilterAllChangeCauses, causeFilterSubject),
                        CauseFilterItem(FilterChangeCause.FilterCauseLeakage,
                                cause == FilterChangeCause.FilterCauseLeakage, causeFilterSubject)))
                        .plus(DiaperChangeCause.values()
                                .filterNot { it == DiaperChangeCause.PENDING }
                                .map { causeItem ->
                                    CauseFilterItem(FilterChangeCause.FilterSpecificChangeCause(causeItem),
                                            !cause.isDefault() && cause.toSpecific().cause == causeItem,
                                            causeFilterSubject)
                                })
            }

    /**
     * Emits on every cause choice, so choosing a row closes the picker.
     */
    val closeCauseFiltersObservable: Observable<*> = causeFilterSubject

    /**
     * Observable emitting the DiaperChange for which a delete action is requested
     */
    val deleteConfirmationObservable: Observable<DiaperChange> = deleteItemSubject

    /**
     * Observer where confirmed delete action is pushed
     */
    val deleteConfirmedObserver = deleteConfirmedSubject

    /**
     * Observable emitting date value for itemsAdapter picker
     */
    val itemDatePickerObservable: Observable<Long> = editItemDateSubject
    /**
     * Time-picker requests from data items.
     */
    val itemTimePickerObservable: Observable<Long> = editItemTimeSubject

    /**
     * Deferred like dateSingle; the chosen date reaches items through updateItemDateSubject.
     */
    val itemDateSingle: (Long) -> Single<Unit> = { timestamp: Long ->
        Single.fromCallable { updateItemDateSubject.onNext(timestamp) }
    }
    /**
     * Deferred; the chosen time reaches items through updateItemTimeSubject.
     */
    val itemTimeSingle: (Long) -> Single<Unit> = { timestamp: Long ->
        Single.fromCallable { updateItemTimeSubject.onNext(timestamp) }
    }

    /**
     * Emits only when Other is picked: it sets updateStoolConsistency but not updateStoolTexture.
     */
    val customStoolConsistencyObservable: Observable<*> = updateStoolConsistencySubject
            .filter { it.updateStoolConsistency && !it.updateStoolTexture }

    /**
     * Scrolls to the top on filter changes, when the create row is opened, and after a create
     * response once the next data arrives, past the data already replayed. skip(1) on the create
     * row ignores the initial createMode value. The 250 ms delay lets the list update before
     * scrolling.
     */
    val scrollToTopObservable: Observable<*> = Observable.merge(
            dateFilterObservable,
            causeFilterObservable,
            createItemVisibleObservable.skip(1).filter { it },
            createItemResponse.switchMap { dataObservable.skip(1).take(1) })
            .delay(250, TimeUnit.MILLISECONDS)
            .observeOn(uiScheduler)

    /**
     * Collects the Left results of all five request streams for a snackbar on the UI scheduler.
     */
    val snackbarErrorObservable = Observable.mergeArray(
            deleteItemResponse.onlyLeft(),
            resetItemResponse.onlyLeft(),
            toggleItemLeakageResponse.onlyLeft(),
            updateItemResponse.onlyLeft(),
            createItemResponse.onlyLeft())
            .observeOn(uiScheduler)

    /**
     * Keeps the five request streams connected so requests run even without a snackbar subscriber;
     * the caller must dispose the result. Load-more taps are debounced 500 ms and paired with the
     * latest patient changes. The next page is requested only when one exists, and a newer tap
     * replaces a pending one. Filters use the subjects rather than the startWith streams, so the
     * initial all-dates and all-causes values are never sent to the DAO.
     */
    fun subscription() = CompositeDisposable(
            deleteItemResponse.subscribe(),
            resetItemResponse.subscribe(),
            toggleItemLeakageResponse.subscribe(),
            updateItemResponse.subscribe(),
            createItemResponse.subscribe(),
            updateItemSubject.subscribe { editItemSubject.onNext(DiaperChange.empty()) },
            loadMoreObservable.debounce(500, TimeUnit.MILLISECONDS, uiScheduler)
                    .withLatestFromSecond(patientChangesObservable.onlyRight())
                    .filter(HasNextPage)
                    .map(ToNextPage)
                    .switchMapSingle { nextPage -> patientDao.loadMoreChangesSingle(nextPage) }
                    .subscribe(),
            causeFilterSubject.switchMapSingle { patientDao.causeFilterSingle(it) }.subscribe(),
            dateFilterSubject.switchMapSingle { patientDao.dateFilterSingle(it) }.subscribe(),
            refreshActionObservable.switchMapSingle { refreshSingle }.subscribe())
}
