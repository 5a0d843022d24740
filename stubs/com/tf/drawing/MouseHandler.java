/*
 * Stand-in for the office framework's MouseHandler: what a mouse event hit in a view (a
 * handle, a grid line, a cell...) with the hit code, kind and attributes the view gives it.
 */
package com.tf.drawing;

import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

public class MouseHandler {

    private final Renderer view;
    private final int hitCode;
    private final MouseEvent event;
    private int type;
    private final Map attributes = new HashMap();

    /**
     * @param view the view hit
     * @param hitCode the hit code of the handle hit, -1 for none
     * @param event the mouse event
     */
    public MouseHandler(Renderer view, int hitCode, MouseEvent event) {
        this.view = view;
        this.hitCode = hitCode;
        this.event = event;
    }

    /**
     * True if the hit code is one of a handle.
     */
    public static boolean isHandleCode(int hitCode) {
        return hitCode >= 0;
    }

    public Renderer getView() {
        return view;
    }

    public int getHitCode() {
        return hitCode;
    }

    public MouseEvent getEvent() {
        return event;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getAttribute(Object key) {
        return attributes.get(key);
    }

    public void setAttribute(Object key, Object value) {
        attributes.put(key, value);
    }
}
