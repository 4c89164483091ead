/*
 * Defines fixed literal tokens for an expression evaluator: null, nil, true and false each
 * evaluate to their constant value whatever the context or argument. The companion registers them
 * by name in a shared map. At priority 5, the factory returns the shared instance for an exact
 * name match and null for any other string.
 */
package com.kwai.network.core

import java.util.HashMap

class JsonLiteral(name: String, val value: Any?) :
    ExpressionToken(name) {
    override fun evaluate(context: EvalContext?, arg: Any?): Any? {
        return value
    }

    class LiteralRegistry {
        fun register(c: JsonLiteral) {
            LITERALS[c.name] = c
        }
    }

    companion object {
        val REGISTRY: LiteralRegistry = LiteralRegistry()

        val LITERALS: HashMap<String, JsonLiteral> = HashMap<String, JsonLiteral>()
        val NULL: JsonLiteral = JsonLiteral("null", null)
        val NIL: JsonLiteral = JsonLiteral("nil", null)
        val TRUE: JsonLiteral = JsonLiteral("true", true)
        val FALSE: JsonLiteral = JsonLiteral("false", false)

        init {
            REGISTRY.register(NULL)
            REGISTRY.register(NIL)
            REGISTRY.register(TRUE)
            REGISTRY.register(FALSE)
        }

        val FACTORY: TokenFactory = object : TokenFactory {
            override fun priority(): Int {
                return 5
            }

            override fun create(str: String): ExpressionToken? {
                return LITERALS[str]
            }
        }
    }
}
