/*
 * Supplies the forgot-password screen's send-action stream by asking the module's
 * sendActionObservable() for it, using the activity from the provider. Its items are kotlin Unit,
 * so each emission signals only that the action happened and carries no data. Every get() calls
 * the module again, so each call may return a different observable.
 */
package android.weltanor.io.login;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class ForgotPasswordActivity_Component_Module_SendActionObservableFactory implements Factory<Observable<Unit>> {
  private final ForgotPasswordActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public ForgotPasswordActivity_Component_Module_SendActionObservableFactory(
      ForgotPasswordActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<Unit> get() {
    return provideInstance(module, activityProvider);
  }

  public static Observable<Unit> provideInstance(
      ForgotPasswordActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    // The activity is resolved from the provider at call time, not captured when the factory is
    // constructed.
    return proxySendActionObservable(module, activityProvider.get());
  }

  /**
   * create() and the constructor do the same thing: store the module and the activity provider.
   */
  public static ForgotPasswordActivity_Component_Module_SendActionObservableFactory create(
      ForgotPasswordActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new ForgotPasswordActivity_Component_Module_SendActionObservableFactory(module, activityProvider);
  }

  public static Observable<Unit> proxySendActionObservable(
      ForgotPasswordActivity.Component.Module instance,
      AppCompatActivity activity) {
    // A null from the module method turns into a NullPointerException with the quoted message, so
    // callers never see a null stream.
    return Preconditions.checkNotNull(
        instance.sendActionObservable(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
