/*
 * Supplies ChangeDayItemHolderManager objects for Dagger and hands the manager the
 * RxUniversalAdapter provider itself instead of an adapter. No adapter is obtained in this
 * factory; the manager gets one only when it asks the provider.
 */
package android.weltanor.io.history;

import android.weltanor.io.reactive.RxUniversalAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeDayItemHolderManager_Factory implements Factory<ChangeDayItemHolderManager> {
  private final Provider<RxUniversalAdapter> adapterProvider;

  public ChangeDayItemHolderManager_Factory(Provider<RxUniversalAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ChangeDayItemHolderManager get() {
    return provideInstance(adapterProvider);
  }

  public static ChangeDayItemHolderManager provideInstance(
      Provider<RxUniversalAdapter> adapterProvider) {
    // The provider passes through without calling get(), unlike the factories here that resolve
    // their dependencies first. newChangeDayItemHolderManager() likewise takes the provider rather
    // than an adapter.
    return new ChangeDayItemHolderManager(adapterProvider);
  }

  public static ChangeDayItemHolderManager_Factory create(
      Provider<RxUniversalAdapter> adapterProvider) {
    return new ChangeDayItemHolderManager_Factory(adapterProvider);
  }

  public static ChangeDayItemHolderManager newChangeDayItemHolderManager(
      Provider<RxUniversalAdapter> adapterProvider) {
    return new ChangeDayItemHolderManager(adapterProvider);
  }
}
