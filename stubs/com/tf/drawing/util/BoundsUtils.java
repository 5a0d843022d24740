/*
 * Stand-in for the office framework's BoundsUtils: the same helpers as BoundsUtil.
 */
package com.tf.drawing.util;

import java.awt.geom.Rectangle2D;

import com.tf.drawing.IShapeList;
import com.tf.drawing.ViewContext;

public class BoundsUtils extends BoundsUtil {

    private BoundsUtils() {
    }

    /**
     * Same as {@link BoundsUtil#computeBounds(IShapeList, ViewContext)}.
     */
    public static Rectangle2D getBounds2D(IShapeList list, ViewContext context) {
        return computeBounds(list, context);
    }
}
