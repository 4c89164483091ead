// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the context an ExpressionToken is evaluated in: the data it reads.
package com.kwai.network.core;

public class EvalContext {
    public Object data;
}
