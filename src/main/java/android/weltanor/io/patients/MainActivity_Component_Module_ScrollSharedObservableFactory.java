/*
 * Supplies an Observable of RecyclerViewScrollEvent by handing the AppCompatActivity from
 * activityProvider to the module's scrollSharedObservable method. A caller either builds a factory
 * with create and calls get(), or calls the static provideInstance or proxy method directly. Every
 * path ends in proxyScrollSharedObservable, which throws NullPointerException if the module
 * returns null.
 */
package android.weltanor.io.patients;

import android.weltanor.io.reactive.RecyclerViewScrollEvent;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class MainActivity_Component_Module_ScrollSharedObservableFactory implements Factory<Observable<RecyclerViewScrollEvent>> {
  private final MainActivity.Component.Module module;

  /**
   * Resolved inside each get() rather than at construction, so the activity is looked up only when
   * an observable is requested.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public MainActivity_Component_Module_ScrollSharedObservableFactory(
      MainActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<RecyclerViewScrollEvent> get() {
    return provideInstance(module, activityProvider);
  }

  public static Observable<RecyclerViewScrollEvent> provideInstance(
      MainActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    return proxyScrollSharedObservable(module, activityProvider.get());
  }

  public static MainActivity_Component_Module_ScrollSharedObservableFactory create(
      MainActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    return new MainActivity_Component_Module_ScrollSharedObservableFactory(module, activityProvider);
  }

  public static Observable<RecyclerViewScrollEvent> proxyScrollSharedObservable(
      MainActivity.Component.Module instance, AppCompatActivity activity) {
    // Each call invokes the module method again. This factory keeps no observable of its own, so
    // any sharing between callers has to come from the module's method or an outer scope.
    return Preconditions.checkNotNull(instance.scrollSharedObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
