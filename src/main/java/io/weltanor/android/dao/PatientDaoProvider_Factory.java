/*
 * Builds PatientDaoProvider objects from a network scheduler, a current-user DAO, a patient
 * service and a pusher DAO, each held as a provider. The scheduler comes first here, unlike in the
 * organization factory, so callers must follow this class's own argument order. get delegates to
 * provideInstance, which resolves every provider once per call and constructs a new object. create
 * only stores the providers, and newPatientDaoProvider takes ready values.
 */
package io.weltanor.android.dao;

import dagger.internal.Factory;

import io.weltanor.android.retrofit.PatientService;
import io.weltanor.android.user.CurrentUserDao;
import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PatientDaoProvider_Factory implements Factory<PatientDaoProvider> {
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<CurrentUserDao> currentUserDaoProvider;

  private final Provider<PatientService> patientServiceProvider;

  private final Provider<PusherDao> pusherDaoProvider;

  public PatientDaoProvider_Factory(Provider<Scheduler> networkSchedulerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<PatientService> patientServiceProvider, Provider<PusherDao> pusherDaoProvider) {
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.currentUserDaoProvider = currentUserDaoProvider;
    this.patientServiceProvider = patientServiceProvider;
    this.pusherDaoProvider = pusherDaoProvider;
  }

  /**
   * Each call builds a separate PatientDaoProvider, since this class caches no instance.
   */
  @Override
  public PatientDaoProvider get() {
    return provideInstance(networkSchedulerProvider, currentUserDaoProvider, patientServiceProvider, pusherDaoProvider);
  }

  public static PatientDaoProvider provideInstance(Provider<Scheduler> networkSchedulerProvider,
      Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<PatientService> patientServiceProvider, Provider<PusherDao> pusherDaoProvider) {
    // The four get calls run left to right, so the scheduler is resolved before the current-user
    // DAO, the patient service and the pusher DAO.
    return new PatientDaoProvider(networkSchedulerProvider.get(), currentUserDaoProvider.get(), patientServiceProvider.get(), pusherDaoProvider.get());
  }

  public static PatientDaoProvider_Factory create(
      Provider<Scheduler> networkSchedulerProvider, Provider<CurrentUserDao> currentUserDaoProvider,
      Provider<PatientService> patientServiceProvider, Provider<PusherDao> pusherDaoProvider) {
    return new PatientDaoProvider_Factory(networkSchedulerProvider, currentUserDaoProvider, patientServiceProvider, pusherDaoProvider);
  }

  public static PatientDaoProvider newPatientDaoProvider(Scheduler networkScheduler,
      CurrentUserDao currentUserDao, PatientService patientService, PusherDao pusherDao) {
    return new PatientDaoProvider(networkScheduler, currentUserDao, patientService, pusherDao);
  }
}
