/*
 * Builds a PatientAnimators from an AppCompatActivity and Resources taken from their providers.
 * get() calls provideInstance, which resolves both providers and constructs a new object each
 * time. newPatientAnimators does the same from values the caller passes in directly.
 */
package android.weltanor.io.patients;

import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientAnimators_Factory implements Factory<PatientAnimators> {
  /**
   * Kept as a provider so the activity is read at get() time, not when the factory is created.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<Resources> resourcesProvider;

  public PatientAnimators_Factory(Provider<AppCompatActivity> activityProvider,
      Provider<Resources> resourcesProvider) {
    this.activityProvider = activityProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PatientAnimators get() {
    return provideInstance(activityProvider, resourcesProvider);
  }

  public static PatientAnimators provideInstance(Provider<AppCompatActivity> activityProvider,
      Provider<Resources> resourcesProvider) {
    // There is no caching: two get() calls yield two separate PatientAnimators, each built from
    // whatever the providers return at that moment.
    return new PatientAnimators(activityProvider.get(), resourcesProvider.get());
  }

  public static PatientAnimators_Factory create(Provider<AppCompatActivity> activityProvider,
      Provider<Resources> resourcesProvider) {
    return new PatientAnimators_Factory(activityProvider, resourcesProvider);
  }

  public static PatientAnimators newPatientAnimators(AppCompatActivity activity,
      Resources resources) {
    return new PatientAnimators(activity, resources);
  }
}
