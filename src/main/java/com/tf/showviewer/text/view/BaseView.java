package com.tf.showviewer.text.view;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position.Bias;

import com.tf.drawing.Renderer;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.TabExpander;
import com.tf.showviewer.text.TextUtils;

/**
 * A view of a part of the text model: it measures and paints its element and maps between
 * offsets in the text and points on the view. Views form a tree under a RenderRootView,
 * which gives them the renderer they draw for and the zoom (TabExpander) they scale with.
 * Composite views override the child methods.
 */
public abstract class BaseView implements SwingConstants {

    /** The weight of a break at a place that should not be broken. */
    public static final int BadBreakWeight = 0;
    /** The weight of a break between characters, where a break is possible. */
    public static final int GoodBreakWeight = 1000;
    /** The weight of a break at white space. */
    public static final int ExcellentBreakWeight = 2000;
    /** The weight of a break that must happen (a line end). */
    public static final int ForcedBreakWeight = 3000;

    /** Axis along x. */
    public static final int X_AXIS = 0;
    /** Axis along y. */
    public static final int Y_AXIS = 1;

    private BaseView parent;
    private Element elem;

    /** Background the view paints under its text when painting is set. */
    protected Color backgroundColor;
    /** True while the root paints the background pass. */
    protected boolean painting;

    public BaseView(Element elem) {
        this.elem = elem;
    }

    // --- tree -------------------------------------------------------

    public BaseView getParent() {
        return parent;
    }

    public BaseView getParentView() {
        return parent;
    }

    /**
     * Sets the parent. A null parent detaches the view, and its children from it.
     */
    public void setParent(BaseView parent) {
        // Children are detached first, depth first, and only those still owned by this view. A
        // child already moved to another parent keeps it.
        if (parent == null) {
            for (int i = 0; i < getViewCount(); i++) {
                BaseView child = getView(i);
                if (child != null && child.getParent() == this) {
                    child.setParent(null);
                }
            }
        }
        this.parent = parent;
    }

    public void setParentView(BaseView parent) {
        setParent(parent);
    }

    public int getViewCount() {
        return 0;
    }

    public BaseView getView(int n) {
        return null;
    }

    public void removeAll() {
        // All child edits go through replace, so a view without children ignores them.
        replace(0, getViewCount(), null);
    }

    public void remove(int i) {
        replace(i, 1, null);
    }

    public void insert(int offs, BaseView v) {
        replace(offs, 0, new BaseView[] { v });
    }

    public void append(BaseView v) {
        replace(getViewCount(), 0, new BaseView[] { v });
    }

    /**
     * Replaces child views. A view without children does nothing.
     */
    public void replace(int offset, int length, BaseView[] views) {
    }

    /**
     * Returns the index of the child that holds the offset, or -1.
     */
    public int getViewIndex(int pos, Bias b) {
        return -1;
    }

    /**
     * Returns the index of the child that holds the offset, or -1.
     */
    public int getViewIndex(int pos) {
        return getViewIndex(pos, Bias.Forward);
    }

    /** Returns the offset the view starts at along x (its start offset). */
    public int getViewStartX() {
        return getStartOffset();
    }

    /** Returns the offset the view ends at along y (its end offset). */
    public int getViewStartY() {
        return getEndOffset();
    }

    public Shape getChildAllocation(int index, Shape a) {
        return null;
    }

    // --- model ------------------------------------------------------

    public Element getElement() {
        return elem;
    }

    public DocumentModel getDocument() {
        Element e = getElement();
        // The element's document must be a DocumentModel, or the cast throws ClassCastException.
        return e == null ? null : (DocumentModel) e.getDocument();
    }

    public DocumentModel getTextSource() {
        return getDocument();
    }

    public int getStartOffset() {
        return getElement().getStartOffset();
    }

    public int getEndOffset() {
        return getElement().getEndOffset();
    }

    public AttributeSet getAttributes() {
        return getElement().getAttributes();
    }

    // --- sizes ------------------------------------------------------

    public abstract float getPreferredSpan(int axis);

    /**
     * Returns the span of the part of the view from the offset to its end.
     */
    public float getPreferredSpan(int axis, int offset) {
        return getPreferredSpan(axis);
    }

    public float getMinimumSpan(int axis) {
        // A weight of 0 fixes the span: minimum, preferred and maximum are equal. Any other weight
        // makes the span range from 0 to Integer.MAX_VALUE.
        int w = getResizeWeight(axis);
        if (w == 0) {
            return getPreferredSpan(axis);
        }
        return 0;
    }

    public float getMaximumSpan(int axis) {
        int w = getResizeWeight(axis);
        if (w == 0) {
            return getPreferredSpan(axis);
        }
        return Integer.MAX_VALUE;
    }

