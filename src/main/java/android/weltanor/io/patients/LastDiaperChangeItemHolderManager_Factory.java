/*
 * Supplies LastDiaperChangeItemHolderManager objects built from one Resources dependency. get()
 * hands off to provideInstance, which reads the provider. create() builds a factory, and
 * newLastDiaperChangeItemHolderManager builds a manager directly from a Resources the caller
 * already has.
 */
package android.weltanor.io.patients;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastDiaperChangeItemHolderManager_Factory implements Factory<LastDiaperChangeItemHolderManager> {
  private final Provider<Resources> resourcesProvider;

  public LastDiaperChangeItemHolderManager_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LastDiaperChangeItemHolderManager get() {
    // The factory keeps no instance between calls, so every call reads the provider and returns a
    // new manager.
    return provideInstance(resourcesProvider);
  }

  public static LastDiaperChangeItemHolderManager provideInstance(
      Provider<Resources> resourcesProvider) {
    return new LastDiaperChangeItemHolderManager(resourcesProvider.get());
  }

  public static LastDiaperChangeItemHolderManager_Factory create(
      Provider<Resources> resourcesProvider) {
    return new LastDiaperChangeItemHolderManager_Factory(resourcesProvider);
  }

  public static LastDiaperChangeItemHolderManager newLastDiaperChangeItemHolderManager(
      Resources resources) {
    // No provider lookup happens here; the given Resources goes straight to the constructor.
    return new LastDiaperChangeItemHolderManager(resources);
  }
}
