/*
 * Supplies ChangeHistoryNoMoreEventsItemManager objects for Dagger from a Context provider that is
 * resolved only inside get() or provideInstance(). newChangeHistoryNoMoreEventsItemManager()
 * bypasses the provider when a Context is already in hand.
 */
package android.weltanor.io.history;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeHistoryNoMoreEventsItemManager_Factory implements Factory<ChangeHistoryNoMoreEventsItemManager> {
  private final Provider<Context> contextProvider;

  public ChangeHistoryNoMoreEventsItemManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangeHistoryNoMoreEventsItemManager get() {
    return provideInstance(contextProvider);
  }

  public static ChangeHistoryNoMoreEventsItemManager provideInstance(
      Provider<Context> contextProvider) {
    // Each call fetches a Context from the provider and builds a separate manager, so this class
    // never hands out one shared instance.
    return new ChangeHistoryNoMoreEventsItemManager(contextProvider.get());
  }

  public static ChangeHistoryNoMoreEventsItemManager_Factory create(
      Provider<Context> contextProvider) {
    return new ChangeHistoryNoMoreEventsItemManager_Factory(contextProvider);
  }

  public static ChangeHistoryNoMoreEventsItemManager newChangeHistoryNoMoreEventsItemManager(
      Context context) {
    return new ChangeHistoryNoMoreEventsItemManager(context);
  }
}
