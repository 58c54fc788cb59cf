/*
 * Supplies LoadMoreItemHolderManager instances to Dagger, each built from the Context that the
 * stored provider returns. get() and provideInstance() build a new manager on every call.
 * newLoadMoreItemHolderManager() skips the provider and takes a Context directly.
 */
package android.weltanor.io.internals;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadMoreItemHolderManager_Factory implements Factory<LoadMoreItemHolderManager> {
  private final Provider<Context> contextProvider;

  public LoadMoreItemHolderManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadMoreItemHolderManager get() {
    return provideInstance(contextProvider);
  }

  public static LoadMoreItemHolderManager provideInstance(Provider<Context> contextProvider) {
    // contextProvider.get() runs on every call, so the manager receives whatever Context the
    // provider returns at that moment, not one captured when the factory was made.
    return new LoadMoreItemHolderManager(contextProvider.get());
  }

  public static LoadMoreItemHolderManager_Factory create(Provider<Context> contextProvider) {
    return new LoadMoreItemHolderManager_Factory(contextProvider);
  }

  public static LoadMoreItemHolderManager newLoadMoreItemHolderManager(Context context) {
    return new LoadMoreItemHolderManager(context);
  }
}
