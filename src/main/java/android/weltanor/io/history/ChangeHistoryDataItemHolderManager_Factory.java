/*
 * Supplies ChangeHistoryDataItemHolderManager objects for Dagger from four providers. The Context
 * and Resources are resolved each time an instance is built. The two RxUniversalAdapter providers,
 * one for products and one for stool consistencies, are forwarded unresolved, so the manager
 * decides when to obtain adapters. The static create() and newChangeHistoryDataItemHolderManager()
 * methods mirror the constructor and the get() path.
 */
package android.weltanor.io.history;

import android.weltanor.io.reactive.RxUniversalAdapter;
import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeHistoryDataItemHolderManager_Factory implements Factory<ChangeHistoryDataItemHolderManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Both adapter providers have the same type, so swapping them would still compile. Every call
   * site in this class keeps the product provider before the stool-consistencies one.
   */
  private final Provider<RxUniversalAdapter> productAdapterProvider;

  private final Provider<RxUniversalAdapter> stoolConsistenciesAdapterProvider;

  public ChangeHistoryDataItemHolderManager_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<RxUniversalAdapter> productAdapterProvider,
      Provider<RxUniversalAdapter> stoolConsistenciesAdapterProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.productAdapterProvider = productAdapterProvider;
    this.stoolConsistenciesAdapterProvider = stoolConsistenciesAdapterProvider;
  }

  @Override
  public ChangeHistoryDataItemHolderManager get() {
    return provideInstance(contextProvider, resourcesProvider, productAdapterProvider, stoolConsistenciesAdapterProvider);
  }

  public static ChangeHistoryDataItemHolderManager provideInstance(
      Provider<Context> contextProvider, Provider<Resources> resourcesProvider,
      Provider<RxUniversalAdapter> productAdapterProvider,
      Provider<RxUniversalAdapter> stoolConsistenciesAdapterProvider) {
    // Only the first two providers are invoked here; the adapter providers go through as they are,
    // and each call creates a new manager.
    return new ChangeHistoryDataItemHolderManager(contextProvider.get(), resourcesProvider.get(), productAdapterProvider, stoolConsistenciesAdapterProvider);
  }

  public static ChangeHistoryDataItemHolderManager_Factory create(
      Provider<Context> contextProvider, Provider<Resources> resourcesProvider,
      Provider<RxUniversalAdapter> productAdapterProvider,
      Provider<RxUniversalAdapter> stoolConsistenciesAdapterProvider) {
    return new ChangeHistoryDataItemHolderManager_Factory(contextProvider, resourcesProvider, productAdapterProvider, stoolConsistenciesAdapterProvider);
  }

  /**
   * Takes a resolved Context and Resources but still expects adapter providers, in the same order
   * as the constructor's parameters.
   */
  public static ChangeHistoryDataItemHolderManager newChangeHistoryDataItemHolderManager(
      Context context, Resources resources, Provider<RxUniversalAdapter> productAdapterProvider,
      Provider<RxUniversalAdapter> stoolConsistenciesAdapterProvider) {
    return new ChangeHistoryDataItemHolderManager(context, resources, productAdapterProvider, stoolConsistenciesAdapterProvider);
  }
}
