package com.tf.showviewer.text.view;

import javax.swing.text.TabExpander;

/**
 * A view whose width depends on where it starts (tabs) and that can measure a part of its
 * range or given characters in its font. The row layouts use it to fit runs into a line.
 */
public interface ViewLayout {

    /**
     * Returns the width of the view when it starts at x, with tabs expanded by e.
     */
    float getTabbedSpan(float x, TabExpander e);

    /**
     * Returns the width of the part of the view between the offsets, without tab expansion.
     */
    float getPartialSpan(int p0, int p1);

    /**
     * Returns the width of the characters in the view's font.
     */
    float measureText(char[] chars);
}
