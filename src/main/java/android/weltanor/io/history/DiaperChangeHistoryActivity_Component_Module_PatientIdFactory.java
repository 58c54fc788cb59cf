/*
 * Supplies the patient id as a Long by asking the module's patientId method to read it from the
 * activity. get() forwards to provideInstance, which resolves the activity and calls
 * proxyPatientId.
 */
package android.weltanor.io.history;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiaperChangeHistoryActivity_Component_Module_PatientIdFactory implements Factory<Long> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public DiaperChangeHistoryActivity_Component_Module_PatientIdFactory(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    return provideInstance(module, activityProvider);
  }

  /**
   * proxyPatientId returns a primitive long, which is boxed to Long here, so the value returned is
   * never null.
   */
  public static Long provideInstance(DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return proxyPatientId(module, activityProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_PatientIdFactory create(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_PatientIdFactory(module, activityProvider);
  }

  public static long proxyPatientId(DiaperChangeHistoryActivity.Component.Module instance,
      AppCompatActivity activity) {
    // Unlike the other factories there is no checkNotNull here, since a primitive long cannot be
    // null.
    return instance.patientId(activity);
  }
}
