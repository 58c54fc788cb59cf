/*
 * Signs a user in. The module turns the username and password fields' text and the sign-in and
 * forgot-password clicks into inputs for LoginPresenter. onCreate maps the presenter's outputs to
 * the button state, the description text and its colour, and each field's underline and
 * background. A successful sign-in opens MainActivity and closes this screen. Errors go to an
 * ErrorManager that drives the button's progress and shows snackbars. The top-level underlineColor
 * and inputBackground mappings are also used by the forgot password screen.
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
import android.weltanor.io.patients.MainActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.BindsInstance
import dagger.Provides
import io.weltanor.android.dagger.ActivityScope
import io.weltanor.android.errors.DefaultError
import io.weltanor.android.login.LoginPresenter
import io.weltanor.android.login.LoginPresenter.DescriptionType
import io.weltanor.android.login.LoginPresenter.InputBackground
import io.weltanor.android.login.LoginPresenter.UnderlineColor
import io.weltanor.android.reactive.empty
import io.weltanor.android.reactive.setFrom
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import javax.inject.Named

class LoginActivity : AppCompatActivity() {
    // Built lazily after setContentView: the module looks the views up when the presenter is built.
    private val component by lazy {
        DaggerLoginActivity_Component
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
        setContentView(R.layout.activity_login)
        val presenter = component.presenter
        // Looked up once and shared by the enabled and activated outputs, as is the description
        // view below.
        val action = findViewById<View>(R.id.activity_login_action)!!
        val description = findViewById<TextView>(R.id.activity_login_description)!!
        // dispose() comes last: it connects the response stream, whose answers would otherwise be lost.
        disposable.setFrom(
                presenter.startMainObservable.subscribe {
                    // finish() after starting the main screen, so back from there does not return
                    // to sign-in.
                    startActivity(MainActivity.newIntent(this))
                    finish()
                },
                presenter.forgotPasswordActionObservable.subscribe { startActivity(ForgotPasswordActivity.newIntent(this)) },
                presenter.errorObservable.subscribe(component.errorManager),
                presenter.actionEnabledObservable.subscribe { action.isEnabled = it },
                presenter.actionActivatedObservable.subscribe { action.isActivated = it },
                presenter.descriptionTypeObservable.subscribe { description.setText(descriptionText(it)) },
                presenter.redColorObservable.subscribe {
                    // true selects red and false selects gray for the same description view.
                    description.setTextColor(ContextCompat.getColor(this, if (it) R.color.red else R.color.gray))
                },
                presenter.usernameUnderlineTypeObservable.subscribe {
                    // Both underlines and both backgrounds go through the same two top-level
                    // mappings.
                    findViewById<View>(R.id.activity_login_username_underline)!!.setBackgroundResource(underlineColor(it))
                },
                presenter.passwordUnderlineTypeObservable.subscribe {
                    findViewById<View>(R.id.activity_login_password_underline)!!.setBackgroundResource(underlineColor(it))
                },
                presenter.usernameInputBackgroundObservable.subscribe {
                    findViewById<View>(R.id.activity_login_username)!!.setBackgroundResource(inputBackground(it))
                },
                presenter.passwordInputBackgroundObservable.subscribe {
                    findViewById<View>(R.id.activity_login_password)!!.setBackgroundResource(inputBackground(it))
                },
                presenter.dispose())
    }

    /**
     * Emptying here stops every presenter output from touching views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.empty()
    }

    /**
     * Used as an expression over the enum, so it must cover every DescriptionType.
     */
    private fun descriptionText(type: DescriptionType) = when (type) {
        DescriptionType.DEFAULT -> R.string.login_description_default
        DescriptionType.FILLED -> R.string.login_description_filled
        DescriptionType.ERROR -> R.string.login_description_error
        DescriptionType.REFILLED -> R.string.login_description_refilled
    }

    @ActivityScope
    @dagger.Component(
            modules = [Component.Module::class],
            dependencies = [MainApplication.Component::class]
    )
    interface Component {
        val presenter: LoginPresenter
        /**
         * Activity-scoped, shared with the providers that look up the button and progress views.
         */
        val errorManager: ErrorManager<DefaultError>

        @dagger.Component.Builder
        interface Builder {
            @BindsInstance
            fun activity(activity: AppCompatActivity): Builder

            fun mainComponent(component: MainApplication.Component): Builder

            fun build(): Component
        }

        @dagger.Module
        class Module {
            /**
             * textChanges emits the current text on subscribe. share() keeps one watcher per field
             * for all subscribers.
             */
            @Provides
            @Named("usernameObservable")
            fun usernameObservable(activity: AppCompatActivity): Observable<String> = activity
                    .findViewById<EditText>(R.id.activity_login_username)!!.textChanges().map { it.toString() }.share()

            @Provides
            @Named("passwordObservable")
            fun passwordObservable(activity: AppCompatActivity): Observable<String> = activity
                    .findViewById<EditText>(R.id.activity_login_password)!!.textChanges().map { it.toString() }.share()

            // Clicks only: the button is disabled while a field is empty, so an empty sign-in never fires.
            @Provides
            @Named("loginActionObservable")
            fun loginActionObservable(activity: AppCompatActivity): Observable<Unit> = activity
                    .findViewById<View>(R.id.activity_login_action)!!.clicks().share()

            /**
             * share() lets several subscribers use one click listener.
             */
            @Provides
            @Named("forgotPasswordActionObservable")
            fun forgotPasswordActionObservable(activity: AppCompatActivity): Observable<Unit> = activity
                    .findViewById<View>(R.id.activity_login_forgot_password_action)!!.clicks().share()

            /**
             * The button progress handler is listed before the snackbar handler. The snackbar is
             * anchored on the window's content root.
             */
            @Provides
            @ActivityScope
            fun errorManager(activity: AppCompatActivity): ErrorManager<DefaultError> = ErrorManager(listOf(
                    ButtonProgressHandler(
                            activity.findViewById(R.id.activity_login_action)!!,
                            activity.findViewById(R.id.activity_login_progress)!!),
                    ErrorSnackbarHandler(activity.findViewById(android.R.id.content)!!)))
        }
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, LoginActivity::class.java)
    }
}

/**
 * NO_COLOR maps to the platform's transparent colour, which hides the underline while keeping the
 * view's space.
 */
fun underlineColor(color: UnderlineColor) = when (color) {
    UnderlineColor.BLUE -> R.color.blue
    UnderlineColor.RED -> R.color.red
    UnderlineColor.NO_COLOR -> android.R.color.transparent
}

/**
 * HIDDEN is transparent, not gone, so the field keeps its size.
 */
fun inputBackground(background: InputBackground) = when (background) {
    InputBackground.SHOWN -> R.color.light_gray
    InputBackground.HIDDEN -> android.R.color.transparent
}
