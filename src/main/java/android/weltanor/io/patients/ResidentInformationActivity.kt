/*
 * Shows one resident's details, chosen by a patient id carried in the starting intent. An
 * activity-scoped Dagger component reads that id, gets a PatientDao for it, and turns the screen's
 * buttons into shared click streams for ResidentInformationPresenter. onCreate binds the
 * presenter's outputs: list items, error handling, a snackbar, closing, opening the change
 * history, FAB animations and visibility, the soft keyboard and a connection marker. The
 * subscriptions are kept in one SerialDisposable, which onDestroy empties.
 */
package android.weltanor.io.patients

import android.weltanor.io.MainApplication
import android.weltanor.io.R
import android.weltanor.io.dagger.ActivityModule
import android.weltanor.io.errors.ErrorManager
import android.weltanor.io.errors.GlobalErrorCoordinatorHandler
import android.weltanor.io.errors.ProgressErrorCoordinatorHandler
import android.weltanor.io.errors.toMessage
import android.weltanor.io.history.DiaperChangeHistoryActivity
import android.weltanor.io.internals.EmptyItemHolderManager
import android.weltanor.io.internals.setup
import android.weltanor.io.internals.visible
import android.weltanor.io.reactive.RxUniversalAdapter
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import dagger.BindsInstance
import dagger.Provides
import io.weltanor.android.dagger.ActivityScope
import io.weltanor.android.dao.PatientDao
import io.weltanor.android.dao.PatientDaoProvider
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.patients.ResidentInformationPresenter
import io.weltanor.android.reactive.empty
import io.weltanor.android.reactive.setFrom
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import javax.inject.Named

/**
 * Started only through newIntent, which always puts the patient id extra that the module reads.
 */
