/*
 * Record that holds an ordered list of child records. Children are appended or inserted by index,
 * with null rejected, and are looked up by exact runtime class among the direct children.
 */
package com.tf.showviewer.filter.binary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContainerRecord
        extends Record {
    /**
     * Raw list of Record; getChildren hands out this same list, so changes made through it change
     * this container.
     */
    private final List children = new ArrayList();


    public ContainerRecord(RecordHeader rh) {
        super(rh);
    }


    public List getChildren() {
        return this.children;
    }


    public Record getChild(int index) {
        return (Record) this.children.get(index);
    }


    public void addChild(Record child) {
        addChildAt(child, getChildCount());
    }


    /**
     * The index must be within 0..getChildCount(), otherwise ArrayList throws
     * IndexOutOfBoundsException.
     */
    public void addChildAt(Record child, int index) {
        insertChild(child, index);
    }


    public void removeChild(Record child) {
        this.children.remove(child);
    }


    public int getChildCount() {
        return this.children.size();
    }


    private void insertChild(Record newChild, int index) {
        if (newChild == null) {
            throw new IllegalArgumentException("new child is null");
        }
        this.children.add(index, newChild);
    }


    /**
     * Maps the attribute type to its record class, then finds the first direct child of exactly
     * that class.
     */
    public Record getChildOfType(AttributeType type) {
        return findChild(type.getRecordClass());
    }


    public Record findChild(Class clazz) {
        return findChild(clazz, true);
    }


    /**
     * Searches only direct children in list order and returns the first whose runtime class equals
     * clazz exactly, so a subclass instance does not match; returns null if none matches.
     */
    public Record findChild(Class clazz, boolean recursive) {
        Record record = null;
        List children = getChildren();
        for (Iterator it = children.iterator(); it.hasNext(); ) {
            Record r = (Record) it.next();
            if (r.getClass().equals(clazz)) {
                record = (Record) clazz.cast(r);
                break;
            }
        }
        return record;
    }


    public List findChildren(Class clazz) {
        // Collects every direct child of exactly that class in list order; the result is empty,
        // not null, when none match.
        List records = new ArrayList(1);
        List children = getChildren();
        for (Iterator it = children.iterator(); it.hasNext(); ) {
            Record r = (Record) it.next();
            if (r.getClass().equals(clazz)) {
                records.add(clazz.cast(r));
            }
        }
        return records;
    }

}
