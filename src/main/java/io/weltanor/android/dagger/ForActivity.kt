package io.weltanor.android.dagger

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Annotation to indicate that an instance is created in the scope of an `Activity`.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.CONSTRUCTOR,
        AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
/**
 * Targets cover injection sites, provider functions and Kotlin accessors, so one qualifier marks
 * both ends of a binding.
 */
annotation class ForActivity
