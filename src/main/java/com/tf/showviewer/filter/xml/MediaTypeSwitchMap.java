package com.tf.showviewer.filter.xml;

import com.tf.showviewer.mediasupport.MediaType;

/**
 * Maps each MediaType ordinal to a fixed case number, Video 1 and Audio 2; unmapped ordinals stay
 * 0.
 */
class MediaTypeSwitchMap {
    // We can't be sure of the order of these enums, so an object is needed to
    // switch on them.
    static final int[] mediaTypeOrdinals = new int[MediaType.values().length];

    static {
        // A missing constant raises NoSuchFieldError, which is swallowed so the other entries
        // still load.
        try {
            mediaTypeOrdinals[MediaType.Video.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            mediaTypeOrdinals[MediaType.Audio.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

    }
}
