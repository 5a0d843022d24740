/*
 * Shape-view factory that ShowViewer hands out for a DefaultSlideView; it keeps the owning viewer
 * and returns no sub-view for any renderer.
 */
package com.tf.showviewer;

import com.tf.drawing.Renderer;
import com.tf.drawing.ShapeView;
import com.tf.showviewer.slideview.ShapeViewFactory;
import com.tf.showviewer.slideview.SlideViewBase;

class ShowViewerSlideView extends ShapeViewFactory
{
   final ShowViewer viewer;
  
    ShowViewerSlideView(ShowViewer viewer, SlideViewBase slideView)
    {   
        super(slideView);
        this.viewer = viewer;
    }

    @Override
    public ShapeView createSubView(Renderer renderer)
    {
        return null;
    }
}
