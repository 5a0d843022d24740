package com.tf.showviewer.doc;

/**
 * Which slides a slide show plays.
 */
public enum ShowType2 {
    /** Every slide of the presentation. */
    ALL_SLIDES,
    /** The slides of one custom show. */
    CUSTOM_SHOW,
    /** A range of slides, from a start slide to an end slide. */
    SLIDE_RANGE
}
