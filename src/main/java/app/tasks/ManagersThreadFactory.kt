/*
 * Each invocation builds a v8 named "managersThread", calls start() and a() on it, then returns
 * it.
 */
package app.tasks

import com.ironsource.v8

import factory.Factory2

object ManagersThreadFactory : Factory2<v8> { override fun invoke() = v8("managersThread").apply { start();a() } }
