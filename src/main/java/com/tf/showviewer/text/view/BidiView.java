package com.tf.showviewer.text.view;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position.Bias;
import javax.swing.text.StyleConstants;

import com.tf.showviewer.text.TextAttributes;

/**
 * A view with child views, one per child element unless a subclass loads them otherwise. It
 * keeps the children and the insets and maps offsets and points to the child that holds them;
 * the subclass places the children (allocateChild) and says what lies before or after a
 * point (isBefore, isAfter, getViewAtPoint).
 */
public abstract class BidiView extends BaseView {

    /**
     * Shared empty array, so replace can treat null views as no views.
     */
    private static final BaseView[] ZERO = new BaseView[0];

    private BaseView[] children;
    private int nchildren;

    private short left;
    private short right;
    private short top;
    private short bottom;

    private final Rectangle childAlloc;

    /** Bottom of the allocation the view was last painted in. */
    protected int allocEnd;
    /** Height of the allocation the view was last painted in. */
    protected int allocSpan;

    public BidiView(Element elem) {
        super(elem);
        // Starts with room for one child; replace grows the array.
        children = new BaseView[1];
        nchildren = 0;
        childAlloc = new Rectangle();
    }

    /**
     * Makes one child view per child element with the given factory.
     */
    protected void loadChildren(ViewFactory f) {
        // Without a factory the view stays empty, and a later setParent with a factory loads the
        // children then.
        if (f == null) {
            return;
        }
        Element e = getElement();
        int n = e.getElementCount();
        if (n > 0) {
            BaseView[] added = new BaseView[n];
            for (int i = 0; i < n; i++) {
                added[i] = f.createView(e.getElement(i));
            }
            // replace sets this as each child's parent, so a child that is a BidiView loads its
            // own children in turn.
            replace(0, 0, added);
        }
    }

    /**
     * Adds a child view at the end.
     */
    protected void addView(BaseView v) {
        append(v);
    }

    @Override
    public void setParent(BaseView parent) {
        // Must come first: getViewFactory climbs the parent chain and finds no factory before the
        // parent is set.
        super.setParent(parent);
        // A view that already has children is not reloaded when reattached.
        if ((parent != null) && (nchildren == 0)) {
            loadChildren(getViewFactory());
        }
    }

    @Override
    public int getViewCount() {
        return nchildren;
    }

    @Override
    public BaseView getView(int n) {
        return children[n];
    }

    @Override
    public void replace(int offset, int length, BaseView[] views) {
        if (views == null) {
            views = ZERO;
        }
        for (int i = offset; i < offset + length; i++) {
            // Only children still owned by this view are detached; their slots are cleared either
            // way.
            if (children[i].getParent() == this) {
                children[i].setParent(null);
            }
            children[i] = null;
        }
        int delta = views.length - length;
        int src = offset + length;
        int nmove = nchildren - src;
        int dest = src + delta;
        // Grows when the new count reaches capacity, so one slot always stays free. Capacity 4
        // with 3 children plus 2 new ones gives max(8, 5) = 8.
        if ((nchildren + delta) >= children.length) {
            int newLength = Math.max(2 * children.length, nchildren + delta);
            BaseView[] newChildren = new BaseView[newLength];
            System.arraycopy(children, 0, newChildren, 0, offset);
            System.arraycopy(views, 0, newChildren, offset, views.length);
            System.arraycopy(children, src, newChildren, dest, nmove);
            children = newChildren;
        } else {
            // The tail moves first, then the new views fill the gap; System.arraycopy handles the
            // overlap.
            System.arraycopy(children, src, children, dest, nmove);
            System.arraycopy(views, 0, children, offset, views.length);
        }
        nchildren = nchildren + delta;
        // Parents are set after the array is complete, so a child loading its own children sees
        // this view holding it.
        for (int i = 0; i < views.length; i++) {
            views[i].setParent(this);
        }
    }

    @Override
    public Shape getChildAllocation(int index, Shape a) {
        // The returned rectangle is the reused childAlloc. The next call overwrites it, so callers
        // that keep it must copy it, as paint does.
        Rectangle alloc = getInsideAllocation(a);
        allocateChild(index, alloc);
        return alloc;
    }

    @Override
    public int getViewIndex(int pos, Bias b) {
        if (b == Bias.Backward) {
            // Backward bias looks at the character before pos: pos 10 is looked up as 9.
            pos -= 1;
        }
        if ((pos >= getStartOffset()) && (pos < getEndOffset())) {
            return getViewIndexAtPosition(pos);
        }
        return -1;
    }

    /**
     * Returns the index of the child for the offset (the child element that holds it).
     */
    protected int getViewIndexAtPosition(int pos) {
        Element elem = getElement();
        // Assumes one child view per child element; views whose children do not match their
        // elements override this.
        return elem.getElementIndex(pos);
    }

    /**
     * Returns the child that holds the offset and sets a to its allocation; null when none.
     */
    protected BaseView getViewAtPosition(int pos, Rectangle a) {
        int index = getViewIndexAtPosition(pos);
        // The element may have more children than the views loaded, so the index is checked.
        if ((index >= 0) && (index < getViewCount())) {
            BaseView v = getView(index);
            if (a != null) {
                allocateChild(index, a);
            }
            return v;
        }
        return null;
    }

