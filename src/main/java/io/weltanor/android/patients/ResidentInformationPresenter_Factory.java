/*
 * Creates ResidentInformationPresenter objects for Dagger from ten providers: a Scheduler, a
 * PatientDao, a PusherDao, six Unit action streams and a boxed Long patient id. The providers are
 * stored at construction and resolved only when get calls provideInstance. provideInstance builds
 * a new presenter from the values the providers return at that moment.
 * newResidentInformationPresenter takes resolved values directly, including the patient id as a
 * primitive long.
 */
package io.weltanor.android.patients;

import dagger.internal.Factory;

import io.weltanor.android.dao.PatientDao;
import io.weltanor.android.dao.PusherDao;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Provider;

import kotlin.Unit;

public final class ResidentInformationPresenter_Factory
  implements Factory<ResidentInformationPresenter>
{
  private final Provider<Observable<Unit>> backActionObservableProvider;
  private final Provider<Observable<Unit>> createNoteActionObservableProvider;
  private final Provider<Observable<Unit>> createStoolActionObservableProvider;
  private final Provider<Observable<Unit>> fabActionObservableProvider;
  private final Provider<Observable<Unit>> maskActionObservableProvider;
  private final Provider<PatientDao> patientDaoProvider;
  /**
   * The id arrives boxed because Provider needs an object type. provideInstance unboxes it, so a
   * null from this provider throws NullPointerException there.
   */
  private final Provider<Long> patientIdProvider;
  private final Provider<PusherDao> pusherDaoProvider;
  private final Provider<Observable<Unit>> refreshActionObservableProvider;
  private final Provider<Scheduler> uiSchedulerProvider;
  
  /**
   * Parameter order follows the presenter constructor, with the patient id placed between the
   * createNote and fab stream providers. The field declarations above use their own ordering.
   */
  public ResidentInformationPresenter_Factory(Provider<Scheduler> uiSchedulerProvider, Provider<PatientDao> patientDaoProvider, Provider<PusherDao> pusherDaoProvider, Provider<Observable<Unit>> backActionObservableProvider, Provider<Observable<Unit>> refreshActionObservableProvider, Provider<Observable<Unit>> createStoolActionObservableProvider, Provider<Observable<Unit>> createNoteActionObservableProvider, Provider<Long> patientIdProvider, Provider<Observable<Unit>> fabActionObservableProvider, Provider<Observable<Unit>> maskActionObservableProvider)
  {
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.patientDaoProvider = patientDaoProvider;
    this.pusherDaoProvider = pusherDaoProvider;
    this.backActionObservableProvider = backActionObservableProvider;
    this.refreshActionObservableProvider = refreshActionObservableProvider;
    this.createStoolActionObservableProvider = createStoolActionObservableProvider;
    this.createNoteActionObservableProvider = createNoteActionObservableProvider;
    this.patientIdProvider = patientIdProvider;
    this.fabActionObservableProvider = fabActionObservableProvider;
    this.maskActionObservableProvider = maskActionObservableProvider;
  }
  
  /**
   * Static equivalent of the constructor, with identical parameter order.
   */
  public static ResidentInformationPresenter_Factory create(Provider<Scheduler> uiSchedulerProvider, Provider<PatientDao> patientDaoProvider, Provider<PusherDao> pusherDaoProvider, Provider<Observable<Unit>> backActionObservableProvider, Provider<Observable<Unit>> refreshActionObservableProvider, Provider<Observable<Unit>> createStoolActionObservableProvider, Provider<Observable<Unit>> createNoteActionObservableProvider, Provider<Long> patientIdProvider, Provider<Observable<Unit>> fabActionObservableProvider, Provider<Observable<Unit>> maskActionObservableProvider)
  {
    return new ResidentInformationPresenter_Factory(uiSchedulerProvider, patientDaoProvider, pusherDaoProvider, backActionObservableProvider, refreshActionObservableProvider, createStoolActionObservableProvider, createNoteActionObservableProvider, patientIdProvider, fabActionObservableProvider, maskActionObservableProvider);
  }
  
  /**
   * Because patientId is a primitive long here, callers cannot pass null. Passing 42L, for
   * example, hands exactly 42 to the presenter constructor.
   */
  public static ResidentInformationPresenter newResidentInformationPresenter(Scheduler uiScheduler, PatientDao patientDao, PusherDao pusherDao, Observable<Unit> backActionObservable, Observable<Unit> refreshActionObservable, Observable<Unit> createStoolActionObservable, Observable<Unit> createNoteActionObservable, long patientId, Observable<Unit> fabActionObservable, Observable<Unit> maskActionObservable)
  {
    return new ResidentInformationPresenter(uiScheduler, patientDao, pusherDao, backActionObservable, refreshActionObservable, createStoolActionObservable, createNoteActionObservable, patientId, fabActionObservable, maskActionObservable);
  }
  
  public static ResidentInformationPresenter provideInstance(Provider<Scheduler> uiSchedulerProvider, Provider<PatientDao> patientDaoProvider, Provider<PusherDao> pusherDaoProvider, Provider<Observable<Unit>> backActionObservableProvider, Provider<Observable<Unit>> refreshActionObservableProvider, Provider<Observable<Unit>> createStoolActionObservableProvider, Provider<Observable<Unit>> createNoteActionObservableProvider, Provider<Long> patientIdProvider, Provider<Observable<Unit>> fabActionObservableProvider, Provider<Observable<Unit>> maskActionObservableProvider)
  {
    // Providers are queried left to right, and the id is read again on each call. If the provider
    // returns Long 7, longValue() yields 7L for that presenter. Six arguments are
    // Observable<Unit>, so swapping two of them, such as back and refresh, compiles but changes
    // which stream each presenter parameter receives.
    return new ResidentInformationPresenter(uiSchedulerProvider.get(), patientDaoProvider.get(), pusherDaoProvider.get(), backActionObservableProvider.get(), refreshActionObservableProvider.get(), createStoolActionObservableProvider.get(), createNoteActionObservableProvider.get(), patientIdProvider.get().longValue(), fabActionObservableProvider.get(), maskActionObservableProvider.get());
  }
  
  @Override
  public ResidentInformationPresenter get()
  {
    // Each call yields a new presenter; nothing is cached here.
    return provideInstance(uiSchedulerProvider, patientDaoProvider, pusherDaoProvider, backActionObservableProvider, refreshActionObservableProvider, createStoolActionObservableProvider, createNoteActionObservableProvider, patientIdProvider, fabActionObservableProvider, maskActionObservableProvider);
  }
}
