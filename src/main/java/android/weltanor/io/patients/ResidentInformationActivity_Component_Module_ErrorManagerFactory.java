/*
 * Supplies an ErrorManager for DefaultError values by asking the component module to build one
 * from the current AppCompatActivity and a Function0<Unit> callback. get() delegates to
 * provideInstance, which pulls one value from each provider and hands both to proxyErrorManager;
 * that method calls the module's errorManager and rejects a null result.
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

public final class ResidentInformationActivity_Component_Module_ErrorManagerFactory implements Factory<ErrorManager<DefaultError>> {
  /**
   * The module's errorManager method does the actual construction, and this same module object is
   * used on every get().
   */
  private final ResidentInformationActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  /**
   * The callback type Function0<Unit> is the same type the refresh-data factory in this package
   * produces.
   */
  private final Provider<Function0<Unit>> refreshDataProvider;

  public ResidentInformationActivity_Component_Module_ErrorManagerFactory(
      ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider,
      Provider<Function0<Unit>> refreshDataProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.refreshDataProvider = refreshDataProvider;
  }

  @Override
  public ErrorManager<DefaultError> get() {
    // Nothing is cached: every call asks both providers again and calls the module again.
    return provideInstance(module, activityProvider, refreshDataProvider);
  }

  public static ErrorManager<DefaultError> provideInstance(
      ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider,
      Provider<Function0<Unit>> refreshDataProvider) {
    return proxyErrorManager(module, activityProvider.get(), refreshDataProvider.get());
  }

  public static ResidentInformationActivity_Component_Module_ErrorManagerFactory create(
      ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider,
      Provider<Function0<Unit>> refreshDataProvider) {
    return new ResidentInformationActivity_Component_Module_ErrorManagerFactory(module, activityProvider, refreshDataProvider);
  }

  public static ErrorManager<DefaultError> proxyErrorManager(
      ResidentInformationActivity.Component.Module instance, AppCompatActivity activity,
      Function0<Unit> refreshData) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.errorManager(activity, refreshData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
