/*
 * Confirms that a reset email was requested. Its only behaviour is closing when the back action is
 * clicked. The module turns that button's clicks into the presenter's input, and onCreate finishes
 * the activity on each emission of presenter.backActionObservable. The single subscription is kept
 * in a SerialDisposable, which onDestroy empties.
 */
package android.weltanor.io.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.weltanor.io.MainApplication
import android.weltanor.io.R
import androidx.appcompat.app.AppCompatActivity
import com.jakewharton.rxbinding3.view.clicks
import dagger.BindsInstance
import dagger.Provides
import io.weltanor.android.dagger.ActivityScope
import io.weltanor.android.login.ForgotPasswordSuccessPresenter
import io.weltanor.android.reactive.empty
import io.weltanor.android.reactive.setFrom
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import javax.inject.Named

class ForgotPasswordSuccessActivity : AppCompatActivity() {
    // Built lazily after setContentView: the module looks the back button up when the presenter is built.
    private val component by lazy {
        DaggerForgotPasswordSuccessActivity_Component
                .builder()
                .mainComponent((application as MainApplication).component())
                .activity(this)
                .build()
    }
    /**
     * Holds the single back subscription.
     */
    private val disposable = SerialDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password_success)
        // finish() returns to whatever is below in the task. The forgot password form is not
        // there, because it finished itself before this screen started.
        disposable.setFrom(component.presenter.backActionObservable.subscribe { finish() })
    }

    /**
     * Emptying here stops the back subscription from reacting after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.empty()
    }

    @ActivityScope
    @dagger.Component(
            modules = [Component.Module::class],
            dependencies = [MainApplication.Component::class]
    )
    interface Component {
        /**
         * The presenter is the component's only exposed binding.
         */
        val presenter: ForgotPasswordSuccessPresenter

        @dagger.Component.Builder
        interface Builder {
            @BindsInstance
            fun activity(activity: AppCompatActivity): Builder

            // Required by build() although this screen reads nothing from the parent.
            fun mainComponent(component: MainApplication.Component): Builder

            fun build(): Component
        }

        @dagger.Module
        class Module {
            /**
             * share() lets several subscribers use one click listener on the back button.
             */
            @Provides
            @Named("backActionObservable")
            fun backActionObservable(activity: AppCompatActivity): Observable<Unit> = activity
                    .findViewById<View>(R.id.activity_forgot_password_success_back_action)!!.clicks().share()
        }
    }

    companion object {
        /**
         * No extras are needed.
         */
        fun newIntent(context: Context) = Intent(context, ForgotPasswordSuccessActivity::class.java)
    }
}
