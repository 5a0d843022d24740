/*
 * Stand-in for the office framework's DrawingML fill style context: one fill element (solid,
 * gradient, pattern, picture, none, group) read with its colours resolved, made into the shape
 * model's FillStyle.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context;

import com.tf.drawing.ColorValue;
import com.tf.drawing.FillFormat;
import com.tf.drawing.FillStyle;
import com.tf.drawing.GradientStop;
import com.tf.drawing.openxml.drawingml.defaultImpl.DrawingMLColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ShapeImportHandler;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeResolver;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ColorModel;
import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class FillStyleContext implements ShapeContext {

    public static final int NONE = 0;
    public static final int SOLID = 1;
    public static final int GRADIENT = 2;
    public static final int PATTERN = 3;
    public static final int PICTURE = 4;
    public static final int GROUP = 5;

    /** the shape fill types of FillFormat that these kinds become (pattern 1, picture 3, gradient 7) */
    private static final int FILL_PATTERN = 1;
    private static final int FILL_GRADIENT = 7;

    private String name;
    private int kind = NONE;
    private DrawingMLColor color;
    private DrawingMLColor background;
    private Double alpha;
    private GradientStop[] gradientStops;
    private double angle;
    private String pattern;
    private String embedId;
    private int pictureIndex = -1;
    private boolean tile;

    public FillStyleContext() {
    }

    /**
     * Reads a fill element (a:solidFill, a:gradFill, a:pattFill, a:blipFill, a:noFill, a:grpFill).
     * @param theme resolves scheme colours (may be null)
     * @param pictures loads the picture of a blip fill (may be null: the picture is not loaded)
     */
    public static FillStyleContext read(XmlNode fill, ThemeResolver theme, ShapeImportHandler pictures) {
        FillStyleContext c = new FillStyleContext();
        c.name = fill.getName();
        String n = fill.getName();
        if (n.equals("solidFill")) {
            c.kind = SOLID;
            ColorModel m = ColorModel.readChild(fill);
            c.color = m == null ? null : m.toDrawingMLColor(theme);
        } else if (n.equals("gradFill")) {
            c.kind = GRADIENT;
            XmlNode gsLst = fill.getChild("gsLst");
            if (gsLst != null) {
                java.util.List<XmlNode> gs = gsLst.getChildren("gs");
                c.gradientStops = new GradientStop[gs.size()];
                for (int i = 0; i < gs.size(); i++) {
                    ColorModel m = ColorModel.readChild(gs.get(i));
                    Integer pos = gs.get(i).getInt("pos");
                    DrawingMLColor col = m == null ? new DrawingMLColor(java.awt.Color.BLACK) : m.toDrawingMLColor(theme);
                    c.gradientStops[i] = new GradientStop(col, pos == null ? 0f : pos.intValue() / 100000f);
                }
                if (c.gradientStops.length > 0) {
                    c.color = (DrawingMLColor) c.gradientStops[0].getColor();
                }
            }
            XmlNode lin = fill.getChild("lin");
            if (lin != null && lin.getInt("ang") != null) {
                c.angle = lin.getInt("ang").intValue() / 60000.0;
            }
        } else if (n.equals("pattFill")) {
            c.kind = PATTERN;
            c.pattern = fill.getAttribute("prst");
            ColorModel fg = ColorModel.readChild(fill.getChild("fgClr"));
            ColorModel bg = ColorModel.readChild(fill.getChild("bgClr"));
            c.color = fg == null ? null : fg.toDrawingMLColor(theme);
            c.background = bg == null ? null : bg.toDrawingMLColor(theme);
        } else if (n.equals("blipFill")) {
            c.kind = PICTURE;
            XmlNode blip = fill.getChild("blip");
            if (blip != null) {
                c.embedId = blip.getAttribute("r:embed");
                if (c.embedId == null) {
                    c.embedId = blip.getAttribute("embed");
                }
                XmlNode alphaMod = blip.getChild("alphaModFix");
                if (alphaMod != null && alphaMod.getInt("amt") != null) {
                    c.alpha = Double.valueOf(alphaMod.getInt("amt").intValue() / 100000.0);
                }
            }
            c.tile = fill.getChild("tile") != null;
            if (c.embedId != null && pictures != null) {
                c.pictureIndex = pictures.loadImageRelation(c.embedId);
            }
        } else if (n.equals("grpFill")) {
            c.kind = GROUP;
        } else {
            c.kind = NONE;
        }
        return c;
    }

    public String getName() {
        return name;
    }

    public int getKind() {
        return kind;
    }

    public void copyFrom(FillStyleContext other) {
        if (other == null) {
            return;
        }
        name = other.name;
        kind = other.kind;
        color = other.color;
        background = other.background;
        alpha = other.alpha;
        gradientStops = other.gradientStops == null ? null : (GradientStop[]) other.gradientStops.clone();
        angle = other.angle;
        pattern = other.pattern;
        embedId = other.embedId;
        pictureIndex = other.pictureIndex;
        tile = other.tile;
    }

    /** Takes the other fill where it is given: an explicit fill wins over a style's fill. */
    public void merge(FillStyleContext other) {
        if (other != null) {
            copyFrom(other);
        }
    }

    /** @return the fill's colour (the first stop of a gradient, the foreground of a pattern) */
    public DrawingMLColor getColor() {
        return color;
    }

    public void setColor(DrawingMLColor color) {
        this.color = color;
    }

    /** @param alpha the opacity 0..1, replacing the colour's own alpha */
    public void setAlpha(Double alpha) {
        this.alpha = alpha;
    }

    /** @return the gradient's stops (the array itself), or null */
    public GradientStop[] getGradientStops() {
        return gradientStops;
    }

    public int getPictureIndex() {
        return pictureIndex;
    }

    private double opacity(ColorValue c) {
        if (alpha != null) {
            return alpha.doubleValue();
        }
        return c instanceof DrawingMLColor ? ((DrawingMLColor) c).getAlpha() / 255.0 : 1.0;
    }

    /** @return the fill as the shape model's fill format */
    public FillStyle createFill() {
        FillStyle fill = new FillStyle();
        fill.setSpecified(true);
        switch (kind) {
        case SOLID:
            fill.setFilled(true);
            fill.setType(FillFormat.TYPE_SOLID);
            if (color != null) {
                fill.setColor(color);
                fill.setOpacity(opacity(color));
            }
            break;
        case GRADIENT:
            fill.setFilled(true);
            fill.setType(FILL_GRADIENT);
            if (color != null) {
                fill.setColor(color);
                fill.setOpacity(opacity(color));
            }
            fill.setValue(FillFormat.GRADIENT_COLORS, gradientStops);
            fill.setValue(FillFormat.GRADIENT_ANGLE, Double.valueOf(angle));
            break;
        case PATTERN:
            fill.setFilled(true);
            fill.setType(FILL_PATTERN);
            if (color != null) {
                fill.setColor(color);
                fill.setOpacity(opacity(color));
            }
            break;
        case PICTURE:
            fill.setFilled(true);
            fill.setType(FillFormat.TYPE_PICTURE);
            if (pictureIndex >= 0) {
                fill.setBlipId(pictureIndex);
            }
            fill.setValue(FillFormat.TILE, Boolean.valueOf(tile));
            if (alpha != null) {
                fill.setValue(FillFormat.BLIP_OPACITY, alpha);
            }
            break;
        case GROUP:
            fill.setFilled(true);
            fill.setSpecified(false);
            break;
        default:
            fill.setFilled(false);
            break;
        }
        return fill;
    }
}
