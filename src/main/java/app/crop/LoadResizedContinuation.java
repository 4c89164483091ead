/*
 * Coroutine frame for the suspending ImageLoader.loadResized: on resume it stores the result, sets
 * the label's sign bit and calls loadResized again with itself.
 */
package app.crop;

import coroutines.ContinuationImpl;
import imageload.ImageLoader;

public final class LoadResizedContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    protected LoadResizedContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ImageLoader.loadResized(null, null, null, null, this);
    }
}
