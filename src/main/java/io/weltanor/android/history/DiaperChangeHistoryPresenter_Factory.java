/*
 * Assembles a DiaperChangeHistoryPresenter from thirteen injected providers. They supply a UI
 * scheduler, the organization DAO provider, a patient DAO, a patient id, a create-mode flag and a
 * list of stool consistencies. The rest are seven observables: six carry bare user-action signals
 * and one carries custom consistency text. create stores the providers, and get passes them to
 * provideInstance, which resolves each once in parameter order and calls the presenter constructor
 * with the results. newDiaperChangeHistoryPresenter accepts resolved values instead. Several
 * parameters share a type, so only their position decides which stream the presenter receives.
 */
package io.weltanor.android.history;

import dagger.internal.Factory;

import io.weltanor.android.dao.OrganizationDaoProvider;
import io.weltanor.android.dao.PatientDao;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Provider;

import kotlin.Unit;

public final class DiaperChangeHistoryPresenter_Factory implements Factory<DiaperChangeHistoryPresenter> {
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<OrganizationDaoProvider> organizationDaoProvider;

  private final Provider<PatientDao> patientDaoProvider;

  /**
   * Supplies the patient id as a boxed Long, whereas the direct factory method below takes a
   * primitive long.
   */
  private final Provider<Long> patientIdProvider;

  /**
   * Boxed form of the create-mode flag, which newDiaperChangeHistoryPresenter takes as a primitive
   * boolean.
   */
  private final Provider<Boolean> createModeProvider;

  private final Provider<List<String>> stoolConsistenciesProvider;

  /**
   * The six Unit observables (close, create stool, date filter, cause filter, load more and
   * refresh) cannot be told apart by type. Each must stay paired with the constructor slot of the
   * same name, because a swap would still compile.
   */
  private final Provider<Observable<Unit>> closeActionObservableProvider;

  private final Provider<Observable<Unit>> createStoolActionObservableProvider;

  private final Provider<Observable<Unit>> dateFilterActionObservableProvider;

  /**
   * The only observable here that carries values, String text, rather than bare Unit signals.
   */
  private final Provider<Observable<String>> customStoolConsistencyValueObservableProvider;

  private final Provider<Observable<Unit>> causeFilterActionObservableProvider;

  private final Provider<Observable<Unit>> loadMoreObservableProvider;

  private final Provider<Observable<Unit>> refreshActionObservableProvider;

  /**
   * Keeps every provider unresolved, so no dependency is obtained until get runs.
   */
  public DiaperChangeHistoryPresenter_Factory(Provider<Scheduler> uiSchedulerProvider,
      Provider<OrganizationDaoProvider> organizationDaoProvider,
      Provider<PatientDao> patientDaoProvider, Provider<Long> patientIdProvider,
      Provider<Boolean> createModeProvider,
      Provider<List<String>> stoolConsistenciesProvider,
      Provider<Observable<Unit>> closeActionObservableProvider,
      Provider<Observable<Unit>> createStoolActionObservableProvider,
      Provider<Observable<Unit>> dateFilterActionObservableProvider,
      Provider<Observable<String>> customStoolConsistencyValueObservableProvider,
      Provider<Observable<Unit>> causeFilterActionObservableProvider,
      Provider<Observable<Unit>> loadMoreObservableProvider,
      Provider<Observable<Unit>> refreshActionObservableProvider) {
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.organizationDaoProvider = organizationDaoProvider;
    this.patientDaoProvider = patientDaoProvider;
    this.patientIdProvider = patientIdProvider;
    this.createModeProvider = createModeProvider;
    // The stool-consistency list provider is stored as given, and this class neither inspects nor
    // copies what it returns.
    this.stoolConsistenciesProvider = stoolConsistenciesProvider;
    this.closeActionObservableProvider = closeActionObservableProvider;
    this.createStoolActionObservableProvider = createStoolActionObservableProvider;
    this.dateFilterActionObservableProvider = dateFilterActionObservableProvider;
    this.customStoolConsistencyValueObservableProvider = customStoolConsistencyValueObservableProvider;
    this.causeFilterActionObservableProvider = causeFilterActionObservableProvider;
    this.loadMoreObservableProvider = loadMoreObservableProvider;
    this.refreshActionObservableProvider = refreshActionObservableProvider;
  }

