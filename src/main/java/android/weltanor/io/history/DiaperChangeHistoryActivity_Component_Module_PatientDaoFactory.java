/*
 * Supplies a PatientDao by passing a patient id and a PatientDaoProvider to the module's
 * patientDao method. provideInstance resolves the boxed id and the DAO provider from their
 * providers, and proxyPatientDao calls the module and throws a NullPointerException with the given
 * message when it returns null. The id comes from any Provider<Long>, such as the patient id
 * factory, which also implements Provider<Long>.
 */
package android.weltanor.io.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.weltanor.android.dao.PatientDao;
import io.weltanor.android.dao.PatientDaoProvider;

import javax.inject.Provider;

public final class DiaperChangeHistoryActivity_Component_Module_PatientDaoFactory implements Factory<PatientDao> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<Long> patientIdProvider;

  private final Provider<PatientDaoProvider> patientDaoProvider;

  public DiaperChangeHistoryActivity_Component_Module_PatientDaoFactory(
      DiaperChangeHistoryActivity.Component.Module module, Provider<Long> patientIdProvider,
      Provider<PatientDaoProvider> patientDaoProvider) {
    this.module = module;
    this.patientIdProvider = patientIdProvider;
    this.patientDaoProvider = patientDaoProvider;
  }

  @Override
  public PatientDao get() {
    return provideInstance(module, patientIdProvider, patientDaoProvider);
  }

  public static PatientDao provideInstance(DiaperChangeHistoryActivity.Component.Module module,
      Provider<Long> patientIdProvider, Provider<PatientDaoProvider> patientDaoProvider) {
    // patientIdProvider.get() returns a Long that is unboxed into the long parameter of
    // proxyPatientDao, so a null id throws NullPointerException before the module is called.
    return proxyPatientDao(module, patientIdProvider.get(), patientDaoProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_PatientDaoFactory create(
      DiaperChangeHistoryActivity.Component.Module module, Provider<Long> patientIdProvider,
      Provider<PatientDaoProvider> patientDaoProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_PatientDaoFactory(module, patientIdProvider, patientDaoProvider);
  }

  public static PatientDao proxyPatientDao(DiaperChangeHistoryActivity.Component.Module instance,
      long patientId, PatientDaoProvider patientDaoProvider) {
    return Preconditions.checkNotNull(instance.patientDao(patientId, patientDaoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
