/*
 * Builds the filters RxUniversalAdapter by passing a CauseFilterItemHolderManager to the module's
 * filtersAdapter method. get() forwards to provideInstance, which resolves the manager provider on
 * each call, and proxyFiltersAdapter calls the module, throwing a NullPointerException with the
 * given message if it returns null.
 */
package android.weltanor.io.history;

import android.weltanor.io.reactive.RxUniversalAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiaperChangeHistoryActivity_Component_Module_FiltersAdapterFactory implements Factory<RxUniversalAdapter> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  /**
   * Held as a Provider so the manager is obtained only when an adapter is requested, not when this
   * factory is built.
   */
  private final Provider<CauseFilterItemHolderManager> causeFilterItemHolderManagerProvider;

  public DiaperChangeHistoryActivity_Component_Module_FiltersAdapterFactory(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<CauseFilterItemHolderManager> causeFilterItemHolderManagerProvider) {
    this.module = module;
    this.causeFilterItemHolderManagerProvider = causeFilterItemHolderManagerProvider;
  }

  @Override
  public RxUniversalAdapter get() {
    return provideInstance(module, causeFilterItemHolderManagerProvider);
  }

  public static RxUniversalAdapter provideInstance(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<CauseFilterItemHolderManager> causeFilterItemHolderManagerProvider) {
    // The manager is resolved afresh per call, so adapters from two get() calls may hold different
    // managers unless the provider returns one instance.
    return proxyFiltersAdapter(module, causeFilterItemHolderManagerProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_FiltersAdapterFactory create(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<CauseFilterItemHolderManager> causeFilterItemHolderManagerProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_FiltersAdapterFactory(module, causeFilterItemHolderManagerProvider);
  }

  public static RxUniversalAdapter proxyFiltersAdapter(
      DiaperChangeHistoryActivity.Component.Module instance,
      CauseFilterItemHolderManager causeFilterItemHolderManager) {
    return Preconditions.checkNotNull(instance.filtersAdapter(causeFilterItemHolderManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
