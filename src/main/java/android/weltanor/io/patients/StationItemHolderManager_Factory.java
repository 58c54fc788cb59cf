/*
 * Creates StationItemHolderManager instances with no dependencies. create always returns the
 * single shared factory held in INSTANCE, while get, provideInstance and
 * newStationItemHolderManager each construct a new manager per call.
 */
package android.weltanor.io.patients;

import dagger.internal.Factory;

public final class StationItemHolderManager_Factory implements Factory<StationItemHolderManager> {
  /**
   * The factory holds no state, so this one shared object serves every caller of create.
   */
  private static final StationItemHolderManager_Factory INSTANCE = new StationItemHolderManager_Factory();

  @Override
  public StationItemHolderManager get() {
    return provideInstance();
  }

  public static StationItemHolderManager provideInstance() {
    return new StationItemHolderManager();
  }

  public static StationItemHolderManager_Factory create() {
    return INSTANCE;
  }

  public static StationItemHolderManager newStationItemHolderManager() {
    return new StationItemHolderManager();
  }
}
