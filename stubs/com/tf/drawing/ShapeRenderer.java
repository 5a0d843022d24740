/*
 * Stand-in for the office framework's ShapeRenderer. This is a plain stand-in for the
 * framework's renderer: it paints a shape's geometry (rectangle, rounded rectangle, ellipse,
 * diamond, triangles, line, picture; other preset types as their rectangle) in the shape's fill
 * and line colour. Text is painted by the shape view through the project's text views.
 */
package com.tf.drawing;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

public class ShapeRenderer extends ShapeFilter {

    /** Shape types (the Office drawing format's preset numbers) drawn with their own geometry. */
    public static final int TYPE_FREEFORM = 0;
    public static final int TYPE_RECTANGLE = 1;
    public static final int TYPE_ROUND_RECTANGLE = 2;
    public static final int TYPE_ELLIPSE = 3;
    public static final int TYPE_DIAMOND = 4;
    public static final int TYPE_TRIANGLE = 5;
    public static final int TYPE_RIGHT_TRIANGLE = 6;
    public static final int TYPE_LINE = 20;
    public static final int TYPE_STRAIGHT_CONNECTOR = 32;
    public static final int TYPE_PICTURE_FRAME = 75;

    /** Twips per point: line widths are in points, the model in twips. */
    private static final double TWIPS_PER_POINT = 20;

    public void paint(Graphics2D g, AutoShapeView view) {
        paintView(g, view);
    }

    /**
     * Paints the shape of the view clipped to the given view rectangle.
     */
    public void paintInBounds(Graphics2D g, AutoShapeView view, Rectangle bounds) {
        Shape oldClip = g.getClip();
        g.clip(bounds);
        try {
            paintView(g, view);
        } finally {
            g.setClip(oldClip);
        }
    }

    public boolean contains2(AutoShapeView view, int x, int y) {
        Shape outline = view.getOutline();
        return outline != null && outline.contains(x, y);
    }

    private void paintView(Graphics2D g, AutoShapeView view) {
        Shape2 shape = view.getShape();
        Rectangle2D viewRect = view.getBounds();
        if (shape == null || viewRect == null) {
            return;
        }
        paintShape(g, shape, viewRect, getScale(shape, viewRect));
    }

    /**
     * Returns view units per model unit for the shape shown in the given view rectangle.
     */
    static double getScale(Shape2 shape, Rectangle2D viewRect) {
        Rectangle model = shape.getRect();
        if (model != null && model.width > 0) {
            return viewRect.getWidth() / model.width;
        }
        if (model != null && model.height > 0) {
            return viewRect.getHeight() / model.height;
        }
        return 1;
    }

    /**
     * Paints a shape's geometry in the view rectangle: fill (colour or picture), picture of a
     * picture frame, then outline.
     *
     * @param scale view units per model unit (for the line width)
     */
    public static void paintShape(Graphics2D g, Shape2 shape, Rectangle2D viewRect, double scale) {
        paintShape(g, shape, viewRect, scale, true);
    }

