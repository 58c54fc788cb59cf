/*
 * Shows one patient's diaper change history and lets the user filter it, page it and edit or
 * delete entries. The activity builds a Dagger component bound to itself. The component's module
 * turns intent extras, view clicks and list scrolls into the inputs that
 * DiaperChangeHistoryPresenter is built from. onCreate then wires each presenter output to a view
 * action: list and filter adapters, error manager, snackbar, filter popup, date and time pickers,
 * delete dialog and custom stool dialog. All those subscriptions go into one SerialDisposable that
 * onDestroy empties. The same component also hands fragment subcomponent builders to fragments
 * shown here through provideSubcomponentBuilder.
 */
package android.weltanor.io.history

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.weltanor.io.MainApplication
import android.weltanor.io.R
import android.weltanor.io.dagger.ActivityModule
import android.weltanor.io.dagger.FragmentSubcomponentBuilder
import android.weltanor.io.dagger.SubcomponentProvider
import android.weltanor.io.dagger.SubcomponentProviderComponent
import android.weltanor.io.errors.ErrorManager
import android.weltanor.io.errors.GlobalErrorHandler
import android.weltanor.io.errors.ProgressErrorHandler
import android.weltanor.io.errors.toMessage
import android.weltanor.io.internals.EmptyItemHolderManager
import android.weltanor.io.internals.LoadMoreItemHolderManager
import android.weltanor.io.internals.datePickerDialog
import android.weltanor.io.internals.loadMore
import android.weltanor.io.internals.setup
import android.weltanor.io.internals.timePickerDialog
import android.weltanor.io.patients.CustomStoolDialog
import android.weltanor.io.patients.ProductItemHolderManager
import android.weltanor.io.patients.StoolConsistencyItemHolderManager
import android.weltanor.io.reactive.RecyclerViewScrollEvent
import android.weltanor.io.reactive.RxUniversalAdapter
import android.weltanor.io.reactive.scrollObservable
import android.weltanor.io.views.ChangeHistoryFiltersPopup
import android.weltanor.io.views.CustomAlertDialogBuilder
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import dagger.BindsInstance
import dagger.Provides
import io.weltanor.android.dagger.ActivityScope
import io.weltanor.android.dao.PatientDao
import io.weltanor.android.dao.PatientDaoProvider
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.history.DiaperChangeHistoryPresenter
import io.weltanor.android.reactive.empty
import io.weltanor.android.reactive.setFrom
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Named

/**
 * Implements SubcomponentProvider so fragments shown here, such as CustomStoolDialog, can ask this
 * activity's component for their subcomponent builders.
 */
