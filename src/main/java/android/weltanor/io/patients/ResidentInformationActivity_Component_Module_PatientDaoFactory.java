/*
 * Builds the PatientDao for one patient. provideInstance reads the patient id and a
 * PatientDaoProvider from their providers and passes both to the module's patientDao method
 * through proxyPatientDao, which refuses a null result. The id arrives boxed as a Long and is used
 * as a primitive long.
 */
package android.weltanor.io.patients;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.weltanor.android.dao.PatientDao;
import io.weltanor.android.dao.PatientDaoProvider;

import javax.inject.Provider;

public final class ResidentInformationActivity_Component_Module_PatientDaoFactory implements Factory<PatientDao> {
  private final ResidentInformationActivity.Component.Module module;

  /**
   * Yields a boxed Long, which is unboxed when it is passed to proxyPatientDao's long parameter.
   */
  private final Provider<Long> patientIdProvider;

  private final Provider<PatientDaoProvider> patientDaoProvider;

  public ResidentInformationActivity_Component_Module_PatientDaoFactory(
      ResidentInformationActivity.Component.Module module, Provider<Long> patientIdProvider,
      Provider<PatientDaoProvider> patientDaoProvider) {
    this.module = module;
    this.patientIdProvider = patientIdProvider;
    this.patientDaoProvider = patientDaoProvider;
  }

  @Override
  public PatientDao get() {
    return provideInstance(module, patientIdProvider, patientDaoProvider);
  }

  public static PatientDao provideInstance(ResidentInformationActivity.Component.Module module,
      Provider<Long> patientIdProvider, Provider<PatientDaoProvider> patientDaoProvider) {
    // Unboxing happens here. An id of 42L becomes the long 42, and a null Long would throw
    // NullPointerException before the module is ever called.
    return proxyPatientDao(module, patientIdProvider.get(), patientDaoProvider.get());
  }

  public static ResidentInformationActivity_Component_Module_PatientDaoFactory create(
      ResidentInformationActivity.Component.Module module, Provider<Long> patientIdProvider,
      Provider<PatientDaoProvider> patientDaoProvider) {
    return new ResidentInformationActivity_Component_Module_PatientDaoFactory(module, patientIdProvider, patientDaoProvider);
  }

  public static PatientDao proxyPatientDao(ResidentInformationActivity.Component.Module instance,
      long patientId, PatientDaoProvider patientDaoProvider) {
    // checkNotNull turns a null DAO from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.patientDao(patientId, patientDaoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
