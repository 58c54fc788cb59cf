/*
 * Builds HeaderItemHolderManager objects for Dagger by taking a Context and a Resources from the
 * stored providers and passing both to the constructor. get() hands off to the static
 * provideInstance, create() wraps a pair of providers in a new factory, and
 * newHeaderItemHolderManager builds a manager from values the caller has already resolved, without
 * touching any provider.
 */
package android.weltanor.io.patients;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderItemHolderManager_Factory implements Factory<HeaderItemHolderManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  public HeaderItemHolderManager_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HeaderItemHolderManager get() {
    // Nothing is cached, so every call asks both providers again and builds a new manager.
    return provideInstance(contextProvider, resourcesProvider);
  }

  public static HeaderItemHolderManager provideInstance(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    // Java evaluates arguments left to right, so the Context provider is queried before the
    // Resources provider.
    return new HeaderItemHolderManager(contextProvider.get(), resourcesProvider.get());
  }

  public static HeaderItemHolderManager_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    return new HeaderItemHolderManager_Factory(contextProvider, resourcesProvider);
  }

  public static HeaderItemHolderManager newHeaderItemHolderManager(Context context,
      Resources resources) {
    return new HeaderItemHolderManager(context, resources);
  }
}
