/*
 * Provides a List<String> by handing the Resources from resourcesProvider to the module's
 * stoolConsistencies method. get() passes the stored module and provider to provideInstance, which
 * resolves the Resources and calls proxyStoolConsistencies. There the module is called and its
 * result checked for null. No list is kept, so each get() asks the module again.
 */
package android.weltanor.io.history;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DiaperChangeHistoryActivity_Component_Module_StoolConsistenciesFactory implements Factory<List<String>> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<Resources> resourcesProvider;

  public DiaperChangeHistoryActivity_Component_Module_StoolConsistenciesFactory(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public List<String> get() {
    return provideInstance(module, resourcesProvider);
  }

  public static List<String> provideInstance(DiaperChangeHistoryActivity.Component.Module module,
      Provider<Resources> resourcesProvider) {
    return proxyStoolConsistencies(module, resourcesProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_StoolConsistenciesFactory create(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<Resources> resourcesProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_StoolConsistenciesFactory(module, resourcesProvider);
  }

  public static List<String> proxyStoolConsistencies(
      DiaperChangeHistoryActivity.Component.Module module, Resources resources) {
    // An empty list passes this check; only a null list throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.stoolConsistencies(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
