/*
 * Stand-in for the office framework's graphics helpers (com.tf.common.awt.GraphicsUtil), which
 * can't be had.
 */
package com.tf.common.awt;

import java.awt.Graphics;
import java.awt.Graphics2D;

public class GraphicsUtil
{
    private GraphicsUtil()
    {
    }

    /**
     * @return the graphics as a Graphics2D (every graphics of Java 2D is one)
     * @throws ClassCastException for a graphics that is not a Graphics2D
     */
    public static Graphics2D toGraphics2D(Graphics g)
    {
        return (Graphics2D) g;
    }
}
