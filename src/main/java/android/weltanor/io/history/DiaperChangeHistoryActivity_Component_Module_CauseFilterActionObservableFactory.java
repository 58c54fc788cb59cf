/*
 * Supplies the stream of cause filter actions, as Observable<Unit>, by asking the module for it
 * with the current activity. get() goes through provideInstance(), which fetches the activity, to
 * proxyCauseFilterActionObservable(), which rejects a null result. Nothing here is cached: each
 * get() calls the module again and may return a different observable.
 */
package android.weltanor.io.history;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class DiaperChangeHistoryActivity_Component_Module_CauseFilterActionObservableFactory implements Factory<Observable<Unit>> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public DiaperChangeHistoryActivity_Component_Module_CauseFilterActionObservableFactory(DiaperChangeHistoryActivity.Component.Module module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<Unit> get() {
    return provideInstance(module, activityProvider);
  }

  // Resolves the activity at call time, so a component's activity provider is read on each
  // request.
  public static Observable<Unit> provideInstance(DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return proxyCauseFilterActionObservable(module, activityProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_CauseFilterActionObservableFactory create(DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_CauseFilterActionObservableFactory(module, activityProvider);
  }

  // A null from the module throws a NullPointerException with the message below, so callers never
  // receive a null observable.
  public static Observable<Unit> proxyCauseFilterActionObservable(
      DiaperChangeHistoryActivity.Component.Module instance, AppCompatActivity activity) {
    return Preconditions.checkNotNull(instance.causeFilterActionObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
