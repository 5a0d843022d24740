/*
 * Narrow view that slide views need: the open presentation, the slide image loader and a
 * shape-view factory for each view.
 */
package com.tf.showviewer;

import com.tf.drawing.IShapeViewFactory;
import com.tf.showviewer.common.SlideImageLoader;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.slideview.SlideViewBase;

public interface ShowContext
{
	public Presentation getShowDocument();
	public SlideImageLoader getSlideImageBuilder();
    public IShapeViewFactory getShapeViewFactoryOf(SlideViewBase slideView);
}
