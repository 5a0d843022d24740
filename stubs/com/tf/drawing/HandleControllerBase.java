/*
 * Stand-in for the office framework's HandleControllerBase: the handles of a renderer (made
 * on first use by createHandles) and the hit test over them.
 */
package com.tf.drawing;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

public abstract class HandleControllerBase implements HandleProvider {

    /** The margin, in view units, the handles take around a rectangle. */
    public static final int HANDLE_MARGIN = 4;

    protected final Renderer renderer;
    protected List handles = new ArrayList();
    private boolean created;

    protected HandleControllerBase(Renderer owner) {
        this.renderer = owner;
    }

    public Renderer getRenderer() {
        return renderer;
    }

    /**
     * Adds the handles to {@link #handles}.
     */
    protected abstract void createHandles();

    protected void ensureHandles() {
        if (!created) {
            created = true;
            createHandles();
        }
    }

    /**
     * Returns the hit code of the handle under the point, -1 for none.
     */
    public int hitHandle(Point p) {
        for (int i = 0; i < handles.size(); i++) {
            int code = ((Handle) handles.get(i)).hitTest(p);
            if (code != Handle.NO_HIT) {
                return code;
            }
        }
        return Handle.NO_HIT;
    }

    /**
     * Returns the hit code of the handle under the mouse, -1 for none.
     */
    public int getHitCode(MouseEvent event) {
        ensureHandles();
        return hitHandle(event.getPoint());
    }

    /**
     * True if the renderer's shape is selected (its handles are shown).
     */
    public boolean isActive() {
        return renderer.getShape() != null && renderer.getShape().isSelected();
    }

    /**
     * Returns the rectangle covered by the handles around the given rectangle.
     *
     * @param withMargin true to add the handle margin
     */
    public Rectangle getHandleBounds(Rectangle bounds, boolean withMargin) {
        Rectangle r = new Rectangle(bounds);
        if (withMargin) {
            r.grow(HANDLE_MARGIN, HANDLE_MARGIN);
        }
        return r;
    }
}
