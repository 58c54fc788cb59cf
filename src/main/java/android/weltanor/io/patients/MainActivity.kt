/*
 * Runs the patient list screen: a presenter drives the list, a stations filter popup, a search
 * bar, a side drawer, the user header, navigation and a connection status marker. An
 * activity-scoped Dagger component supplies the presenter, two adapters, an error manager and a
 * Glide request manager. Its module turns views of the inflated layout into click, text and scroll
 * streams that feed the presenter. onCreate wires each presenter output to one view or navigation
 * action and keeps every subscription in one SerialDisposable, which onDestroy empties.
 * setContentView has to run before the component is first read, because building it looks views
 * up.
 */
package android.weltanor.io.patients

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.weltanor.io.MainApplication
import android.weltanor.io.R
import android.weltanor.io.dagger.ActivityModule
import android.weltanor.io.errors.AnimatedViewProgressErrorHandler
import android.weltanor.io.errors.ErrorManager
import android.weltanor.io.errors.GlobalErrorHandler
import android.weltanor.io.errors.ProgressErrorHandler
import android.weltanor.io.errors.ProgressFullscreenErrorHandler
import android.weltanor.io.internals.AvatarPlaceholderDrawable
import android.weltanor.io.internals.EmptyItemHolderManager
import android.weltanor.io.internals.LoadMoreItemHolderManager
import android.weltanor.io.internals.loadMore
import android.weltanor.io.internals.setup
import android.weltanor.io.login.LoginActivity
import android.weltanor.io.reactive.RecyclerViewScrollEvent
import android.weltanor.io.reactive.RxUniversalAdapter
import android.weltanor.io.reactive.scrollObservable
import android.weltanor.io.views.StationsPopup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.BindsInstance
import dagger.Provides
import io.weltanor.android.dagger.ActivityScope
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.patients.MainPresenter
import io.weltanor.android.reactive.empty
import io.weltanor.android.reactive.setFrom
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import javax.inject.Named

/**
 * The activity holds the only reference to its component, so each activity instance gets its own
 * scoped adapters and error manager.
 */
