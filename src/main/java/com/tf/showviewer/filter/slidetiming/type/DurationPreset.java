package com.tf.showviewer.filter.slidetiming.type;

/**
 * The speed of an effect: five fixed lengths, or a length that lasts until the next click or
 * until the end of the slide. The two open-ended presets report a length just below
 * Integer.MAX_VALUE, which stands for "indefinite".
 */
public enum DurationPreset
{
    VerySlow(5000),
    Slow(3000),
    Medium(2000),
    Fast(1000),
    VeryFast(500),
    /**
     * Both open-ended presets share one length, so a length cannot tell them apart; fromMillis
     * skips them.
     */
    UntilNextClick(Integer.MAX_VALUE - 1),
    UntilEndOfSlide(Integer.MAX_VALUE - 1);

    private final int millis;

    private DurationPreset(int millis)
    {
        this.millis = millis;
    }

    /**
     * The length in milliseconds.
     */
    public int getMillis()
    {
        return millis;
    }

    /**
     * The length in milliseconds; the same value as {@link #getMillis()}.
     */
    public int getValue()
    {
        return millis;
    }

    /**
     * Returns the fixed preset nearest to the given length, so a measured 750 ms becomes
     * VeryFast and 1800 ms becomes Medium. A tie goes to the slower preset.
     */
    public static DurationPreset fromMillis(int millis)
    {
        DurationPreset nearest = null;
        long best = Long.MAX_VALUE;
        DurationPreset[] presets = values();
        for (int i = 0; i < presets.length; i++)
        {
            if (presets[i] == UntilNextClick || presets[i] == UntilEndOfSlide)
                continue;
            // Widening to long keeps the difference from overflowing when millis is near
            // Integer.MIN_VALUE.
            long d = Math.abs((long) presets[i].millis - millis);
            // Strict < keeps the earlier, slower preset on a tie, so 1500 ms gives Medium rather
            // than Fast. Because fixed presets always exist, the result is never null.
            if (d < best)
            {
                best = d;
                nearest = presets[i];
            }
        }
        return nearest;
    }
}
