package com.torletor.im.service

import kotlin.reflect.KClass

/**
 * Names the class that implements an IM service interface; RtmConfig.getService creates it
 * through its no-argument constructor.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceImpl(val impl: KClass<*>)
