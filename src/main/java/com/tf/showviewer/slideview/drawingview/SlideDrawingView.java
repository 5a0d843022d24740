package com.tf.showviewer.slideview.drawingview;

import com.tf.drawing.AutoShapeView;
import com.tf.drawing.CompositeView;
import com.tf.drawing.DrawingModel;
import com.tf.drawing.DrawingView;
import com.tf.drawing.PageLayout;
import com.tf.drawing.Renderer;
import com.tf.drawing.Shape2;
import com.tf.drawing.IShapeViewFactory;

public class SlideDrawingView extends DrawingView {

    /**
     * Create new {@link SlideDrawingView}
     * @param dm the drawing model matched with this view.
     * @param parent the view which will be the parent of this view.
     */
    public SlideDrawingView(DrawingModel dm, CompositeView parent) {
        super(dm, parent);
    }

    /**
     * {@inheritDoc}<p>
     * {@link SlideDrawingView} creates only {@link AutoShapeView} as a
     * temporary shape.
     */
    protected Renderer createTempView(Shape2 autoShape) {
        if (autoShape instanceof PageLayout) {
            // The temporary view wraps a duplicate, so changes to it do not touch the real shape
            // until they are applied.
            Shape2 shape = autoShape.duplicate();
            AutoShapeView sv = new AutoShapeView((PageLayout) shape, this);
            // The duplicate starts with the live view's state. This requires an existing view for
            // autoShape.
            sv.setViewState(getView(autoShape).getViewState());
            return sv;
        } else {
            // Any shape that is not a PageLayout is rejected, because only AutoShapeView can
            // render the temporary copy.
            throw new IllegalStateException("Only autoshape can have temporary view");
        }
    }

    private IShapeViewFactory viewFactory;

    /** @see DrawingView#getViewFactory() */
    public IShapeViewFactory getViewFactory() {
        if (viewFactory == null) {
            // The factory is created lazily on first use and then reused.
            viewFactory = new SlideViewFactory(this, null);
        }
        return viewFactory;
    }
}
