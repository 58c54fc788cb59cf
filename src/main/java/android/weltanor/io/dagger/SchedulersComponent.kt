/*
 * Exposes the main-thread, network and computation RxJava schedulers, told apart by qualifiers.
 * MainApplication.Component inherits them.
 */
package android.weltanor.io.dagger

import io.weltanor.android.dagger.ComputationScheduler
import io.weltanor.android.dagger.NetworkScheduler
import io.weltanor.android.dagger.UiScheduler
import io.reactivex.Scheduler

interface SchedulersComponent {

    @UiScheduler
    fun uiScheduler(): Scheduler

    @NetworkScheduler
    fun networkScheduler(): Scheduler

    @ComputationScheduler
    fun computationScheduler(): Scheduler
}
