/*
 * Supplies a Glide RequestManager for injection by passing the activity from activityProvider to
 * the stored ActivityModule's glide method. create() and the constructor only store their
 * arguments, and all the work happens when get() runs.
 */
package android.weltanor.io.dagger;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_GlideFactory implements Factory<RequestManager> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_GlideFactory(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RequestManager get() {
    return provideInstance(module, activityProvider);
  }

  public static RequestManager provideInstance(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return proxyGlide(module, activityProvider.get());
  }

  public static ActivityModule_GlideFactory create(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_GlideFactory(module, activityProvider);
  }

  /**
   * Lets callers that already hold the module and activity get the RequestManager without a
   * provider; checkNotNull throws a NullPointerException with the given message if glide returns
   * null.
   */
  public static RequestManager proxyGlide(ActivityModule instance, AppCompatActivity activity) {
    return Preconditions.checkNotNull(
        instance.glide(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
