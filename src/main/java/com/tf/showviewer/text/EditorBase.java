package com.tf.showviewer.text;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position.Bias;

import com.tf.showviewer.text.view.BaseView;
import com.tf.showviewer.text.view.ViewFactory;

/**
 * The root of the views of a text component: holds the view of the document's root element
 * and connects the view tree to the component (container, factory, repaint on change).
 */
public class EditorBase extends BaseView {

    private BaseView view;
    private Container host;
    private ViewFactory factory;

    public EditorBase() {
        // The root has no element of its own; getElement and the offsets come from the child view.
        super(null);
    }

    /** Sets the component the views are shown in and the factory that makes them. */
    public void setHost(Container host, ViewFactory factory) {
        this.host = host;
        this.factory = factory;
    }

    /** Sets the view of the document's root element. */
    public void setView(BaseView v) {
        // The old view is detached before the new one is attached, so a replaced view no longer
        // has this root as its parent.
        if (view != null) {
            view.setParent(null);
        }
        view = v;
        if (view != null) {
            view.setParent(this);
        }
    }

    @Override
    public Container getContainer() {
        return host;
    }

    @Override
    public ViewFactory getViewFactoryRoot() {
        return factory;
    }

    /**
     * Returns the scale of the views: a text component's views are measured and painted in
     * the component's own pixels (its fonts and gutters are pixel sized), so lengths pass
     * through unchanged.
     */
    @Override
    public TabExpander getSelection() {
        return PIXELS;
    }

    /** The scale of a text component: one model unit is one pixel, at 100 percent. */
    static final TabExpander PIXELS = new TabExpander() {
        public int getZoomPercent() { return 100; }
        public int getDpi() { return 96; }
        public int getTabWidth(int width) { return width; }
        public int scale(int value) { return value; }
        public int unscale(int value) { return value; }
        public int toDevice(int value) { return value; }
        public float toLogical(float value) { return value; }
        public double toView(double value) { return value; }
        public float toModel(float value) { return value; }
    };

    @Override
    public int getViewCount() {
        return 1;
    }

    @Override
    public BaseView getView(int n) {
        // Every index gives the one child view; the root always reports exactly one child.
        return view;
    }

    @Override
    public int getViewIndex(int pos, Bias b) {
        return 0;
    }

    /** The children of the root element are those of the one child view: it takes the change itself. */
    @Override
    protected boolean updateChildren(DocumentEvent.ElementChange ec, DocumentEvent e, ViewFactory f) {
        return false;
    }

    @Override
    public Shape getChildAllocation(int index, Shape a) {
        // The child gets the whole allocation of the root.
        return a;
    }

    @Override
    public Element getElement() {
        return (view != null) ? view.getElement() : null;
    }

    @Override
    public AttributeSet getAttributes() {
        return null;
    }

    @Override
    public int getStartOffset() {
        return (view != null) ? view.getStartOffset() : 0;
    }

    @Override
    public int getEndOffset() {
        return (view != null) ? view.getEndOffset() : 0;
    }

    @Override
    public float getPreferredSpan(int axis) {
        // Without a view the root still asks for 10 units, not zero.
        return (view != null) ? view.getPreferredSpan(axis) : 10;
    }

    @Override
    public float getMinimumSpan(int axis) {
        return (view != null) ? view.getMinimumSpan(axis) : 10;
    }

    @Override
    public float getMaximumSpan(int axis) {
        // The root can be stretched without limit, whatever the child's maximum.
        return Integer.MAX_VALUE;
    }

    @Override
    public float getAlignment(int axis) {
        return (view != null) ? view.getAlignment(axis) : 0;
    }

    @Override
    public void preferenceChanged(BaseView child, boolean width, boolean height) {
        // Any size change of a view lays out the host again and repaints it; before setHost both
        // steps are skipped.
        if (host instanceof javax.swing.JComponent) {
            ((javax.swing.JComponent) host).revalidate();
        }
        if (host != null) {
            host.repaint();
        }
    }

    @Override
    public void setSize(float width, float height) {
        if (view != null) {
            view.setSize(width, height);
        }
    }

    @Override
    public void paint(Graphics g, Shape allocation) {
        if (view != null) {
            // The child is sized to the bounding box of the allocation before it paints, so its
            // layout always matches the area it is painted in.
            Rectangle alloc = (allocation instanceof Rectangle) ? (Rectangle) allocation : allocation.getBounds();
            setSize(alloc.width, alloc.height);
            view.paint(g, allocation);
        }
    }

    @Override
    public Shape modelToView(int pos, Shape a, Bias b) throws BadLocationException {
        // Without a view there is no mapping: null here, and -1 from the offset lookups below.
        if (view != null) {
            return view.modelToView(pos, a, b);
        }
        return null;
    }

    @Override
    public Shape modelToView(int p0, Bias b0, int p1, Bias b1, Shape a) throws BadLocationException {
        if (view != null) {
            return view.modelToView(p0, b0, p1, b1, a);
        }
        return null;
    }

    @Override
    public int viewToModel(float x, float y, Shape a, Bias[] bias) {
        if (view != null) {
            return view.viewToModel(x, y, a, bias);
        }
        return -1;
    }

    @Override
    public int getNextVisualPositionFrom(int pos, Bias b, Shape a, int direction, Bias[] biasRet)
        throws BadLocationException {
        if (view != null) {
            return view.getNextVisualPositionFrom(pos, b, a, direction, biasRet);
        }
        return -1;
    }

    @Override
    public DocumentModel getDocument() {
        return (view != null) ? view.getDocument() : null;
    }
}
