package com.tf.showviewer.slideview.drawingview;

/**
 * Marker type for the constructor through which {@link SlideDrawingView}
 * creates its {@link SlideViewFactory}.
 */
class SlideAccessTag {
}
