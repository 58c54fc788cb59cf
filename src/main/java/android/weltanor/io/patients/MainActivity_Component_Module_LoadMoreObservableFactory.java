/*
 * Builds MainActivity's load-more Observable<Unit> from three inputs: the AppCompatActivity, the
 * RxUniversalAdapter and a shared Observable of RecyclerViewScrollEvent values. All three are
 * handed to the module's loadMoreObservable. get() hands off to provideInstance, which resolves
 * each provider and calls proxyLoadMoreObservable, and that method rejects a null result. create()
 * stores the module and the three providers in a new factory.
 */
package android.weltanor.io.patients;

import android.weltanor.io.reactive.RecyclerViewScrollEvent;
import android.weltanor.io.reactive.RxUniversalAdapter;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;

public final class MainActivity_Component_Module_LoadMoreObservableFactory implements Factory<Observable<Unit>> {
  private final MainActivity.Component.Module module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<RxUniversalAdapter> adapterProvider;

  /**
   * Supplies the stream of RecyclerViewScrollEvent values passed to the module as
   * scrollSharedObservable.
   */
  private final Provider<Observable<RecyclerViewScrollEvent>> scrollSharedObservableProvider;

  public MainActivity_Component_Module_LoadMoreObservableFactory(
      MainActivity.Component.Module module, Provider<AppCompatActivity> activityProvider,
      Provider<RxUniversalAdapter> adapterProvider,
      Provider<Observable<RecyclerViewScrollEvent>> scrollSharedObservableProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.scrollSharedObservableProvider = scrollSharedObservableProvider;
  }

  @Override
  public Observable<Unit> get() {
    // Nothing is stored, so every call resolves all three dependencies again and asks the module
    // for a new Observable.
    return provideInstance(module, activityProvider, adapterProvider, scrollSharedObservableProvider);
  }

  public static Observable<Unit> provideInstance(MainActivity.Component.Module module,
      Provider<AppCompatActivity> activityProvider, Provider<RxUniversalAdapter> adapterProvider,
      Provider<Observable<RecyclerViewScrollEvent>> scrollSharedObservableProvider) {
    // Providers are queried in argument order: activity, then adapter, then scroll observable. A
    // failure in an earlier provider stops the later ones from being called.
    return proxyLoadMoreObservable(module, activityProvider.get(), adapterProvider.get(), scrollSharedObservableProvider.get());
  }

  public static MainActivity_Component_Module_LoadMoreObservableFactory create(
      MainActivity.Component.Module module, Provider<AppCompatActivity> activityProvider,
      Provider<RxUniversalAdapter> adapterProvider,
      Provider<Observable<RecyclerViewScrollEvent>> scrollSharedObservableProvider) {
    return new MainActivity_Component_Module_LoadMoreObservableFactory(module, activityProvider, adapterProvider, scrollSharedObservableProvider);
  }

  public static Observable<Unit> proxyLoadMoreObservable(MainActivity.Component.Module instance,
      AppCompatActivity activity, RxUniversalAdapter adapter,
      Observable<RecyclerViewScrollEvent> scrollSharedObservable) {
    // The module's Observable must be non-null; null is turned into a NullPointerException with
    // the fixed message.
    return Preconditions.checkNotNull(instance.loadMoreObservable(activity, adapter, scrollSharedObservable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
