/*
 * Stand-in for the office framework's RectUtil: makes rectangles, reusing the ones handed back
 * with recycle.
 */
package com.tf.drawing.util;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

public class RectUtil {

    private static final int POOL_SIZE = 32;
    private static final ArrayList POOL = new ArrayList(POOL_SIZE);

    protected RectUtil() {
    }

    public static Rectangle create(int x, int y, int width, int height) {
        Rectangle r = null;
        synchronized (POOL) {
            if (!POOL.isEmpty()) {
                r = (Rectangle) POOL.remove(POOL.size() - 1);
            }
        }
        if (r == null) {
            return new Rectangle(x, y, width, height);
        }
        r.setBounds(x, y, width, height);
        return r;
    }

    public static Rectangle2D create(double x, double y, double width, double height) {
        return new Rectangle2D.Double(x, y, width, height);
    }

    /**
     * Hands back a rectangle made with create; the caller must not use it afterwards.
     */
    public static void recycle(Rectangle r) {
        if (r == null) {
            return;
        }
        synchronized (POOL) {
            if (POOL.size() < POOL_SIZE && !POOL.contains(r)) {
                POOL.add(r);
            }
        }
    }
}
