/*
 * Supplies the forgot-password-success screen's back-action stream by calling the module's
 * backActionObservable() with the activity the provider returns. Items are kotlin Unit, so
 * subscribers learn only that the action fired, with no payload. Nothing is cached: each get()
 * goes back to the provider and the module, which is why the presenter's own DoubleCheck decides
 * how often this runs.
 */
package android.weltanor.io.login;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class ForgotPasswordSuccessActivity_Component_Module_BackActionObservableFactory implements Factory<Observable<Unit>> {
  private final ForgotPasswordSuccessActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public ForgotPasswordSuccessActivity_Component_Module_BackActionObservableFactory(
      ForgotPasswordSuccessActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<Unit> get() {
    return provideInstance(module, activityProvider);
  }

  public static Observable<Unit> provideInstance(
      ForgotPasswordSuccessActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    // The activity comes from the provider on every call instead of being held by the factory.
    return proxyBackActionObservable(module, activityProvider.get());
  }

  /**
   * Same as calling the constructor; it keeps the module and the provider for later get() calls.
   */
  public static ForgotPasswordSuccessActivity_Component_Module_BackActionObservableFactory create(
      ForgotPasswordSuccessActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new ForgotPasswordSuccessActivity_Component_Module_BackActionObservableFactory(module, activityProvider);
  }

  public static Observable<Unit> proxyBackActionObservable(
      ForgotPasswordSuccessActivity.Component.Module instance,
      AppCompatActivity activity) {
    // A null from backActionObservable() is rejected with a NullPointerException carrying the
    // quoted message.
    return Preconditions.checkNotNull(
        instance.backActionObservable(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
