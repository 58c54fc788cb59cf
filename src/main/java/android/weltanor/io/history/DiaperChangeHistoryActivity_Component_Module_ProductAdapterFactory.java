/*
 * Supplies an RxUniversalAdapter by asking the module's productAdapter method for one, built
 * around a ProductItemHolderManager drawn from a provider. The instance route runs get(), then
 * provideInstance, which resolves the manager, then proxyProductAdapter, which calls the module.
 * Static callers can use provideInstance or proxyProductAdapter without a factory object. Nothing
 * is cached, so each get() call reaches the provider and the module again.
 */
package android.weltanor.io.history;

import android.weltanor.io.patients.ProductItemHolderManager;
import android.weltanor.io.reactive.RxUniversalAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiaperChangeHistoryActivity_Component_Module_ProductAdapterFactory implements Factory<RxUniversalAdapter> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<ProductItemHolderManager> productItemHolderManagerProvider;

  public DiaperChangeHistoryActivity_Component_Module_ProductAdapterFactory(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<ProductItemHolderManager> productItemHolderManagerProvider) {
    this.module = module;
    this.productItemHolderManagerProvider = productItemHolderManagerProvider;
  }

  @Override
  public RxUniversalAdapter get() {
    // Delegates to the static path so instance and static calls share one code route.
    return provideInstance(module, productItemHolderManagerProvider);
  }

  public static RxUniversalAdapter provideInstance(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<ProductItemHolderManager> productItemHolderManagerProvider) {
    return proxyProductAdapter(module, productItemHolderManagerProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_ProductAdapterFactory create(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<ProductItemHolderManager> productItemHolderManagerProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_ProductAdapterFactory(module, productItemHolderManagerProvider);
  }

  public static RxUniversalAdapter proxyProductAdapter(
      DiaperChangeHistoryActivity.Component.Module module,
      ProductItemHolderManager productItemHolderManager) {
    // A null result from the module raises a NullPointerException carrying this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(module.productAdapter(productItemHolderManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
