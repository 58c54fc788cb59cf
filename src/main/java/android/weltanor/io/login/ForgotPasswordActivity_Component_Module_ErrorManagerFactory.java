/*
 * Supplies the forgot-password screen's ErrorManager<DefaultError> by calling the module's
 * errorManager() with the activity from the provider. Each get() resolves the activity and calls
 * the module again, so any caching must come from the caller. The component wraps this factory in
 * DoubleCheck to get a single instance.
 */
package android.weltanor.io.login;

import android.weltanor.io.errors.ErrorManager;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.weltanor.android.errors.DefaultError;

import javax.inject.Provider;

public final class ForgotPasswordActivity_Component_Module_ErrorManagerFactory implements Factory<ErrorManager<DefaultError>> {
  private final ForgotPasswordActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public ForgotPasswordActivity_Component_Module_ErrorManagerFactory(
      ForgotPasswordActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ErrorManager<DefaultError> get() {
    return provideInstance(module, activityProvider);
  }

  public static ErrorManager<DefaultError> provideInstance(
      ForgotPasswordActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    // The activity is taken from the provider on each call rather than stored when the factory is
    // created.
    return proxyErrorManager(module, activityProvider.get());
  }

  /**
   * create() is equivalent to the constructor; both only keep references to the module and
   * provider.
   */
  public static ForgotPasswordActivity_Component_Module_ErrorManagerFactory create(
      ForgotPasswordActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new ForgotPasswordActivity_Component_Module_ErrorManagerFactory(module, activityProvider);
  }

  public static ErrorManager<DefaultError> proxyErrorManager(
      ForgotPasswordActivity.Component.Module instance,
      AppCompatActivity activity) {
    // A null from errorManager() is rejected with a NullPointerException carrying the quoted
    // message, so callers never hold a null manager.
    return Preconditions.checkNotNull(
        instance.errorManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
