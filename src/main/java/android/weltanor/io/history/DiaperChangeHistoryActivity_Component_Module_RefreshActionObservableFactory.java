/*
 * Provides the Observable<Unit> that the module's refreshActionObservable method builds from the
 * AppCompatActivity given by activityProvider. get() goes through provideInstance, which resolves
 * the activity, and then proxyRefreshActionObservable, which calls the module and rejects null. No
 * observable is kept, so each get() asks the module again. Whether the activity or the observable
 * is shared depends on the provider and the module.
 */
package android.weltanor.io.history;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class DiaperChangeHistoryActivity_Component_Module_RefreshActionObservableFactory implements Factory<Observable<Unit>> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public DiaperChangeHistoryActivity_Component_Module_RefreshActionObservableFactory(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<Unit> get() {
    return provideInstance(module, activityProvider);
  }

  public static Observable<Unit> provideInstance(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return proxyRefreshActionObservable(module, activityProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_RefreshActionObservableFactory create(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_RefreshActionObservableFactory(module, activityProvider);
  }

  public static Observable<Unit> proxyRefreshActionObservable(
      DiaperChangeHistoryActivity.Component.Module module, AppCompatActivity activity) {
    // A null observable from the module throws a NullPointerException with this message rather
    // than being injected.
    return Preconditions.checkNotNull(module.refreshActionObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
