/*
 * Runtime-visible class marker pairing a direction value with a MessageBody subclass it targets.
 */
package com.torletor.chat.view

import message.model.MessageBody
import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomChattingAnnotation(
    val direction: Int,
    val targetClass: KClass<out MessageBody>
)
