/*
 * Stand-in for the office framework's BaseHandleView: a handle drawn around a renderer's
 * rectangle; a point within the handle size of the rectangle's edge hits it.
 */
package com.tf.drawing;

import java.awt.Point;
import java.awt.Rectangle;

public abstract class BaseHandleView implements Handle {

    /** The hit code of the handle. */
    public static final int HIT_CODE = 0;

    private final Renderer renderer;

    protected BaseHandleView(Renderer owner) {
        this.renderer = owner;
    }

    public Renderer getRenderer() {
        return renderer;
    }

    /**
     * Returns the size of the handle in view units.
     */
    public abstract float getHandleSize();

    /**
     * True if the handle is shown.
     */
    protected boolean isActive() {
        return renderer.getShape() != null && renderer.getShape().isSelected();
    }

    /**
     * Brings the handle up to date with its renderer.
     */
    public void updateState() {
    }

    /**
     * Recomputes the handle from its renderer.
     */
    public void refresh() {
    }

    public int hitTest(Point p) {
        if (!isActive()) {
            return NO_HIT;
        }
        Rectangle r = renderer.getBounds();
        int size = Math.round(getHandleSize());
        Rectangle outer = new Rectangle(r);
        outer.grow(size, size);
        Rectangle inner = new Rectangle(r);
        inner.grow(-size, -size);
        if (outer.contains(p) && !inner.contains(p)) {
            return HIT_CODE;
        }
        return NO_HIT;
    }
}
