/*
 * Builds ForgotPasswordSuccessPresenter objects whose only dependency is an observable of back
 * actions. create stores that provider, and each get resolves it through provideInstance to
 * construct a new presenter. newForgotPasswordSuccessPresenter accepts the observable directly.
 */
package io.weltanor.android.login;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class ForgotPasswordSuccessPresenter_Factory implements Factory<ForgotPasswordSuccessPresenter> {
  private final Provider<Observable<Unit>> backActionObservableProvider;

  public ForgotPasswordSuccessPresenter_Factory(
      Provider<Observable<Unit>> backActionObservableProvider) {
    this.backActionObservableProvider = backActionObservableProvider;
  }

  @Override
  public ForgotPasswordSuccessPresenter get() {
    return provideInstance(backActionObservableProvider);
  }

  public static ForgotPasswordSuccessPresenter provideInstance(
      Provider<Observable<Unit>> backActionObservableProvider) {
    // Builds a fresh presenter per call and asks the back-action provider once each time, so
    // whether presenters share one stream depends on that provider.
    return new ForgotPasswordSuccessPresenter(backActionObservableProvider.get());
  }

  public static ForgotPasswordSuccessPresenter_Factory create(
      Provider<Observable<Unit>> backActionObservableProvider) {
    return new ForgotPasswordSuccessPresenter_Factory(backActionObservableProvider);
  }

  public static ForgotPasswordSuccessPresenter newForgotPasswordSuccessPresenter(
      Observable<Unit> backActionObservable) {
    return new ForgotPasswordSuccessPresenter(backActionObservable);
  }
}
