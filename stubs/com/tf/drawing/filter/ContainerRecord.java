// Stand-in for the office framework's drawing container record: a record whose body is a list of records.
package com.tf.drawing.filter;

/**
 * A container (header version 0xF) with its child records in reading order.
 */
public class ContainerRecord extends FilterRecord {

    protected FilterRecord[] children = new FilterRecord[4];

    protected int childCount;

    public ContainerRecord(RecordHeader header) {
        super(header);
    }

    @Override
    public boolean isContainer() {
        return true;
    }

    /** The children, in reading order (the array holds exactly {@link #getChildCount()} records). */
    public FilterRecord[] getChildren() {
        if (children.length != childCount) {
            FilterRecord[] exact = new FilterRecord[childCount];
            System.arraycopy(children, 0, exact, 0, childCount);
            children = exact;
        }
        return children;
    }

    public int getChildCount() {
        return childCount;
    }

    public FilterRecord getChild(int type) {
        return findChild(type);
    }

    public FilterRecord getChildAt(int index) {
        return (index >= 0 && index < childCount) ? children[index] : null;
    }

    /** The first child of the given record type, or null. */
    public FilterRecord findChild(int type) {
        for (int i = 0; i < childCount; i++) {
            FilterRecord child = children[i];
            if (child != null && child.getHeader() != null && child.getHeader().getType() == type) {
                return child;
            }
        }
        return null;
    }

    public void addChild(FilterRecord child) {
        if (childCount == children.length) {
            FilterRecord[] grown = new FilterRecord[Math.max(4, children.length * 2)];
            System.arraycopy(children, 0, grown, 0, childCount);
            children = grown;
        }
        children[childCount++] = child;
    }

    public void removeChild(int index) {
        if (index < 0 || index >= childCount) {
            return;
        }
        System.arraycopy(children, index + 1, children, index, childCount - index - 1);
        children[--childCount] = null;
    }

    public void removeAllChildren() {
        for (int i = 0; i < childCount; i++) {
            children[i] = null;
        }
        childCount = 0;
    }

    /** Called by the reader once all children are read; subclasses pick out the children they keep. */
    public void completeChildren() {
    }

    @Override
    public Object clone() {
        ContainerRecord copy = (ContainerRecord) super.clone();
        copy.children = new FilterRecord[Math.max(4, childCount)];
        copy.childCount = 0;
        for (int i = 0; i < childCount; i++) {
            copy.addChild(children[i] == null ? null : (FilterRecord) children[i].clone());
        }
        copy.completeChildren();
        return copy;
    }
}
