package com.tf.showviewer.print;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of a print job which the book building reads: how many slides a handout page holds and
 * in which order they flow.
 */
public class PrintSettings {

    /** number of slides on a handout page (1, 2, 3, 4, 6 or 9) */
    public static final String SLIDES_PER_PAGE = "slidesPerPage";

    /** 1 if the slides of a handout page run across the rows first, 0 if down the columns */
    public static final String HORIZONTAL_FLOW = "horizontalFlow";

    /**
     * The defaults are 6 slides per page in row order. A key that was never set reads back as 0
     * through getValue.
     */
    protected Map values = new HashMap();

    public PrintSettings() {
        values.put(SLIDES_PER_PAGE, Integer.valueOf(6));
        values.put(HORIZONTAL_FLOW, Integer.valueOf(1));
    }

    /**
     * Sets a value; null leaves the current one.
     */
    public void set(String key, Integer value) {
        // Null is ignored, so a value can be replaced but never removed.
        if (value != null) {
            values.put(key, value);
        }
    }

    public int getValue(String key) {
        Object value = values.get(key);
        return (value instanceof Integer) ? ((Integer) value).intValue() : 0;
    }
}
