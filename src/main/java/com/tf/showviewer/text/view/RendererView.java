package com.tf.showviewer.text.view;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;

/**
 * Holds the unbroken views of a paragraph's runs. A MeasuredTextView lays out fragments of
 * these into its rows; this view itself is never painted or placed.
 */
public class RendererView extends BidiView {

    public RendererView(Element elem) {
        super(elem);
    }

    @Override
    protected void loadChildren(ViewFactory f) {
        Element elem = getElement();
        if (elem.getElementCount() > 0) {
            super.loadChildren(f);
        } else if (f != null) {
            BaseView v = f.createView(elem);
            replace(0, 0, new BaseView[] { v });
        }
    }

    @Override
    public AttributeSet getAttributes() {
        BaseView p = getParent();
        return (p != null) ? p.getAttributes() : null;
    }

    @Override
    public float getPreferredSpan(int axis) {
        float maxpref = 0;
        float pref = 0;
        int n = getViewCount();
        for (int i = 0; i < n; i++) {
            BaseView v = getView(i);
            pref += v.getPreferredSpan(axis);
            if (v.getBreakWeight(axis, 0, Integer.MAX_VALUE) >= ForcedBreakWeight) {
                maxpref = Math.max(maxpref, pref);
                pref = 0;
            }
        }
        return Math.max(maxpref, pref);
    }

    @Override
    public float getMinimumSpan(int axis) {
        float maxmin = 0;
        float min = 0;
        boolean nowrap = false;
        int n = getViewCount();
        for (int i = 0; i < n; i++) {
            BaseView v = getView(i);
            if (v.getBreakWeight(axis, 0, Integer.MAX_VALUE) == BadBreakWeight) {
                min += v.getPreferredSpan(axis);
                nowrap = true;
            } else if (nowrap) {
                maxmin = Math.max(min, maxmin);
                nowrap = false;
                min = 0;
            }
        }
        return Math.max(maxmin, min);
    }

    @Override
    protected int getViewIndexAtPosition(int pos) {
        Element elem = getElement();
        if (elem.isLeaf()) {
            return 0;
        }
        return super.getViewIndexAtPosition(pos);
    }

    @Override
    public void paint(Graphics g, Shape allocation) {
    }

    @Override
    protected boolean isBefore(int x, int y, Rectangle alloc) {
        return false;
    }

    @Override
    protected boolean isAfter(int x, int y, Rectangle alloc) {
        return false;
    }

    @Override
    protected BaseView getViewAtPoint(int x, int y, Rectangle alloc) {
        return null;
    }

    @Override
    protected void allocateChild(int index, Rectangle a) {
    }

    /**
     * Forwards a child's change to the row views of the parent.
     */
    @Override
    public void preferenceChanged(BaseView child, boolean width, boolean height) {
        BaseView parent = getParent();
        if (parent != null) {
            parent.preferenceChanged(this, width, height);
        }
    }
}
