/*
 * Builds PatientsPlaceholderItemManager objects that need no dependencies.
 */
package android.weltanor.io.patients;

import dagger.internal.Factory;

public final class PatientsPlaceholderItemManager_Factory implements Factory<PatientsPlaceholderItemManager> {
  /**
   * One shared factory suffices because it holds no state. create therefore always hands back this
   * same object.
   */
  private static final PatientsPlaceholderItemManager_Factory INSTANCE = new PatientsPlaceholderItemManager_Factory();

  @Override
  public PatientsPlaceholderItemManager get() {
    return provideInstance();
  }

  public static PatientsPlaceholderItemManager provideInstance() {
    // A new manager is built on every call, even though the factory itself is shared.
    return new PatientsPlaceholderItemManager();
  }

  public static PatientsPlaceholderItemManager_Factory create() {
    return INSTANCE;
  }

  public static PatientsPlaceholderItemManager newPatientsPlaceholderItemManager() {
    return new PatientsPlaceholderItemManager();
  }
}
