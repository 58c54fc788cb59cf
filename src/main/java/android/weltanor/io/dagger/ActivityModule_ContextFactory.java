/*
 * Supplies a Context for injection by taking the current AppCompatActivity from its provider and
 * handing it to ActivityModule.context. The module and provider are fixed at construction and read
 * again on each get() call.
 */
package android.weltanor.io.dagger;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ContextFactory implements Factory<Context> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ContextFactory(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, activityProvider);
  }

  public static Context provideInstance(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return proxyContext(module, activityProvider.get());
  }

  public static ActivityModule_ContextFactory create(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ContextFactory(module, activityProvider);
  }

  /**
   * Wraps the module call in Preconditions.checkNotNull, so a null from context(activity) becomes
   * a NullPointerException with the message below instead of a null being injected.
   */
  public static Context proxyContext(ActivityModule instance, AppCompatActivity activity) {
    return Preconditions.checkNotNull(
        instance.context(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
