/*
 * Gets the refresh-action Observable<Unit> for MainActivity by resolving an AppCompatActivity and
 * passing it to the module's refreshActionObservable. get() hands off to provideInstance, which
 * reads the provider and calls proxyRefreshActionObservable. That method does the module call
 * under a non-null check. create() pairs a module with an activity provider in a new factory.
 */
package android.weltanor.io.patients;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class MainActivity_Component_Module_RefreshActionObservableFactory implements Factory<Observable<Unit>> {
  private final MainActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public MainActivity_Component_Module_RefreshActionObservableFactory(
      MainActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<Unit> get() {
    // Because the factory stores nothing, every call resolves the activity and runs the module
    // method again.
    return provideInstance(module, activityProvider);
  }

  public static Observable<Unit> provideInstance(MainActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return proxyRefreshActionObservable(module, activityProvider.get());
  }

  public static MainActivity_Component_Module_RefreshActionObservableFactory create(
      MainActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    return new MainActivity_Component_Module_RefreshActionObservableFactory(module, activityProvider);
  }

  public static Observable<Unit> proxyRefreshActionObservable(
      MainActivity.Component.Module instance, AppCompatActivity activity) {
    // A null Observable from the module throws a NullPointerException with the fixed message, so
    // callers always get a value.
    return Preconditions.checkNotNull(instance.refreshActionObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
