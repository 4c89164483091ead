package util

/** This text followed by [value] ("ID:@".concatValue(12) is "ID:@12"). */
fun String.concatValue(value: Any?): String = this + value
