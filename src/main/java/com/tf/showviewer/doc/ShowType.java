package com.tf.showviewer.doc;

/**
 * How a slide show is played: by a speaker, by an individual in a window, or at a kiosk.
 */
public enum ShowType {
    /** Presented by a speaker, full screen. */
    PRESENTER,
    /** Browsed by an individual, in a window. */
    BROWSE,
    /** Browsed at a kiosk, full screen; restarts after a time without input. */
    KIOSK
}