  /**
   * Returns a new presenter per call, since provideInstance always invokes the constructor. Any
   * sharing of dependencies between presenters depends on the providers.
   */
  @Override
  public DiaperChangeHistoryPresenter get() {
    return provideInstance(uiSchedulerProvider, organizationDaoProvider, patientDaoProvider, patientIdProvider, createModeProvider, stoolConsistenciesProvider, closeActionObservableProvider, createStoolActionObservableProvider, dateFilterActionObservableProvider, customStoolConsistencyValueObservableProvider, causeFilterActionObservableProvider, loadMoreObservableProvider, refreshActionObservableProvider);
  }

  public static DiaperChangeHistoryPresenter provideInstance(
      Provider<Scheduler> uiSchedulerProvider,
      Provider<OrganizationDaoProvider> organizationDaoProvider,
      Provider<PatientDao> patientDaoProvider, Provider<Long> patientIdProvider,
      Provider<Boolean> createModeProvider,
      Provider<List<String>> stoolConsistenciesProvider,
      Provider<Observable<Unit>> closeActionObservableProvider,
      Provider<Observable<Unit>> createStoolActionObservableProvider,
      Provider<Observable<Unit>> dateFilterActionObservableProvider,
      Provider<Observable<String>> customStoolConsistencyValueObservableProvider,
      Provider<Observable<Unit>> causeFilterActionObservableProvider,
      Provider<Observable<Unit>> loadMoreObservableProvider,
      Provider<Observable<Unit>> refreshActionObservableProvider) {
    // Resolves all thirteen providers left to right, scheduler first and refresh action last, each
    // exactly once for this presenter.
    return new DiaperChangeHistoryPresenter(uiSchedulerProvider.get(), organizationDaoProvider.get(), patientDaoProvider.get(), patientIdProvider.get(), createModeProvider.get(), stoolConsistenciesProvider.get(), closeActionObservableProvider.get(), createStoolActionObservableProvider.get(), dateFilterActionObservableProvider.get(), customStoolConsistencyValueObservableProvider.get(), causeFilterActionObservableProvider.get(), loadMoreObservableProvider.get(), refreshActionObservableProvider.get());
  }

  /**
   * Wraps the same thirteen providers, in the same order, in a new factory without resolving any
   * of them.
   */
  public static DiaperChangeHistoryPresenter_Factory create(
      Provider<Scheduler> uiSchedulerProvider,
      Provider<OrganizationDaoProvider> organizationDaoProvider,
      Provider<PatientDao> patientDaoProvider, Provider<Long> patientIdProvider,
      Provider<Boolean> createModeProvider,
      Provider<List<String>> stoolConsistenciesProvider,
      Provider<Observable<Unit>> closeActionObservableProvider,
      Provider<Observable<Unit>> createStoolActionObservableProvider,
      Provider<Observable<Unit>> dateFilterActionObservableProvider,
      Provider<Observable<String>> customStoolConsistencyValueObservableProvider,
      Provider<Observable<Unit>> causeFilterActionObservableProvider,
      Provider<Observable<Unit>> loadMoreObservableProvider,
      Provider<Observable<Unit>> refreshActionObservableProvider) {
    return new DiaperChangeHistoryPresenter_Factory(uiSchedulerProvider, organizationDaoProvider, patientDaoProvider, patientIdProvider, createModeProvider, stoolConsistenciesProvider, closeActionObservableProvider, createStoolActionObservableProvider, dateFilterActionObservableProvider, customStoolConsistencyValueObservableProvider, causeFilterActionObservableProvider, loadMoreObservableProvider, refreshActionObservableProvider);
  }

  /**
   * Bypasses the providers. patientId and createMode arrive as primitives here, so this path
   * cannot receive a null for either.
   */
  public static DiaperChangeHistoryPresenter newDiaperChangeHistoryPresenter(Scheduler uiScheduler,
      OrganizationDaoProvider organizationDaoProvider, PatientDao patientDao, long patientId,
      boolean createMode, List<String> stoolConsistencies,
      Observable<Unit> closeActionObservable, Observable<Unit> createStoolActionObservable,
      Observable<Unit> dateFilterActionObservable,
      Observable<String> customStoolConsistencyValueObservable,
      Observable<Unit> causeFilterActionObservable, Observable<Unit> loadMoreObservable,
      Observable<Unit> refreshActionObservable) {
    return new DiaperChangeHistoryPresenter(uiScheduler, organizationDaoProvider, patientDao, patientId, createMode, stoolConsistencies, closeActionObservable, createStoolActionObservable, dateFilterActionObservable, customStoolConsistencyValueObservable, causeFilterActionObservable, loadMoreObservable, refreshActionObservable);
  }
}
