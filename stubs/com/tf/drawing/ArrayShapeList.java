/*
 * Stand-in for the office framework's ArrayShapeList: the array-backed shape list.
 */
package com.tf.drawing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;

public class ArrayShapeList implements IShapeList, Cloneable {

    private ArrayList shapes;

    public ArrayShapeList() {
        shapes = new ArrayList();
    }

    public ArrayShapeList(int capacity) {
        shapes = new ArrayList(capacity);
    }

    public ArrayShapeList(IShapeList source) {
        this();
        if (source != null) {
            for (int i = 0; i < source.size(); i++) {
                shapes.add(source.get(i));
            }
        }
    }

    public int size() {
        return shapes.size();
    }

    public int getShapeCount() {
        return size();
    }

    /** Same as {@link #size()}. */
    public int getCount() {
        return size();
    }

    public Shape2 get(int index) {
        return (Shape2) shapes.get(index);
    }

    public Shape2 getShape(int index) {
        return get(index);
    }

    public boolean add(Shape2 shape) {
        return shapes.add(shape);
    }

    public void add(int index, Shape2 shape) {
        shapes.add(index, shape);
    }

    public Shape2 set(int index, Shape2 shape) {
        return (Shape2) shapes.set(index, shape);
    }

    public boolean remove(Shape2 shape) {
        return shapes.remove(shape);
    }

    /** Same as {@link #remove(Shape2)}. */
    public boolean removeShape(Shape2 shape) {
        return remove(shape);
    }

    public Shape2 remove(int index) {
        return (Shape2) shapes.remove(index);
    }

    public int indexOf(Shape2 shape) {
        return shapes.indexOf(shape);
    }

    public boolean contains(Shape2 shape) {
        return shapes.contains(shape);
    }

    public boolean isEmpty() {
        return shapes.isEmpty();
    }

    public void clear() {
        shapes.clear();
    }

    public Iterator iterator() {
        return shapes.iterator();
    }

    public ListIterator listIterator() {
        return shapes.listIterator();
    }

    /**
     * Sorts the shapes with the given comparator.
     */
    public void sort(Comparator comparator) {
        Collections.sort(shapes, comparator);
    }

    public Shape2[] toArray() {
        return (Shape2[]) shapes.toArray(new Shape2[shapes.size()]);
    }

    public Object clone() {
        try {
            ArrayShapeList copy = (ArrayShapeList) super.clone();
            copy.shapes = new ArrayList(shapes);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public String toString() {
        return shapes.toString();
    }
}
