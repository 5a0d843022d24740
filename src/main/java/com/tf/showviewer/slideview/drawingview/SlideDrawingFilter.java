package com.tf.showviewer.slideview.drawingview;

import com.tf.drawing.DrawingFilter;
import com.tf.drawing.FillStyle;
import com.tf.drawing.LineStyle;
import com.tf.drawing.Shape2;
import com.tf.showviewer.util.DrawingModelUtil;

public class SlideDrawingFilter extends DrawingFilter {

    /**
     * @see com.tf.drawing.DrawingFilter#canSelect(com.tf.drawing.Shape2)
     */
    protected boolean canSelect(Shape2 shape) {
        // composite shapes other than kind 22 need the fill flag to be selectable
        if (!shape.getFillFormat().getBoolean(FillStyle.VISIBLE) &&
            DrawingModelUtil.isCompositeKind(shape) && !DrawingModelUtil.isKind22(shape)) {
            return false;
        }

        return super.canSelect(shape);
    }

    /**
     * @see com.tf.drawing.DrawingFilter#canEdit(com.tf.drawing.Shape2)
     */
    protected boolean canEdit(Shape2 shape) {
        // composite shapes other than kind 22 need the line flag to be editable
        if (!shape.getLineFormat().getBoolean(LineStyle.VISIBLE) &&
            DrawingModelUtil.isCompositeKind(shape) && !DrawingModelUtil.isKind22(shape)) {
            return false;
        }

        return super.canEdit(shape);
    }

}
