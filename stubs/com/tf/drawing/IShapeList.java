/*
 * Stand-in for the office framework's IShapeList: an ordered list of shapes (paint order).
 */
package com.tf.drawing;

import java.util.Iterator;

public interface IShapeList extends Iterable {

    public int size();

    public Shape2 get(int index);

    /** Same as {@link #get(int)}. */
    public Shape2 getShape(int index);

    /** Same as {@link #size()}. */
    public int getShapeCount();

    public boolean add(Shape2 shape);

    public void add(int index, Shape2 shape);

    public boolean remove(Shape2 shape);

    public int indexOf(Shape2 shape);

    public boolean isEmpty();

    public Iterator iterator();
}
