/*
 * Declares an empty interface that carries only a bare companion object.
 */
package app.common

interface DefaultInstances {

  companion object
}
