/*
 * Builds CustomStoolDialogPresenter objects for Dagger's Factory contract from four providers: one
 * Observer<String> and three Observable streams, two of which carry Unit. The constructor and
 * create only store the providers and resolve nothing. Each get passes them to provideInstance,
 * which asks every provider for a value and gives the results to a new presenter.
 * newCustomStoolDialogPresenter does the same from values the caller already holds, with no
 * providers involved.
 */
package io.weltanor.android.patients;

import dagger.internal.Factory;

import io.reactivex.Observable;
import io.reactivex.Observer;

import javax.inject.Provider;

import kotlin.Unit;

public final class CustomStoolDialogPresenter_Factory
  implements Factory<CustomStoolDialogPresenter>
{
  /**
   * The provider itself is kept, not its value, and get asks it again on every call. Whether one
   * observer is shared across presenters depends on how this provider is bound.
   */
  private final Provider<Observer<String>> customStoolConsistencyObserverProvider;
  private final Provider<Observable<String>> customStoolObservableProvider;
  private final Provider<Observable<Unit>> negativeActionObservableProvider;
  private final Provider<Observable<Unit>> positiveActionObservableProvider;
  
  public CustomStoolDialogPresenter_Factory(Provider<Observer<String>> customStoolConsistencyObserverProvider, Provider<Observable<String>> customStoolObservableProvider, Provider<Observable<Unit>> negativeActionObservableProvider, Provider<Observable<Unit>> positiveActionObservableProvider)
  {
    this.customStoolConsistencyObserverProvider = customStoolConsistencyObserverProvider;
    this.customStoolObservableProvider = customStoolObservableProvider;
    this.negativeActionObservableProvider = negativeActionObservableProvider;
    this.positiveActionObservableProvider = positiveActionObservableProvider;
  }
  
  /**
   * Static equivalent of the constructor, taking the same four providers in the same order.
   */
  public static CustomStoolDialogPresenter_Factory create(Provider<Observer<String>> customStoolConsistencyObserverProvider, Provider<Observable<String>> customStoolObservableProvider, Provider<Observable<Unit>> negativeActionObservableProvider, Provider<Observable<Unit>> positiveActionObservableProvider)
  {
    return new CustomStoolDialogPresenter_Factory(customStoolConsistencyObserverProvider, customStoolObservableProvider, negativeActionObservableProvider, positiveActionObservableProvider);
  }
  
  public static CustomStoolDialogPresenter newCustomStoolDialogPresenter(Observer<String> customStoolConsistencyObserver, Observable<String> customStoolObservable, Observable<Unit> negativeActionObservable, Observable<Unit> positiveActionObservable)
  {
    return new CustomStoolDialogPresenter(customStoolConsistencyObserver, customStoolObservable, negativeActionObservable, positiveActionObservable);
  }
  
  public static CustomStoolDialogPresenter provideInstance(Provider<Observer<String>> customStoolConsistencyObserverProvider, Provider<Observable<String>> customStoolObservableProvider, Provider<Observable<Unit>> negativeActionObservableProvider, Provider<Observable<Unit>> positiveActionObservableProvider)
  {
    // Java evaluates arguments left to right, so the providers are queried in this order. The
    // negative and positive streams are both Observable<Unit>, so swapping them here would still
    // compile but would hand each stream to the other's constructor parameter.
    return new CustomStoolDialogPresenter(customStoolConsistencyObserverProvider.get(), customStoolObservableProvider.get(), negativeActionObservableProvider.get(), positiveActionObservableProvider.get());
  }
  
  @Override
  public CustomStoolDialogPresenter get()
  {
    // No caching happens here, so every call builds a fresh presenter.
    return provideInstance(customStoolConsistencyObserverProvider, customStoolObservableProvider, negativeActionObservableProvider, positiveActionObservableProvider);
  }
}
