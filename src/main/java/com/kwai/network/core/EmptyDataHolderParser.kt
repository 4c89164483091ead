/*
 * Ignores both its context and its input, returning an empty string on every parse call.
 */
package com.kwai.network.core

class EmptyDataHolderParser(
    @Suppress("UNUSED_PARAMETER")
    sdkContext: AdSdkContext,
) : DataHolderParser {
    override fun parse(dataHolder: String): String = ""
}
