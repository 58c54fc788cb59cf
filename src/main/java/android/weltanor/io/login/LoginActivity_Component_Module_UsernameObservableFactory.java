/*
 * Supplies the username text stream, an Observable<String>, from
 * LoginActivity.Component.Module.usernameObservable for an AppCompatActivity. get() delegates to
 * provideInstance, which pulls the activity from its Provider and hands it to
 * proxyUsernameObservable. The proxy calls the module and rejects null. Because the factory keeps
 * no result, each get() triggers a new module call.
 */
package android.weltanor.io.login;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class LoginActivity_Component_Module_UsernameObservableFactory implements Factory<Observable<String>> {
  private final LoginActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public LoginActivity_Component_Module_UsernameObservableFactory(LoginActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<String> get() {
    return provideInstance(module, activityProvider);
  }

  public static Observable<String> provideInstance(LoginActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    // The activity comes from the provider at call time, not at construction, so create(...) needs
    // only the provider and not a live activity.
    return proxyUsernameObservable(module, activityProvider.get());
  }

  public static LoginActivity_Component_Module_UsernameObservableFactory create(LoginActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new LoginActivity_Component_Module_UsernameObservableFactory(module, activityProvider);
  }

  public static Observable<String> proxyUsernameObservable(LoginActivity.Component.Module instance,
      AppCompatActivity activity) {
    // When the module yields null, checkNotNull throws a NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(instance.usernameObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
