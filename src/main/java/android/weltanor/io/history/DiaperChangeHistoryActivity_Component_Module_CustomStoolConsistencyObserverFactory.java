/*
 * Supplies the Observer<String> that the module's customStoolConsistencyObserver method builds
 * from a PublishSubject<String>. provideInstance resolves the subject provider on each get() and
 * proxyCustomStoolConsistencyObserver calls the module, throwing on a null result. It mirrors the
 * observable factory beside it: values fed to this observer can reach that observable only when
 * both are handed one shared subject, and no caching here makes that happen.
 */
package android.weltanor.io.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class DiaperChangeHistoryActivity_Component_Module_CustomStoolConsistencyObserverFactory implements Factory<Observer<String>> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  private final Provider<PublishSubject<String>> customStoolConsistencySubjectProvider;

  public DiaperChangeHistoryActivity_Component_Module_CustomStoolConsistencyObserverFactory(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<PublishSubject<String>> customStoolConsistencySubjectProvider) {
    this.module = module;
    this.customStoolConsistencySubjectProvider = customStoolConsistencySubjectProvider;
  }

  @Override
  public Observer<String> get() {
    return provideInstance(module, customStoolConsistencySubjectProvider);
  }

  public static Observer<String> provideInstance(DiaperChangeHistoryActivity.Component.Module module,
      Provider<PublishSubject<String>> customStoolConsistencySubjectProvider) {
    // Each call resolves the subject afresh; if the provider returns a new subject every time, the
    // subject used here is not the one any earlier or later call received.
    return proxyCustomStoolConsistencyObserver(module, customStoolConsistencySubjectProvider.get());
  }

  public static DiaperChangeHistoryActivity_Component_Module_CustomStoolConsistencyObserverFactory create(
      DiaperChangeHistoryActivity.Component.Module module,
      Provider<PublishSubject<String>> customStoolConsistencySubjectProvider) {
    return new DiaperChangeHistoryActivity_Component_Module_CustomStoolConsistencyObserverFactory(module, customStoolConsistencySubjectProvider);
  }

  public static Observer<String> proxyCustomStoolConsistencyObserver(
      DiaperChangeHistoryActivity.Component.Module instance,
      PublishSubject<String> customStoolConsistencySubject) {
    return Preconditions.checkNotNull(instance.customStoolConsistencyObserver(customStoolConsistencySubject), "Cannot return null from a non-@Nullable @Provides method");
  }
}
