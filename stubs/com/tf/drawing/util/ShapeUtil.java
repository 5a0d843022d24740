/*
 * Stand-in for the office framework's ShapeUtil: walks over shapes and groups.
 */
package com.tf.drawing.util;

import java.awt.Rectangle;

import com.tf.drawing.ArrayShapeList;
import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeParent;
import com.tf.drawing.ViewContext;

public class ShapeUtil {

    private ShapeUtil() {
    }

    /**
     * Returns the shape's rectangle in slide coordinates, an empty rectangle without geometry.
     */
    public static Rectangle getShapeBounds(Shape2 shape) {
        Rectangle r = shape.getRect();
        return (r != null) ? r : new Rectangle();
    }

    /**
     * Returns the top-level shape the shape is in (the shape itself when it is not in a group).
     */
    public static Shape2 getDrawingRoot(Shape2 shape) {
        Shape2 root = shape;
        while (root != null && root.getParent() instanceof Shape2) {
            root = (Shape2) root.getParent();
        }
        return root;
    }

    /**
     * Returns the shape whose view shows the given shape: its top-level shape.
     */
    public static Shape2 resolveShape(Shape2 shape) {
        return getDrawingRoot(shape);
    }

    /**
     * Returns the shapes of the list and, after each group, the shapes in it (at any depth).
     */
    public static IShapeList flatten(IShapeList list) {
        ArrayShapeList flat = new ArrayShapeList();
        addAll(flat, list);
        return flat;
    }

    private static void addAll(ArrayShapeList flat, IShapeList list) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            Shape2 shape = list.get(i);
            flat.add(shape);
            if (shape instanceof ShapeParent) {
                addAll(flat, ((ShapeParent) shape).getShapeList());
            }
        }
    }

    /**
     * Grows the rectangle (slide coordinates) to cover the shapes of the list.
     *
     * @param context the view the shapes are shown in
     */
    public static void accumulateBounds(Rectangle bounds, IShapeList list, ViewContext context) {
        for (int i = 0; i < list.size(); i++) {
            Rectangle r = list.get(i).getRect();
            if (r != null) {
                bounds.add(r);
            }
        }
    }
}
