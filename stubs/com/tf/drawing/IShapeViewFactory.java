/*
 * Stand-in for the office framework's shape view factory (also called ShapeViewFactory and
 * ShapeViewCreator): creates the view of a shape, its handles and its paint strategy.
 * Implementations answer createShapeView or createView (each defaults to the other).
 */
package com.tf.drawing;

public interface IShapeViewFactory {

    /**
     * Creates the view of the shape, null for shapes it has no view for.
     */
    default Renderer createShapeView(Shape2 shape) {
        return createView(shape);
    }

    /**
     * Same as {@link #createShapeView(Shape2)}.
     */
    default Renderer createView(Shape2 shape) {
        return createShapeView(shape);
    }

    /**
     * Creates the handles of a view, null for none.
     */
    default HandleProvider createSubView(Renderer view) {
        return null;
    }

    /**
     * Creates what a view tells about a shape, null for nothing.
     */
    default ShapeInfo createInfo(Shape2 shape) {
        return null;
    }

    /**
     * Creates the paint strategy of a shape, null to paint it the default way.
     */
    default ShapeFilter createDefaultView(Shape2 shape) {
        return null;
    }
}
