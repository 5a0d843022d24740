/*
 * Stand-in for the office framework's colour theme (com.tf.common.control.laf.TFTheme), which
 * can't be had. The colours come from the Swing look and feel.
 */
package com.tf.common.control.laf;

import java.awt.Color;
import java.awt.SystemColor;

import javax.swing.UIManager;

public class TFTheme
{
    private TFTheme()
    {
    }

    /**
     * @param index 2 for the dividers between panes (the look and feel's shadow colour), 10 for
     * the background of the application window (its panel colour); other indexes give the
     * control colour
     * @return the colour
     */
    public static Color getColor(int index)
    {
        Color c;
        switch (index) {
        case 2:
            c = UIManager.getColor("controlShadow");
            return c != null ? c : SystemColor.controlShadow;
        case 10:
            c = UIManager.getColor("Panel.background");
            return c != null ? c : SystemColor.control;
        default:
            c = UIManager.getColor("control");
            return c != null ? c : SystemColor.control;
        }
    }
}
