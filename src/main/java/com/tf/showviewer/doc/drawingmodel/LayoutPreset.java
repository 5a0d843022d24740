package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.RectShapeStyle;
import com.tf.drawing.RelativeRect;
import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.ShowModel;

import java.awt.Rectangle;

/**
 * Defines presets for the layout area geometries (the placeholder). 
 */
public class LayoutPreset extends RelativeRect implements ShowConstants {

    /**
     * In absolute mode the fractions apply to the whole container. In layout mode they apply to
     * the layout shape of a non-master slide when one exists.
     */
    public static final int MODE_ABSOLUTE = 0;
    public static final int MODE_LAYOUT = 1;

    // Absolute Bounds Presets
    public static final LayoutPreset FULL_BOUNDS = new LayoutPreset(0, 0, 1, 1, MODE_ABSOLUTE, KIND_0);
    public static final LayoutPreset CENTER_INSET = new LayoutPreset(0.075, 0.3106, 0.925, 0.525, MODE_ABSOLUTE, KIND_0);
    public static final LayoutPreset CENTER_SMALL = new LayoutPreset(0.15, 0.5667, 0.85, 0.8222, MODE_ABSOLUTE, KIND_0);
    public static final LayoutPreset NARROW_TOP = new LayoutPreset(0.05, 0.0401, 0.95, 0.2068, MODE_ABSOLUTE, KIND_0);
    public static final LayoutPreset TALL_CENTER = new LayoutPreset(0.05, 0.2334, 0.95, 0.8933, MODE_ABSOLUTE, KIND_0);

    // Relative To Layout Presets
    public static final LayoutPreset LEFT_HALF = new LayoutPreset(0, 0, 0.4947, 1, MODE_LAYOUT, KIND_1);
    public static final LayoutPreset RIGHT_HALF = new LayoutPreset(0.5053, 0, 1, 1, MODE_LAYOUT, KIND_1);
    public static final LayoutPreset TOP_HALF = new LayoutPreset(0, 0, 1, 0.4927, MODE_LAYOUT, KIND_1);
    public static final LayoutPreset BOTTOM_HALF = new LayoutPreset(0, 0.5072, 1, 1, MODE_LAYOUT, KIND_1);

    // Relative To Layout Presets
    public static final LayoutPreset TOP_LEFT_QUAD = new LayoutPreset(0, 0, 0.4947, 0.4927, MODE_LAYOUT, KIND_2);
    public static final LayoutPreset TOP_RIGHT_QUAD = new LayoutPreset(0.5053, 0, 1, 0.4927, MODE_LAYOUT, KIND_2);
    public static final LayoutPreset BOTTOM_LEFT_QUAD = new LayoutPreset(0, 0.5072, 0.4947, 1, MODE_LAYOUT, KIND_2);
    public static final LayoutPreset BOTTOM_RIGHT_QUAD = new LayoutPreset(0.5053, 0.5072, 1, 1, MODE_LAYOUT, KIND_2);

    // Absolute Bounds Presets
    public static final LayoutPreset WIDE_CENTER = new LayoutPreset(0.725, 0.0401, 0.95, 0.8933, MODE_ABSOLUTE, KIND_0);
    public static final LayoutPreset NARROW_CENTER = new LayoutPreset(0.05, 0.0401, 0.7154, 0.8933, MODE_ABSOLUTE, KIND_0);

    // Relative To Layout Presets
    public static final LayoutPreset LEFT_HALF_ALT = new LayoutPreset(0, 0, 0.4952, 1, MODE_LAYOUT, KIND_1);
    public static final LayoutPreset RIGHT_HALF_ALT = new LayoutPreset(0.5048, 0, 1, 1, MODE_LAYOUT, KIND_1);
    public static final LayoutPreset TOP_HALF_ALT = new LayoutPreset(0, 0, 1, 0.4944, MODE_LAYOUT, KIND_1);
    public static final LayoutPreset BOTTOM_HALF_ALT = new LayoutPreset(0, 0.5056, 1, 1, MODE_LAYOUT, KIND_1);

    // Relative To Layout Presets
    public static final LayoutPreset TOP_LEFT_QUAD_ALT = new LayoutPreset(0, 0, 0.4952, 0.4944, MODE_LAYOUT, KIND_2);
    public static final LayoutPreset TOP_RIGHT_QUAD_ALT = new LayoutPreset(0.5048, 0, 1, 0.4944, MODE_LAYOUT, KIND_2);
    public static final LayoutPreset BOTTOM_LEFT_QUAD_ALT = new LayoutPreset(0, 0.5056, 0.4952, 1, MODE_LAYOUT, KIND_2);
    public static final LayoutPreset BOTTOM_RIGHT_QUAD_ALT = new LayoutPreset(0.5048, 0.5056, 1, 1, MODE_LAYOUT, KIND_2);

