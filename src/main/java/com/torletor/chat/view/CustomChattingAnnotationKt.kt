/*
 * Direction codes for CustomChattingAnnotation: center, left and right sides.
 */
@file:JvmName("CustomChattingAnnotationKt")

package com.torletor.chat.view

const val DIRECTION_CENTER: Int = 0
const val DIRECTION_LEFT: Int = 1
const val DIRECTION_RIGHT: Int = 2
