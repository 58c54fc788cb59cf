/*
 * Gets the logout dialog's negative-action Observable<Unit> by taking a View from its provider and
 * passing it to the module's negativeActionObservable. get() and provideInstance follow that same
 * path. create() pairs a module with a view provider, and proxyNegativeActionObservable makes the
 * module call and rejects a null result.
 */
package android.weltanor.io.patients;

import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class LogoutDialog_Component_Module_NegativeActionObservableFactory implements Factory<Observable<Unit>> {
  private final LogoutDialog.Component.Module module;

  private final Provider<View> viewProvider;

  public LogoutDialog_Component_Module_NegativeActionObservableFactory(
      LogoutDialog.Component.Module module, Provider<View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public Observable<Unit> get() {
    // Nothing is cached, so every call asks the provider for a View and runs the module method
    // again.
    return provideInstance(module, viewProvider);
  }

  public static Observable<Unit> provideInstance(LogoutDialog.Component.Module module,
      Provider<View> viewProvider) {
    return proxyNegativeActionObservable(module, viewProvider.get());
  }

  public static LogoutDialog_Component_Module_NegativeActionObservableFactory create(
      LogoutDialog.Component.Module module, Provider<View> viewProvider) {
    return new LogoutDialog_Component_Module_NegativeActionObservableFactory(module, viewProvider);
  }

  public static Observable<Unit> proxyNegativeActionObservable(LogoutDialog.Component.Module instance,
      View view) {
    // A null result from the module throws a NullPointerException with the fixed message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.negativeActionObservable(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
