/*
 * Supplies CauseFilterItemHolderManager objects for Dagger from a Context provider and a Resources
 * provider, resolving both only when an instance is requested. create() wraps the providers in a
 * factory, and newCauseFilterItemHolderManager() skips them for callers that already hold both
 * values.
 */
package android.weltanor.io.history;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CauseFilterItemHolderManager_Factory implements Factory<CauseFilterItemHolderManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  public CauseFilterItemHolderManager_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CauseFilterItemHolderManager get() {
    return provideInstance(contextProvider, resourcesProvider);
  }

  public static CauseFilterItemHolderManager provideInstance(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    // The Context is fetched before the Resources because Java evaluates arguments left to right.
    // Each call constructs a fresh manager rather than reusing one.
    return new CauseFilterItemHolderManager(contextProvider.get(), resourcesProvider.get());
  }

  public static CauseFilterItemHolderManager_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    return new CauseFilterItemHolderManager_Factory(contextProvider, resourcesProvider);
  }

  public static CauseFilterItemHolderManager newCauseFilterItemHolderManager(Context context,
      Resources resources) {
    return new CauseFilterItemHolderManager(context, resources);
  }
}
