/*
 * Supplies a FragmentManager for injection: get() fetches the AppCompatActivity from
 * activityProvider, passes it with the stored ActivityModule to fragmentManager(activity), and
 * returns the non-null result.
 */
package android.weltanor.io.dagger;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_FragmentManagerFactory implements Factory<FragmentManager> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_FragmentManagerFactory(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return provideInstance(module, activityProvider);
  }

  /**
   * Each call resolves the activity again through the provider; this class caches neither the
   * activity nor the FragmentManager.
   */
  public static FragmentManager provideInstance(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return proxyFragmentManager(module, activityProvider.get());
  }

  public static ActivityModule_FragmentManagerFactory create(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_FragmentManagerFactory(module, activityProvider);
  }

  /**
   * A null from fragmentManager(activity) is turned into a NullPointerException by checkNotNull
   * rather than being returned.
   */
  public static FragmentManager proxyFragmentManager(
      ActivityModule instance, AppCompatActivity activity) {
    return Preconditions.checkNotNull(
        instance.fragmentManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
