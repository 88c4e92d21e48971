/*
 * Marker annotation for classes and functions, kept with binary retention.
 */
package com.common.support.effect.annotation

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class EffectExperimental
