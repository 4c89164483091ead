// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// makes the ExpressionToken for a source string, or null; higher priority is asked first.
package com.kwai.network.core;

public interface TokenFactory {
    int priority();

    ExpressionToken create(String str);
}
