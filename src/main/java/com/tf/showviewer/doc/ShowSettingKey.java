package com.tf.showviewer.doc;

import com.tf.drawing.DrawingColor;

import java.awt.Color;

/**
 * The keys of the slide show settings kept by {@link PresentationOptions}, each with the value
 * that applies while the setting is not set.
 */
public enum ShowSettingKey {
    SHOW_TYPE(ShowType.PRESENTER),
    SHOW_TYPE_BROWSE_SHOW_SCROLLBAR(Boolean.TRUE),
    /** Milliseconds without input after which a kiosk show restarts. */
    SHOW_TYPE_KIOSK_RESTART_TIME(Long.valueOf(300000)),
    SLIDE_LIST_CHOICE(ShowType2.ALL_SLIDES),
    /** First slide of the range, 1-based. */
    SLIDE_LIST_CHOICE_RANGE_START(Integer.valueOf(1)),
    /** Last slide of the range, 1-based. */
    SLIDE_LIST_CHOICE_RANGE_END(Integer.valueOf(1)),
    SLIDE_LIST_CHOICE_CUSTOMSHOW_ID(Integer.valueOf(0)),
    PEN_COLOR(new DrawingColor(Color.RED)),
    LOOP(Boolean.FALSE),
    SHOW_NARRATION(Boolean.TRUE),
    SHOW_ANIMATION(Boolean.TRUE),
    USE_TIMING(Boolean.TRUE);

    /**
     * One object per key, and getDefaultValue returns that same object on every call.
     */
    private final Object defaultValue;

    private ShowSettingKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * @return the value used while the setting is not set; never null
     */
    public Object getDefaultValue() {
        return defaultValue;
    }
}
