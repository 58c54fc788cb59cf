/*
 * Supplies EmptyItemHolderManager instances to Dagger. Every get() builds a new manager, which
 * needs no dependencies. create() hands back one shared factory object because the factory holds
 * no state.
 */
package android.weltanor.io.internals;

import dagger.internal.Factory;

public final class EmptyItemHolderManager_Factory implements Factory<EmptyItemHolderManager> {
  private static final EmptyItemHolderManager_Factory INSTANCE = new EmptyItemHolderManager_Factory();

  @Override
  public EmptyItemHolderManager get() {
    return provideInstance();
  }

  public static EmptyItemHolderManager provideInstance() {
    return new EmptyItemHolderManager();
  }

  public static EmptyItemHolderManager_Factory create() {
    return INSTANCE;
  }

  public static EmptyItemHolderManager newEmptyItemHolderManager() {
    return new EmptyItemHolderManager();
  }
}
