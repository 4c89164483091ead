// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the keyframe animation base that AnimationFactory creates; no member of it is called here.
package com.kwai.network.core;

public abstract class ValueAnimation<K, A> {
}
