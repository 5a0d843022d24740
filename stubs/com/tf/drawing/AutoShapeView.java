/*
 * Stand-in for the office framework's AutoShapeView. This is a plain stand-in for the
 * framework's renderer: the view of an auto shape paints the shape's geometry through its
 * paint strategy (what the view factory's createDefaultView gives, else a ShapeRenderer) and
 * leaves the text to the text views (see ShapeTextView).
 */
package com.tf.drawing;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class AutoShapeView implements Renderer, CompositeView {

    protected PageLayout shape;
    protected CompositeView container;
    protected ViewContext context;
    protected ShapeFilter painter;
    protected HandleControllerBase handleController;
    protected Object viewState;

    /**
     * @param shape the shape shown
     * @param parent the view the shape is shown in (a view context maps its coordinates)
     */
    public AutoShapeView(PageLayout shape, CompositeView parent) {
        this.shape = shape;
        this.container = parent;
        if (parent instanceof ViewContext) {
            this.context = (ViewContext) parent;
        }
    }

    public Shape2 getShape() {
        return shape;
    }

    /**
     * Returns the composite the shape's painting belongs to: the view itself, whose parent is
     * the view the shape is shown in.
     */
    public CompositeView getContainer() {
        return this;
    }

    public CompositeView getParentView() {
        return container;
    }

    public Object getViewState() {
        return viewState;
    }

    public void setViewState(Object state) {
        this.viewState = state;
    }

    public void setViewContext(ViewContext context) {
        this.context = context;
        if (container == null) {
            container = context;
        }
    }

    public ViewContext getViewContext() {
        return context;
    }

    /**
     * Returns the shape's rectangle in view coordinates.
     */
    public Rectangle getBounds() {
        Rectangle r = null;
        if (context != null) {
            r = context.getBoundsOf(shape, shape.getShapeStyle());
        } else {
            r = shape.getRect();
        }
        return (r != null) ? r : new Rectangle();
    }

    /**
     * Returns the area where a click hits the shape.
     */
    public Rectangle getHitArea() {
        return getBounds();
    }

    public Shape getOutline() {
        Rectangle r = getBounds();
        Shape outline = ShapeRenderer.createGeometry(shape, r);
        if (ShapeRenderer.isLineType(shape.getShapeType())) {
            outline = new BasicStroke(3).createStrokedShape(outline);
        }
        double rotation = shape.getRotation();
        if (rotation != 0) {
            outline = AffineTransform.getRotateInstance(Math.toRadians(rotation), r.getCenterX(), r.getCenterY())
                .createTransformedShape(outline);
        }
        return outline;
    }

    public Paintable getPaintable() {
        return null;
    }

    /**
     * Returns the factory of the view the shape is shown in, null if there is none.
     */
    public IShapeViewFactory getViewFactory() {
        if (context instanceof ViewHost) {
            return ((ViewHost) context).getShapeViewFactory();
        }
        if (context instanceof IShapeViewFactory) {
            return (IShapeViewFactory) context;
        }
        return null;
    }

    /**
     * Returns the paint strategy of the shape.
     */
    public ShapeFilter getPainter() {
        if (painter == null) {
            IShapeViewFactory factory = getViewFactory();
            if (factory != null) {
                painter = factory.createDefaultView(shape);
            }
            if (painter == null) {
                painter = new ShapeRenderer();
            }
        }
        return painter;
    }

    public HandleControllerBase getHandleController() {
        if (handleController == null) {
            IShapeViewFactory factory = getViewFactory();
            HandleProvider handles = (factory != null) ? factory.createSubView(this) : null;
            if (handles instanceof HandleControllerBase) {
                handleController = (HandleControllerBase) handles;
            }
        }
        return handleController;
    }

    /**
     * Paints the shape's geometry; hidden shapes are not painted.
     */
    public void paint(Graphics g) {
        if (shape.isHidden()) {
            return;
        }
        getPainter().paint((Graphics2D) g, this);
    }

    public boolean contains(int x, int y) {
        return getPainter().contains2(this, x, y);
    }

    public TextBoxLayout getLayoutManager() {
        return new TextBoxLayout(shape, getBounds());
    }

    public Shape2 getPageModel() {
        return shape;
    }

    public Dimension getPageSize() {
        return getBounds().getSize();
    }

    /**
     * Returns the size of the shape in view coordinates.
     */
    public Dimension getSize() {
        return getPageSize();
    }

    public Rectangle2D getBounds2D() {
        return getBounds();
    }

    public void dispose() {
        painter = null;
        handleController = null;
    }

    public String toString() {
        return getClass().getName() + "[" + shape + "]";
    }
}
