/*
 * Supplies an ErrorManager<DefaultError> built by the module's errorManager method from the
 * activity and a Function0<Unit> callback. get() forwards to provideInstance, which resolves the
 * activity and then the callback, and proxyErrorManager calls the module and throws when it
 * returns null. The callback is a Kotlin no-argument function returning Unit, so the module
 * receives something it can invoke; when it does so is decided in the module.
 */
package android.weltanor.io.history;

import android.weltanor.io.errors.ErrorManager;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.weltanor.android.errors.DefaultError;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DiaperChangeHistoryActivity_Component_Module_ErrorManagerFactory implements Factory<ErrorManager<DefaultError>> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  /**
   * Provides a Kotlin Function0<Unit>, a no-argument action; it is resolved on every get() and
   * passed to the module unchanged.
   */
  private final Provider<Function0<Unit>> refreshDataProvider;

  public DiaperChangeHistoryActivity_Component_Module_ErrorManagerFactory(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider,
      Provider<Function0<Unit>> refreshDataProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.refreshDataProvider = refreshDataProvider;
  }

  @Override
  public ErrorManager<DefaultError> get() {
    return provideInstance(module, activityProvider, refreshDataProvider);
  }

  public static ErrorManager<DefaultError> provideInstance(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider,
      Provider<Function0<Unit>> refreshDataProvider) {
    // Arguments resolve left to right: the activity first, then the callback.
    return proxyErrorManager(module, activityProvider.get(), refreshDataProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_ErrorManagerFactory create(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider,
      Provider<Function0<Unit>> refreshDataProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_ErrorManagerFactory(module, activityProvider, refreshDataProvider);
  }

  public static ErrorManager<DefaultError> proxyErrorManager(
      DiaperChangeHistoryActivity.Component.Module instance, AppCompatActivity activity,
      Function0<Unit> refreshData) {
    return Preconditions.checkNotNull(instance.errorManager(activity, refreshData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
