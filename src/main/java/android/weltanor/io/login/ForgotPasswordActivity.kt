/*
 * Lets a user request a password reset for an email address. The module turns the email field's
 * text and the send button's clicks into presenter inputs. onCreate maps the presenter's outputs
 * to the button's enabled and activated state, the description text, and the email field's
 * background and underline. On success it opens ForgotPasswordSuccessActivity and closes itself.
 * Errors go to an ErrorManager that drives the button's progress and shows snackbars. All
 * subscriptions share one SerialDisposable, which onDestroy empties.
 */
package android.weltanor.io.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.weltanor.io.MainApplication
import android.weltanor.io.R
import android.weltanor.io.errors.ButtonProgressHandler
import android.weltanor.io.errors.ErrorManager
import android.weltanor.io.errors.ErrorSnackbarHandler
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.BindsInstance
import dagger.Provides
import io.weltanor.android.dagger.ActivityScope
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.login.ForgotPasswordPresenter
import io.weltanor.android.login.ForgotPasswordPresenter.DescriptionType
import io.weltanor.android.reactive.empty
import io.weltanor.android.reactive.setFrom
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import javax.inject.Named

class ForgotPasswordActivity : AppCompatActivity() {
    // Built lazily after setContentView: the module looks the views up when the presenter is built.
    private val component by lazy {
        DaggerForgotPasswordActivity_Component
                .builder()
                .mainComponent((application as MainApplication).component())
                .activity(this)
                .build()
    }
    /**
     * Holds every subscription made in onCreate; onDestroy empties it.
     */
    private val disposable = SerialDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        val presenter = component.presenter
        // Looked up once and reused by both the enabled and the activated outputs.
        val action = findViewById<View>(R.id.activity_forgot_password_action)!!
        // dispose() comes last: it connects the response stream, whose answers would otherwise be lost.
        disposable.setFrom(
                presenter.successObservable.subscribe {
                    // finish() after starting the success screen, so back does not return to this
                    // form.
                    startActivity(ForgotPasswordSuccessActivity.newIntent(this))
                    finish()
                },
                presenter.errorObservable.subscribe(component.errorManager),
                presenter.actionEnabledObservable.subscribe { action.isEnabled = it },
                presenter.actionActivatedObservable.subscribe { action.isActivated = it },
                presenter.descriptionTypeObservable.subscribe {
                    findViewById<TextView>(R.id.activity_forgot_password_description)!!.setText(descriptionText(it))
                },
                presenter.forgotPasswordEmailInputObservable.subscribe {
                    // Uses the shared top-level inputBackground mapping, which gives either light
                    // gray or transparent.
                    findViewById<View>(R.id.activity_forgot_password_email)!!.setBackgroundResource(inputBackground(it))
                },
                presenter.forgotPasswordUnderlineTypeObservable.subscribe {
                    // Uses the shared underlineColor mapping: blue, red or transparent.
                    findViewById<View>(R.id.activity_forgot_password_email_underline)!!.setBackgroundResource(underlineColor(it))
                },
                presenter.dispose())
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.empty()
    }

    /**
     * Used as an expression over the enum, so the when must cover every DescriptionType; a new
     * value will not compile until it gets a string.
     */
    private fun descriptionText(type: DescriptionType) = when (type) {
        DescriptionType.DEFAULT -> R.string.forgot_password_description_default
        DescriptionType.FILLED -> R.string.forgot_password_description_filled
        DescriptionType.ERROR -> R.string.forgot_password_description_error
        DescriptionType.REFILLED -> R.string.forgot_password_description_refilled
    }

    @ActivityScope
    @dagger.Component(
            modules = [Component.Module::class],
            dependencies = [MainApplication.Component::class]
    )
    interface Component {
        val presenter: ForgotPasswordPresenter
        /**
         * Activity-scoped, so this is the same manager that provides the button and progress views
         * below.
         */
        val errorManager: ErrorManager<DefaultError>

        @dagger.Component.Builder
        interface Builder {
            // Binds this activity so the providers can look up its views.
            @BindsInstance
            fun activity(activity: AppCompatActivity): Builder

            fun mainComponent(component: MainApplication.Component): Builder

            fun build(): Component
        }

        /**
         * Built when the presenter is first requested, so every view lookup here runs after
         * setContentView.
         */
        @dagger.Module
        class Module {
            /**
             * RxBinding's textChanges emits the field's current text on subscribe. share() keeps
             * one text watcher for all subscribers.
             */
            @Provides
            @Named("emailObservable")
            fun emailObservable(activity: AppCompatActivity): Observable<String> = activity
                    .findViewById<EditText>(R.id.activity_forgot_password_email)!!.textChanges().map { it.toString() }.share()

            // Clicks only: the button is disabled while the email is empty.
            @Provides
            @Named("sendActionObservable")
            fun sendActionObservable(activity: AppCompatActivity): Observable<Unit> = activity
                    .findViewById<View>(R.id.activity_forgot_password_action)!!.clicks().share()

            /**
             * The button progress handler comes before the snackbar handler. The snackbar is
             * attached to the window's content root.
             */
            @Provides
            @ActivityScope
            fun errorManager(activity: AppCompatActivity): ErrorManager<DefaultError> = ErrorManager(listOf(
                    ButtonProgressHandler(
                            activity.findViewById(R.id.activity_forgot_password_action)!!,
                            activity.findViewById(R.id.activity_forgot_password_progress)!!),
                    ErrorSnackbarHandler(activity.findViewById(android.R.id.content)!!)))
        }
    }

    companion object {
        /**
         * No extras are needed; the screen starts from an empty form.
         */
        fun newIntent(context: Context) = Intent(context, ForgotPasswordActivity::class.java)
    }
}
