package app.datastore

/**
 * Matches text from fragIndex on, for DataStoreBase.matches: 0 means a match, 1 no match, any
 * other value no answer.
 */
interface TextMatcher {
    fun match(text: CharSequence, fragIndex: Int): Int
}
