/*
 * Stand-in for the office framework's DrawingML picture context: the shape properties read for
 * the shape being built (fill, line, effect, bounds, geometry), applied to it at its end.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context;

import com.tf.drawing.EffectStyle;
import com.tf.drawing.PageLayout;
import com.tf.drawing.ShapeStyle;

public class PictureContext {

    private FillStyleContext fill;
    private LineContext line;
    private EffectStyle effect;
    private ShapeStyle anchor;
    private String geometry;
    private Double rotation;

    public FillStyleContext getFill() {
        return fill;
    }

    public void setFill(FillStyleContext fill) {
        this.fill = fill;
    }

    public LineContext getLine() {
        return line;
    }

    public void setLine(LineContext line) {
        this.line = line;
    }

    public EffectStyle getEffect() {
        return effect;
    }

    public void setEffect(EffectStyle effect) {
        this.effect = effect;
    }

    /** @return the shape's bounds from its xfrm, or null */
    public ShapeStyle getAnchor() {
        return anchor;
    }

    public void setAnchor(ShapeStyle anchor) {
        this.anchor = anchor;
    }

    /** @return the preset geometry name (a:prstGeom/@prst), or null */
    public String getGeometry() {
        return geometry;
    }

    public void setGeometry(String geometry) {
        this.geometry = geometry;
    }

    public Double getRotation() {
        return rotation;
    }

    public void setRotation(Double rotation) {
        this.rotation = rotation;
    }

    /** Gives the shape this context's fill, line, effect, geometry and rotation. */
    public void applyTo(PageLayout shape) {
        if (shape == null) {
            return;
        }
        if (fill != null) {
            shape.setFillFormat(fill.createFill());
        }
        if (line != null) {
            shape.setLineFormat(line.createLine());
        }
        if (effect != null) {
            shape.setEffectFormat(effect);
        }
        if (geometry != null) {
            int type = PresetGeometries.toShapeType(geometry);
            if (type >= 0 && shape.getShapeType() != 75) {
                shape.setShapeType(type);
            }
        }
        if (rotation != null) {
            shape.setRotation(rotation.doubleValue());
        }
    }
}
