/*
 * Builds a ProductItemHolderManager from a Context and Resources taken from their providers. get()
 * runs provideInstance, which resolves both providers and calls the constructor on each request.
 * newProductItemHolderManager builds one from values the caller supplies directly.
 */
package android.weltanor.io.patients;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductItemHolderManager_Factory implements Factory<ProductItemHolderManager> {
  /**
   * Read lazily inside provideInstance, together with resourcesProvider, so the factory can exist
   * before either value does.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  public ProductItemHolderManager_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ProductItemHolderManager get() {
    return provideInstance(contextProvider, resourcesProvider);
  }

  public static ProductItemHolderManager provideInstance(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    // The constructor cannot return null, so no precondition check is needed. Each call yields a
    // distinct instance.
    return new ProductItemHolderManager(contextProvider.get(), resourcesProvider.get());
  }

  public static ProductItemHolderManager_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    return new ProductItemHolderManager_Factory(contextProvider, resourcesProvider);
  }

  public static ProductItemHolderManager newProductItemHolderManager(Context context,
      Resources resources) {
    return new ProductItemHolderManager(context, resources);
  }
}