class MainActivity : AppCompatActivity() {
    // Built lazily after setContentView: the module looks the views up when the presenter is built.
    private val component by lazy {
        // Both builder calls are required before build(): activity() binds the instance that every
        // module method takes, and mainComponent() satisfies the declared dependency.
        DaggerMainActivity_Component
                .builder()
                .activity(this)
                .mainComponent((application as MainApplication).component())
                .build()
    }
    // One popup, so the stations adapter is attached to a single RecyclerView.
    private val stationsPopup by lazy { StationsPopup(this, component.stationsAdapter) }
    /**
     * Receives every subscription made in onCreate and is emptied in onDestroy.
     */
    private val disposable = SerialDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // This is the first read of the component, so it must stay below setContentView; if it ran
        // earlier, the module's findViewById calls would return null and the !! would throw.
        val presenter = component.presenter
        // Each !! throws a NullPointerException if the layout lacks the id, which fails onCreate
        // immediately rather than later inside a subscriber.
        val drawer = findViewById<DrawerLayout>(R.id.activity_main_drawer)!!
        val filter = findViewById<TextView>(R.id.activity_main_filter_action)!!
        val searchInput = findViewById<EditText>(R.id.activity_main_search_input)!!
        val pusherStatus = findViewById<View>(R.id.activity_main_pusher_status)!!
        // component.adapter is @ActivityScope, so the RecyclerView and the itemsObservable
        // subscription below share one adapter instance.
        findViewById<RecyclerView>(R.id.activity_main_recycler)!!.setup(component.adapter)
        // The drawer opens directly from the view, without the presenter; closing goes through
        // closeDrawerObservable instead.
        findViewById<View>(R.id.activity_main_menu_action)!!.setOnClickListener { drawer.openDrawer(GravityCompat.START) }
        // dispose() comes last: it starts the side effects once every output is bound.
        disposable.setFrom(
                presenter.itemsObservable.subscribe(component.adapter),
                presenter.stationsObservable.subscribe(component.stationsAdapter),
                presenter.errorObservable.subscribe(component.errorManager),
                presenter.searchVisibilityObservable.subscribe {
                    // The two views toggle in opposite directions: true shows the search bar and
                    // hides the toolbar, and false does the reverse.
                    findViewById<View>(R.id.activity_main_search_bar)!!.isVisible = it
                    findViewById<View>(R.id.activity_main_toolbar)!!.isVisible = !it
                },
                presenter.clearQueryObservable.subscribe { searchInput.setText("") },
                presenter.selectedStationObservable.subscribe { filter.text = it },
                presenter.filterActionObservable.subscribe { stationsPopup.show(filter) },
                presenter.closeStationsPopupObservable.subscribe { stationsPopup.dismiss() },
                presenter.logoutActionObservable.subscribe { LogoutDialog.newInstance().show(supportFragmentManager, "logout") },
                presenter.closeDrawerObservable.subscribe { drawer.closeDrawers() },
                presenter.settingsActionObservable.subscribe {
                    // Opens the system details page for this app, built from a URI such as
                    // "package:" followed by this app's package name.
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
                },
                presenter.nameObservable.subscribe { findViewById<TextView>(R.id.activity_main_name)!!.text = it },
                presenter.emailObservable.subscribe { findViewById<TextView>(R.id.activity_main_email)!!.text = it },
                presenter.avatarWithNameObservable.subscribe { (name, avatar) ->
                    component.glide.load(avatar)
                            .apply(RequestOptions.placeholderOf(AvatarPlaceholderDrawable(this, name)).circleCrop())
                            .into(findViewById<ImageView>(R.id.activity_main_avatar)!!)
                },
                Observable.merge(presenter.displayLoginObservable, presenter.displayPostLogoutObservable).subscribe {
                    // Both the login and post-logout signals lead here, so either one replaces
                    // this screen with LoginActivity.
                    startActivity(LoginActivity.newIntent(this))
                    // finish() removes this screen from the back stack, so going back from the
                    // login screen does not return to the patient list.
                    finish()
                },
                presenter.pusherConnectedObservable.subscribe { pusherStatus.setBackgroundResource(R.color.green) },
                presenter.pusherNotConnectedObservable.subscribe { pusherStatus.setBackgroundResource(R.color.red) },
                presenter.dispose())
    }

    /**
     * The component and its scoped objects are not released explicitly; only the subscriptions are
     * ended here.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The same SerialDisposable filled by setFrom in onCreate is emptied here, so presenter
        // outputs stop reaching views of a destroyed activity.
        disposable.empty()
    }

    @ActivityScope
    @dagger.Component(
            modules = [Component.Module::class],
            dependencies = [MainApplication.Component::class]
    )
    /**
     * The getters are the only objects the activity pulls out of the graph; everything else is
     * built to satisfy them.
     */
    interface Component {
        val presenter: MainPresenter
        val errorManager: ErrorManager<DefaultError>
        val glide: RequestManager
        @get:Named("mainAdapter")
        val adapter: RxUniversalAdapter
        @get:Named("stationsAdapter")
        val stationsAdapter: RxUniversalAdapter

        @dagger.Component.Builder
        interface Builder {
            /**
             * Makes the activity injectable as AppCompatActivity, the type that every module
             * method below asks for.
             */
            @BindsInstance
            fun activity(activity: AppCompatActivity): Builder

            /**
             * Supplies the application-level bindings declared by MainApplication.Component, such
             * as the objects the module takes but does not provide itself.
             */
            fun mainComponent(component: MainApplication.Component): Builder

            fun build(): Component
        }

        @dagger.Module(includes = [ActivityModule::class])
        class Module {
            /**
             * Not shared, so it is meant for one subscriber: a second clicks() subscription
             * replaces the view's listener.
             */
            @Provides
            @Named("searchActionObservable")
            fun searchActionObservable(activity: AppCompatActivity): Observable<Unit> = activity
                    .findViewById<View>(R.id.activity_main_search_action)!!.clicks()

            // Shared: the presenter subscribes twice, and clicks() keeps only the last listener.
            @Provides
            @Named("searchCloseActionObservable")
            fun searchCloseActionObservable(activity: AppCompatActivity): Observable<Unit> = activity
                    .findViewById<View>(R.id.activity_main_search_close)!!.clicks().share()

            /**
             * textChanges() emits the current text as soon as it is subscribed to, then every
             * edit; toString() copies the Editable so later edits don't change values already
             * emitted.
             */
            @Provides
            @Named("searchQueryObservable")
            fun searchQueryObservable(activity: AppCompatActivity): Observable<String> = activity
                    .findViewById<EditText>(R.id.activity_main_search_input)!!.textChanges().map { it.toString() }

            /**
             * Not shared, like the other single-use click streams below.
             */
            @Provides
            @Named("refreshActionObservable")
            fun refreshActionObservable(activity: AppCompatActivity): Observable<Unit> = activity
                    .findViewById<View>(R.id.activity_main_refresh_action)!!.clicks()

            /**
             * Each click here feeds the presenter's settingsActionObservable, which the activity
             * turns into the system settings intent.
             */
            @Provides
            @Named("settingsActionObservable")
            fun settingsActionObservable(activity: AppCompatActivity): Observable<Unit> = activity
                    .findViewById<View>(R.id.activity_main_settings_action)!!.clicks()

            /**
             * The filter view is also the anchor that the popup is shown against in onCreate.
             */
            @Provides
            @Named("filterActionObservable")
            fun filterActionObservable(activity: AppCompatActivity): Observable<Unit> = activity
                    .findViewById<View>(R.id.activity_main_filter_action)!!.clicks()

            // Shared: the presenter closes the drawer with it and the activity shows the dialog.
            @Provides
            @Named("logoutActionObservable")
            fun logoutActionObservable(activity: AppCompatActivity): Observable<Unit> = activity
                    .findViewById<View>(R.id.activity_main_logout_action)!!.clicks().share()

            /**
             * Not shared, so it supports one subscriber only, for the same reason as the search
             * action stream.
             */
            @Provides
            @Named("closeDrawerActionObservable")
            fun closeDrawerActionObservable(activity: AppCompatActivity): Observable<Unit> = activity
                    .findViewById<View>(R.id.activity_main_drawer_close)!!.clicks()

            /**
             * share() lets loadMoreObservable and any other subscriber read one upstream scroll
             * listener instead of each installing its own.
             */
            @Provides
            @Named("scrollSharedObservable")
            fun scrollSharedObservable(activity: AppCompatActivity): Observable<RecyclerViewScrollEvent> = activity
                    .findViewById<RecyclerView>(R.id.activity_main_recycler)!!.scrollObservable().share()

            /**
             * For each scroll event, emits Unit only when loadMore returns true for the recycler's
             * layout manager and the main adapter. The cast throws a ClassCastException if the
             * recycler is given another kind of layout manager.
             */
            @Provides
            @Named("loadMoreObservable")
            fun loadMoreObservable(
                    activity: AppCompatActivity,
                    @Named("mainAdapter") adapter: RxUniversalAdapter,
                    @Named("scrollSharedObservable") scrollSharedObservable: Observable<RecyclerViewScrollEvent>
            ): Observable<Unit> = scrollSharedObservable
                    .filter { loadMore(it.view.layoutManager as LinearLayoutManager, adapter) }
                    .map { Unit }

            /**
             * A callback that receives a patient id and starts the resident screen for it; the id
             * reaches that screen as the EXTRA_PATIENT_ID extra.
             */
            @Provides
            @Named("patientDetails")
            fun openPatientDetails(activity: AppCompatActivity): (Long) -> Unit = { id ->
                activity.startActivity(ResidentInformationActivity.newIntent(activity, id))
            }

            /**
             * The string is read on each call of the lambda, not once when the binding is
             * provided.
             */
            @Provides
            fun allStations(resources: Resources): () -> String = { resources.getString(R.string.main_all_stations) }

            /**
             * A retry hook: invoking it pushes Unit into the presenter's refreshDataObserver, and
             * errorManager passes it to GlobalErrorHandler.
             */
            @Provides
            fun refreshData(presenter: MainPresenter): () -> Unit = { presenter.refreshDataObserver.onNext(Unit) }

            // Order matters: the first handler that supports an error shows it, and
            // GlobalErrorHandler takes every error but ProgressError.
            @Provides
            @ActivityScope
            fun errorManager(activity: AppCompatActivity, refreshData: () -> Unit): ErrorManager<DefaultError> {
                // The same container backs three of the four handlers; only the animated handler
                // uses the search progress view.
                val container = activity.findViewById<FrameLayout>(R.id.activity_main_container)!!
                return ErrorManager(listOf(
                        AnimatedViewProgressErrorHandler(activity.findViewById(R.id.activity_main_search_progress)!!),
                        ProgressFullscreenErrorHandler(container),
                        ProgressErrorHandler(container),
                        GlobalErrorHandler(container, refreshData)))
            }

            /**
             * Scoped, so the recycler setup, the item subscription and loadMoreObservable all get
             * this same instance.
             */
            @Provides
            @ActivityScope
            @Named("mainAdapter")
            fun mainAdapter(
                    emptyItemHolderManager: EmptyItemHolderManager,
                    loadMoreItemHolderManager: LoadMoreItemHolderManager,
                    patientItemHolderManager: PatientItemHolderManager,
                    patientsPlaceholderItemManager: PatientsPlaceholderItemManager
            ): RxUniversalAdapter = RxUniversalAdapter(listOf(
                    emptyItemHolderManager, loadMoreItemHolderManager, patientItemHolderManager, patientsPlaceholderItemManager))

            /**
             * Scoped so that StationsPopup and the stations subscription in onCreate use one
             * adapter.
             */
            @Provides
            @ActivityScope
            @Named("stationsAdapter")
            fun stationsAdapter(stationItemHolderManager: StationItemHolderManager): RxUniversalAdapter =
                    RxUniversalAdapter(listOf(stationItemHolderManager))
        }
    }

    /**
     * newIntent adds no extras, so this screen needs no input from the caller.
     */
    companion object {
        fun newIntent(context: Context) = Intent(context, MainActivity::class.java)
    }
}
