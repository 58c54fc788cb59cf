/*
 * Supplies the RxJava Scheduler that SchedulersModule returns from its network-scheduler method,
 * with no other inputs; each get() asks the module again rather than keeping the result.
 */
package android.weltanor.io.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class SchedulersModule_ProvideNetworkScheduler$weltanor_releaseFactory implements Factory<Scheduler> {
  private final SchedulersModule module;

  public SchedulersModule_ProvideNetworkScheduler$weltanor_releaseFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(SchedulersModule module) {
    return proxyProvideNetworkScheduler$weltanor_release(module);
  }

  public static SchedulersModule_ProvideNetworkScheduler$weltanor_releaseFactory create(
      SchedulersModule module) {
    return new SchedulersModule_ProvideNetworkScheduler$weltanor_releaseFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException through checkNotNull, so injection fails
   * at once instead of handing out a null Scheduler.
   */
  public static Scheduler proxyProvideNetworkScheduler$weltanor_release(SchedulersModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNetworkScheduler$weltanor_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