    @Override
    public void paint(Graphics g, Shape allocation) {
        Rectangle alloc = getInsideAllocation(allocation);
        Rectangle clip = g.getClipBounds();
        int n = getViewCount();
        for (int i = 0; i < n; i++) {
            Rectangle tmp = new Rectangle(alloc);
            allocateChild(i, tmp);
            // Children outside the clip are not painted; without a clip all are.
            if (clip == null || clip.intersects(tmp)) {
                getView(i).paint(g, tmp);
            }
        }
    }

    @Override
    public Shape modelToView(int pos, Shape a, Bias b) throws BadLocationException {
        boolean isBackward = (b == Bias.Backward);
        int testPos = (isBackward) ? Math.max(0, pos - 1) : pos;
        // With backward bias, an offset at this view's start belongs to the view before it, so
        // this returns null.
        if (isBackward && testPos < getStartOffset()) {
            return null;
        }
        int vIndex = getViewIndexAtPosition(testPos);
        if ((vIndex != -1) && (vIndex < getViewCount())) {
            BaseView v = getView(vIndex);
            if (v != null && testPos >= v.getStartOffset() && testPos < v.getEndOffset()) {
                Shape childShape = getChildAllocation(vIndex, a);
                if (childShape == null) {
                    return null;
                }
                Shape retShape = v.modelToView(pos, childShape, b);
                // A child that cannot map its own end offset passes it to the next child, where it
                // is the start.
                if (retShape == null && v.getEndOffset() == pos) {
                    if (++vIndex < getViewCount()) {
                        v = getView(vIndex);
                        retShape = v.modelToView(pos, getChildAllocation(vIndex, a), b);
                    }
                }
                return retShape;
            }
        }
        // Reached when no child holds the offset.
        throw new BadLocationException("Position not represented by view", pos);
    }

    @Override
    public int viewToModel(float x, float y, Shape a, Bias[] bias) {
        Rectangle alloc = getInsideAllocation(a);
        // A point before the first child maps to the first caret position entering eastward, and
        // otherwise to the start offset. Exceptions fall back to that offset too.
        if (isBefore((int) x, (int) y, alloc)) {
            int retValue = -1;
            try {
                retValue = getNextVisualPositionFrom(-1, Bias.Forward, a, EAST, bias);
            } catch (BadLocationException ble) {
            } catch (IllegalArgumentException iae) {
            }
            if (retValue == -1) {
                retValue = getStartOffset();
                bias[0] = Bias.Forward;
            }
            return retValue;
        } else if (isAfter((int) x, (int) y, alloc)) {
            int retValue = -1;
            try {
                retValue = getNextVisualPositionFrom(-1, Bias.Forward, a, WEST, bias);
            } catch (BadLocationException ble) {
            } catch (IllegalArgumentException iae) {
            }
            if (retValue == -1) {
                retValue = getEndOffset() - 1;
                bias[0] = Bias.Forward;
            }
            return retValue;
        } else {
            BaseView v = getViewAtPoint((int) x, (int) y, alloc);
            if (v != null) {
                return v.viewToModel(x, y, alloc, bias);
            }
        }
        // A point that no child covers gives -1.
        return -1;
    }

    /**
     * Returns true if a child on the navigation path from pos is a view the caret can stop in.
     */
    public boolean hasNavigableChild(int pos, Bias type) {
        return false;
    }

    /**
     * Returns true if east and west are swapped at the ends of the view at the offset (a
     * right-to-left run); the views here lay out left to right.
     */
    public boolean isFlipped(int position, Bias bias) {
        return false;
    }

    protected abstract boolean isBefore(int x, int y, Rectangle alloc);

    protected abstract boolean isAfter(int x, int y, Rectangle alloc);

    /**
     * Returns the child at the point and sets alloc to its allocation.
     */
    protected abstract BaseView getViewAtPoint(int x, int y, Rectangle alloc);

    /**
     * Sets a (the inside allocation of this view) to the allocation of the child.
     */
    protected abstract void allocateChild(int index, Rectangle a);

    /**
     * Returns the allocation less the insets, in a rectangle the view reuses.
     */
    protected Rectangle getInsideAllocation(Shape a) {
        if (a != null) {
            Rectangle alloc;
            if (a instanceof Rectangle) {
                alloc = (Rectangle) a;
            } else {
                alloc = a.getBounds();
            }
            // Writes into the reused childAlloc; see getChildAllocation.
            childAlloc.setBounds(alloc);
            childAlloc.x += getLeftInset();
            childAlloc.y += getTopInset();
            childAlloc.width -= getLeftInset() + getRightInset();
            childAlloc.height -= getTopInset() + getBottomInset();
            return childAlloc;
        }
        return null;
    }

    /**
     * The parameters go top, left, bottom, right, not the order of the fields.
     */
    protected void setInsets(short top, short left, short bottom, short right) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    protected short getLeftInset() {
        return left;
    }

    protected short getRightInset() {
        return right;
    }

    protected short getTopInset() {
        return top;
    }

    protected short getBottomInset() {
        return bottom;
    }

    /**
     * Returns true when the view's text is centered in its row.
     */
    protected boolean isCentered() {
        return TextAttributes.getAlignment(getAttributes()) == StyleConstants.ALIGN_CENTER;
    }
}
