/*
 * Supplies the forgot-password screen's email text stream by passing the activity from the
 * provider to the module's emailObservable(). Nothing is cached here: each get() resolves the
 * activity again and calls the module again, so every call can yield a new Observable<String>.
 * create() and the constructor both just store the module and the provider.
 */
package android.weltanor.io.login;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ForgotPasswordActivity_Component_Module_EmailObservableFactory implements Factory<Observable<String>> {
  private final ForgotPasswordActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public ForgotPasswordActivity_Component_Module_EmailObservableFactory(
      ForgotPasswordActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<String> get() {
    return provideInstance(module, activityProvider);
  }

  public static Observable<String> provideInstance(
      ForgotPasswordActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    // The activity is fetched from the provider at call time, not when the factory is constructed.
    return proxyEmailObservable(module, activityProvider.get());
  }

  public static ForgotPasswordActivity_Component_Module_EmailObservableFactory create(
      ForgotPasswordActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new ForgotPasswordActivity_Component_Module_EmailObservableFactory(module, activityProvider);
  }

  /**
   * Callable without a factory instance when the module and activity are already at hand.
   */
  public static Observable<String> proxyEmailObservable(
      ForgotPasswordActivity.Component.Module instance,
      AppCompatActivity activity) {
    // A null from the module method becomes a NullPointerException with the quoted message, so
    // callers never receive a null observable.
    return Preconditions.checkNotNull(
        instance.emailObservable(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