    public float getAlignment(int axis) {
        return 0.5f;
    }

    public int getResizeWeight(int axis) {
        return 0;
    }

    /**
     * Tells the parent that the preferred size of a child (or of this view) changed.
     */
    public void preferenceChanged(BaseView child, boolean width, boolean height) {
        BaseView p = getParent();
        if (p != null) {
            p.preferenceChanged(this, width, height);
        }
    }

    public void setSize(float width, float height) {
    }

    public boolean isFixedWidth() {
        return false;
    }

    public boolean isFixedHeight() {
        return false;
    }

    public boolean isVisible() {
        return true;
    }

    // --- breaking ---------------------------------------------------

    public int getBreakWeight(int axis, float pos, float len) {
        // The comparison is strict: a view exactly as long as len gets BadBreakWeight.
        if (len > getPreferredSpan(axis)) {
            return GoodBreakWeight;
        }
        return BadBreakWeight;
    }

    public BaseView breakView(int axis, int offset, float pos, float len) {
        // Views that cannot break return themselves whole.
        return this;
    }

    public BaseView createFragment(int p0, int p1) {
        return this;
    }

    // --- painting and mapping ---------------------------------------

    public abstract void paint(Graphics g, Shape allocation);

    public abstract Shape modelToView(int pos, Shape a, Bias b) throws BadLocationException;

    /**
     * Returns the area that covers the range between two offsets.
     */
    public Shape modelToView(int p0, Bias b0, int p1, Bias b1, Shape a) throws BadLocationException {
        Shape s0 = modelToView(p0, a, b0);
        Shape s1;
        // The end offset may have no place in the view. The range then ends in a 1-pixel-wide
        // rectangle at the right edge of the allocation.
        if (p1 == getEndOffset()) {
            try {
                s1 = modelToView(p1, a, b1);
            } catch (BadLocationException ble) {
                s1 = null;
            }
            if (s1 == null) {
                Rectangle alloc = (a instanceof Rectangle) ? (Rectangle) a : a.getBounds();
                s1 = new Rectangle(alloc.x + alloc.width - 1, alloc.y, 1, alloc.height);
            }
        } else {
            s1 = modelToView(p1, a, b1);
        }
        Rectangle r0 = s0.getBounds();
        Rectangle r1 = (s1 instanceof Rectangle) ? (Rectangle) s1 : s1.getBounds();
        // If the ends lie on different rows, the first rectangle is widened to the full allocation
        // width. The union then covers whole rows from p0's row down to p1.
        if (r0.y != r1.y) {
            Rectangle alloc = (a instanceof Rectangle) ? (Rectangle) a : a.getBounds();
            r0.x = alloc.x;
            r0.width = alloc.width;
        }
        r0.add(r1);
        return r0;
    }

    public abstract int viewToModel(float x, float y, Shape a, Bias[] biasReturn);

    /**
     * Returns the offset the caret reaches from pos when moved in the direction (one of
     * WEST, EAST, NORTH, SOUTH), or -1 when it leaves the view.
     */
    public int getNextVisualPositionFrom(int pos, Bias b, Shape a, int direction, Bias[] biasRet)
        throws BadLocationException {
        // -1 means the caret enters the view from outside; any lower offset is rejected.
        if (pos < -1) {
            throw new BadLocationException("Invalid position", pos);
        }
        biasRet[0] = Bias.Forward;
        switch (direction) {
        case NORTH:
        case SOUTH:
            if (pos == -1) {
                // Entering upward lands on the last offset (end - 1, at least 0); entering
                // downward lands on the start.
                pos = (direction == NORTH) ? Math.max(0, getEndOffset() - 1) : getStartOffset();
                break;
            }
            Shape current = modelToView(pos, a, b);
            if (current == null) {
                return -1;
            }
            Rectangle r = current.getBounds();
            Rectangle alloc = a.getBounds();
            // Probes one pixel above or below the caret's rectangle. Outside the allocation, -1
            // lets the parent move the caret on.
            float y = (direction == NORTH) ? r.y - 1 : r.y + r.height + 1;
            if (y < alloc.y || y >= alloc.y + alloc.height) {
                return -1;
            }
            pos = viewToModel(r.x, y, a, biasRet);
            break;
        case WEST:
            if (pos == -1) {
                pos = Math.max(0, getEndOffset() - 1);
            } else {
                // WEST and EAST never return -1. They clamp to 0 and to the document length, not
                // to this view's range.
                pos = Math.max(0, pos - 1);
            }
            break;
        case EAST:
            if (pos == -1) {
                pos = getStartOffset();
            } else {
                pos = Math.min(pos + 1, getDocument().getLength());
            }
            break;
        default:
            throw new IllegalArgumentException("Bad direction: " + direction);
        }
        return pos;
    }