    /**
     * Paints a shape's geometry in the view rectangle, with or without its outline.
     */
    static void paintShape(Graphics2D g, Shape2 shape, Rectangle2D viewRect, double scale, boolean withOutline) {
        if (viewRect.getWidth() < 0 || viewRect.getHeight() < 0) {
            return;
        }
        Object oldAntialias = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        Stroke oldStroke = g.getStroke();
        Color oldColor = g.getColor();
        AffineTransform oldTransform = g.getTransform();
        try {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            double rotation = shape.getRotation();
            if (rotation != 0) {
                g.rotate(Math.toRadians(rotation), viewRect.getCenterX(), viewRect.getCenterY());
            }
            boolean line = isLineType(shape.getShapeType());
            Shape geometry = createGeometry(shape, viewRect);

            if (!line) {
                FillFormat fill = shape.getFillFormat();
                if (fill.isFilled()) {
                    Image fillImage = (fill.getBlipId() > 0) ? getImage(shape, fill.getBlipId()) : null;
                    if (fillImage != null) {
                        drawImage(g, fillImage, geometry, viewRect);
                    } else {
                        g.setColor(toColor(fill.getFillColor(), fill.getOpacity(), shape));
                        g.fill(geometry);
                    }
                }
                int blipId = shape.getPictureFormat().getBlipId();
                if (blipId > 0 || shape.getShapeType() == TYPE_PICTURE_FRAME) {
                    Image picture = (blipId > 0) ? getImage(shape, blipId) : null;
                    if (picture != null) {
                        drawImage(g, picture, geometry, viewRect);
                    }
                }
            }

            LineFormat outline = withOutline ? shape.getLineFormat() : null;
            if (outline != null && outline.isVisible()) {
                g.setColor(toColor(outline.getColor(), outline.getOpacity(), shape));
                g.setStroke(StrokeFactory.createStroke(outline, scale * TWIPS_PER_POINT));
                g.draw(geometry);
            }
        } finally {
            g.setTransform(oldTransform);
            g.setColor(oldColor);
            g.setStroke(oldStroke);
            if (oldAntialias != null) {
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAntialias);
            }
        }
    }

    static boolean isLineType(int type) {
        return type == TYPE_LINE || type == TYPE_STRAIGHT_CONNECTOR;
    }

    /**
     * Returns the outline of the shape's geometry in the view rectangle (without rotation).
     */
    public static Shape createGeometry(Shape2 shape, Rectangle2D r) {
        double x = r.getX();
        double y = r.getY();
        double w = r.getWidth();
        double h = r.getHeight();
        switch (shape.getShapeType()) {
        case TYPE_LINE:
        case TYPE_STRAIGHT_CONNECTOR: {
            double x1 = x, y1 = y, x2 = x + w, y2 = y + h;
            if (shape.isFlipHorizontal()) {
                x1 = x + w;
                x2 = x;
            }
            if (shape.isFlipVertical()) {
                y1 = y + h;
                y2 = y;
            }
            return new Line2D.Double(x1, y1, x2, y2);
        }
        case TYPE_ELLIPSE:
            return new Ellipse2D.Double(x, y, w, h);
        case TYPE_ROUND_RECTANGLE: {
            double arc = Math.min(w, h) / 3;
            return new RoundRectangle2D.Double(x, y, w, h, arc, arc);
        }
        case TYPE_DIAMOND: {
            GeneralPath path = new GeneralPath();
            path.moveTo((float) (x + w / 2), (float) y);
            path.lineTo((float) (x + w), (float) (y + h / 2));
            path.lineTo((float) (x + w / 2), (float) (y + h));
            path.lineTo((float) x, (float) (y + h / 2));
            path.closePath();
            return path;
        }
        case TYPE_TRIANGLE: {
            GeneralPath path = new GeneralPath();
            path.moveTo((float) (x + w / 2), (float) y);
            path.lineTo((float) (x + w), (float) (y + h));
            path.lineTo((float) x, (float) (y + h));
            path.closePath();
            return flip(shape, path, r);
        }
        case TYPE_RIGHT_TRIANGLE: {
            GeneralPath path = new GeneralPath();
            path.moveTo((float) x, (float) y);
            path.lineTo((float) (x + w), (float) (y + h));
            path.lineTo((float) x, (float) (y + h));
            path.closePath();
            return flip(shape, path, r);
        }
        default:
            if (shape instanceof PageLayout && ((PageLayout) shape).getVertices() instanceof Shape) {
                Shape vertices = (Shape) ((PageLayout) shape).getVertices();
                Rectangle2D b = vertices.getBounds2D();
                if (b.getWidth() > 0 && b.getHeight() > 0) {
                    AffineTransform at = new AffineTransform();
                    at.translate(x, y);
                    at.scale(w / b.getWidth(), h / b.getHeight());
                    at.translate(-b.getX(), -b.getY());
                    return flip(shape, at.createTransformedShape(vertices), r);
                }
            }
            return new Rectangle2D.Double(x, y, w, h);
        }
    }

    private static Shape flip(Shape2 shape, Shape s, Rectangle2D r) {
        if (!shape.isFlipHorizontal() && !shape.isFlipVertical()) {
            return s;
        }
        AffineTransform at = new AffineTransform();
        at.translate(r.getCenterX(), r.getCenterY());
        at.scale(shape.isFlipHorizontal() ? -1 : 1, shape.isFlipVertical() ? -1 : 1);
        at.translate(-r.getCenterX(), -r.getCenterY());
        return at.createTransformedShape(s);
    }

    private static Color toColor(ColorValue value, double opacity, Shape2 shape) {
        Color c = (value != null) ? value.getAwtColor(shape) : Color.BLACK;
        if (opacity < 1) {
            int alpha = (int) Math.round(Math.max(0, opacity) * 255);
            c = new Color(c.getRed(), c.getGreen(), c.getBlue(), alpha);
        }
        return c;
    }

    private static void drawImage(Graphics2D g, Image image, Shape clip, Rectangle2D r) {
        Shape oldClip = g.getClip();
        g.clip(clip);
        g.drawImage(image, (int) Math.round(r.getX()), (int) Math.round(r.getY()),
            (int) Math.round(r.getWidth()), (int) Math.round(r.getHeight()), null);
        g.setClip(oldClip);
    }

    /**
     * Returns the picture with the given id from the image manager of the shape's document,
     * null if there is none.
     */
    static Image getImage(Shape2 shape, int blipId) {
        Object image = shape.getPictureFormat().getImage();
        if (image instanceof Image) {
            return (Image) image;
        }
        ShapeParent owner = shape.getOwner();
        DocumentBase doc = (owner != null) ? owner.getOwnerDocument() : null;
        ImageManager manager = (doc != null) ? doc.getImageManager() : null;
        if (manager == null) {
            return null;
        }
        com.tf.common.imageutil.ImageData data = manager.getImage(blipId);
        return (data != null) ? data.getImage() : null;
    }
}
