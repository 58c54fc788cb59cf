/*
 * Shows a logout confirmation dialog whose wiring comes from a Dagger component, built lazily from
 * the application's main component and the inflated view. The component's module turns the
 * positive and negative buttons into shared click observables, named so the presenter can inject
 * them. Once the view exists, the fragment stores the presenter's dispose() result and a
 * subscription that closes the dialog on each dismiss event in one serial disposable, which
 * onDestroy empties.
 */
package android.weltanor.io.patients

import android.weltanor.io.MainApplication
import android.weltanor.io.R
import android.weltanor.io.dagger.ActivityModule
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jakewharton.rxbinding3.view.clicks
import dagger.BindsInstance
import dagger.Provides
import io.weltanor.android.dagger.DialogScope
import io.weltanor.android.patients.LogoutDialogPresenter
import io.weltanor.android.reactive.empty
import io.weltanor.android.reactive.setFrom
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import javax.inject.Named
import kotlinx.android.synthetic.main.dialog_logout.view.*

class LogoutDialog : DialogFragment() {
    // Lazy because it needs view!!, which is only set after onCreateView returns; first reading it
    // in onViewCreated is the earliest point where that non-null assertion holds.
    private val component by lazy {
        DaggerLogoutDialog_Component
                .builder()
                .mainComponent((requireActivity().application as MainApplication).component())
                .view(view!!)
                .build()
    }
    private val disposable = SerialDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it belongs in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_logout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposable.setFrom(
            component.presenter.dispose(),
            component.presenter.dismissDialogObservable.subscribe { dismiss() }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.empty()
    }

    @DialogScope
    @dagger.Component(
        modules = [Component.Module::class],
        dependencies = [MainApplication.Component::class]
    )
    interface Component {
        val presenter: LogoutDialogPresenter

        @dagger.Component.Builder
        interface Builder {
            @BindsInstance
            fun view(view: View): Builder

            fun mainComponent(component: MainApplication.Component): Builder

            fun build(): Component
        }

        @dagger.Module(includes = [ActivityModule::class])
        class Module {
            /**
             * share() lets several subscribers reuse one click listener, rather than each
             * subscription installing its own on the button.
             */
            @Provides
            @Named("positiveActionObservable")
            fun positiveActionObservable(view: View): Observable<Unit> = view
                    .dialog_logout_positive_action
                    .clicks()
                    .share()

            @Provides
            @Named("negativeActionObservable")
            fun negativeActionObservable(view: View): Observable<Unit> = view
                    .dialog_logout_negative_action
                    .clicks()
                    .share()
        }
    }

    companion object {
        /**
         * Takes no arguments, so no bundle is set on the fragment.
         */
        fun newInstance(): LogoutDialog = LogoutDialog()
    }
}
