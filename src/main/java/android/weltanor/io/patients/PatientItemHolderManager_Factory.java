/*
 * Builds a PatientItemHolderManager from a Context and Resources supplied by two providers. get()
 * delegates to provideInstance, which resolves both providers and calls the constructor on every
 * request. newPatientItemHolderManager skips the providers for callers that already hold the
 * values.
 */
package android.weltanor.io.patients;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientItemHolderManager_Factory implements Factory<PatientItemHolderManager> {
  /**
   * Both providers stay unresolved until provideInstance runs. Creating the factory therefore
   * needs no context yet.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  public PatientItemHolderManager_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PatientItemHolderManager get() {
    return provideInstance(contextProvider, resourcesProvider);
  }

  public static PatientItemHolderManager provideInstance(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    // A new holder manager per call. Any sharing must come from a scope wrapped around this
    // factory.
    return new PatientItemHolderManager(contextProvider.get(), resourcesProvider.get());
  }

  public static PatientItemHolderManager_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    return new PatientItemHolderManager_Factory(contextProvider, resourcesProvider);
  }

  public static PatientItemHolderManager newPatientItemHolderManager(Context context,
      Resources resources) {
    return new PatientItemHolderManager(context, resources);
  }
}
