/*
 * Wires the forgot-password screen's presenter and error manager for one activity from Dagger
 * providers. builder() collects the activity and the application-level component, and build()
 * checks both and adds a default module. initialize() then chains the providers: the presenter
 * gets the UI scheduler and current-user DAO from the application component, plus the email and
 * send-action observables the module derives from the activity. Both the presenter and the error
 * manager sit behind DoubleCheck, so one component instance creates each of them at most once.
 */
package android.weltanor.io.login;

import android.weltanor.io.MainApplication;
import android.weltanor.io.errors.ErrorManager;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.weltanor.android.errors.DefaultError;
import io.weltanor.android.login.ForgotPasswordPresenter;
import io.weltanor.android.login.ForgotPasswordPresenter_Factory;
import io.weltanor.android.user.CurrentUserDao;
import io.reactivex.Scheduler;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerForgotPasswordActivity_Component implements ForgotPasswordActivity.Component {
  /**
   * Wraps the activity given to the builder; every module factory below reads the activity through
   * this provider.
   */
  private Provider<AppCompatActivity> activityProvider;

  private ForgotPasswordActivity_Component_Module_EmailObservableFactory emailObservableProvider;

  private android_weltanor_io_MainApplication_Component_uiScheduler uiSchedulerProvider;

  private android_weltanor_io_MainApplication_Component_currentUserDao currentUserDaoProvider;

  private ForgotPasswordActivity_Component_Module_SendActionObservableFactory sendActionObservableProvider;

  private Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  private Provider<ErrorManager<DefaultError>> errorManagerProvider;

  private DaggerForgotPasswordActivity_Component(
      DaggerForgotPasswordActivity_Component.Builder builder) {
    initialize(builder);
  }

  public static ForgotPasswordActivity.Component.Builder builder() {
    return new DaggerForgotPasswordActivity_Component.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DaggerForgotPasswordActivity_Component.Builder builder) {

    // The application component is not queried here; these adapters call it only when something
    // asks them for a value, and a null from it then fails as a NullPointerException.
    this.uiSchedulerProvider =
        new android_weltanor_io_MainApplication_Component_uiScheduler(builder.component);

    this.currentUserDaoProvider =
        new android_weltanor_io_MainApplication_Component_currentUserDao(builder.component);

    // InstanceFactory holds the activity that is already set, so every downstream provider sees
    // that same activity object.
    this.activityProvider =
        InstanceFactory.<AppCompatActivity>create(builder.activity);

    // These observable factories are not wrapped in DoubleCheck, so each get() on them asks the
    // module again for an observable built from the activity.
    this.emailObservableProvider =
        ForgotPasswordActivity_Component_Module_EmailObservableFactory.create(builder.module, activityProvider);

    this.sendActionObservableProvider =
        ForgotPasswordActivity_Component_Module_SendActionObservableFactory.create(builder.module, activityProvider);

    // Order matters: the four providers passed here must already be assigned, because Java passes
    // their current field values and a still-null field would be stored as null.
    this.forgotPasswordPresenterProvider =
        DoubleCheck.provider(
            ForgotPasswordPresenter_Factory.create(
                uiSchedulerProvider,
                currentUserDaoProvider,
                emailObservableProvider,
                sendActionObservableProvider));

    // Cached like the presenter, so a component hands out a single error manager built by the
    // module from its activity.
    this.errorManagerProvider =
        DoubleCheck.provider(
            ForgotPasswordActivity_Component_Module_ErrorManagerFactory.create(
                builder.module, activityProvider));
  }

  @Override
  public ForgotPasswordPresenter getPresenter() {
    // The first call builds the presenter through the chained providers; every later call returns
    // that same instance.
    return forgotPasswordPresenterProvider.get();
  }

  @Override
  public ErrorManager<DefaultError> getErrorManager() {
    return errorManagerProvider.get();
  }

  /**
   * Exposes the application component's currentUserDao() as a Provider and rejects a null result
   * with a NullPointerException carrying the quoted message.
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
   * Same adapter shape as the DAO one, but for the application component's uiScheduler().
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
   * Holds the inputs until build(). No setter for the module exists here, so build() always
   * creates a default module.
   */
  private static final class Builder implements ForgotPasswordActivity.Component.Builder {
    private ForgotPasswordActivity.Component.Module module;

    private MainApplication.Component component;

    private AppCompatActivity activity;

    @Override
    public DaggerForgotPasswordActivity_Component.Builder activity(AppCompatActivity activity) {
      // A null activity is rejected at once with NullPointerException, so build() can only find it
      // null if activity() was never called.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ForgotPasswordActivity.Component build() {
      if (module == null) {
        this.module = new ForgotPasswordActivity.Component.Module();
      }
      // Both required inputs must be set before build(); a missing one throws
      // IllegalStateException naming its type.
      if (component == null) {
        throw new IllegalStateException(
            MainApplication.Component.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(
            AppCompatActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgotPasswordActivity_Component(this);
    }

    @Override
    public DaggerForgotPasswordActivity_Component.Builder mainComponent(MainApplication.Component component) {
      // Same immediate null rejection as activity(), here for the application component.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
