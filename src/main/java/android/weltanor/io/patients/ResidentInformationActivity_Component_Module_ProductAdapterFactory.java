/*
 * Supplies the RxUniversalAdapter for products by handing a ProductItemHolderManager to the
 * module's productAdapter method. get calls provideInstance, which resolves the holder manager and
 * passes it to proxyProductAdapter, where a null adapter is rejected.
 */
package android.weltanor.io.patients;

import android.weltanor.io.reactive.RxUniversalAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResidentInformationActivity_Component_Module_ProductAdapterFactory implements Factory<RxUniversalAdapter> {
  private final ResidentInformationActivity.Component.Module module;

  /**
   * This provider is queried once per get(), just before the module builds the adapter.
   */
  private final Provider<ProductItemHolderManager> productItemHolderManagerProvider;

  public ResidentInformationActivity_Component_Module_ProductAdapterFactory(
      ResidentInformationActivity.Component.Module module,
      Provider<ProductItemHolderManager> productItemHolderManagerProvider) {
    this.module = module;
    this.productItemHolderManagerProvider = productItemHolderManagerProvider;
  }

  @Override
  public RxUniversalAdapter get() {
    // Nothing is memoized: each call resolves a holder manager and asks the module for an adapter
    // again.
    return provideInstance(module, productItemHolderManagerProvider);
  }

  public static RxUniversalAdapter provideInstance(
      ResidentInformationActivity.Component.Module module,
      Provider<ProductItemHolderManager> productItemHolderManagerProvider) {
    return proxyProductAdapter(module, productItemHolderManagerProvider.get());
  }

  public static ResidentInformationActivity_Component_Module_ProductAdapterFactory create(
      ResidentInformationActivity.Component.Module module,
      Provider<ProductItemHolderManager> productItemHolderManagerProvider) {
    return new ResidentInformationActivity_Component_Module_ProductAdapterFactory(module, productItemHolderManagerProvider);
  }

  /**
   * Public and static, so an adapter can be built directly from a holder manager that is already
   * resolved, without going through any provider.
   */
  public static RxUniversalAdapter proxyProductAdapter(
      ResidentInformationActivity.Component.Module instance,
      ProductItemHolderManager productItemHolderManager) {
    // A null adapter from productAdapter makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.productAdapter(productItemHolderManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
