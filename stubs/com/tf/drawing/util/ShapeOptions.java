/*
 * Stand-in for the part of the office framework's drawing filter that turns a shape's drawing
 * properties (the property table of an option record, ids and values as published in the
 * Office Drawing binary format) and shape record flags into the shape model: fill, line,
 * picture, text insets and anchor, rotation, flips and visibility. Properties it does not know
 * are left alone. The values are written into the shape's own formats (nothing is taken over
 * from the slide while the shape is read).
 */
package com.tf.drawing.util;

import java.awt.Insets;

import com.tf.drawing.BlipFormat;
import com.tf.drawing.DrawingColor;
import com.tf.drawing.FillFormat;
import com.tf.drawing.FillStyle;
import com.tf.drawing.LineFormat;
import com.tf.drawing.LineStyle;
import com.tf.drawing.Shape2;
import com.tf.drawing.TextFormat;


public class ShapeOptions {

    public static final int ROTATION = 0x0004;
    public static final int TEXT_LEFT = 0x0081;
    public static final int TEXT_TOP = 0x0082;
    public static final int TEXT_RIGHT = 0x0083;
    public static final int TEXT_BOTTOM = 0x0084;
    public static final int TEXT_ANCHOR = 0x0087;
    public static final int PICTURE_BLIP = 0x0104;
    public static final int FILL_TYPE = 0x0180;
    public static final int FILL_COLOR = 0x0181;
    public static final int FILL_OPACITY = 0x0182;
    public static final int FILL_BLIP = 0x0186;
    public static final int FILL_FLAGS = 0x01BF;
    public static final int LINE_COLOR = 0x01C0;
    public static final int LINE_OPACITY = 0x01C1;
    public static final int LINE_BLIP = 0x01C5;
    public static final int LINE_WIDTH = 0x01CB;
    public static final int LINE_DASHING = 0x01CE;
    public static final int LINE_FLAGS = 0x01FF;
    public static final int SHAPE_FLAGS = 0x03BF;

    /** fFilled and the bit that says it is set (fill style boolean properties). */
    private static final int FILLED = 0x0010;
    private static final int USE_FILLED = 0x00100000;
    /** fLine and its use bit (line style boolean properties). */
    private static final int LINE = 0x0008;
    private static final int USE_LINE = 0x00080000;
    /** fHidden and its use bit (group shape boolean properties). */
    private static final int HIDDEN = 0x0002;
    private static final int USE_HIDDEN = 0x00020000;

    /** Shape record flags. */
    private static final int FLIP_H = 0x0040;
    private static final int FLIP_V = 0x0080;

    /** English metric units per twip and per point. */
    private static final int EMU_PER_TWIP = 635;
    private static final double EMU_PER_POINT = 12700;

    private ShapeOptions() {
    }

    /**
     * Applies the properties (ids with their values) to the shape.
     */
    public static void apply(Shape2 shape, int[] ids, int[] values) {
        for (int i = 0; i < ids.length && i < values.length; i++) {
            apply(shape, ids[i], values[i]);
        }
    }

    /**
     * Applies one property to the shape.
     */
    public static void apply(Shape2 shape, int id, int value) {
        switch (id) {
        case ROTATION:
            shape.setRotation(value / 65536.0);
            break;
        case TEXT_LEFT:
        case TEXT_TOP:
        case TEXT_RIGHT:
        case TEXT_BOTTOM:
            applyInset(text(shape), id, value / EMU_PER_TWIP);
            break;
        case TEXT_ANCHOR:
            text(shape).setAnchorType(value);
            break;
        case PICTURE_BLIP:
            picture(shape).setBlipId(value);
            break;
        case FILL_TYPE:
            fill(shape).setType(value);
            break;
        case FILL_COLOR:
            fill(shape).setColor(new DrawingColor(value));
            break;
        case FILL_OPACITY:
            fill(shape).setOpacity(value / 65536.0);
            break;
        case FILL_BLIP:
            fill(shape).setBlipId(value);
            break;
        case FILL_FLAGS:
            if ((value & USE_FILLED) != 0) {
                fill(shape).setFilled((value & FILLED) != 0);
            }
            break;
        case LINE_COLOR:
            line(shape).setColor(new DrawingColor(value));
            break;
        case LINE_OPACITY:
            line(shape).setOpacity(value / 65536.0);
            break;
        case LINE_BLIP:
            line(shape).setBlipId(value);
            break;
        case LINE_WIDTH:
            line(shape).setWidth(value / EMU_PER_POINT);
            break;
        case LINE_DASHING:
            applyDashing(line(shape), value);
            break;
        case LINE_FLAGS:
            if ((value & USE_LINE) != 0) {
                line(shape).setVisible((value & LINE) != 0);
            }
            break;
        case SHAPE_FLAGS:
            if ((value & USE_HIDDEN) != 0) {
                shape.setHidden((value & HIDDEN) != 0);
            }
            break;
        default:
            break;
        }
    }

    /**
     * Applies the flags of a shape record (the flips).
     */
    public static void applyShapeFlags(Shape2 shape, int flags) {
        if ((flags & FLIP_H) != 0) {
            shape.setFlipHorizontal(true);
        }
        if ((flags & FLIP_V) != 0) {
            shape.setFlipVertical(true);
        }
    }

    private static FillFormat fill(Shape2 shape) {
        return (FillFormat) shape.ownFormat(Shape2.FILL_FORMAT, FillFormat.class, new FillStyle());
    }

    private static LineFormat line(Shape2 shape) {
        return (LineFormat) shape.ownFormat(Shape2.LINE_FORMAT, LineFormat.class, new LineStyle());
    }

    private static TextFormat text(Shape2 shape) {
        return (TextFormat) shape.ownFormat(Shape2.TEXT_FORMAT, TextFormat.class, new TextFormat());
    }

    private static BlipFormat picture(Shape2 shape) {
        return (BlipFormat) shape.ownFormat(Shape2.PICTURE_FORMAT, BlipFormat.class, new BlipFormat());
    }

    private static void applyInset(TextFormat format, int id, int twips) {
        Insets old = format.getInsets();
        Insets insets = new Insets(old.top, old.left, old.bottom, old.right);
        switch (id) {
        case TEXT_LEFT:
            insets.left = twips;
            break;
        case TEXT_TOP:
            insets.top = twips;
            break;
        case TEXT_RIGHT:
            insets.right = twips;
            break;
        default:
            insets.bottom = twips;
            break;
        }
        format.setInsets(insets);
    }

    /**
     * Line dashing: 0 solid, 2 and 5 dots, the other published dash styles dashes.
     */
    private static void applyDashing(LineFormat line, int dashing) {
        if (dashing == 0) {
            line.setStyle(LineFormat.STYLE_SOLID);
        } else if (dashing == 2 || dashing == 5) {
            line.setStyle(LineFormat.STYLE_DOT);
        } else {
            line.setStyle(LineFormat.STYLE_DASH);
        }
    }
}
