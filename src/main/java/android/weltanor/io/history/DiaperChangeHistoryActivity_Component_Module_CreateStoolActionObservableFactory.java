/*
 * Supplies an Observable<Unit> by handing the activity to the module's createStoolActionObservable
 * method. get() forwards to provideInstance, which pulls the activity from its provider on every
 * call, and proxyCreateStoolActionObservable then calls the module and rejects a null result.
 * Nothing is cached here, so each get() asks the module again.
 */
package android.weltanor.io.history;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class DiaperChangeHistoryActivity_Component_Module_CreateStoolActionObservableFactory implements Factory<Observable<Unit>> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public DiaperChangeHistoryActivity_Component_Module_CreateStoolActionObservableFactory(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * No result is stored, so two get() calls make two module calls; a single shared instance can
   * only come from caching applied outside this class.
   */
  @Override
  public Observable<Unit> get() {
    return provideInstance(module, activityProvider);
  }

  public static Observable<Unit> provideInstance(DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return proxyCreateStoolActionObservable(module, activityProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_CreateStoolActionObservableFactory create(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_CreateStoolActionObservableFactory(module, activityProvider);
  }

  public static Observable<Unit> proxyCreateStoolActionObservable(
      DiaperChangeHistoryActivity.Component.Module instance, AppCompatActivity activity) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, so callers never receive null.
    return Preconditions.checkNotNull(instance.createStoolActionObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
