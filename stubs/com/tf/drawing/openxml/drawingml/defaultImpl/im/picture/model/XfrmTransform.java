/*
 * Part of the stand-in for the office framework's DrawingML transform models: an a:xfrm / p:xfrm
 * read in twips (offset, extent, child offset and extent, rotation, flips).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

import com.tf.drawing.ShapeStyle;
import com.tf.drawing.openxml.drawingml.im.XmlNode;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public class XfrmTransform {

    /** EMU per twip */
    private static final double EMU_PER_TWIP = 635.0;

    private final XmlNode node;

    public XfrmTransform(XmlNode node) {
        this.node = node;
    }

    private static int twips(Long emu) {
        return emu == null ? 0 : (int) Math.round(emu.longValue() / EMU_PER_TWIP);
    }

    private Rectangle rect(String offName, String extName) {
        XmlNode off = node.getChild(offName);
        XmlNode ext = node.getChild(extName);
        if (off == null && ext == null) {
            return null;
        }
        return new Rectangle(off == null ? 0 : twips(off.getLong("x")), off == null ? 0 : twips(off.getLong("y")),
                ext == null ? 0 : twips(ext.getLong("cx")), ext == null ? 0 : twips(ext.getLong("cy")));
    }

    /** @return the offset and extent as a shape anchor, or null when the xfrm gives neither */
    public ShapeStyle getBounds() {
        Rectangle r = rect("off", "ext");
        return r == null ? null : new BoundsAnchor(r);
    }

    public ShapeStyle getAnchor() {
        return getBounds();
    }

    /** @return the child offset and extent of a group (twips), or null */
    public Rectangle2D getChildRect() {
        Rectangle r = rect("chOff", "chExt");
        return r == null ? null : new Rectangle2D.Double(r.x, r.y, r.width, r.height);
    }

    /** @return the rotation in degrees, or null when not rotated */
    public Double getRotation() {
        Long rot = node.getLong("rot");
        return rot == null ? null : Double.valueOf(rot.longValue() / 60000.0);
    }
}
