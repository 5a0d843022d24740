/*
 * Stand-in for the office framework's PageLayout: an auto shape (a shape of a preset type that
 * may hold text); the project's ShowAutoShape extends it.
 */
package com.tf.drawing;

public class PageLayout extends BaseShape {

    /** The shape type of a rectangle. */
    public static final int DEFAULT_TYPE = 1;

    public PageLayout() {
        super(DEFAULT_TYPE);
    }

    public PageLayout(int shapeType) {
        super(shapeType);
    }

    /**
     * True if the outline is not drawn.
     */
    public boolean isLineHidden() {
        return Boolean.TRUE.equals(getProperty(LINE_HIDDEN));
    }

    public void setLineHidden(boolean hidden) {
        setProperty(LINE_HIDDEN, Boolean.valueOf(hidden));
    }

    /**
     * Returns the points of a free-form outline (a java.awt.Shape in the shape's rectangle),
     * null for preset geometries.
     */
    public Object getVertices() {
        return getProperty(VERTICES);
    }

    public void setVertices(Object vertices) {
        setProperty(VERTICES, vertices);
    }

    /**
     * Returns the layout that places the shape's text in the shape.
     */
    public TextBoxLayout getLayoutManager() {
        return new TextBoxLayout(this, null);
    }
}
