/*
 * Supplies ChangeHistoryDataPlaceholderItemManager objects for Dagger from a Context provider.
 * get() resolves the Context on each call and constructs a fresh manager, while
 * newChangeHistoryDataPlaceholderItemManager() serves callers that already hold a Context.
 */
package android.weltanor.io.history;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeHistoryDataPlaceholderItemManager_Factory implements Factory<ChangeHistoryDataPlaceholderItemManager> {
  private final Provider<Context> contextProvider;

  public ChangeHistoryDataPlaceholderItemManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangeHistoryDataPlaceholderItemManager get() {
    return provideInstance(contextProvider);
  }

  public static ChangeHistoryDataPlaceholderItemManager provideInstance(
      Provider<Context> contextProvider) {
    // The Context is fetched here rather than when the factory is created, so create() never calls
    // the provider.
    return new ChangeHistoryDataPlaceholderItemManager(contextProvider.get());
  }

  public static ChangeHistoryDataPlaceholderItemManager_Factory create(
      Provider<Context> contextProvider) {
    return new ChangeHistoryDataPlaceholderItemManager_Factory(contextProvider);
  }

  public static ChangeHistoryDataPlaceholderItemManager newChangeHistoryDataPlaceholderItemManager(
      Context context) {
    return new ChangeHistoryDataPlaceholderItemManager(context);
  }
}
