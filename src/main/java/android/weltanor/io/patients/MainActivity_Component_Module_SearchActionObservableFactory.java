/*
 * Supplies an Observable<Unit> for the search action by passing the activity from activityProvider
 * to the module's searchActionObservable method. get() delegates to provideInstance, which unwraps
 * the provider and calls proxySearchActionObservable. That last step throws NullPointerException
 * with the given message when the module returns null.
 */
package android.weltanor.io.patients;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class MainActivity_Component_Module_SearchActionObservableFactory implements Factory<Observable<Unit>> {
  private final MainActivity.Component.Module module;

  /**
   * Read lazily: activityProvider.get() runs inside provideInstance, once per request, not when
   * the factory is built.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public MainActivity_Component_Module_SearchActionObservableFactory(
      MainActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<Unit> get() {
    return provideInstance(module, activityProvider);
  }

  public static Observable<Unit> provideInstance(MainActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return proxySearchActionObservable(module, activityProvider.get());
  }

  public static MainActivity_Component_Module_SearchActionObservableFactory create(
      MainActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    // Returns a new factory on each call. The module and provider are only stored here and are not
    // invoked until get() runs.
    return new MainActivity_Component_Module_SearchActionObservableFactory(module, activityProvider);
  }

  public static Observable<Unit> proxySearchActionObservable(MainActivity.Component.Module instance,
      AppCompatActivity activity) {
    return Preconditions.checkNotNull(instance.searchActionObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
