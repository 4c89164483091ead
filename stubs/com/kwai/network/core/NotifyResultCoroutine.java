// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the callback of an ad process step: next, a partial result, or the end with its result.
package com.kwai.network.core;

public interface NotifyResultCoroutine<T, R> {
    void onNext();

    void onAppend(R r);

    void onComplete(T t, R r);
}
