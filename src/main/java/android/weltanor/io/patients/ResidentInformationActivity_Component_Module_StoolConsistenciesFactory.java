/*
 * Supplies the stool consistency labels as a List<String> by passing Android Resources to the
 * module's stoolConsistencies method. get calls provideInstance, which resolves Resources and
 * calls the proxy, and the proxy rejects a null list.
 */
package android.weltanor.io.patients;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ResidentInformationActivity_Component_Module_StoolConsistenciesFactory implements Factory<List<String>> {
  private final ResidentInformationActivity.Component.Module module;

  /**
   * Resources are resolved on each get(), not held directly by the factory.
   */
  private final Provider<Resources> resourcesProvider;

  public ResidentInformationActivity_Component_Module_StoolConsistenciesFactory(
      ResidentInformationActivity.Component.Module module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public List<String> get() {
    // The list is rebuilt by the module on every call because nothing is cached between calls.
    return provideInstance(module, resourcesProvider);
  }

  public static List<String> provideInstance(
      ResidentInformationActivity.Component.Module module,
      Provider<Resources> resourcesProvider) {
    return proxyStoolConsistencies(module, resourcesProvider.get());
  }

  public static ResidentInformationActivity_Component_Module_StoolConsistenciesFactory create(
      ResidentInformationActivity.Component.Module module,
      Provider<Resources> resourcesProvider) {
    return new ResidentInformationActivity_Component_Module_StoolConsistenciesFactory(module, resourcesProvider);
  }

  public static List<String> proxyStoolConsistencies(
      ResidentInformationActivity.Component.Module instance, Resources resources) {
    // A null list from the module makes checkNotNull throw NullPointerException with this message.
    // An empty list passes the check.
    return Preconditions.checkNotNull(instance.stoolConsistencies(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
