/*
 * Provides an Observable of RecyclerViewScrollEvent by passing the AppCompatActivity from
 * activityProvider to the module's scrollSharedObservable method. get() sends the stored module
 * and provider through provideInstance, which resolves the activity. It then goes through
 * proxyScrollSharedObservable, which calls the module and rejects null. This class holds no
 * result, so any sharing of the stream between subscribers comes from the module or the provider,
 * not from here.
 */
package android.weltanor.io.history;

import android.weltanor.io.reactive.RecyclerViewScrollEvent;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class DiaperChangeHistoryActivity_Component_Module_ScrollSharedObservableFactory implements Factory<Observable<RecyclerViewScrollEvent>> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public DiaperChangeHistoryActivity_Component_Module_ScrollSharedObservableFactory(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<RecyclerViewScrollEvent> get() {
    return provideInstance(module, activityProvider);
  }

  public static Observable<RecyclerViewScrollEvent> provideInstance(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return proxyScrollSharedObservable(module, activityProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_ScrollSharedObservableFactory create(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_ScrollSharedObservableFactory(module, activityProvider);
  }

  public static Observable<RecyclerViewScrollEvent> proxyScrollSharedObservable(
      DiaperChangeHistoryActivity.Component.Module module, AppCompatActivity activity) {
    // A null stream from the module becomes a NullPointerException with this message at injection
    // time.
    return Preconditions.checkNotNull(module.scrollSharedObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
