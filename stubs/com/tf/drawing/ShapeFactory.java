/*
 * Stand-in for the office framework's ShapeFactory: makes the shapes of a document.
 */
package com.tf.drawing;

public class ShapeFactory {

    public PageLayout createAutoShape(int shapeType) {
        return new PageLayout(shapeType);
    }

    public GroupShape createGroup() {
        return new GroupShape();
    }
}
