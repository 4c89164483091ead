/*
 * Maps each pb_2 ordinal to a switch label: PER_DAY to 1, PER_HOUR to 2, every other constant to
 * 0.
 */
package frequency;

import com.ironsource.pb_2;

/**
 * Ordinal lookup table used by switches over {@link pb_2}.
 */
public abstract class FrequencyCapSwitchMap {
    public static final int[] $SwitchMap$com$ironsource$pb_2 = new int[pb_2.values().length];

    static {
        // A missing constant leaves its slot 0 rather than failing class loading.
        try {
            $SwitchMap$com$ironsource$pb_2[pb_2.PER_DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ironsource$pb_2[pb_2.PER_HOUR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
