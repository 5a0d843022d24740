package com.tf.showviewer.slideview.drawingview;

import com.tf.drawing.ShapeTextView;
import com.tf.drawing.CompositeView;
import com.tf.drawing.HandleProvider;
import com.tf.drawing.PageLayout;
import com.tf.drawing.Renderer;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeInfo;
import com.tf.drawing.ViewHost;
import com.tf.drawing.IShapeViewFactory;
import com.tf.showviewer.slideview.SlideViewBase;

/**
 * View factory of {@link SlideDrawingView}. It delegates to the factory of
 * the parent view and reports created {@link com.tf.drawing.AutoShapeView}s
 * to the enclosing {@link SlideViewBase}.
 */
class SlideViewFactory implements IShapeViewFactory {
    
    final SlideDrawingView view;

    /**
     * @param view the drawing view owning this factory.
     */
    private SlideViewFactory(SlideDrawingView view) {
        this.view = view;
    }
    /**
     * @see ViewFactory#createView(com.tf.drawing.Shape2)
     */
    public Renderer createView(Shape2 shape) {
        // let the slide view know about the created shape view.
        CompositeView parent = view.getParentView();
        // Views are created by the parent view's factory. This factory adds only the notification
        // below.
        IShapeViewFactory factory = ((ViewHost) parent).getShapeViewFactory();
        Renderer sv = factory.createView(shape);
        // Only PageLayout shapes that carry text are reported, and only when the parent is
        // a SlideViewBase. The created view is then cast to AutoShapeView.
        if (shape instanceof PageLayout
                && shape.getTextSource() != null) {
            if (parent instanceof SlideViewBase) {
                ((SlideViewBase) parent).attachTextView((PageLayout) shape, (ShapeTextView) sv);
            }
        }
        return sv;
    }
    
    /**
     * @see ViewFactory#createHandleList(Renderer)
     */
    public HandleProvider createSubView(Renderer sv) {
        // Handle lists and shape info come from the parent's factory unchanged. This requires the
        // parent to be non-null.
        CompositeView parent = view.getParentView();
        IShapeViewFactory factory = ((ViewHost) parent).getShapeViewFactory();
        return factory.createSubView(sv);
    }
    
    /**
     * @see ViewFactory#createInfo(com.tf.drawing.Shape2)
     */
    public ShapeInfo createInfo(Shape2 shape) {
        CompositeView parent = view.getParentView();
        IShapeViewFactory factory = ((ViewHost) parent).getShapeViewFactory();
        return factory.createInfo(shape);
    }

    /**
     * The tag is not used. It only makes this constructor package-visible, while the one-argument
     * constructor stays private.
     */
    SlideViewFactory(SlideDrawingView view, SlideAccessTag tag) {
        this(view);
    }
}
