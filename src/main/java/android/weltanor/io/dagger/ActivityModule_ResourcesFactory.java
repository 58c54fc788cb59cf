/*
 * Supplies Resources for injection along the path get(), provideInstance, proxyResources, which
 * hands the AppCompatActivity from activityProvider to ActivityModule.resources.
 */
package android.weltanor.io.dagger;

import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ResourcesFactory implements Factory<Resources> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ResourcesFactory(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, activityProvider);
  }

  /**
   * Static, so the same steps can run without building a factory object; the only step it adds
   * beyond proxyResources is the activityProvider.get() lookup.
   */
  public static Resources provideInstance(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return proxyResources(module, activityProvider.get());
  }

  public static ActivityModule_ResourcesFactory create(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ResourcesFactory(module, activityProvider);
  }

  /**
   * checkNotNull turns a null from resources(activity) into a NullPointerException carrying this
   * message.
   */
  public static Resources proxyResources(ActivityModule instance, AppCompatActivity activity) {
    return Preconditions.checkNotNull(
        instance.resources(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
