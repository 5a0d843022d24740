/*
 * Stand-in for the office framework's PlainShape: a shape without text of its own, shown by a
 * drawing view; the groups extend it. It holds the list of child shapes (empty unless it is a
 * group).
 */
package com.tf.drawing;

public class PlainShape extends BaseShape implements DrawingModel {

    protected ArrayShapeList shapes = new ArrayShapeList();

    public PlainShape() {
    }

    public PlainShape(int shapeType) {
        super(shapeType);
    }

    public ArrayShapeList getShapes() {
        return shapes;
    }

    public int getChildCount() {
        return shapes.size();
    }

    public Shape2 getChild(int index) {
        return shapes.get(index);
    }

    /**
     * Returns a copy of the shape with copies of its children.
     */
    public Shape2 duplicate() {
        PlainShape copy = (PlainShape) super.duplicate();
        copy.shapes = new ArrayShapeList();
        for (int i = 0; i < shapes.size(); i++) {
            Shape2 child = shapes.get(i).duplicate();
            copy.shapes.add(child);
            if (copy instanceof ShapeParent) {
                child.setParent((ShapeParent) copy);
            }
        }
        return copy;
    }
}
