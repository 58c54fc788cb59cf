/*
 * Dagger qualifier that marks the computation Scheduler binding apart from other Scheduler
 * bindings, kept at runtime and usable on parameters, fields, constructors, functions and property
 * accessors.
 */
package io.weltanor.android.dagger

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Annotation representing a Computation [io.reactivex.Scheduler] instance.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.CONSTRUCTOR,
        AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class ComputationScheduler
