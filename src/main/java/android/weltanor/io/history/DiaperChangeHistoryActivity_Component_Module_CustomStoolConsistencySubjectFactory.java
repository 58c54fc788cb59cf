/*
 * Supplies the PublishSubject<String> by calling the module's customStoolConsistencySubject method
 * with no inputs. get() forwards through provideInstance to proxyCustomStoolConsistencySubject,
 * which throws a NullPointerException with the given message when the module returns null.
 */
package android.weltanor.io.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class DiaperChangeHistoryActivity_Component_Module_CustomStoolConsistencySubjectFactory implements Factory<PublishSubject<String>> {
  private final DiaperChangeHistoryActivity.Component.Module module;

  public DiaperChangeHistoryActivity_Component_Module_CustomStoolConsistencySubjectFactory(
      DiaperChangeHistoryActivity.Component.Module module) {
    this.module = module;
  }

  /**
   * Every get() calls the module again, so whether callers share one subject depends on what the
   * module returns and on any caching applied outside this class.
   */
  @Override
  public PublishSubject<String> get() {
    return provideInstance(module);
  }

  public static PublishSubject<String> provideInstance(
      DiaperChangeHistoryActivity.Component.Module module) {
    return proxyCustomStoolConsistencySubject(module);
  }

  public static DiaperChangeHistoryActivity_Component_Module_CustomStoolConsistencySubjectFactory create(
      DiaperChangeHistoryActivity.Component.Module module) {
    return new DiaperChangeHistoryActivity_Component_Module_CustomStoolConsistencySubjectFactory(module);
  }

  public static PublishSubject<String> proxyCustomStoolConsistencySubject(
      DiaperChangeHistoryActivity.Component.Module instance) {
    return Preconditions.checkNotNull(instance.customStoolConsistencySubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
