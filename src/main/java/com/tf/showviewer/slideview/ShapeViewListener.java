package com.tf.showviewer.slideview;

import com.tf.drawing.AutoShapeView;
import com.tf.drawing.PageLayout;

/**
 * {@link ShapeViewListener} is notified when a view is created for a {@link com.tf.drawing.PageLayout} shape.
 */
public interface ShapeViewListener {
    /**
     * When the shape view is created, this method is called.
     * @param shape the shape whose view is created.
     * @param sv the view of the shape
     */
    public void onShapeView(PageLayout shape, AutoShapeView sv);
}
