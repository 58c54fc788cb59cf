/*
 * Supplies the Observable<Unit> from the module's dateFilterActionObservable method, which takes
 * the activity. get() forwards to provideInstance, which resolves the activity provider on every
 * call, and proxyDateFilterActionObservable calls the module and throws a NullPointerException
 * with the given message if it returns null. It has the same shape as the stool action factory,
 * differing only in the module method called.
 */
package android.weltanor.io.history;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class DiaperChangeHistoryActivity_Component_Module_DateFilterActionObservableFactory implements Factory<Observable<Unit>> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  public DiaperChangeHistoryActivity_Component_Module_DateFilterActionObservableFactory(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Observable<Unit> get() {
    return provideInstance(module, activityProvider);
  }

  public static Observable<Unit> provideInstance(DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    // The activity is looked up per call rather than held, so each observable is built against
    // whatever activity the provider returns at that moment.
    return proxyDateFilterActionObservable(module, activityProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_DateFilterActionObservableFactory create(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_DateFilterActionObservableFactory(module, activityProvider);
  }

  public static Observable<Unit> proxyDateFilterActionObservable(
      DiaperChangeHistoryActivity.Component.Module instance, AppCompatActivity activity) {
    return Preconditions.checkNotNull(instance.dateFilterActionObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
