/*
 * Lets subscribers share one connection to a connectable source, and keeps that connection alive
 * for a grace period after the last subscriber leaves, in Observable and Flowable forms. If
 * someone resubscribes within the delay, the source is not reconnected.
 */
package io.weltanor.android.reactive

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.flowables.ConnectableFlowable
import io.reactivex.observables.ConnectableObservable
import java.util.concurrent.TimeUnit
import org.reactivestreams.Subscriber

/**
 * Connects the source on the first subscriber and disconnects it delay after the last one left.
 */
class ObservableCacheWithTimeout<T>(source: ConnectableObservable<T>, delay: Long, unit: TimeUnit, scheduler: Scheduler) : Observable<T>() {

    /**
     * refCount with a timeout connects on the first subscriber and disconnects only after delay
     * with no subscribers, timed on the given scheduler.
     */
    private val shared = source.refCount(delay, unit, scheduler)

    override fun subscribeActual(observer: Observer<in T>) = shared.subscribe(observer)
}

/**
 * The Flowable counterpart, following the same connection and delay rules.
 */
class FlowableCacheWithTimeout<T>(source: ConnectableFlowable<T>, delay: Long, unit: TimeUnit, scheduler: Scheduler) : Flowable<T>() {

    private val shared = source.refCount(delay, unit, scheduler)

    override fun subscribeActual(subscriber: Subscriber<in T>) = shared.subscribe(subscriber)
}
