/*
 * Builds ClipsItemHolderManager objects, each receiving a Provider of RxUniversalAdapter rather
 * than an adapter. get() delegates to provideInstance, which constructs a new manager on every
 * call.
 */
package android.weltanor.io.patients;

import android.weltanor.io.reactive.RxUniversalAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClipsItemHolderManager_Factory implements Factory<ClipsItemHolderManager> {
  private final Provider<RxUniversalAdapter> clipAdapterProvider;

  public ClipsItemHolderManager_Factory(Provider<RxUniversalAdapter> clipAdapterProvider) {
    this.clipAdapterProvider = clipAdapterProvider;
  }

  @Override
  public ClipsItemHolderManager get() {
    return provideInstance(clipAdapterProvider);
  }

  public static ClipsItemHolderManager provideInstance(
      Provider<RxUniversalAdapter> clipAdapterProvider) {
    // The provider is passed through unresolved, and this class never calls
    // clipAdapterProvider.get(). The manager therefore decides when, and how often, it obtains an
    // adapter.
    return new ClipsItemHolderManager(clipAdapterProvider);
  }

  public static ClipsItemHolderManager_Factory create(
      Provider<RxUniversalAdapter> clipAdapterProvider) {
    return new ClipsItemHolderManager_Factory(clipAdapterProvider);
  }

  public static ClipsItemHolderManager newClipsItemHolderManager(
      Provider<RxUniversalAdapter> clipAdapterProvider) {
    // Same as provideInstance; it exists so callers holding only a Provider can build a manager
    // without a factory instance.
    return new ClipsItemHolderManager(clipAdapterProvider);
  }
}
