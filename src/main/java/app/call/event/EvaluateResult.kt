/*
 * QueryResult holding nullable bad and good lists whose elements are untyped and nullable.
 */
package app.call.event

data class EvaluateResult(val bad: List<Any?>?, val good: List<Any?>?) : QueryResult()
