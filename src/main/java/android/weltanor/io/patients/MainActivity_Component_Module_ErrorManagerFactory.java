/*
 * Builds the ErrorManager<DefaultError> for MainActivity by resolving an AppCompatActivity and a
 * Function0<Unit> refresh callback and passing both to the module's errorManager. get() hands off
 * to provideInstance, which reads both providers before calling proxyErrorManager. That method
 * does the module call and rejects a null result. create() stores the module and both providers in
 * a new factory.
 */
package android.weltanor.io.patients;

import android.weltanor.io.errors.ErrorManager;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.weltanor.android.errors.DefaultError;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivity_Component_Module_ErrorManagerFactory implements Factory<ErrorManager<DefaultError>> {
  private final MainActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  /**
   * Supplies a no-argument Unit-returning function handed to the error manager as its refreshData
   * argument.
   */
  private final Provider<Function0<Unit>> refreshDataProvider;

  public MainActivity_Component_Module_ErrorManagerFactory(MainActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider,
      Provider<Function0<Unit>> refreshDataProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.refreshDataProvider = refreshDataProvider;
  }

  @Override
  public ErrorManager<DefaultError> get() {
    // No instance is kept, so every call builds a separate ErrorManager from newly fetched
    // dependencies.
    return provideInstance(module, activityProvider, refreshDataProvider);
  }

  public static ErrorManager<DefaultError> provideInstance(MainActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider,
      Provider<Function0<Unit>> refreshDataProvider) {
    // Arguments are evaluated left to right: the activity provider is queried first, then the
    // refresh provider.
    return proxyErrorManager(module, activityProvider.get(), refreshDataProvider.get());
  }

  public static MainActivity_Component_Module_ErrorManagerFactory create(
      MainActivity.Component.Module module, Provider<AppCompatActivity> activityProvider,
      Provider<Function0<Unit>> refreshDataProvider) {
    return new MainActivity_Component_Module_ErrorManagerFactory(module, activityProvider, refreshDataProvider);
  }

  public static ErrorManager<DefaultError> proxyErrorManager(
      MainActivity.Component.Module instance, AppCompatActivity activity,
      Function0<Unit> refreshData) {
    // A null ErrorManager from the module throws a NullPointerException with the fixed message
    // rather than reaching callers.
    return Preconditions.checkNotNull(instance.errorManager(activity, refreshData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
