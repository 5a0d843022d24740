package com.tf.showviewer.filter.slidetiming.type;

import com.tf.showviewer.doc.anim.AnimTime;

/**
 * The speed of an effect: five fixed lengths, or a length that lasts until the next click or
 * until the end of the slide. The two open-ended presets report an indefinite length.
 */
public enum DurationPreset
{
    VerySlow(5000L),
    Slow(3000L),
    Medium(2000L),
    Fast(1000L),
    VeryFast(500L),
    UntilNextClick(AnimTime.INDEFINITE.getValue()),
    UntilEndOfSlide(AnimTime.INDEFINITE.getValue());

    private final long millis;

    private DurationPreset(long millis)
    {
        this.millis = millis;
    }

    /**
     * The length in milliseconds.
     */
    public long getMillis()
    {
        return millis;
    }

    /**
     * The length in milliseconds; the same value as {@link #getMillis()}.
     */
    public long getValue()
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
            long d = Math.abs(presets[i].millis - millis);
            if (d < best)
            {
                best = d;
                nearest = presets[i];
            }
        }
        return nearest;
    }
}