    // --- updates ----------------------------------------------------

    public void insertUpdate(DocumentEvent e, Shape a, ViewFactory f) {
        applyChange(e, a, f);
    }

    public void removeUpdate(DocumentEvent e, Shape a, ViewFactory f) {
        applyChange(e, a, f);
    }

    public void changedUpdate(DocumentEvent e, Shape a, ViewFactory f) {
        applyChange(e, a, f);
    }

    /**
     * The work of all three updates: the child views of this view's element change are replaced
     * (unless updateChildren declines), then the change goes on to the children and the layout.
     */
    private void applyChange(DocumentEvent e, Shape a, ViewFactory f) {
        // Views without children ignore all updates, so leaf views must override these methods.
        if (getViewCount() > 0) {
            Element elem = getElement();
            DocumentEvent.ElementChange ec = e.getChange(elem);
            if (ec != null) {
                if (!updateChildren(ec, e, f)) {
                    // When updateChildren declines, a null change means no child is skipped below
                    // and no new layout is asked for.
                    ec = null;
                }
            }
            update(ec, e, a, f);
            updateLayout(ec, e, a);
        }
    }

    /**
     * Replaces the child views of the removed child elements with views of the added ones.
     */
    protected boolean updateChildren(DocumentEvent.ElementChange ec, DocumentEvent e, ViewFactory f) {
        Element[] removedElems = ec.getChildrenRemoved();
        Element[] addedElems = ec.getChildrenAdded();
        BaseView[] added = null;
        if (addedElems != null && f != null) {
            added = new BaseView[addedElems.length];
            for (int i = 0; i < addedElems.length; i++) {
                added[i] = f.createView(addedElems[i]);
            }
        }
        int nremoved = 0;
        int index = ec.getIndex();
        if (removedElems != null) {
            nremoved = removedElems.length;
        }
        // If f is null, added stays null and the children of the removed elements are only
        // dropped.
        replace(index, nremoved, added);
        return true;
    }

    /**
     * Passes the change on to the child views it touches.
     */
    public void update(DocumentEvent.ElementChange ec, DocumentEvent e, Shape a, ViewFactory f) {
        calculateUpdateIndexes(e);
        // The hole marks the children just made from the new elements; they are skipped because
        // they already show the change. Without added elements, the hole is lastUpdateIndex + 1,
        // outside the loop, so none is skipped.
        int hole0 = lastUpdateIndex + 1;
        int hole1 = hole0;
        Element[] addedElems = (ec != null) ? ec.getChildrenAdded() : null;
        if ((addedElems != null) && (addedElems.length > 0)) {
            hole0 = ec.getIndex();
            hole1 = hole0 + addedElems.length - 1;
        }
        for (int i = firstUpdateIndex; i <= lastUpdateIndex; i++) {
            if (!((i >= hole0) && (i <= hole1))) {
                BaseView v = getView(i);
                if (v != null) {
                    Shape childAlloc = getChildAllocation(i, a);
                    forwardUpdateToView(v, e, childAlloc, f);
                }
            }
        }
    }

    private int firstUpdateIndex;
    private int lastUpdateIndex;

    private void calculateUpdateIndexes(DocumentEvent e) {
        int pos = e.getOffset();
        firstUpdateIndex = getViewIndex(pos, Bias.Forward);
        // A removal past the end of the view still reaches the last child.
        if (firstUpdateIndex == -1 && e.getType() == DocumentEvent.EventType.REMOVE
            && pos >= getEndOffset()) {
            firstUpdateIndex = getViewCount() - 1;
        }
        // For a removal the range stays this one child (plus the previous one below). The removed
        // text is gone, so pos + length maps to nothing.
        lastUpdateIndex = firstUpdateIndex;
        BaseView v = (firstUpdateIndex >= 0) ? getView(firstUpdateIndex) : null;
        if (v != null) {
            // A change at a child's very start also reaches the child before it, which ends there;
            // offset 0 has no such child.
            if ((v.getStartOffset() == pos) && (pos > 0)) {
                firstUpdateIndex = Math.max(firstUpdateIndex - 1, 0);
            }
        }
        if (e.getType() != DocumentEvent.EventType.REMOVE) {
            // For inserts and changes, the range runs to the child at the end of the change, or to
            // the last child if none holds it.
            lastUpdateIndex = getViewIndex(pos + e.getLength(), Bias.Forward);
            if (lastUpdateIndex < 0) {
                lastUpdateIndex = getViewCount() - 1;
            }
        }
        // With no child at pos, the range starts at 0. An insert then reaches every child; a
        // removal with lastUpdateIndex -1 reaches none.
        firstUpdateIndex = Math.max(firstUpdateIndex, 0);
    }

