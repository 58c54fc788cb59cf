/*
 * Supplies LastStoolEventItemHolderManager objects built from one Resources dependency. get()
 * hands off to provideInstance, which reads the provider. create() builds a factory, and
 * newLastStoolEventItemHolderManager builds a manager from a Resources the caller already has.
 */
package android.weltanor.io.patients;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastStoolEventItemHolderManager_Factory implements Factory<LastStoolEventItemHolderManager> {
  private final Provider<Resources> resourcesProvider;

  public LastStoolEventItemHolderManager_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LastStoolEventItemHolderManager get() {
    // The factory stores no instance, so every call reads the provider again and builds a separate
    // manager.
    return provideInstance(resourcesProvider);
  }

  public static LastStoolEventItemHolderManager provideInstance(
      Provider<Resources> resourcesProvider) {
    return new LastStoolEventItemHolderManager(resourcesProvider.get());
  }

  public static LastStoolEventItemHolderManager_Factory create(
      Provider<Resources> resourcesProvider) {
    return new LastStoolEventItemHolderManager_Factory(resourcesProvider);
  }

  public static LastStoolEventItemHolderManager newLastStoolEventItemHolderManager(
      Resources resources) {
    // The caller's Resources goes straight into the constructor, with no provider involved.
    return new LastStoolEventItemHolderManager(resources);
  }
}
