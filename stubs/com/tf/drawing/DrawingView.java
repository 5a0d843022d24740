/*
 * Stand-in for the office framework's DrawingView. This is a plain stand-in for the
 * framework's renderer: the view of a plain shape or a group. It paints the shape's own
 * geometry (for plain shapes) and then the views of the group's children, which it creates
 * through the slide's view factory and places through the group's child coordinates.
 */
package com.tf.drawing;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DrawingView implements GroupRenderer, ViewHost, ShapeViewGroup, DrawingCanvas {

    protected PlainShape shape;
    protected CompositeView parent;
    protected ViewContext context;
    /** The views of the children, by shape. */
    protected Map shapeViews = new HashMap();
    protected HandleControllerBase handleController;

    /**
     * @param dm the shape shown (a plain shape or a group)
     * @param parent the view the shape is shown in
     */
    public DrawingView(DrawingModel dm, CompositeView parent) {
        this.shape = (dm instanceof PlainShape) ? (PlainShape) dm : null;
        this.parent = parent;
        if (parent instanceof ViewContext) {
            this.context = (ViewContext) parent;
        }
    }

    public Shape2 getShape() {
        return shape;
    }

    public CompositeView getParentView() {
        return parent;
    }

    public void setViewContext(ViewContext context) {
        this.context = context;
        if (parent == null) {
            parent = context;
        }
    }

    public ViewContext getViewContext() {
        return context;
    }

    /**
     * Returns the outermost view context (the slide view).
     */
    public ViewContext getSlideView() {
        ViewContext ctx = context;
        while (ctx instanceof DrawingView && ((DrawingView) ctx).context != null) {
            ctx = ((DrawingView) ctx).context;
        }
        return ctx;
    }

    // ---- children

    /**
     * Returns the shapes of the group, an empty list for a plain shape.
     */
    protected IShapeList getChildShapes() {
        return (shape != null) ? shape.getShapes() : new ArrayShapeList();
    }

    public ShapeParent getModel() {
        return (shape instanceof ShapeParent) ? (ShapeParent) shape : null;
    }

    /**
     * Returns the view of a shape in the group (at any depth), or this view for the group.
     */
    public Renderer getShapeView(Shape2 s) {
        if (s == shape) {
            return this;
        }
        // find the child of this group that holds the shape
        Shape2 child = s;
        while (child != null && child.getParent() != shape) {
            child = (child.getParent() instanceof Shape2) ? (Shape2) child.getParent() : null;
        }
        if (child == null) {
            return null;
        }
        Renderer view = (Renderer) shapeViews.get(child);
        if (view == null) {
            view = createChildView(child);
            if (view == null) {
                return null;
            }
            shapeViews.put(child, view);
        }
        if (child == s) {
            return view;
        }
        return (view instanceof ShapeViewGroup) ? ((ShapeViewGroup) view).getShapeView(s) : null;
    }

    /** Same as {@link #getShapeView(Shape2)}. */
    public Renderer getChildView(Shape2 s) {
        return getShapeView(s);
    }

    /**
     * Returns the view of a shape in the group as an auto shape view, null if it is another kind
     * of view.
     */
    public AutoShapeView getView(Shape2 s) {
        Renderer view = getShapeView(s);
        return (view instanceof AutoShapeView) ? (AutoShapeView) view : null;
    }

    /**
     * Creates the view of a child: through this view's factory (by default the slide's), else
     * an auto shape view with text, or a drawing view for plain shapes and groups. The text
     * views of a shape with text are attached unless the factory did so.
     */
    protected Renderer createChildView(Shape2 child) {
        IShapeViewFactory factory = getViewFactory();
        Renderer view = (factory != null) ? factory.createShapeView(child) : null;
        if (view == null) {
            if (child instanceof PageLayout) {
                view = new ShapeTextView((PageLayout) child, (ViewHost) this);
            } else if (child instanceof PlainShape) {
                view = new DrawingView((PlainShape) child, this);
            }
        }
        if (view instanceof ShapeTextView && ((ShapeTextView) view).getRootView() == null
                && child instanceof PageLayout && child.getTextSource() != null) {
            attachTextView((PageLayout) child, (ShapeTextView) view);
        }
        return view;
    }

    public IShapeViewFactory getShapeViewFactory() {
        if (context instanceof ViewHost) {
            return ((ViewHost) context).getShapeViewFactory();
        }
        if (context instanceof IShapeViewFactory) {
            return (IShapeViewFactory) context;
        }
        return null;
    }

    public void attachTextView(PageLayout s, ShapeTextView view) {
        if (context instanceof ViewHost) {
            ((ViewHost) context).attachTextView(s, view);
        }
    }

    /**
     * Drops the child views; they are made again when next asked for.
     */
    public void refresh() {
        disposeChildViews();
    }

    private void disposeChildViews() {
        for (Iterator i = shapeViews.values().iterator(); i.hasNext();) {
            ((Renderer) i.next()).dispose();
        }
        shapeViews.clear();
    }

    // ---- painting

    /**
     * Paints a plain shape's own geometry, then the children in list order (turned with the
     * group).
     */
    public void paint(Graphics g) {
        if (shape == null || shape.isHidden()) {
            return;
        }
        if (!(shape instanceof GroupShape)) {
            Rectangle r = getBounds();
            ShapeRenderer.paintShape((Graphics2D) g, shape, r, ShapeRenderer.getScale(shape, r));
        }
        Graphics2D g2 = (Graphics2D) g;
        java.awt.geom.AffineTransform oldTransform = g2.getTransform();
        double rotation = shape.getRotation();
        if (rotation != 0) {
            Rectangle r = getBounds();
            g2.rotate(Math.toRadians(rotation), r.getCenterX(), r.getCenterY());
        }
        IShapeList children = getChildShapes();
        for (int i = 0; i < children.size(); i++) {
            Renderer view = getShapeView(children.get(i));
            if (view != null) {
                view.paint(g);
            }
        }
        g2.setTransform(oldTransform);
    }

    public Rectangle getBounds() {
        Rectangle r = null;
        if (context != null && shape != null) {
            r = context.getBoundsOf(shape, shape.getShapeStyle());
        }
        return (r != null) ? r : new Rectangle();
    }

    /**
     * Returns the rectangle covering the shape and the views of its children.
     */
    public Shape getOutline() {
        Rectangle2D r = getBounds();
        IShapeList children = getChildShapes();
        for (int i = 0; i < children.size(); i++) {
            Renderer view = getShapeView(children.get(i));
            if (view != null) {
                Rectangle2D.union(r, view.getOutline().getBounds2D(), r);
            }
        }
        return r;
    }

    public Paintable getPaintable() {
        return null;
    }

    public HandleControllerBase getHandleController() {
        return handleController;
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

    public void dispose() {
        disposeChildViews();
    }

    // ---- view context: the children are placed in slide coordinates through the group

    /**
     * Returns the rectangle of a shape in slide coordinates.
     */
    protected Rectangle toSlideRect(Shape2 s, ShapeStyle style) {
        if (style instanceof ShapeGeometry) {
            return ((ShapeGeometry) style).computeRect(s);
        }
        if (style instanceof ShapeBoundsProvider) {
            return ((ShapeBoundsProvider) style).getBoundsOf(s);
        }
        return s.getRect();
    }

    public Rectangle getBoundsOf(ShapeStyle style) {
        return (context != null) ? context.getBoundsOf(style) : null;
    }

    public Rectangle getBoundsOf(Shape2 s, ShapeStyle style) {
        if (s == shape) {
            return (context != null) ? context.getBoundsOf(s, style) : null;
        }
        Rectangle slideRect = toSlideRect(s, style);
        if (slideRect == null || context == null) {
            return slideRect;
        }
        return context.getBoundsOf(new RectShapeStyle(slideRect));
    }

    public Rectangle2D getBounds2D(Shape2 s) {
        return getBoundsOf(s, s.getShapeStyle());
    }

    public Rectangle getShapeBounds(Shape2 s) {
        return toSlideRect(s, s.getShapeStyle());
    }

    public ShapeStyle createSelection(Shape2 s, Rectangle viewRect) {
        return (context != null) ? context.createSelection(s, viewRect) : null;
    }

    public Point toDocPoint(Point p) {
        return (context != null) ? context.toDocPoint(p) : p;
    }

    public Point toViewPoint(Point p) {
        return (context != null) ? context.toViewPoint(p) : p;
    }

    public Rectangle toDocRectangle(Rectangle r) {
        return (context != null) ? context.toDocRectangle(r) : r;
    }

    public Rectangle toViewRectangle(Rectangle r) {
        return (context != null) ? context.toViewRectangle(r) : r;
    }

    public int getDefaultZoom() {
        return (context != null) ? context.getDefaultZoom() : 100;
    }

    public int getDpi() {
        return (context != null) ? context.getDpi() : 96;
    }

    public String toString() {
        return getClass().getName() + "[" + shape + "]";
    }
}
