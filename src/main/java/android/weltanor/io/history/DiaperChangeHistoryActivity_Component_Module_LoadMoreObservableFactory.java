/*
 * Supplies the Observable<Unit> produced by the module's loadMoreObservable method from three
 * inputs: the activity, an RxUniversalAdapter and an Observable<RecyclerViewScrollEvent>. The
 * constructor stores the module and three providers; get() forwards to provideInstance, which
 * resolves all three and passes them to proxyLoadMoreObservable, where the module is called and a
 * null result is rejected. How scroll events and the adapter combine into Unit emissions is
 * decided in the module.
 */
package android.weltanor.io.history;

import android.weltanor.io.reactive.RecyclerViewScrollEvent;
import android.weltanor.io.reactive.RxUniversalAdapter;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class DiaperChangeHistoryActivity_Component_Module_LoadMoreObservableFactory implements Factory<Observable<Unit>> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<RxUniversalAdapter> adapterProvider;

  /**
   * Supplies the scroll event stream handed to the module; this class only passes it along and
   * neither subscribes to nor transforms it.
   */
  private final Provider<Observable<RecyclerViewScrollEvent>> scrollSharedObservableProvider;

  public DiaperChangeHistoryActivity_Component_Module_LoadMoreObservableFactory(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider,
      Provider<RxUniversalAdapter> adapterProvider,
      Provider<Observable<RecyclerViewScrollEvent>> scrollSharedObservableProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.scrollSharedObservableProvider = scrollSharedObservableProvider;
  }

  @Override
  public Observable<Unit> get() {
    return provideInstance(module, activityProvider, adapterProvider, scrollSharedObservableProvider);
  }

  public static Observable<Unit> provideInstance(DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider, Provider<RxUniversalAdapter> adapterProvider,
      Provider<Observable<RecyclerViewScrollEvent>> scrollSharedObservableProvider) {
    // Providers resolve left to right: activity, then adapter, then scroll observable. Each get()
    // resolves them again, so the adapter passed here is the one the screen shows only if the
    // adapter provider returns one shared instance.
    return proxyLoadMoreObservable(module, activityProvider.get(), adapterProvider.get(), scrollSharedObservableProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_LoadMoreObservableFactory create(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider, Provider<RxUniversalAdapter> adapterProvider,
      Provider<Observable<RecyclerViewScrollEvent>> scrollSharedObservableProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_LoadMoreObservableFactory(module, activityProvider, adapterProvider, scrollSharedObservableProvider);
  }

  public static Observable<Unit> proxyLoadMoreObservable(
      DiaperChangeHistoryActivity.Component.Module instance, AppCompatActivity activity,
      RxUniversalAdapter adapter, Observable<RecyclerViewScrollEvent> scrollSharedObservable) {
    return Preconditions.checkNotNull(instance.loadMoreObservable(activity, adapter, scrollSharedObservable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