    protected void forwardUpdateToView(BaseView v, DocumentEvent e, Shape a, ViewFactory f) {
        DocumentEvent.EventType type = e.getType();
        if (type == DocumentEvent.EventType.INSERT) {
            v.insertUpdate(e, a, f);
        } else if (type == DocumentEvent.EventType.REMOVE) {
            v.removeUpdate(e, a, f);
        } else {
            v.changedUpdate(e, a, f);
        }
    }

    /**
     * Asks for a new layout when the children changed, and repaints.
     */
    protected void updateLayout(DocumentEvent.ElementChange ec, DocumentEvent e, Shape a) {
        // Only a replacement of children in a known allocation asks for a new layout. The null
        // child means the request is about this view itself.
        if ((ec != null) && (a != null)) {
            preferenceChanged(null, true, true);
            Container host = getContainer();
            if (host != null) {
                host.repaint();
            }
        }
    }

    // --- context ----------------------------------------------------

    /**
     * Returns the component the text is shown in, or null when it is drawn off screen.
     */
    public Container getContainer() {
        BaseView v = getParent();
        return (v != null) ? v.getContainer() : null;
    }

    /**
     * Returns the factory that makes the child views: the root's.
     */
    public ViewFactory getViewFactoryRoot() {
        BaseView v = getParent();
        return (v != null) ? v.getViewFactoryRoot() : null;
    }

    public ViewFactory getViewFactory() {
        return getViewFactoryRoot();
    }

    /**
     * Returns the renderer of the shape the text belongs to (the root's).
     */
    public Renderer getRenderer() {
        BaseView v = getParent();
        return (v != null) ? v.getRenderer() : null;
    }

    /**
     * Returns the zoom the root view was given; null for a view outside a root.
     */
    public TabExpander getSelection() {
        BaseView v = getParent();
        return (v != null) ? v.getSelection() : null;
    }

    /**
     * Returns the zoom the text is scaled with.
     */
    public TabExpander getTabExpander() {
        return getSelection();
    }

    public void setBackgroundColor(Color bg) {
        BaseView v = getParent();
        // Background color and painting flag are kept by the topmost view only; a detached view
        // keeps its own.
        if (v != null) {
            v.setBackgroundColor(bg);
        } else {
            backgroundColor = bg;
        }
    }

    public Color getBackgroundColor() {
        BaseView v = getParent();
        return (v != null) ? v.getBackgroundColor() : backgroundColor;
    }

    public void setPainting(boolean painting) {
        BaseView v = getParent();
        if (v != null) {
            v.setPainting(painting);
        } else {
            this.painting = painting;
        }
    }

    public boolean isPainting() {
        BaseView v = getParent();
        return (v != null) ? v.isPainting() : painting;
    }

    // --- text look --------------------------------------------------

    /**
     * Returns true while the text is painted in the highlight pass (the root paints the text
     * in its background color then).
     */
    public boolean isHighlighted() {
        return isPainting();
    }

    /** Returns the color of highlighted text. */
    public Color getHighlightColor() {
        return getBackgroundColor();
    }

    /** Returns the color of the text of the view's runs. */
    public Color getTextColor() {
        DocumentModel doc = getDocument();
        return TextUtils.getColor(getAttributes(), doc == null ? null : doc.getShape());
    }

    /** Returns the color of the shadow under text of the given color. */
    public Color getShadowColor(Color fg) {
        float[] hsb = Color.RGBtoHSB(fg.getRed(), fg.getGreen(), fg.getBlue(), null);
        // Bright text gets a dark gray shadow, dark text a light gray one. White (brightness 1)
        // gets darkGray; black (0) gets lightGray.
        return hsb[2] > 0.5f ? Color.darkGray : Color.lightGray;
    }

    /** Returns the offset of the shadow for text of the given line height. */
    public int getShadowOffset(float height) {
        // One twentieth of the height, rounded, at least 1 pixel: height 30 gives 2, height 8
        // gives 1.
        return Math.max(1, Math.round(height / 20f));
    }

    /** Returns true if the lines of the text wrap at the width of the shape. */
    public boolean isWordWrap() {
        BaseView v = getParent();
        // Without a parent, text wraps.
        return (v != null) ? v.isWordWrap() : true;
    }

    /**
     * Returns true if fields show their placeholders (preview of a master) instead of their
     * values.
     */
    public boolean getFieldContext() {
        BaseView v = getParent();
        // Without a parent, fields show their values.
        return (v != null) ? v.getFieldContext() : false;
    }
}
