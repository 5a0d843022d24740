/*
 * Holds a shape's position as four plain ints (left, top, index and level), stores whatever the
 * setters are given, and compares or copies by all four values.
 */
package com.tf.showviewer.doc.drawingmodel;

public class ChildAnchor implements ShowConstants {

    /** The left location. */
    private int left;

    /** The top location. */
    private int top;

    /** The index. */
    private int index;

    /** The level. */
    private int level;


    /**
     * Delegates with level 0.
     */
    public ChildAnchor(int index, int col1, int col2 ) {
        this( index, col1, col2, 0 );
    }


    /**
     * Arguments are stored by position: the first becomes left, the second top, the third index.
     */
    public ChildAnchor(int index, int col1, int col2, int level) {
        setLeft(index);
        setTop(col1);
        setIndex(col2);
        setLevel(level);
    }



    public int getLeft() {
        return left;
    }


    public void setLeft(int left) {
        this.left = left;
    }


    public int getTop() {
        return top;
    }


    public void setTop(int top) {
        this.top = top;
    }


    public int getIndex() {
        return index;
    }


    public void setIndex(int slideId) {
        this.index = slideId;
    }


    public int getLevel() {
        return level;
    }


    public void setLevel(int nLevel) {
        this.level = nLevel;
    }


    public boolean equals(Object obj) {
        // Identity is tried first; otherwise another ChildAnchor is equal only when all four
        // fields match, e.g. (3,0,7,0) equals (3,0,7,0) but not (3,0,7,1).
        boolean eq = super.equals(obj);
        if(!eq && obj instanceof ChildAnchor) {
            ChildAnchor na = (ChildAnchor) obj;
            eq = (left == na.left & top == na.top & index == na.index & level == na.level);
        }
        return eq;
    }


    public Object clone() {
        return new ChildAnchor(left, top, index, level);
    }

}
