/*
 * Stand-in for the office framework's AWT helpers (com.tf.common.awt.AwtUtil), which can't be had.
 */
package com.tf.common.awt;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

public class AwtUtil
{
    private AwtUtil()
    {
    }

    /**
     * @return the size of the default screen; without a screen (headless), the size of an
     * 1024x768 screen
     */
    public static Dimension getScreenSize()
    {
        if (GraphicsEnvironment.isHeadless()) {
            return new Dimension(1024, 768);
        }
        Rectangle r = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .getDefaultConfiguration().getBounds();
        return new Dimension(r.width, r.height);
    }
}
