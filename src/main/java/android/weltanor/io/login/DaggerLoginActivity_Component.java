/*
 * Wires the login screen's presenter and error manager for one activity from Dagger providers.
 * build() checks that the activity and the application component are set and adds a default
 * module. initialize() then connects the UI scheduler and current-user DAO from the application
 * component with four module observables derived from the activity: username, password, login
 * action and forgot-password action. The presenter and the error manager sit behind DoubleCheck,
 * so each component creates them at most once and reuses them on later calls.
 */
package android.weltanor.io.login;

import android.weltanor.io.MainApplication;
import android.weltanor.io.errors.ErrorManager;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.weltanor.android.errors.DefaultError;
import io.weltanor.android.login.LoginPresenter;
import io.weltanor.android.login.LoginPresenter_Factory;
import io.weltanor.android.user.CurrentUserDao;
import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLoginActivity_Component implements LoginActivity.Component {
  /**
   * Shared source of the activity for every module factory below, which reads it through this
   * provider.
   */
  private Provider<AppCompatActivity> activityProvider;

  private LoginActivity_Component_Module_UsernameObservableFactory usernameObservableProvider;

  private android_weltanor_io_MainApplication_Component_uiScheduler uiSchedulerProvider;

  private android_weltanor_io_MainApplication_Component_currentUserDao currentUserDaoProvider;

  private LoginActivity_Component_Module_PasswordObservableFactory passwordObservableProvider;

  private LoginActivity_Component_Module_LoginActionObservableFactory loginActionObservableProvider;

  private LoginActivity_Component_Module_ForgotPasswordActionObservableFactory forgotPasswordActionObservableProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<ErrorManager<DefaultError>> errorManagerProvider;

  private DaggerLoginActivity_Component(DaggerLoginActivity_Component.Builder builder) {
    initialize(builder);
  }

  public static LoginActivity.Component.Builder builder() {
    return new DaggerLoginActivity_Component.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DaggerLoginActivity_Component.Builder builder) {

    // The adapters only remember the application component; it is asked for the scheduler or DAO
    // when they are first requested, and a null answer throws NullPointerException then.
    this.uiSchedulerProvider =
        new android_weltanor_io_MainApplication_Component_uiScheduler(builder.component);

    this.currentUserDaoProvider =
        new android_weltanor_io_MainApplication_Component_currentUserDao(builder.component);

    // InstanceFactory wraps the activity that is already set, so every module method receives that
    // same object.
    this.activityProvider =
        InstanceFactory.<AppCompatActivity>create(builder.activity);

    // Each observable factory is uncached: a get() asks the module again to build a stream from
    // the activity.
    this.usernameObservableProvider =
        LoginActivity_Component_Module_UsernameObservableFactory.create(builder.module, activityProvider);

    this.passwordObservableProvider =
        LoginActivity_Component_Module_PasswordObservableFactory.create(builder.module, activityProvider);

    this.loginActionObservableProvider =
        LoginActivity_Component_Module_LoginActionObservableFactory.create(builder.module, activityProvider);

    this.forgotPasswordActionObservableProvider =
        LoginActivity_Component_Module_ForgotPasswordActionObservableFactory.create(builder.module, activityProvider);

    // Order matters: all six providers must already be assigned, because their current field
    // values are passed and any still-null field would be stored as null.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                uiSchedulerProvider,
                currentUserDaoProvider,
                usernameObservableProvider,
                passwordObservableProvider,
                loginActionObservableProvider,
                forgotPasswordActionObservableProvider));

    // Cached like the presenter, so one component produces a single error manager built by the
    // module from the activity.
    this.errorManagerProvider =
        DoubleCheck.provider(
            LoginActivity_Component_Module_ErrorManagerFactory.create(
                builder.module, activityProvider));
  }

  @Override
  public LoginPresenter getPresenter() {
    // The first call builds the presenter from the six providers; every later call returns that
    // same instance.
    return loginPresenterProvider.get();
  }

  @Override
  public ErrorManager<DefaultError> getErrorManager() {
    return errorManagerProvider.get();
  }

  /**
   * Exposes the application component's currentUserDao() as a Provider, turning a null result into
   * a NullPointerException with the quoted message.
   */
  private static class android_weltanor_io_MainApplication_Component_currentUserDao implements Provider<CurrentUserDao> {
    private final MainApplication.Component component;

    android_weltanor_io_MainApplication_Component_currentUserDao(MainApplication.Component component) {
      this.component = component;
    }

    @Override
    public CurrentUserDao get() {
      return Preconditions.checkNotNull(
          component.currentUserDao(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape, wrapping the application component's uiScheduler().
   */
  private static class android_weltanor_io_MainApplication_Component_uiScheduler implements Provider<Scheduler> {
    private final MainApplication.Component component;

    android_weltanor_io_MainApplication_Component_uiScheduler(MainApplication.Component component) {
      this.component = component;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          component.uiScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Keeps the inputs until build(). There is no module setter, so the module is always the default
   * one created in build().
   */
  private static final class Builder implements LoginActivity.Component.Builder {
    private LoginActivity.Component.Module module;

    private MainApplication.Component component;

    private AppCompatActivity activity;

    @Override
    public DaggerLoginActivity_Component.Builder activity(AppCompatActivity activity) {
      // A null activity throws NullPointerException here, so build() sees null only if activity()
      // was never called.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public LoginActivity.Component build() {
      if (module == null) {
        this.module = new LoginActivity.Component.Module();
      }
      // Both required inputs are checked before wiring; a missing one throws IllegalStateException
      // naming its type.
      if (component == null) {
        throw new IllegalStateException(
            MainApplication.Component.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(
            AppCompatActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginActivity_Component(this);
    }

    @Override
    public DaggerLoginActivity_Component.Builder mainComponent(MainApplication.Component component) {
      // Null is rejected immediately, as in activity().
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