class ResidentInformationActivity : AppCompatActivity() {
    // Lazy, and first read after setContentView: the module methods and PatientAnimators look the
    // views up while the component is built.
    private val component by lazy {
        // The builder calls can come in any order; both must be made before build().
        DaggerResidentInformationActivity_Component
                .builder()
                .mainComponent((application as MainApplication).component())
                .activity(this)
                .build()
    }
    /**
     * Receives every subscription made in onCreate and is emptied in onDestroy.
     */
    private val disposable = SerialDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resident_information)
        // This is the first read of the component, right after setContentView, so the module's
        // view lookups find the inflated layout.
        findViewById<RecyclerView>(R.id.patient_recycler).setup(component.adapter)
        val presenter = component.presenter
        // Looked up once and captured by the keyboard subscriber below.
        val inputMethodManager = getSystemService(InputMethodManager::class.java)
        // The presenter is connected last, once every output has its subscriber.
        disposable.setFrom(
                presenter.itemsObservable.subscribe(component.adapter),
                presenter.errorObservable.subscribe(component.errorManager),
                presenter.snackbarErrorObservable.subscribe {
                    // The snackbar is attached to the same CoordinatorLayout that the error
                    // handlers use; toMessage turns the error into text with the screen's
                    // resources.
                    Snackbar.make(findViewById(R.id.patient_container), it.toMessage(resources), Snackbar.LENGTH_SHORT).show()
                },
                presenter.closeActivityObservable.subscribe { finish() },
                presenter.openEventsHistoryObservable.subscribe { (patientId, name, createMode) ->
                    startActivity(DiaperChangeHistoryActivity.newIntent(this, patientId, name, createMode))
                },
                presenter.expandFabObservable.subscribe { component.patientAnimators.fabExpandAnimator.start() },
                presenter.collapseFabObservable.subscribe { component.patientAnimators.fabCollapseAnimator.start() },
                presenter.fabVisibilityObservable.subscribe { findViewById<FloatingActionButton>(R.id.patient_fab).visible(it.first) },
                presenter.keyboardVisibleObservable.subscribe {
                    // true opens the keyboard for the currently focused view; false hides it using
                    // the window token of the decor view, which is present even with nothing
                    // focused.
                    if (it) inputMethodManager.showSoftInput(currentFocus, 0)
                    else inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                },
                presenter.pusherConnectedObservable.subscribe { findViewById<View>(R.id.patient_pusher_status).visibility = View.INVISIBLE },
                presenter.pusherNotConnectedObservable.subscribe { findViewById<View>(R.id.patient_pusher_status).visibility = View.VISIBLE },
                presenter.dispose()
        )
    }

    /**
     * Only the subscriptions are ended here; the component is dropped along with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Empties the SerialDisposable filled in onCreate, so no presenter output reaches this
        // activity after it is destroyed.
        disposable.empty()
    }

    @ActivityScope
    @dagger.Component(
            modules = [Component.Module::class],
            dependencies = [MainApplication.Component::class]
    )
    /**
     * Only the unqualified adapter is exposed; the clip adapter is reachable only through
     * injection by name.
     */
    interface Component {
        val presenter: ResidentInformationPresenter
        val adapter: RxUniversalAdapter
        val errorManager: ErrorManager<DefaultError>
        val patientAnimators: PatientAnimators

        @dagger.Component.Builder
        interface Builder {
            @BindsInstance
            fun activity(activity: AppCompatActivity): Builder

            fun mainComponent(component: MainApplication.Component): Builder

            fun build(): Component
        }

        @dagger.Module(includes = [ActivityModule::class])
        class Module {
            @Provides
            @Named("patientId")
            fun patientId(activity: AppCompatActivity): Long = activity.intent.getLongExtra(EXTRA_PATIENT_ID, -1L)

            /**
             * Not scoped, so each injection point asks patientDaoProvider again for the same id.
             */
            @Provides
            fun patientDao(@Named("patientId") patientId: Long, patientDaoProvider: PatientDaoProvider): PatientDao =
                    patientDaoProvider.patientDao(patientId)

            // Each click stream is shared: the presenter subscribes to some several times, and a
            // view keeps only one click listener.
            @Provides
            @Named("backActionObservable")
            fun backActionObservable(activity: AppCompatActivity): Observable<Unit> = clicks(activity, R.id.patient_back)

            /**
             * Each click stream comes from the private clicks() helper below.
             */
            @Provides
            @Named("refreshActionObservable")
            fun refreshActionObservable(activity: AppCompatActivity): Observable<Unit> = clicks(activity, R.id.patient_refresh)

            @Provides
            @Named("createStoolActionObservable")
            fun createStoolActionObservable(activity: AppCompatActivity): Observable<Unit> = clicks(activity, R.id.patient_create_stool_action)

            @Provides
            @Named("createNoteActionObservable")
            fun createNoteActionObservable(activity: AppCompatActivity): Observable<Unit> = clicks(activity, R.id.patient_create_notes_action)

            @Provides
            @Named("fabActionObservable")
            fun fabActionObservable(activity: AppCompatActivity): Observable<Unit> = clicks(activity, R.id.patient_fab)

            @Provides
            @Named("maskActionObservable")
            fun maskActionObservable(activity: AppCompatActivity): Observable<Unit> = clicks(activity, R.id.patient_fab_mask)

            /**
             * Every provider call creates a new shared stream, and these methods are not scoped.
             * Sharing therefore only covers subscribers of one injected instance, and two separate
             * injections of the same name still compete for the view's single listener.
             */
            private fun clicks(activity: AppCompatActivity, id: Int): Observable<Unit> =
                    activity.findViewById<View>(id).clicks().share()

            /**
             * Scoped and named so that clip lists reuse one adapter, kept apart from the main list
             * adapter.
             */
            @Provides
            @ActivityScope
            @Named("clipAdapter")
            fun clipsAdapter(clipItemHolderManager: ClipItemHolderManager) = RxUniversalAdapter(listOf(clipItemHolderManager))

            /**
             * Scoped, so the recycler setup and the item subscription in onCreate share one
             * instance.
             */
            @Provides
            @ActivityScope
            fun provideAdapter(
                    emptyItemHolderManager: EmptyItemHolderManager,
                    headerItemHolderManager: HeaderItemHolderManager,
                    notesItemHolderManager: NotesItemHolderManager,
                    changeProtocolItemHolderManager: ChangeProtocolItemHolderManager,
                    lastDiaperChangeItemHolderManager: LastDiaperChangeItemHolderManager,
                    lastStoolEventItemHolderManager: LastStoolEventItemHolderManager,
                    eventsHistoryItemHolderManager: EventsHistoryItemHolderManager,
                    clipsItemHolderManager: ClipsItemHolderManager
            ) = RxUniversalAdapter(listOf(emptyItemHolderManager, headerItemHolderManager, notesItemHolderManager,
                    changeProtocolItemHolderManager, lastDiaperChangeItemHolderManager, lastStoolEventItemHolderManager,
                    eventsHistoryItemHolderManager, clipsItemHolderManager))

            /**
             * A retry hook: invoking it pushes Unit into the presenter's refreshDataObserver;
             * errorManager hands it to the global handler.
             */
            @Provides
            fun refreshData(presenter: ResidentInformationPresenter): () -> Unit = { presenter.refreshDataObserver.onNext(Unit) }

            /**
             * Both handlers share the patient_container CoordinatorLayout; the progress handler is
             * listed before the global handler.
             */
            @Provides
            @ActivityScope
            fun errorManager(activity: AppCompatActivity, refreshData: () -> Unit): ErrorManager<DefaultError> =
                    activity.findViewById<CoordinatorLayout>(R.id.patient_container).let {
                        // The error manager only gets the refresh callback through
                        // GlobalErrorCoordinatorHandler.
                        ErrorManager(listOf(ProgressErrorCoordinatorHandler(it), GlobalErrorCoordinatorHandler(it, refreshData)))
                    }

            // The three below are not used by this screen's graph, but their factories exist.
            @Provides
            fun productAdapter(productItemHolderManager: ProductItemHolderManager) = RxUniversalAdapter(listOf(productItemHolderManager))

            @Provides
            fun stoolConsistenciesAdapter(stoolConsistencyItemHolderManager: StoolConsistencyItemHolderManager) =
                    RxUniversalAdapter(listOf(stoolConsistencyItemHolderManager))

            /**
             * The list keeps the order of the string array resource, so an index into it matches
             * the resource's order.
             */
            @Provides
            fun stoolConsistencies(resources: Resources): List<String> =
                    resources.getStringArray(R.array.stuhlgang_consistency).toList()
        }
    }

    companion object {
        /**
         * One key shared by newIntent and the patientId provider; changing it in one place only
         * would make the screen read -1.
         */
        const val EXTRA_PATIENT_ID = "patient_id"

        /**
         * The id becomes the patientId that the module passes to patientDaoProvider.
         */
        fun newIntent(context: Context, patientId: Long): Intent =
                Intent(context, ResidentInformationActivity::class.java).putExtra(EXTRA_PATIENT_ID, patientId)
    }
}
