/*
 * Stand-in for the office framework's panel border (com.tf.common.control.border.PanelBorder),
 * which can't be had: a one-pixel line in the look and feel's shadow colour.
 */
package com.tf.common.control.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

public class PanelBorder extends AbstractBorder
{
    private static final long serialVersionUID = 1L;

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        Color shadow = UIManager.getColor("controlShadow");
        g.setColor(shadow != null ? shadow : Color.GRAY);
        g.drawRect(x, y, width - 1, height - 1);
    }

    public Insets getBorderInsets(Component c)
    {
        return new Insets(1, 1, 1, 1);
    }

    public Insets getBorderInsets(Component c, Insets insets)
    {
        insets.top = insets.left = insets.bottom = insets.right = 1;
        return insets;
    }
}
