/*
 * Stand-in for the office framework's HandleList: the handles of a shape view, built on first
 * use by buildHandles.
 */
package com.tf.drawing;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

public abstract class HandleList implements HandleProvider {

    protected final Renderer view;
    protected List handles = new ArrayList();
    private boolean built;

    protected HandleList(Renderer view) {
        this.view = view;
    }

    public Renderer getView() {
        return view;
    }

    /**
     * Adds the handles of the view to {@link #handles}.
     */
    protected abstract void buildHandles();

    public List getHandles() {
        if (!built) {
            built = true;
            buildHandles();
        }
        return handles;
    }

    /**
     * Returns the hit code of the first handle under the point, -1 for none.
     */
    public int hitTest(Point p) {
        List list = getHandles();
        for (int i = 0; i < list.size(); i++) {
            int code = ((Handle) list.get(i)).hitTest(p);
            if (code != Handle.NO_HIT) {
                return code;
            }
        }
        return Handle.NO_HIT;
    }
}
