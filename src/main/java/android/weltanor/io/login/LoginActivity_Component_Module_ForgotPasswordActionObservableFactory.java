/*
 * Supplies the login screen's forgot-password action stream, an Observable<Unit>, by calling
 * forgotPasswordActionObservable on a LoginActivity.Component.Module. get() delegates to
 * provideInstance, which takes the AppCompatActivity from the Provider and hands it to
 * proxyForgotPasswordActionObservable. That proxy calls the module and rejects a null result.
 * Nothing is cached here, so every get() asks the module again.
 */
package android.weltanor.io.login;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class LoginActivity_Component_Module_ForgotPasswordActionObservableFactory implements Factory<Observable<Unit>> {
  private final LoginActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public LoginActivity_Component_Module_ForgotPasswordActionObservableFactory(LoginActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<Unit> get() {
    return provideInstance(module, activityProvider);
  }

  public static Observable<Unit> provideInstance(LoginActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    // The activity is read from the provider at the moment of each call, not when the factory is
    // created, so create(...) can run before any activity exists.
    return proxyForgotPasswordActionObservable(module, activityProvider.get());
  }

  public static LoginActivity_Component_Module_ForgotPasswordActionObservableFactory create(
      LoginActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    return new LoginActivity_Component_Module_ForgotPasswordActionObservableFactory(module, activityProvider);
  }

  public static Observable<Unit> proxyForgotPasswordActionObservable(LoginActivity.Component.Module instance,
      AppCompatActivity activity) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than passing null on.
    return Preconditions.checkNotNull(instance.forgotPasswordActionObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
