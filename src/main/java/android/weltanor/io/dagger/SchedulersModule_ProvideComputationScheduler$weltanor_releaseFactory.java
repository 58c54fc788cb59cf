/*
 * Supplies an RxJava Scheduler from SchedulersModule's computation-scheduler method. The factory
 * needs no provider inputs, so get() simply asks the stored module each time.
 */
package android.weltanor.io.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulersModule_ProvideComputationScheduler$weltanor_releaseFactory implements Factory<Scheduler> {
  private final SchedulersModule module;

  public SchedulersModule_ProvideComputationScheduler$weltanor_releaseFactory(
      SchedulersModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(SchedulersModule module) {
    return proxyProvideComputationScheduler$weltanor_release(module);
  }

  public static SchedulersModule_ProvideComputationScheduler$weltanor_releaseFactory create(
      SchedulersModule module) {
    return new SchedulersModule_ProvideComputationScheduler$weltanor_releaseFactory(module);
  }

  /**
   * Calls the module method directly; checkNotNull makes a null Scheduler throw a
   * NullPointerException with the given message.
   */
  public static Scheduler proxyProvideComputationScheduler$weltanor_release(
      SchedulersModule instance) {
    return Preconditions.checkNotNull(
        instance.provideComputationScheduler$weltanor_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
