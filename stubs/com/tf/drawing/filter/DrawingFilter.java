// Stand-in for the office framework's drawing filter: walks the Office-drawing records of one sheet and builds its shapes through overridable hooks.
package com.tf.drawing.filter;

import com.tf.drawing.DocumentBase;
import com.tf.drawing.GroupShape;
import com.tf.drawing.RectShapeStyle;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeParent;
import com.tf.drawing.ShapeStyle;
import com.tf.drawing.filter.record.AnchorRecord;
import com.tf.drawing.filter.record.DrawingRecord;
import com.tf.drawing.filter.record.OptionRecord;
import com.tf.drawing.filter.record.PropertySet;
import com.tf.drawing.filter.record.ShapeRecord;

import java.awt.Rectangle;
import java.util.Map;

/**
 * Builds the shapes of a sheet from its drawing container (0xF002). The walk is done here; what is
 * made of each record is decided by the hooks, which a format's filter overrides. A filter made
 * with another filter as its callback walks with that filter's hooks.
 */
public class DrawingFilter {

    public static final int DG_CONTAINER = 0xF002;
    public static final int SPGR_CONTAINER = 0xF003;
    public static final int SP_CONTAINER = 0xF004;
    public static final int DG = 0xF008;
    public static final int SPGR = 0xF009;
    public static final int SP = 0xF00A;
    public static final int OPT = 0xF00B;
    public static final int CHILD_ANCHOR = 0xF00F;
    public static final int CLIENT_ANCHOR = 0xF010;
    public static final int TERTIARY_OPT = 0xF122;

    /** The filter whose hooks are called. */
    private final DrawingFilter callback;

    public DrawingFilter() {
        this.callback = this;
    }

    public DrawingFilter(DrawingFilter callback) {
        this.callback = (callback == null) ? this : callback;
    }

    /**
     * Builds the shapes of the drawing into the sheet: the drawing record, the background shape
     * (applied to the sheet's root shape) and the shape tree of the top group.
     */
    public void applyLayout(ContainerRecord drawing, ShapeParent sheet) {
        if (drawing == null || sheet == null) {
            return;
        }
        FilterRecord[] children = drawing.getChildren();
        for (int i = 0; i < drawing.getChildCount(); i++) {
            FilterRecord child = children[i];
            if (child == null) {
                continue;
            }
            switch (child.getHeader().getType()) {
                case DG:
                    callback.applyDrawingIdRecord((DrawingRecord) child, sheet);
                    break;
                case SPGR_CONTAINER:
                    applyTopGroup((ContainerRecord) child, sheet);
                    break;
                case SP_CONTAINER:
                    applyBackground((ContainerRecord) child, sheet);
                    break;
                default:
                    break;
            }
        }
    }

    /** The top group: its first shape is the patriarch; the others are the sheet's shapes. */
    private void applyTopGroup(ContainerRecord group, ShapeParent sheet) {
        FilterRecord[] children = group.getChildren();
        for (int i = 1; i < group.getChildCount(); i++) {
            Shape2 shape = readShape(children[i], null);
            if (shape != null) {
                sheet.addShape(shape);
                applyShape(children[i], shape);
            }
        }
    }

    /** The background shape's properties go to the sheet's root shape. */
    private void applyBackground(ContainerRecord sp, ShapeParent sheet) {
        Shape2 root = sheet.getRootShape();
        if (root != null) {
            callback.applyShapeProperties(sp, root);
        }
    }

    /**
     * Makes the shape of a shape container (0xF004) or a group container (0xF003), with its
     * bounds; children of groups are made and added here too.
     */
    private Shape2 readShape(FilterRecord record, GroupShape parent) {
        if (!(record instanceof ContainerRecord)) {
            return null;
        }
        ContainerRecord container = (ContainerRecord) record;
        if (container.getHeader().getType() == SPGR_CONTAINER) {
            return readGroup(container);
        }
        if (container.getHeader().getType() != SP_CONTAINER) {
            return null;
        }
        ShapeRecord sp = (ShapeRecord) container.findChild(SP);
        if (sp == null || sp.isDeleted()) {
            return null;
        }
        Shape2 shape = callback.createContainer(container);
        if (shape == null) {
            return null;
        }
        applyAnchor(container, shape, parent);
        return shape;
    }

