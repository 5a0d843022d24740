package com.tf.showviewer.text;

import java.util.Enumeration;
import java.util.Vector;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;

/**
 * A default implementation of BranchElement.
 *
 */
public class ParagraphBranchElement extends ElementBase {

    private ElementBase children[];
    private int childCount = 0;
    private int lastIndex = -1;
    final DocumentModel model;
	
    /**
     * Constructs a composite element that initially contains
     * no children.
     *
     * @param m The owner
     * @param parent The parent element
     * @param a The attributes
     */
    public ParagraphBranchElement(DocumentModel m, Element parent, AttributeSet a) {
	super(m, parent, a);
	children = new ElementBase[1];
	this.model = m;
    }

    // --- Element methods -------------------------------------------

    /**
     * Returns the paragraph element that contains the given position.
     *
     * @param pos  the position >= 0
     * @return the element
     */
    public Element getElementAt(int pos) {
	int index = getElementIndex(pos);
	Element child = children[index];
	int p0 = child.getStartOffset();
	int p1 = child.getEndOffset();
	// The index found may be only the nearest child, so a position that falls in a gap gives null.
	if ((pos >= p0) && (pos < p1)) { 
	    return child;
	}
	return null;
    }

    /**
     * Replaces child elements with <code>Elements</code> of <code>added</code>.
     * 
     * @param offset the starting index into the child element array
     * @param length the number of items to remove
     * @param contents the new items to put in the child element array
     */
    public void replaceChildren(int offset, int length, Element[] contents) {
	int diff = contents.length - length;
	int nsize = offset+length;
	int dsize = childCount - nsize;
	// This is a >= test, so the array grows even when the new count would exactly fill it, always
	// leaving at least one free slot. For example, with capacity 4 and count 3, adding one child
	// grows the array to 8.
	if (childCount+diff >= children.length) {			
	    // need to grow the arrays
	    int newLength = Math.max(2*children.length, childCount+diff);
	    ElementBase[] nc = new ElementBase[newLength];
	    System.arraycopy(children, 0, nc, 0, offset);
	    System.arraycopy(contents, 0, nc, offset, contents.length);
	    System.arraycopy(children, nsize, nc, offset + contents.length, dsize);
	    children = nc;
	} else {
	    // patch current array
	    System.arraycopy(children, nsize, children, offset + contents.length, dsize);
	    System.arraycopy(contents, 0, children, offset, contents.length);
	}

	childCount = childCount + diff;
    }

    /** 
     * Returns a string representation of the element.
     * @return a string representation of the element
     */
    @Override
    public String toString() {
	return "BranchElement(" + getName() + ") " 
	    + getStartOffset() + "," + getEndOffset() + "\n";
    }

    
    @Override
    public String getName() {
	String nm = super.getName();
	if (nm == null) {
	    nm = "paragraph";
	}
	return nm;
    }
    /** 
     * Gets the starting offset in the model for the element.
     * 
     * @return the starting offset in the model >= 0
     * @see Element#getStartOffset
     */
    @Override
    public int getStartOffset() {
	// This assumes at least one child. With no children, the first slot is null and the call
	// throws.
	return children[0].getStartOffset();
    }

    /** 
     * Gets the ending offset in the model for the element.
     * 
     * @return the ending offset in the model >= 0
     * @see Element#getEndOffset
     */
    @Override
    public int getEndOffset() {
	// When childCount is 0, the index here is -1 and the call throws.
	return children[childCount-1].getEndOffset();
    }

    /** 
     * Gets a child element.
     * 
     * @param index the child index >= 0
     * @return the child element
     * @see Element#getElement
     */
    @Override
    public Element getElement(int index) {
	if (index < childCount) {
	    return children[index];
	}
	return null;
    }

    /** 
     * Gets the number of children for the element.
     * 
     * @return the number of children >= 0
     * @see Element#getElementCount
     */
    @Override
    public int getElementCount() {
	return childCount;
    }

    /** 
     * Gets the child element index closest to the given model position.
     * 
     * @param pos the position >= 0
     * @return the element index >= 0
     * @see Element#getElementIndex
     */
    @Override
    public int getElementIndex(int pos) {
	int lower = 0;
	int upper = childCount - 1;
	int mid = 0;
	int p0 = getStartOffset();
	int p1;

	// The start offset has already been read above, so an empty element has failed before this
	// check can return 0.
	if (childCount == 0) {
	    return 0;
	}
	else if (pos >= getEndOffset()) {
	    return childCount - 1;
	}

	// see if the last index can be used.
	if (lastIndex >= lower && lastIndex <= upper) {
	    Element lastHit = children[lastIndex];
	    p0 = lastHit.getStartOffset();
	    p1 = lastHit.getEndOffset();
	    if ((pos >= p0) && (pos < p1)) {
		return lastIndex;
	    }

	    // last hit wasn't a direct hit, but it 
	    // can still be used to narrow the search.
	    if (pos < p0) {
		// The cached child only narrows the range, so the binary search below still finds the
		// exact child.
		upper = lastIndex;
	    }
	    else { // pos >= p1
		lower = lastIndex;
	    }
	}
	while (lower <= upper) {
	   // more than one possible child is present.
	    mid = lower + ((upper - lower) / 2);
	    Element child = children[mid];
	    p0 = child.getStartOffset();
	    p1 = child.getEndOffset();

	    if ((pos >= p0) && (pos < p1)) {
		lastIndex = mid;
		return lastIndex;
	    } else if (pos < p0) {
		upper = mid - 1;
	    } else {
		lower = mid + 1;
	    }
	}

	// didn't find it, but we indicate the index of where it would belong
	if (pos < p0) {
	    lastIndex = mid;
	} else {
	    lastIndex = mid + 1;
	}
	return lastIndex;
    }

    /** 
     * Checks whether the element is a leaf.
     * 
     * @return true if the element is a leaf
     * @see Element#isLeaf
     */
    @Override
    public boolean isLeaf() {
	return false;
    }

    /** 
     * Returns true if the element is represents content in the
     * document model.  This can be used by views to determine
     * if there should be mappings created between the model and
     * view for things contained by the element.  Composite 
     * elements don't directly represent content, so the default
     * is to return false.  An element that can have a mapping
     * created from it but has no children should return true, which
     * is what leaf elements do.
     * 
     * @return true if the element should have views build
     */
    @Override
    public boolean getAllowsChildren() {
	return true;
    }


    // ---- TreeNode methods -----------------------------------------------

    /** 
     * Returns the children of this element, or null if there are none.
     */
    @Override
    public Enumeration children() {
	// Unlike most collections, this returns null rather than an empty enumeration when there are
	// no children.
	if (childCount == 0) return null;
	
	Vector tmp=new Vector(childCount);
	for (int i=0; i<childCount; i++){
	    tmp.addElement(children[i]);
	}

	return tmp.elements();
    }
}
