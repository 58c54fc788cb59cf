/*
 * Builds ForgotPasswordPresenter objects from a UI scheduler, the current-user DAO, an observable
 * of email text and an observable of send actions. create only stores the four providers. get
 * hands them to provideInstance, which resolves each once and constructs a new presenter, while
 * newForgotPasswordPresenter takes values already resolved.
 */
package io.weltanor.android.login;

import dagger.internal.Factory;

import io.weltanor.android.user.CurrentUserDao;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Provider;

import kotlin.Unit;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  /**
   * Carries the entered email as String values, while the send-action stream below emits bare Unit
   * signals.
   */
  private final Provider<Observable<String>> emailObservableProvider;

  private final Provider<Observable<Unit>> sendActionObservableProvider;

  public ForgotPasswordPresenter_Factory(Provider<Scheduler> uiSchedulerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<Observable<String>> emailObservableProvider,
      Provider<Observable<Unit>> sendActionObservableProvider) {
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.emailObservableProvider = emailObservableProvider;
    this.sendActionObservableProvider = sendActionObservableProvider;
  }

  /**
   * Every call yields a distinct presenter, and nothing is kept between calls.
   */
  @Override
  public ForgotPasswordPresenter get() {
    return provideInstance(uiSchedulerProvider, currentUserDaoProvider, emailObservableProvider, sendActionObservableProvider);
  }

  public static ForgotPasswordPresenter provideInstance(Provider<Scheduler> uiSchedulerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<Observable<String>> emailObservableProvider,
      Provider<Observable<Unit>> sendActionObservableProvider) {
    // Providers resolve in argument order: scheduler, current-user DAO, email stream, then
    // send-action stream.
    return new ForgotPasswordPresenter(uiSchedulerProvider.get(), currentUserDaoProvider.get(), emailObservableProvider.get(), sendActionObservableProvider.get());
  }

  public static ForgotPasswordPresenter_Factory create(Provider<Scheduler> uiSchedulerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<Observable<String>> emailObservableProvider,
      Provider<Observable<Unit>> sendActionObservableProvider) {
    return new ForgotPasswordPresenter_Factory(uiSchedulerProvider, currentUserDaoProvider, emailObservableProvider, sendActionObservableProvider);
  }

  /**
   * Used when the four values are already resolved; no provider is consulted.
   */
  public static ForgotPasswordPresenter newForgotPasswordPresenter(Scheduler uiScheduler,
      CurrentUserDao currentUserDao, Observable<String> emailObservable,
      Observable<Unit> sendActionObservable) {
    return new ForgotPasswordPresenter(uiScheduler, currentUserDao, emailObservable, sendActionObservable);
  }
}
