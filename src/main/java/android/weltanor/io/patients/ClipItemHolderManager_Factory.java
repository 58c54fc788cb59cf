/*
 * Builds ClipItemHolderManager objects from a Context supplied by a Provider. get() calls
 * provideInstance, which resolves the Context and constructs a manager, so every get() creates a
 * new instance.
 */
package android.weltanor.io.patients;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClipItemHolderManager_Factory implements Factory<ClipItemHolderManager> {
  private final Provider<Context> contextProvider;

  public ClipItemHolderManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipItemHolderManager get() {
    return provideInstance(contextProvider);
  }

  public static ClipItemHolderManager provideInstance(Provider<Context> contextProvider) {
    // The provider is queried on every call, not cached when the factory is built.
    return new ClipItemHolderManager(contextProvider.get());
  }

  public static ClipItemHolderManager_Factory create(Provider<Context> contextProvider) {
    return new ClipItemHolderManager_Factory(contextProvider);
  }

  /**
   * Constructs a manager from a Context the caller already holds, bypassing any Provider.
   */
  public static ClipItemHolderManager newClipItemHolderManager(Context context) {
    return new ClipItemHolderManager(context);
  }
}