    /** A group: the first shape container holds the group's own shape record and anchor. */
    private Shape2 readGroup(ContainerRecord group) {
        if (group.getChildCount() == 0 || !(group.getChildren()[0] instanceof ContainerRecord)) {
            return null;
        }
        ContainerRecord first = (ContainerRecord) group.getChildren()[0];
        GroupShape shape = callback.createSheet(group);
        if (shape == null) {
            return null;
        }
        applyAnchor(first, shape, null);
        FilterRecord[] children = group.getChildren();
        for (int i = 1; i < group.getChildCount(); i++) {
            Shape2 child = readShape(children[i], shape);
            if (child != null) {
                shape.addShape(child);
                applyShape(children[i], child);
                if (children[i] instanceof ContainerRecord) {
                    ContainerRecord sp = (ContainerRecord) children[i];
                    if (sp.getHeader().getType() == SPGR_CONTAINER) {
                        sp = (ContainerRecord) sp.getChildren()[0];
                    }
                    AnchorRecord anchor = findAnchor(sp);
                    if (anchor != null) {
                        callback.applyBounds(child, callback.createShape(anchor, child));
                    }
                }
            }
        }
        return shape;
    }

    /** Gives the shape the style made from its anchor. */
    private void applyAnchor(ContainerRecord sp, Shape2 shape, GroupShape parent) {
        AnchorRecord anchor = findAnchor(sp);
        if (anchor != null && parent == null) {
            ShapeStyle style = callback.createShape(anchor, shape);
            if (style != null) {
                shape.setStyle(style);
            }
        }
    }

    /** Properties of a shape once it is in its parent: group or shape properties, then table columns. */
    private void applyShape(FilterRecord record, Shape2 shape) {
        ContainerRecord container = (ContainerRecord) record;
        if (container.getHeader().getType() == SPGR_CONTAINER) {
            callback.applyGroupProperties(container.getChildren()[0], shape);
            ContainerRecord first = (ContainerRecord) container.getChildren()[0];
            PropertySet tertiary = (PropertySet) first.findChild(TERTIARY_OPT);
            if (tertiary != null) {
                callback.applyTableColumns(tertiary, shape);
            }
            return;
        }
        callback.applyShapeProperties(container, shape);
    }

    private static AnchorRecord findAnchor(ContainerRecord sp) {
        FilterRecord anchor = sp.findChild(CLIENT_ANCHOR);
        if (anchor == null) {
            anchor = sp.findChild(CHILD_ANCHOR);
        }
        return (anchor instanceof AnchorRecord) ? (AnchorRecord) anchor : null;
    }

    // ------------------------------------------------------------------ hooks

    /** @return the rectangle of the anchor (16 bytes: left, top, right, bottom) */
    protected Rectangle readBounds(AnchorRecord anchor) {
        byte[] b = anchor.data;
        if (b == null || b.length < 16) {
            return new Rectangle();
        }
        int x1 = ByteReader.readInt(b[0] & 0xFF, b[1] & 0xFF, b[2] & 0xFF, b[3] & 0xFF);
        int y1 = ByteReader.readInt(b[4] & 0xFF, b[5] & 0xFF, b[6] & 0xFF, b[7] & 0xFF);
        int x2 = ByteReader.readInt(b[8] & 0xFF, b[9] & 0xFF, b[10] & 0xFF, b[11] & 0xFF);
        int y2 = ByteReader.readInt(b[12] & 0xFF, b[13] & 0xFF, b[14] & 0xFF, b[15] & 0xFF);
        return new Rectangle(x1, y1, x2 - x1, y2 - y1);
    }

    /** @return the style of a shape placed by the anchor */
    public ShapeStyle createShape(AnchorRecord anchor, Shape2 shape) {
        return new RectShapeStyle(readBounds(anchor));
    }

    /** Applies the records of a group's own shape container. */
    public void applyGroupProperties(FilterRecord group, Shape2 shape) {
    }

    /** Applies the records of a shape container (options, text, client data). */
    public void applyShapeProperties(FilterRecord shape, Shape2 target) {
    }

    /** Applies the table column widths kept in the properties. */
    public void applyTableColumns(PropertySet properties, Shape2 shape) {
    }

    /** Places a child of a group by its style. */
    public void applyBounds(Shape2 shape, ShapeStyle style) {
        shape.setStyle(style);
    }

    /** @return a new shape for the shape container, or null to leave it out */
    public Shape2 createContainer(ContainerRecord shape) {
        return null;
    }

    /** @return a new group for the group container */
    public GroupShape createSheet(ContainerRecord group) {
        return new GroupShape();
    }

    /** Applies the drawing record (shape count, last shape id) to the sheet. */
    public void applyDrawingIdRecord(DrawingRecord drawing, ShapeParent sheet) {
    }

    /** Applies a shape's id record to the document. */
    public void applyShapeIdRecord(ShapeRecord shape, DocumentBase document) {
    }

    /**
     * Copies the values of a property table into a map (property id -> Integer; complex data as
     * PropertyList or byte[]).
     */
    public static void applyGroupProperties(OptionRecord properties, Map target) {
        if (properties == null || target == null) {
            return;
        }
        int[] ids = properties.getIds();
        for (int i = 0; i < ids.length; i++) {
            Object complex = properties.getComplex(ids[i]);
            target.put(new Integer(ids[i]), complex != null ? complex : new Integer(properties.getValue(ids[i])));
        }
    }
}
