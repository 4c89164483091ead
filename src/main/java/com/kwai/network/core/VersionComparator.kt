package com.kwai.network.core

object VersionComparator {

    /**
     * Compares two dot-separated version strings.
     *
     * Returns a negative value, zero or a positive value if [a] is lower than, equal to
     * or higher than [b]. Trailing empty parts are ignored.
     */
    fun compareVersions(a: String, b: String): Int {
        // Trailing empty parts are dropped before comparing, so "1.2." compares equal to "1.2".
        val aParts = trimmedParts(a.split("\\.".toRegex())).toTypedArray()
        val bParts = trimmedParts(b.split("\\.".toRegex())).toTypedArray()

        var commonPartsCount = 0
        for (i in aParts.indices) {
            if (i >= bParts.size) {
                break
            }
            if (aParts[i] != bParts[i]) {
                break
            }
            commonPartsCount++
        }

        // one version is a prefix of the other
        val allCommonPartsEqual = commonPartsCount == aParts.size || commonPartsCount == bParts.size
        // Also true when both versions are identical. "1.2" vs "1.2.3" has 2 vs 3 parts, so the
        // result is negative.
        if (allCommonPartsEqual) {
            // length might still differ
            return aParts.size.compareTo(bParts.size)
        }

        // Numeric comparison makes "1.10" higher than "1.9", although "10" sorts before "9" as a
        // string.
        return try {
            // we try to interpret *the first differing part* as an integer
            val aInt = aParts[commonPartsCount].toInt()
            val bInt = bParts[commonPartsCount].toInt()
            aInt.compareTo(bInt)
        } catch (e: NumberFormatException) {
            // fall back to string comparison
            aParts[commonPartsCount].compareTo(bParts[commonPartsCount])
        }
    }

    // Drops trailing empty parts.
    private fun trimmedParts(parts: List<String>): Collection<String> {
        if (parts.isEmpty()) {
            return emptyList()
        }

        // If every part is empty, such as for "", this is -1 and take(0) returns an empty list.
        val rightMostNonEmptyIndex = parts.indexOfLast { it.isNotEmpty() }
        return parts.take(rightMostNonEmptyIndex + 1)
    }
}
