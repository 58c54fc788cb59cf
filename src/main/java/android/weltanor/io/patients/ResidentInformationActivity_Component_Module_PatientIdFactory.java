/*
 * Supplies the patient id as a Long by asking the module's patientId method to read it from the
 * current AppCompatActivity. The module returns a primitive long, which is boxed on the way out of
 * provideInstance.
 */
package android.weltanor.io.patients;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResidentInformationActivity_Component_Module_PatientIdFactory implements Factory<Long> {
  private final ResidentInformationActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public ResidentInformationActivity_Component_Module_PatientIdFactory(
      ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    return provideInstance(module, activityProvider);
  }

  public static Long provideInstance(ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    // Each call goes back to the module, so the id is computed again rather than stored in the
    // factory.
    return proxyPatientId(module, activityProvider.get());
  }

  public static ResidentInformationActivity_Component_Module_PatientIdFactory create(
      ResidentInformationActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new ResidentInformationActivity_Component_Module_PatientIdFactory(module, activityProvider);
  }

  /**
   * The result is a primitive long, so it can never be null and needs no null check. It is
   * autoboxed to Long in provideInstance.
   */
  public static long proxyPatientId(ResidentInformationActivity.Component.Module instance,
      AppCompatActivity activity) {
    return instance.patientId(activity);
  }
}
