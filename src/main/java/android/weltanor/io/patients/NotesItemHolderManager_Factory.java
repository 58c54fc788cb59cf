/*
 * Builds a NotesItemHolderManager from a Context and Resources, which get() pulls from their
 * providers on every call. There is no null check because a constructor cannot return null.
 * newNotesItemHolderManager builds the same object from values the caller already holds.
 */
package android.weltanor.io.patients;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesItemHolderManager_Factory implements Factory<NotesItemHolderManager> {
  /**
   * Context and Resources providers are stored unresolved and read only inside provideInstance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  public NotesItemHolderManager_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public NotesItemHolderManager get() {
    return provideInstance(contextProvider, resourcesProvider);
  }

  public static NotesItemHolderManager provideInstance(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    // Each call constructs a new instance. The order is context, then resources, matching the
    // constructor's parameters.
    return new NotesItemHolderManager(contextProvider.get(), resourcesProvider.get());
  }

  public static NotesItemHolderManager_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    return new NotesItemHolderManager_Factory(contextProvider, resourcesProvider);
  }

  public static NotesItemHolderManager newNotesItemHolderManager(Context context,
      Resources resources) {
    return new NotesItemHolderManager(context, resources);
  }
}
