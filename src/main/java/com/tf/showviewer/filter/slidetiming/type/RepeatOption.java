package com.tf.showviewer.filter.slidetiming.type;

/**
 * How often an effect repeats. The two "until" options repeat without end until the next click
 * or the end of the slide.
 */
public enum RepeatOption
{
    /**
     * The counts jump from Count5 to Count10; no constant exists for 6 to 9.
     */
    None,
    Count1,
    Count2,
    Count3,
    Count4,
    Count5,
    Count10,
    UntilNextClick,
    UntilEndofSlide
}
