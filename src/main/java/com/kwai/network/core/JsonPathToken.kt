package com.kwai.network.core

class JsonPathToken(name: String, val path: String?) : ExpressionToken(name) {
    override fun evaluate(context: EvalContext?, arg: Any?): Any? {
        return JsonPathResolver.resolve(context?.data, path)
    }

    override fun assign(context: EvalContext?, value: Any?) {
        val `object` = context?.data ?: return
        val jsonPath = path
        if (`object` is PathWritable && `object`.isWritable()) {
            `object`.setPath(jsonPath, value)
            return
        }
        throw IllegalArgumentException("can't set path for $`object`")
    }


    class JsonPathRegistry

    companion object {
        val REGISTRY: JsonPathRegistry = JsonPathRegistry()

        val FACTORY: TokenFactory = object : TokenFactory {
            override fun priority(): Int {
                return 6
            }

            override fun create(str: String): ExpressionToken? {
                if (!str.startsWith("\$", false)) {
                    return null
                }
                if (str.length == 1) {
                    return JsonPathToken(str, null)
                }
                return if (str.startsWith("\$.", false)) {
                    JsonPathToken(str, str.substring(2))
                } else null
            }
        }
    }
}
