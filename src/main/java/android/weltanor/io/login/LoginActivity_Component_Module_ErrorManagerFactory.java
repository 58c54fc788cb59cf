/*
 * Supplies the login screen's ErrorManager<DefaultError> by calling the module's errorManager()
 * with the activity from the provider. The factory keeps no result: each get() resolves the
 * activity again and asks the module for a new manager. The login component wraps it in
 * DoubleCheck so that only one manager is built per component.
 */
package android.weltanor.io.login;

import android.weltanor.io.errors.ErrorManager;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.weltanor.android.errors.DefaultError;

import javax.inject.Provider;

public final class LoginActivity_Component_Module_ErrorManagerFactory implements Factory<ErrorManager<DefaultError>> {
  private final LoginActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public LoginActivity_Component_Module_ErrorManagerFactory(
      LoginActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ErrorManager<DefaultError> get() {
    return provideInstance(module, activityProvider);
  }

  public static ErrorManager<DefaultError> provideInstance(
      LoginActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    // The activity is looked up through the provider at call time, not stored at construction.
    return proxyErrorManager(module, activityProvider.get());
  }

  /**
   * Interchangeable with the constructor; both just store the module and the provider.
   */
  public static LoginActivity_Component_Module_ErrorManagerFactory create(
      LoginActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new LoginActivity_Component_Module_ErrorManagerFactory(module, activityProvider);
  }

  public static ErrorManager<DefaultError> proxyErrorManager(
      LoginActivity.Component.Module instance,
      AppCompatActivity activity) {
    // A null result from the module is turned into a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        instance.errorManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
