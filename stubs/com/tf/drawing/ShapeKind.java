/*
 * Stand-in for the office framework's ShapeKind: the kind of a shape type (group, line,
 * picture, text box or other auto shape).
 */
package com.tf.drawing;

import com.tf.drawing.util.ShapeTypeUtil;
import com.tf.drawing.util.ShapeUtils;

public final class ShapeKind {

    public static final ShapeKind GROUP = new ShapeKind("group");
    public static final ShapeKind LINE = new ShapeKind("line");
    public static final ShapeKind PICTURE = new ShapeKind("picture");
    public static final ShapeKind TEXT_BOX = new ShapeKind("textBox");
    public static final ShapeKind AUTO_SHAPE = new ShapeKind("autoShape");

    private final String name;

    private ShapeKind(String name) {
        this.name = name;
    }

    /**
     * Returns the kind of the shape type.
     */
    public static ShapeKind of(int shapeType) {
        if (ShapeTypeUtil.isGroupType(shapeType)) {
            return GROUP;
        }
        if (ShapeRenderer.isLineType(shapeType)) {
            return LINE;
        }
        if (shapeType == ShapeRenderer.TYPE_PICTURE_FRAME) {
            return PICTURE;
        }
        if (ShapeUtils.isTextFrame(shapeType)) {
            return TEXT_BOX;
        }
        return AUTO_SHAPE;
    }

    public String toString() {
        return name;
    }
}
