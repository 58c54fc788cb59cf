/*
 * Creates StoolConsistencyItemHolderManager instances with no dependencies. create always hands
 * back the shared INSTANCE factory, whereas get, provideInstance and
 * newStoolConsistencyItemHolderManager each build a new manager per call.
 */
package android.weltanor.io.patients;

import dagger.internal.Factory;

public final class StoolConsistencyItemHolderManager_Factory implements Factory<StoolConsistencyItemHolderManager> {
  /**
   * The factory holds no state, so this single shared object is enough for every caller of create.
   */
  private static final StoolConsistencyItemHolderManager_Factory INSTANCE = new StoolConsistencyItemHolderManager_Factory();

  @Override
  public StoolConsistencyItemHolderManager get() {
    return provideInstance();
  }

  public static StoolConsistencyItemHolderManager provideInstance() {
    return new StoolConsistencyItemHolderManager();
  }

  public static StoolConsistencyItemHolderManager_Factory create() {
    return INSTANCE;
  }

  public static StoolConsistencyItemHolderManager newStoolConsistencyItemHolderManager() {
    return new StoolConsistencyItemHolderManager();
  }
}
