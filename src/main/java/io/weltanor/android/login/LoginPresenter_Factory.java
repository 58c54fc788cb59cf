/*
 * Builds LoginPresenter objects from a UI scheduler, the current-user DAO, username and password
 * text streams, and streams for the login and forgot-password actions. create keeps the six
 * providers unresolved. get passes them to provideInstance, which resolves each once and
 * constructs a new presenter, while newLoginPresenter takes resolved values. The two String
 * streams share a type, as do the two Unit action streams, so only parameter position keeps
 * username apart from password and login apart from forgot password.
 */
package io.weltanor.android.login;

import dagger.internal.Factory;

import io.weltanor.android.user.CurrentUserDao;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Provider;

import kotlin.Unit;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  /**
   * The username and password providers have the same type, so exchanging them anywhere in this
   * class would compile and feed password text into the username slot.
   */
  private final Provider<Observable<String>> usernameObservableProvider;

  private final Provider<Observable<String>> passwordObservableProvider;

  /**
   * The two action streams carry the same risk: a swap would compile and hand the login action to
   * the constructor's forgot-password slot.
   */
  private final Provider<Observable<Unit>> loginActionObservableProvider;

  private final Provider<Observable<Unit>> forgotPasswordActionObservableProvider;

  public LoginPresenter_Factory(Provider<Scheduler> uiSchedulerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<Observable<String>> usernameObservableProvider,
      Provider<Observable<String>> passwordObservableProvider,
      Provider<Observable<Unit>> loginActionObservableProvider,
      Provider<Observable<Unit>> forgotPasswordActionObservableProvider) {
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.usernameObservableProvider = usernameObservableProvider;
    this.passwordObservableProvider = passwordObservableProvider;
    this.loginActionObservableProvider = loginActionObservableProvider;
    this.forgotPasswordActionObservableProvider = forgotPasswordActionObservableProvider;
  }

  /**
   * Creates a new presenter per call, since no instance is cached.
   */
  @Override
  public LoginPresenter get() {
    return provideInstance(uiSchedulerProvider, currentUserDaoProvider, usernameObservableProvider, passwordObservableProvider, loginActionObservableProvider, forgotPasswordActionObservableProvider);
  }

  public static LoginPresenter provideInstance(Provider<Scheduler> uiSchedulerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<Observable<String>> usernameObservableProvider,
      Provider<Observable<String>> passwordObservableProvider,
      Provider<Observable<Unit>> loginActionObservableProvider,
      Provider<Observable<Unit>> forgotPasswordActionObservableProvider) {
    // Providers resolve left to right, scheduler first and forgot-password action last.
    return new LoginPresenter(uiSchedulerProvider.get(), currentUserDaoProvider.get(), usernameObservableProvider.get(), passwordObservableProvider.get(), loginActionObservableProvider.get(), forgotPasswordActionObservableProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<Scheduler> uiSchedulerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<Observable<String>> usernameObservableProvider,
      Provider<Observable<String>> passwordObservableProvider,
      Provider<Observable<Unit>> loginActionObservableProvider,
      Provider<Observable<Unit>> forgotPasswordActionObservableProvider) {
    return new LoginPresenter_Factory(uiSchedulerProvider, currentUserDaoProvider, usernameObservableProvider, passwordObservableProvider, loginActionObservableProvider, forgotPasswordActionObservableProvider);
  }

  /**
   * Takes resolved values and skips the providers entirely.
   */
  public static LoginPresenter newLoginPresenter(Scheduler uiScheduler,
      CurrentUserDao currentUserDao, Observable<String> usernameObservable,
      Observable<String> passwordObservable, Observable<Unit> loginActionObservable,
      Observable<Unit> forgotPasswordActionObservable) {
    return new LoginPresenter(uiScheduler, currentUserDao, usernameObservable, passwordObservable, loginActionObservable, forgotPasswordActionObservable);
  }
}
