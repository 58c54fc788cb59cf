/*
 * Supplies ChangeHistoryMonthItemHolderManager objects for Dagger. The manager needs no
 * dependencies, so the factory holds no state.
 */
package android.weltanor.io.history;

import dagger.internal.Factory;

public final class ChangeHistoryMonthItemHolderManager_Factory implements Factory<ChangeHistoryMonthItemHolderManager> {
  /**
   * One shared factory is enough because it has no state, and create() returns it. get() still
   * builds a new manager on each call.
   */
  private static final ChangeHistoryMonthItemHolderManager_Factory INSTANCE = new ChangeHistoryMonthItemHolderManager_Factory();

  @Override
  public ChangeHistoryMonthItemHolderManager get() {
    return provideInstance();
  }

  public static ChangeHistoryMonthItemHolderManager provideInstance() {
    return new ChangeHistoryMonthItemHolderManager();
  }

  public static ChangeHistoryMonthItemHolderManager_Factory create() {
    return INSTANCE;
  }

  public static ChangeHistoryMonthItemHolderManager newChangeHistoryMonthItemHolderManager() {
    return new ChangeHistoryMonthItemHolderManager();
  }
}
