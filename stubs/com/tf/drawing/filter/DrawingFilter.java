// Stand-in for the office framework's drawing filter: walks the Office-drawing records of one sheet and builds its shapes through overridable hooks.
package com.tf.drawing.filter;

import com.tf.drawing.DocumentBase;
import com.tf.drawing.GroupShape;
import com.tf.drawing.RectShapeStyle;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeParent;
import com.tf.drawing.ShapeStyle;
import com.tf.drawing.filter.record.AnchorRecord;
import com.tf.drawing.filter.record.ChildAnchorRecord;
import com.tf.drawing.filter.record.DrawingRecord;
import com.tf.drawing.filter.record.GroupShapeRecord;
import com.tf.drawing.filter.record.OptionRecord;
import com.tf.drawing.filter.record.PropertySet;
import com.tf.drawing.filter.record.ShapeRecord;
import com.tf.drawing.util.ShapeOptions;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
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
    public static final int CLIENT_TEXTBOX = 0xF00D;
    public static final int CLIENT_DATA = 0xF011;


    /** The filter whose hooks are called. */
    private final DrawingFilter callback;

    /** The sheet being built by {@link #applyLayout}. */
    private ShapeParent sheet;

    /**
     * Children of groups ({record, shape}) whose client records wait until their top shape is
     * in the sheet, so that they reach the document through their parents.
     */
    private final List pending = new ArrayList();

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
        this.sheet = sheet;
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
            pending.clear();
            Shape2 shape = readShape(children[i], null);
            if (shape != null) {
                sheet.getShapeList().add(shape);
                shape.setParent(sheet);
                applyShape(children[i], shape);
                for (int j = 0; j < pending.size(); j++) {
                    Object[] pair = (Object[]) pending.get(j);
                    applyShape((FilterRecord) pair[0], (Shape2) pair[1]);
                }
            }
            pending.clear();
        }
    }

    /**
     * The background shape (its shape record has the background flag): its properties go to the
     * sheet's background shape when the sheet keeps one (a group keeps none).
     */
    private void applyBackground(ContainerRecord sp, ShapeParent sheet) {
        ShapeRecord fsp = (ShapeRecord) sp.findChild(SP);
        Shape2 root = getBackgroundShape(sheet);
        if (root != null && fsp != null && fsp.isBackground()) {
            applyShapeRecords(sp, root);
            FilterRecord clientData = sp.findChild(CLIENT_DATA);
            if (clientData != null) {
                callback.applyGroupProperties(clientData, root);
            }
        }
    }

    /** @return the shape of the sheet that takes the background properties, or null */
    protected Shape2 getBackgroundShape(ShapeParent sheet) {
        return sheet.getRootShapeTree();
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
            return readGroup(container, parent);
        }
        if (container.getHeader().getType() != SP_CONTAINER) {
            return null;
        }
        ShapeRecord sp = (ShapeRecord) container.findChild(SP);
        if (sp == null) {
            return null;
        }
        if (sp.isDeleted()) {
            // a deleted shape gives its id back to the document
            callback.applyShapeIdRecord(sp, sheet.getDocument());
            return null;
        }
        Shape2 shape = callback.createContainer(container);
        if (shape == null) {
            return null;
        }
        applyShapeRecords(container, shape);
        if (parent == null) {
            applyAnchor(container, shape);
        }
        return shape;
    }

    /** A group: the first shape container holds the group's own shape record and anchor. */
    private Shape2 readGroup(ContainerRecord group, GroupShape parent) {
        if (group.getChildCount() == 0 || !(group.getChildren()[0] instanceof ContainerRecord)) {
            return null;
        }
        ContainerRecord first = (ContainerRecord) group.getChildren()[0];
        GroupShape shape = callback.createSheet(group);
        if (shape == null) {
            return null;
        }
        applyShapeRecords(first, shape);
        if (parent == null) {
            applyAnchor(first, shape);
        }
        AnchorRecord space = groupSpace(first);
        FilterRecord[] children = group.getChildren();
        for (int i = 1; i < group.getChildCount(); i++) {
            Shape2 child = readShape(children[i], shape);
            if (child == null) {
                continue;
            }
            shape.addShape(child);
            ContainerRecord sp = (ContainerRecord) children[i];
            if (sp.getHeader().getType() == SPGR_CONTAINER) {
                sp = (ContainerRecord) sp.getChildren()[0];
            }
            AnchorRecord anchor = findAnchor(sp);
            if (anchor != null && space != null) {
                // the child's style is first the group's own coordinate space, then its anchor is
                // placed relative to it
                child.setStyle(callback.createShape(space, child));
                callback.applyBounds(child, callback.createShape(anchor, child));
            } else if (anchor != null) {
                child.setStyle(callback.createShape(anchor, child));
            }
            pending.add(new Object[] {children[i], child});
        }
        return shape;
    }

    /** @return the group's coordinate space (its group shape record) as an anchor, or null */
    private static AnchorRecord groupSpace(ContainerRecord first) {
        FilterRecord record = first.findChild(SPGR);
        if (!(record instanceof GroupShapeRecord)) {
            return null;
        }
        GroupShapeRecord spgr = (GroupShapeRecord) record;
        ChildAnchorRecord anchor = new ChildAnchorRecord(new RecordHeader(0, 0, CHILD_ANCHOR, 16L));
        anchor.data = new byte[16];
        int[] values = {spgr.left, spgr.top, spgr.right, spgr.bottom};
        for (int i = 0; i < 4; i++) {
            anchor.data[i * 4] = (byte) values[i];
            anchor.data[i * 4 + 1] = (byte) (values[i] >> 8);
            anchor.data[i * 4 + 2] = (byte) (values[i] >> 16);
            anchor.data[i * 4 + 3] = (byte) (values[i] >> 24);
        }
        return anchor;
    }

    /** Gives the shape the style made from its anchor. */
    private void applyAnchor(ContainerRecord sp, Shape2 shape) {
        AnchorRecord anchor = findAnchor(sp);
        if (anchor != null) {
            ShapeStyle style = callback.createShape(anchor, shape);
            if (style != null) {
                shape.setStyle(style);
            }
        }
    }

    /**
     * The client records of a shape once it is in its parent: the client data goes to
     * applyGroupProperties, the client text box to applyShapeProperties; a group's table
     * columns (tertiary options) to applyTableColumns.
     */
    private void applyShape(FilterRecord record, Shape2 shape) {
        ContainerRecord container = (ContainerRecord) record;
        if (container.getHeader().getType() == SPGR_CONTAINER) {
            container = (ContainerRecord) container.getChildren()[0];
            PropertySet tertiary = (PropertySet) container.findChild(TERTIARY_OPT);
            if (tertiary != null) {
                callback.applyTableColumns(tertiary, shape);
            }
        }
        FilterRecord clientData = container.findChild(CLIENT_DATA);
        if (clientData != null) {
            callback.applyGroupProperties(clientData, shape);
        }
        FilterRecord textbox = container.findChild(CLIENT_TEXTBOX);
        if (textbox != null) {
            callback.applyShapeProperties(textbox, shape);
        }
    }

    private static AnchorRecord findAnchor(ContainerRecord sp) {
        FilterRecord anchor = sp.findChild(CLIENT_ANCHOR);
        if (anchor == null) {
            anchor = sp.findChild(CHILD_ANCHOR);
        }
        return (anchor instanceof AnchorRecord) ? (AnchorRecord) anchor : null;
    }

    /**
     * The shape record (id, type, flags) and the shape options (fill, line, picture, rotation,
     * text insets...) of a shape container.
     */
    private static void applyShapeRecords(ContainerRecord container, Shape2 shape) {
        ShapeRecord sp = (ShapeRecord) container.findChild(SP);
        if (sp != null) {
            shape.setShapeId(sp.shapeId);
            shape.setShapeType(sp.getShapeType());
            ShapeOptions.applyShapeFlags(shape, sp.flags);
        }
        FilterRecord record = container.findChild(OPT);
        if (record instanceof PropertySet) {
            PropertySet opt = (PropertySet) record;
            int[] ids = opt.getIds();
            int[] values = new int[ids.length];
            for (int i = 0; i < ids.length; i++) {
                values[i] = opt.getValue(ids[i]);
            }
            ShapeOptions.apply(shape, ids, values);
        }
    }

    // ------------------------------------------------------------------ hooks

    /**
     * @return the rectangle of the anchor: 16 bytes (left, top, right, bottom as 4-byte values)
     *         or 8 bytes (top, left, right, bottom as 2-byte values)
     */
    protected Rectangle readBounds(AnchorRecord anchor) {
        byte[] b = anchor.data;
        if (b != null && b.length >= 16) {
            int x1 = ByteReader.readInt(b[0] & 0xFF, b[1] & 0xFF, b[2] & 0xFF, b[3] & 0xFF);
            int y1 = ByteReader.readInt(b[4] & 0xFF, b[5] & 0xFF, b[6] & 0xFF, b[7] & 0xFF);
            int x2 = ByteReader.readInt(b[8] & 0xFF, b[9] & 0xFF, b[10] & 0xFF, b[11] & 0xFF);
            int y2 = ByteReader.readInt(b[12] & 0xFF, b[13] & 0xFF, b[14] & 0xFF, b[15] & 0xFF);
            return new Rectangle(x1, y1, x2 - x1, y2 - y1);
        }
        if (b != null && b.length >= 8) {
            int y1 = ByteReader.readShort(b[0] & 0xFF, b[1] & 0xFF);
            int x1 = ByteReader.readShort(b[2] & 0xFF, b[3] & 0xFF);
            int x2 = ByteReader.readShort(b[4] & 0xFF, b[5] & 0xFF);
            int y2 = ByteReader.readShort(b[6] & 0xFF, b[7] & 0xFF);
            return new Rectangle(x1, y1, x2 - x1, y2 - y1);
        }
        return new Rectangle();
    }

    /** @return the style of a shape placed by the anchor */
    public ShapeStyle createShape(AnchorRecord anchor, Shape2 shape) {
        return new RectShapeStyle(readBounds(anchor));
    }

    /** Applies the client data record (0xF011) of a shape. */
    public void applyGroupProperties(FilterRecord group, Shape2 shape) {
    }

    /** Applies the client text box record (0xF00D) of a shape. */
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
