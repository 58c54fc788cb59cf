/*
 * Turns a PublishSubject<String> into the Observable<String> that the module's
 * customStoolConsistencyObservable method builds from it. get() forwards to provideInstance, which
 * resolves the subject from its provider on each call and passes it with the module to
 * proxyCustomStoolConsistencyObservable, where a null result is rejected. The observer factory
 * takes the same provider type, so values pushed through that observer reach this observable only
 * when both receive the same subject instance, and this class does nothing to ensure that.
 */
package android.weltanor.io.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class DiaperChangeHistoryActivity_Component_Module_CustomStoolConsistencyObservableFactory implements Factory<Observable<String>> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<PublishSubject<String>> customStoolConsistencySubjectProvider;

  public DiaperChangeHistoryActivity_Component_Module_CustomStoolConsistencyObservableFactory(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<PublishSubject<String>> customStoolConsistencySubjectProvider) {
    this.module = module;
    this.customStoolConsistencySubjectProvider = customStoolConsistencySubjectProvider;
  }

  @Override
  public Observable<String> get() {
    return provideInstance(module, customStoolConsistencySubjectProvider);
  }

  public static Observable<String> provideInstance(DiaperChangeHistoryActivity.Component.Module module,
      Provider<PublishSubject<String>> customStoolConsistencySubjectProvider) {
    // The subject provider is queried here, once per get(), not in the constructor, so the subject
    // is not obtained until an observable is first requested.
    return proxyCustomStoolConsistencyObservable(module, customStoolConsistencySubjectProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_CustomStoolConsistencyObservableFactory create(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<PublishSubject<String>> customStoolConsistencySubjectProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_CustomStoolConsistencyObservableFactory(module, customStoolConsistencySubjectProvider);
  }

  public static Observable<String> proxyCustomStoolConsistencyObservable(
      DiaperChangeHistoryActivity.Component.Module instance,
      PublishSubject<String> customStoolConsistencySubject) {
    return Preconditions.checkNotNull(instance.customStoolConsistencyObservable(customStoolConsistencySubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
