/*
 * Supplies the RxJava Scheduler returned by SchedulersModule's UI-scheduler method; like the two
 * scheduler factories above, it holds only the module and calls it on every get().
 */
package android.weltanor.io.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulersModule_ProvideUiScheduler$weltanor_releaseFactory implements Factory<Scheduler> {
  private final SchedulersModule module;

  public SchedulersModule_ProvideUiScheduler$weltanor_releaseFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(SchedulersModule module) {
    return proxyProvideUiScheduler$weltanor_release(module);
  }

  public static SchedulersModule_ProvideUiScheduler$weltanor_releaseFactory create(
      SchedulersModule module) {
    return new SchedulersModule_ProvideUiScheduler$weltanor_releaseFactory(module);
  }

  /**
   * Static so holders of a SchedulersModule can get the Scheduler without a factory; checkNotNull
   * rejects a null result with a NullPointerException.
   */
  public static Scheduler proxyProvideUiScheduler$weltanor_release(SchedulersModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUiScheduler$weltanor_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
