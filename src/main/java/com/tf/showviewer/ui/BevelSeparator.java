package com.tf.showviewer.ui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * A small filler drawn with a bevel, e.g. the corner between two scroll bars.
 */
public class BevelSeparator extends JPanel {

    private static final long serialVersionUID = 1L;

    /** raised or lowered bevel */
    protected boolean raised;

    public BevelSeparator(boolean raised) {
        this.raised = raised;
        setOpaque(true);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        int w = getWidth(), h = getHeight();
        // Raised draws the top and left edges light and the bottom and right dark; lowered swaps
        // them.
        g.setColor(raised ? Color.white : Color.gray);
        // The lines end at w - 1 and h - 1 because drawLine covers both endpoints.
        g.drawLine(0, 0, w - 1, 0);
        g.drawLine(0, 0, 0, h - 1);
        g.setColor(raised ? Color.gray : Color.white);
        g.drawLine(0, h - 1, w - 1, h - 1);
        g.drawLine(w - 1, 0, w - 1, h - 1);
    }
}
