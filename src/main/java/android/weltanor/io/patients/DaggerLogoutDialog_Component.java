/*
 * Assembles the logout dialog's dependencies. A Builder collects the main application component
 * and the dialog's View. The constructor then wires providers for the current-user DAO and the
 * negative and positive action observables into one cached LogoutDialogPresenter. getPresenter()
 * creates the presenter on its first call and returns that same instance afterwards. build()
 * throws unless mainComponent(...) and view(...) were both called first.
 */
package android.weltanor.io.patients;

import android.weltanor.io.MainApplication;
import android.view.View;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.weltanor.android.patients.LogoutDialogPresenter;
import io.weltanor.android.patients.LogoutDialogPresenter_Factory;
import io.weltanor.android.user.CurrentUserDao;

import javax.inject.Provider;

public final class DaggerLogoutDialog_Component implements LogoutDialog.Component {
  private Provider<View> viewProvider;

  private LogoutDialog_Component_Module_NegativeActionObservableFactory negativeActionObservableProvider;

  private LogoutDialog_Component_Module_PositiveActionObservableFactory positiveActionObservableProvider;

  private CurrentUserDaoProvider currentUserDaoProvider;

  private Provider<LogoutDialogPresenter> logoutDialogPresenterProvider;

  private DaggerLogoutDialog_Component(Builder builder) {
    initialize(builder);
  }

  public static LogoutDialog.Component.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: viewProvider must exist before the two action factories that take it, and all
   * three inputs must exist before the presenter factory is created, because each create(...)
   * keeps the reference it is given at that moment.
   */
  private void initialize(final Builder builder) {
    this.currentUserDaoProvider = new CurrentUserDaoProvider(builder.component);
    // Wraps the single View from the builder, so every request for a View returns that same
    // object.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.negativeActionObservableProvider = LogoutDialog_Component_Module_NegativeActionObservableFactory.create(builder.module, viewProvider);
    this.positiveActionObservableProvider = LogoutDialog_Component_Module_PositiveActionObservableFactory.create(builder.module, viewProvider);
    // DoubleCheck makes the presenter a per-component singleton: it is constructed at most once
    // per DaggerLogoutDialog_Component, on the first getPresenter() call.
    this.logoutDialogPresenterProvider = DoubleCheck.provider(LogoutDialogPresenter_Factory.create(currentUserDaoProvider, negativeActionObservableProvider, positiveActionObservableProvider));
  }

  @Override
  public LogoutDialogPresenter getPresenter() {
    return logoutDialogPresenterProvider.get();
  }

  /**
   * Each setter rejects a null argument immediately through checkNotNull and returns the builder
   * for chaining. Calling a setter twice keeps the last value.
   */
  private static final class Builder implements LogoutDialog.Component.Builder {
    private MainApplication.Component component;

    private LogoutDialog.Component.Module module;

    private View view;

    @Override
    public Builder mainComponent(MainApplication.Component mainApplicationComponent) {
      this.component = Preconditions.checkNotNull(mainApplicationComponent);
      return this;
    }

    @Override
    public Builder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LogoutDialog.Component build() {
      // The builder has no setter for module, so a default module is always created here.
      if (module == null) {
        this.module = new LogoutDialog.Component.Module();
      }
      // Missing inputs fail at build time, with the required type's canonical name in the message,
      // rather than later inside a provider.
      if (component == null) {
        throw new IllegalStateException(MainApplication.Component.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(View.class.getCanonicalName() + " must be set");
      }
      return new DaggerLogoutDialog_Component(this);
    }
  }

  /**
   * Defers to the main application component each time get() runs, so the DAO is looked up only
   * when something asks for it. A null from currentUserDao() becomes a NullPointerException with
   * the message below.
   */
  private static class CurrentUserDaoProvider implements Provider<CurrentUserDao> {
    private final MainApplication.Component component;

    CurrentUserDaoProvider(MainApplication.Component component) {
      this.component = component;
    }

    @Override
    public CurrentUserDao get() {
      return Preconditions.checkNotNull(component.currentUserDao(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
