/*
 * Static text-colour getter that ignores its argument and returns 0.
 */
package shape.styleable;

import com.hjq.shape.styleable.ITextColorStyleable;

public abstract class TextColorStyleableHelper {

    public static int getTextColor(ITextColorStyleable styleable) {
        return 0;
    }

}
