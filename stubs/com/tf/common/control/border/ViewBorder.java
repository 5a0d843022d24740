/*
 * Stand-in for the office framework's document view border (com.tf.common.control.border.ViewBorder),
 * which can't be had: a sunken one-pixel edge (dark on the top and left, light on the bottom and
 * right).
 */
package com.tf.common.control.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

public class ViewBorder extends AbstractBorder
{
    private static final long serialVersionUID = 1L;

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        Color shadow = UIManager.getColor("controlShadow");
        Color light = UIManager.getColor("controlLtHighlight");
        g.setColor(shadow != null ? shadow : Color.GRAY);
        g.drawLine(x, y, x + width - 1, y);
        g.drawLine(x, y, x, y + height - 1);
        g.setColor(light != null ? light : Color.WHITE);
        g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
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
