/*
 * Supplies the login action stream, an Observable<Unit>, from a LoginActivity.Component.Module for
 * a given AppCompatActivity. get() calls provideInstance, which resolves the activity from its
 * Provider and forwards to proxyLoginActionObservable. The proxy invokes loginActionObservable on
 * the module and refuses a null return. No instance is kept, so repeated get() calls each go back
 * to the module.
 */
package android.weltanor.io.login;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class LoginActivity_Component_Module_LoginActionObservableFactory implements Factory<Observable<Unit>> {
  private final LoginActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public LoginActivity_Component_Module_LoginActionObservableFactory(LoginActivity.Component.Module module,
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
    // The activity is resolved only when this runs, so a factory built through create(...) holds
    // no activity until get() is first called.
    return proxyLoginActionObservable(module, activityProvider.get());
  }

  public static LoginActivity_Component_Module_LoginActionObservableFactory create(LoginActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new LoginActivity_Component_Module_LoginActionObservableFactory(module, activityProvider);
  }

  public static Observable<Unit> proxyLoginActionObservable(LoginActivity.Component.Module instance,
      AppCompatActivity activity) {
    // A null observable from the module fails right here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.loginActionObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
