// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a named token of the template expression language, evaluated against a context.
package com.kwai.network.core;

public abstract class ExpressionToken {
    public final String name;

    public ExpressionToken(String name) {
        this.name = name;
    }

    public abstract Object evaluate(EvalContext context, Object arg);

    /** Tokens are read-only unless they say otherwise. */
    public void assign(EvalContext context, Object value) {
        throw new UnsupportedOperationException("can't assign to " + name);
    }
}