    public static final LayoutPreset CENTER_WIDE_ALT = new LayoutPreset(0.05, 0.0401, 0.95, 0.8933, MODE_ABSOLUTE, KIND_0);

    // Absolute Bounds Presets
    public static final LayoutPreset TOP_LABEL = new LayoutPreset(0.05, 0.9106, 0.2833, 0.9801, MODE_ABSOLUTE, KIND_1);
    public static final LayoutPreset TOP_CENTER_LABEL = new LayoutPreset(0.3416, 0.9106, 0.6584, 0.9801, MODE_ABSOLUTE, KIND_2);
    public static final LayoutPreset TOP_RIGHT_LABEL = new LayoutPreset(0.7167, 0.9106, 0.95, 0.9801, MODE_ABSOLUTE, KIND_2);

    // Default places of the master placeholders, by placeholder kind
    public static final LayoutPreset TITLE = NARROW_TOP;
    public static final LayoutPreset BODY = TALL_CENTER;
    public static final LayoutPreset CENTER_TITLE = CENTER_INSET;
    public static final LayoutPreset SUBTITLE = CENTER_SMALL;
    public static final LayoutPreset DATE = TOP_LABEL;
    public static final LayoutPreset FOOTER = TOP_CENTER_LABEL;
    public static final LayoutPreset SLIDE_NUMBER = TOP_RIGHT_LABEL;
    public static final LayoutPreset VERTICAL_TITLE = WIDE_CENTER;
    public static final LayoutPreset VERTICAL_BODY = NARROW_CENTER;
    /** The area of the body on a master; layout presets are placed inside it. */
    public static final LayoutPreset BODY_AREA = TALL_CENTER;

    /**
     * Layout mode, either bounds or position.
     */
    private int mode;

    /**
     * Layout variants.
     */
    private int variant;

    /**
     * Constructs a standard layout preset.
     * @param x1 Top Left X of the area (relative)
     * @param y1 Top Left Y of the area (relative)
     * @param x2 Bottom Right X of the area (relative)
     * @param y2 Bottom Right Y of the area (relative)
     * @param mode Layout mode, either bounds or position.
     * @param variant Layout variants.
     */
    private LayoutPreset(double x1, double y1, double x2, double y2, int mode, int variant) {
        super(x1, y1, x2, y2);
        this.mode = mode;
        this.variant = variant;
    }

    /**
     * @return Layout mode, either bounds or position.
     */
    public int getMode() {
        return mode;
    }

    /**
     * @return Layout variants.
     */
    public int getVariant() {
        return variant;
    }

    /**
     * @return Checks if the layout presets are equal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = super.equals(obj);
        // must test the derived props
        if (equal && obj instanceof LayoutPreset) {
            equal &= ((LayoutPreset) obj).mode == mode;
            equal &= ((LayoutPreset) obj).variant == variant;
        }

        return equal;
    }

    /**
     * @return A reference object which corresponds to the preset.
     */
    public RelativeBounds createRelativeBounds() {
        RelativeBounds bounds;
        switch (getMode()) {
            case MODE_LAYOUT:
                bounds = new RelativeBounds(this);
                break;
            case MODE_ABSOLUTE:
            default:
                bounds = new RelativeBounds();
        }

        return bounds;
    }

    /**
     * @param container A shape container which gives the area definition.
     * @return Creates real shape of the layout preset geometry.
     */
    public RectShapeStyle createGeometry(ShowModel container) {
        return new RectShapeStyle(computeBounds(container));
    }

    /**
     * @param container A shape container which gives the area definition.
     * @return Computes real bounds of the layout preset geometry.
     */
    public Rectangle computeBounds(ShowModel container) {
        return toAbsolute(computeLayoutBounds(container));
    }

    /**
     * @param container A shape container which gives the area definition.
     * @return Computes bounds of the layout, may be null.
     */
    protected Rectangle computeLayoutBounds(ShowModel container) {
        Rectangle layout = null;

        if (container != null) {
            // Presets that are defined depending on the layout are only applied to non-masters and that have a layout.
            if (mode == MODE_LAYOUT && !container.isMaster()) {
                // Assumes getSlideLayouts() and getLayoutFor() never return null, and that the
                // layout geometry is a RectShapeStyle.
                Shape2 layoutShape = container.getSlideLayouts().getLayoutFor(container).getLayoutShape();
                if (layoutShape != null) {
                    RectShapeStyle geom = (RectShapeStyle) layoutShape.getGeometry();
                    layout = geom.getBounds();
                }
            }

            // Computed geometry has the shape container dimension.
            if (layout == null) {
                // Copies the bounds so later changes cannot reach back into the container.
                layout = new Rectangle(container.getBounds());
            }
        }

        return layout;
    }
}
