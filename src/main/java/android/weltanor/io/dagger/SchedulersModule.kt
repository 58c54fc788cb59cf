/*
 * Supplies three singleton RxJava schedulers: the Android main thread, plus network and
 * computation schedulers, each wrapping its own ThreadPoolExecutor. Both pools share sizes taken
 * from the CPU count and a one-second keep-alive. Their threads come from NamedThreadFactory,
 * which numbers thread names and applies a priority inside each thread.
 */
package android.weltanor.io.dagger

import android.os.Process
import io.weltanor.android.dagger.ComputationScheduler
import io.weltanor.android.dagger.NetworkScheduler
import io.weltanor.android.dagger.UiScheduler
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Singleton
import dagger.Provides

@dagger.Module
class SchedulersModule {
    @Provides
    @Singleton
    @UiScheduler
    internal fun provideUiScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    @Provides
    @Singleton
    @NetworkScheduler
    internal fun provideNetworkScheduler(): Scheduler {
        // ThreadPoolExecutor starts threads beyond the core size only when the queue is full. With
        // this capacity the pool stays at CORE_POOL_SIZE until a million tasks wait, and rejects
        // tasks once both the queue and MAXIMUM_POOL_SIZE threads are full.
        val workQueue = LinkedBlockingDeque<Runnable>(1000000)

        val executor = ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS.toLong(), TimeUnit.SECONDS, workQueue,
            NamedThreadFactory("network-appunite-news", Process.THREAD_PRIORITY_DEFAULT))
        return Schedulers.from(executor)
    }

    @Provides
    @Singleton
    @ComputationScheduler
    internal fun provideComputationScheduler(): Scheduler {
        // With an unbounded queue, no task is refused for lack of room and the pool never grows
        // past CORE_POOL_SIZE.
        val workQueue = LinkedBlockingDeque<Runnable>()

        val executor = ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS.toLong(), TimeUnit.SECONDS, workQueue,
            NamedThreadFactory("computation-appunite-news", Process.THREAD_PRIORITY_DEFAULT))
        return Schedulers.from(executor)
    }

    private class NamedThreadFactory(private val name: String, private val threadPriority: Int) : ThreadFactory {

        private val threadNo = AtomicInteger(0)

        /**
         * Process.setThreadPriority acts on the calling thread, so it runs inside the new thread
         * before the task. Names count up per factory, for example "network-appunite-news:1", then
         * ":2".
         */
        override fun newThread(runnable: Runnable): Thread {
            val newName = name + ":" + threadNo.incrementAndGet()
            return Thread(Runnable {
                Process.setThreadPriority(threadPriority)
                runnable.run()
            }, newName)
        }
    }

    companion object {

        /**
         * Read once, when the class is initialized.
         */
        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
        /**
         * For 4 CPUs, this gives 9 core threads and at most 17 threads; threads above the core
         * count exit after KEEP_ALIVE_SECONDS idle.
         */
        private val CORE_POOL_SIZE = CPU_COUNT * 2 + 1
        private val MAXIMUM_POOL_SIZE = CPU_COUNT * 4 + 1
        private var KEEP_ALIVE_SECONDS = 1
    }
}
