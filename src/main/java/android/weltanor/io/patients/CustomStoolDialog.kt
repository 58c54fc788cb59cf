/*
 * Shows a dialog for entering a custom stool value, with the logic held in
 * CustomStoolDialogPresenter. A Dagger subcomponent, built from the host activity and the inflated
 * view, gives the presenter named observables for the text field's changes and for both action
 * buttons' clicks. In onViewCreated the dialog subscribes to the presenter's dismiss signal. It
 * keeps that subscription, together with the presenter's own disposable, in one SerialDisposable,
 * which onDestroy empties.
 */
package android.weltanor.io.patients

import android.weltanor.io.R
import android.weltanor.io.dagger.ActivityModule
import android.weltanor.io.dagger.FragmentSubcomponent
import android.weltanor.io.dagger.FragmentSubcomponentBuilder
import android.weltanor.io.dagger.SubcomponentModule
import android.weltanor.io.dagger.SubcomponentProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges

import dagger.BindsInstance
import dagger.Provides

import io.weltanor.android.dagger.DialogScope
import io.weltanor.android.patients.CustomStoolDialogPresenter
import io.weltanor.android.reactive.empty
import io.weltanor.android.reactive.setFrom
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable

import javax.inject.Named

class CustomStoolDialog : DialogFragment() {

    private val disposable = SerialDisposable()

    /**
     * Built lazily because it needs the fragment's view, so the first access must come after
     * onCreateView returns. The host activity has to implement SubcomponentProvider and return a
     * builder of this Subcomponent, or the casts throw ClassCastException.
     */
    private val subcomponent: Subcomponent by lazy {
        ((activity as SubcomponentProvider)
                .provideSubcomponentBuilder(javaClass) as Subcomponent.Builder)
                .view(view!!)
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_custom_stool, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reading presenter here is the first use of subcomponent, which is why this runs in
        // onViewCreated, once view is already set.
        disposable.setFrom(
                subcomponent.presenter.dispose(),
                subcomponent.presenter.dismissDialogObservable.subscribe { dismiss() })
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.empty()
    }

    @dagger.Subcomponent(modules = [Subcomponent.Module::class])
    @DialogScope
    interface Subcomponent : FragmentSubcomponent {
        val presenter: CustomStoolDialogPresenter

        @dagger.Subcomponent.Builder
        interface Builder : FragmentSubcomponentBuilder<Module, Subcomponent> {
            /**
             * Binding the view as an instance lets the Module's provider methods take View as a
             * parameter to look up the dialog's widgets.
             */
            @BindsInstance
            fun view(view: View): Subcomponent.Builder
        }

        @dagger.Module(includes = [ActivityModule::class])
        class Module : SubcomponentModule {

            @Provides
            @Named("customStoolObservable")
            fun customStoolObservable(view: View): Observable<String> {
                // The text is mapped to String because EditText reports a mutable Editable. share
                // lets several subscribers use one underlying text watcher.
                return view.findViewById<TextInputEditText>(R.id.dialog_custom_stool).textChanges().map { it.toString() }.share()
            }

            @Provides
            @Named("negativeActionObservable")
            fun negativeActionObservable(view: View): Observable<Unit> {
                return view.findViewById<TextView>(R.id.dialog_custom_stool_negative_action).clicks().share()
            }

            @Provides
            @Named("positiveActionObservable")
            fun positiveActionObservable(view: View): Observable<Unit> {
                return view.findViewById<TextView>(R.id.dialog_custom_stool_positive_action).clicks().share()
            }
        }
    }

    companion object {
        fun newInstance(): CustomStoolDialog {
            return CustomStoolDialog()
        }
    }
}