class DiaperChangeHistoryActivity : AppCompatActivity(), SubcomponentProvider {
    // Built lazily after setContentView: the module looks the views up when the presenter is built.
    private val component by lazy {
        DaggerDiaperChangeHistoryActivity_Component
                .builder()
                .mainComponent((application as MainApplication).component())
                .activity(this)
                .build()
    }
    /**
     * Receives every subscription made in onCreate through setFrom, and onDestroy empties it so
     * none of them outlives the activity.
     */
    private val disposable = SerialDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diaper_change_history)
        // getStringExtra gives null when the extra is missing, and a null text leaves the title
        // empty.
        findViewById<TextView>(R.id.change_history_title)!!.text = intent.getStringExtra(EXTRA_PATIENT_NAME)
        val recycler = findViewById<RecyclerView>(R.id.change_history_recycler)!!
        // component.adapter is activity-scoped, so this is the same instance that
        // loadMoreObservable checks when deciding whether to page.
        recycler.setup(component.adapter)
        // Read once into a local so every subscription and callback below talks to the same
        // presenter object.
        val presenter = component.presenter
        // The popup shows the named activity-scoped filters adapter, which is the same instance
        // causeFilterItemsObservable feeds below.
        val filtersPopup = ChangeHistoryFiltersPopup(this, component.filtersAdapter)
        // Each presenter output is mapped to exactly one view action. Because all results go into
        // the disposable in one call, they are released together.
        disposable.setFrom(
                presenter.subscription(),
                presenter.itemsObservable.subscribe(component.adapter),
                presenter.errorObservable.subscribe(component.errorManager),
                presenter.snackbarErrorObservable.subscribe {
                    // The snackbar is anchored on the list, and the error is turned into text with
                    // this activity's resources.
                    Snackbar.make(recycler, it.toMessage(resources), Snackbar.LENGTH_SHORT).show()
                },
                presenter.closeActivityObservable.subscribe { finish() },
                presenter.causeFilterItemsObservable.subscribe(component.filtersAdapter),
                presenter.causeFilterActionObservable.subscribe {
                    // The popup is anchored to the cause filter button, which is looked up again
                    // on each show.
                    filtersPopup.show(findViewById(R.id.change_history_cause_filter)!!)
                },
                presenter.closeCauseFiltersObservable.subscribe { filtersPopup.dismiss() },
                presenter.showDateFilterChooserObservable.subscribe { datePickerDialog(this, it, presenter.dateSingle) },
                presenter.itemDatePickerObservable.subscribe { datePickerDialog(this, it, presenter.itemDateSingle) },
                presenter.itemTimePickerObservable.subscribe { timePickerDialog(this, it, presenter.itemTimeSingle) },
                presenter.deleteConfirmationObservable.subscribe { change ->
                    CustomAlertDialogBuilder(this)
                            .setTitle(R.string.change_history_delete_title)
                            .setPositiveButton(R.string.common_delete) {
                                // Only the positive button sends the change back to the presenter;
                                // cancel just closes the dialog.
                                presenter.deleteConfirmedObserver.onNext(change)
                                it.dismiss()
                            }
                            .setNegativeButton(R.string.common_cancel) { it.dismiss() }
                            .build()
                            .show()
                },
                presenter.customStoolConsistencyObservable.subscribe {
                    // A new dialog is created on each emission and shown without a tag. Its module
                    // is declared as a subcomponent of this component below.
                    CustomStoolDialog.newInstance().show(supportFragmentManager, null)
                },
                presenter.scrollToTopObservable.subscribe { recycler.scrollToPosition(0) })
    }

    /**
     * Emptying the disposable here stops every presenter output from touching views after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.empty()
    }

    /**
     * Map.getValue throws NoSuchElementException for a fragment class that has no entry. get()
     * asks the Provider for a builder on each call.
     */
    override fun provideSubcomponentBuilder(fragment: Class<out Fragment>): FragmentSubcomponentBuilder<*, *> =
            component.getSubcomponentMap().getValue(fragment).get()

    @ActivityScope
    @dagger.Component(
            modules = [Component.Module::class],
            dependencies = [MainApplication.Component::class]
    )
    /**
     * Exposes exactly what onCreate reads. Extending SubcomponentProviderComponent supplies the
     * getSubcomponentMap used by provideSubcomponentBuilder.
     */
    interface Component : SubcomponentProviderComponent {
        val presenter: DiaperChangeHistoryPresenter
        val adapter: RxUniversalAdapter
        val errorManager: ErrorManager<DefaultError>
        // @get: puts the qualifier on the getter, so Dagger picks the named filters binding here
        // and the unqualified adapter for the adapter property above.
        @get:Named("filtersAdapter")
        val filtersAdapter: RxUniversalAdapter

        @dagger.Component.Builder
        interface Builder {
            /**
             * Binds this activity as AppCompatActivity, which is how every provider below reaches
             * its views and intent extras.
             */
            @BindsInstance
            fun activity(activity: AppCompatActivity): Builder

            /**
             * The application component supplies the bindings this module consumes but does not
             * declare itself.
             */
            fun mainComponent(component: MainApplication.Component): Builder

            fun build(): Component
        }

        // Listing CustomStoolDialog.Subcomponent makes the dialog's component a child of this one,
        // so it sees the activity-scoped bindings, such as the shared stool subject.
        @dagger.Module(includes = [ActivityModule::class], subcomponents = [CustomStoolDialog.Subcomponent::class])
        class Module {
            /**
             * A missing extra yields 0.
             */
            @Provides
            @Named("patientId")
            fun patientId(activity: AppCompatActivity): Long = activity.intent.getLongExtra(EXTRA_PATIENT_ID, 0)

            /**
             * Unscoped: each injection asks the provider for a dao bound to the patient id from
             * the intent.
             */
            @Provides
            fun patientDao(@Named("patientId") patientId: Long, patientDaoProvider: PatientDaoProvider): PatientDao =
                    patientDaoProvider.patientDao(patientId)

            /**
             * A missing extra yields false.
             */
            @Provides
            @Named("createMode")
            fun createMode(activity: AppCompatActivity): Boolean = activity.intent.getBooleanExtra(EXTRA_CREATE_MODE, false)

            /**
             * The list keeps the order of the string array resource.
             */
            @Provides
            @Named("stoolConsistenciesItems")
            fun stoolConsistencies(resources: Resources): List<String> =
                    resources.getStringArray(R.array.stuhlgang_consistency).toList()

            /**
             * This provider and the four below wrap one button each with the shared clicks helper,
             * so every name stands for a different view id.
             */
            @Provides
            @Named("closeActionObservable")
            fun closeActionObservable(activity: AppCompatActivity): Observable<Unit> = clicks(activity, R.id.change_history_close)

            @Provides
            @Named("createStoolActionObservable")
            fun createStoolActionObservable(activity: AppCompatActivity): Observable<Unit> = clicks(activity, R.id.change_history_create)

            @Provides
            @Named("dateFilterActionObservable")
            fun dateFilterActionObservable(activity: AppCompatActivity): Observable<Unit> = clicks(activity, R.id.change_history_date_filter)

            /**
             * The presenter answers these clicks through causeFilterActionObservable, which opens
             * the popup anchored on this same button.
             */
            @Provides
            @Named("causeFilterActionObservable")
            fun causeFilterActionObservable(activity: AppCompatActivity): Observable<Unit> = clicks(activity, R.id.change_history_cause_filter)

            @Provides
            @Named("refreshActionObservable")
            fun refreshActionObservable(activity: AppCompatActivity): Observable<Unit> = clicks(activity, R.id.change_history_refresh)

            // One subject per activity: the dialog's presenter writes to it, the history presenter reads it.
            @Provides
            @ActivityScope
            fun customStoolConsistencySubject(): PublishSubject<String> = PublishSubject.create()

            /**
             * The read side of the activity-scoped subject. A PublishSubject delivers only values
             * sent after a subscriber joins.
             */
            @Provides
            @Named("customStoolConsistencyObservable")
            fun customStoolConsistencyObservable(customStoolConsistencySubject: PublishSubject<String>): Observable<String> =
                    customStoolConsistencySubject

            /**
             * The write side of the same instance: onNext here reaches every subscriber of
             * customStoolConsistencyObservable.
             */
            @Provides
            @Named("customStoolConsistencyObserver")
            fun customStoolConsistencyObserver(customStoolConsistencySubject: PublishSubject<String>): Observer<String> =
                    customStoolConsistencySubject

            /**
             * Activity-scoped, so every injection of productAdapter shares one adapter and its
             * rows.
             */
            @Provides
            @ActivityScope
            @Named("productAdapter")
            fun productAdapter(productItemHolderManager: ProductItemHolderManager) = RxUniversalAdapter(listOf(productItemHolderManager))

            /**
             * Activity-scoped like productAdapter: one stool consistency adapter for the whole
             * activity.
             */
            @Provides
            @ActivityScope
            @Named("stoolConsistenciesAdapter")
            fun stoolConsistenciesAdapter(stoolConsistencyItemHolderManager: StoolConsistencyItemHolderManager) =
                    RxUniversalAdapter(listOf(stoolConsistencyItemHolderManager))

            // Unscoped: each day row gets its own adapter.
            @Provides
            @Named("dataAdapter")
            fun dataAdapter(emptyItemHolderManager: EmptyItemHolderManager,
                            changeHistoryDataPlaceholderItemManager: ChangeHistoryDataPlaceholderItemManager,
                            changeHistoryDataItemHolderManager: ChangeHistoryDataItemHolderManager) =
                    RxUniversalAdapter(listOf(emptyItemHolderManager, changeHistoryDataPlaceholderItemManager, changeHistoryDataItemHolderManager))

            /**
             * The unqualified activity-scoped adapter. component.adapter, loadMoreObservable and
             * any other unnamed injection all receive this one instance, with the five managers in
             * this order.
             */
            @Provides
            @ActivityScope
            fun provideAdapter(emptyItemHolderManager: EmptyItemHolderManager,
                               changeHistoryNoMoreEventsItemManager: ChangeHistoryNoMoreEventsItemManager,
                               changeHistoryMonthItemHolderManager: ChangeHistoryMonthItemHolderManager,
                               changeDayItemHolderManager: ChangeDayItemHolderManager,
                               loadMoreItemHolderManager: LoadMoreItemHolderManager) =
                    RxUniversalAdapter(listOf(emptyItemHolderManager, changeHistoryNoMoreEventsItemManager,
                            changeHistoryMonthItemHolderManager, changeDayItemHolderManager, loadMoreItemHolderManager))

            /**
             * share() lets all subscribers of one returned observable use a single upstream scroll
             * subscription. Because the provider is unscoped, each injection point gets its own.
             */
            @Provides
            @Named("scrollSharedObservable")
            fun scrollSharedObservable(activity: AppCompatActivity): Observable<RecyclerViewScrollEvent> =
                    activity.findViewById<RecyclerView>(R.id.change_history_recycler)!!.scrollObservable().share()

            /**
             * Lets a scroll event through only when loadMore returns true for the list's layout
             * manager and the main adapter. The cast requires the recycler to use a
             * LinearLayoutManager.
             */
            @Provides
            @Named("loadMoreObservable")
            fun loadMoreObservable(activity: AppCompatActivity, adapter: RxUniversalAdapter,
                                   @Named("scrollSharedObservable") scrollSharedObservable: Observable<RecyclerViewScrollEvent>): Observable<Unit> =
                    scrollSharedObservable
                            .filter { loadMore(it.view.layoutManager as LinearLayoutManager, adapter) }
                            .map { Unit }

            /**
             * Each call subscribes refreshSingle anew, so each invocation starts its own refresh.
             */
            @Provides
            fun refreshData(presenter: DiaperChangeHistoryPresenter): () -> Unit = { presenter.refreshSingle.subscribe() }

            /**
             * The error handlers are listed in this order, progress first and then global. The
             * global handler gets refreshData as its way to reload.
             */
            @Provides
            @ActivityScope
            fun errorManager(activity: AppCompatActivity, refreshData: () -> Unit): ErrorManager<DefaultError> {
                // Both handlers draw into this container; the layout must contain it, or !!
                // throws.
                val container = activity.findViewById<FrameLayout>(R.id.change_history_container)!!
                return ErrorManager(listOf(ProgressErrorHandler(container), GlobalErrorHandler(container, refreshData)))
            }

            /**
             * Activity-scoped, so the popup and causeFilterItemsObservable share this adapter.
             */
            @Provides
            @ActivityScope
            @Named("filtersAdapter")
            fun filtersAdapter(causeFilterItemHolderManager: CauseFilterItemHolderManager) = RxUniversalAdapter(listOf(causeFilterItemHolderManager))

            /**
             * share() lets several subscribers use one click listener on the view. An id missing
             * from the layout makes !! throw when the provider runs.
             */
            private fun clicks(activity: AppCompatActivity, id: Int): Observable<Unit> =
                    activity.findViewById<View>(id)!!.clicks().share()
        }
    }

    /**
     * The extra keys are private, so newIntent is the only way shown here to build an intent
     * carrying them.
     */
    companion object {
        private const val EXTRA_PATIENT_ID = "patient_id"
        private const val EXTRA_PATIENT_NAME = "patient_name"
        private const val EXTRA_CREATE_MODE = "create_mode"

        /**
         * Writes the three extras that patientId, createMode and the title in onCreate read back.
         */
        fun newIntent(context: Context, patientId: Long, patientName: String, createMode: Boolean): Intent =
                Intent(context, DiaperChangeHistoryActivity::class.java)
                        .putExtra(EXTRA_PATIENT_ID, patientId)
                        .putExtra(EXTRA_PATIENT_NAME, patientName)
                        .putExtra(EXTRA_CREATE_MODE, createMode)
    }
}
