/*
 * Wires the forgot-password-success screen's presenter for one activity. build() requires an
 * activity and an application component, then initialize() passes the activity to the module's
 * back-action observable factory, which in turn feeds the presenter factory. The presenter sits
 * behind DoubleCheck, so getPresenter() returns one instance per component.
 */
package android.weltanor.io.login;

import android.weltanor.io.MainApplication;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.weltanor.android.login.ForgotPasswordSuccessPresenter;
import io.weltanor.android.login.ForgotPasswordSuccessPresenter_Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerForgotPasswordSuccessActivity_Component implements ForgotPasswordSuccessActivity.Component {
  private Provider<AppCompatActivity> activityProvider;

  private ForgotPasswordSuccessActivity_Component_Module_BackActionObservableFactory backActionObservableProvider;

  private Provider<ForgotPasswordSuccessPresenter> forgotPasswordSuccessPresenterProvider;

  private DaggerForgotPasswordSuccessActivity_Component(
      DaggerForgotPasswordSuccessActivity_Component.Builder builder) {
    initialize(builder);
  }

  public static ForgotPasswordSuccessActivity.Component.Builder builder() {
    return new DaggerForgotPasswordSuccessActivity_Component.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DaggerForgotPasswordSuccessActivity_Component.Builder builder) {

    // InstanceFactory holds the builder's activity, so the module factory always receives that
    // same object.
    this.activityProvider =
        InstanceFactory.<AppCompatActivity>create(builder.activity);

    // Not cached: each get() asks the module again for a back-action observable built from the
    // activity.
    this.backActionObservableProvider =
        ForgotPasswordSuccessActivity_Component_Module_BackActionObservableFactory.create(builder.module, activityProvider);

    // DoubleCheck defers building until the first getPresenter() call and then keeps returning
    // that presenter.
    this.forgotPasswordSuccessPresenterProvider =
        DoubleCheck.provider(
            ForgotPasswordSuccessPresenter_Factory.create(
                backActionObservableProvider));
  }

  @Override
  public ForgotPasswordSuccessPresenter getPresenter() {
    return forgotPasswordSuccessPresenterProvider.get();
  }

  /**
   * Collects the activity and application component; with no module setter present, build() always
   * makes a default module.
   */
  private static final class Builder implements ForgotPasswordSuccessActivity.Component.Builder {
    private ForgotPasswordSuccessActivity.Component.Module module;

    private MainApplication.Component component;

    private AppCompatActivity activity;

    @Override
    public DaggerForgotPasswordSuccessActivity_Component.Builder activity(AppCompatActivity activity) {
      // checkNotNull rejects a null activity immediately with NullPointerException instead of at
      // build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ForgotPasswordSuccessActivity.Component build() {
      if (module == null) {
        this.module = new ForgotPasswordSuccessActivity.Component.Module();
      }
      // Missing required inputs fail here with IllegalStateException naming the missing type,
      // before any provider is wired.
      if (component == null) {
        throw new IllegalStateException(
            MainApplication.Component.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(
            AppCompatActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgotPasswordSuccessActivity_Component(this);
    }

    @Override
    public DaggerForgotPasswordSuccessActivity_Component.Builder mainComponent(MainApplication.Component component) {
      // A null component is rejected at once, so only a never-called mainComponent() leads to the
      // build() failure.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
