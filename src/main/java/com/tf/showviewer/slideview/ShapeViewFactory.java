/*
 * Factory that a SlideViewBase uses to turn shape models into renderers, handle providers and
 * shape filters. SlideViewBase.getShapeView calls createShapeView only when its cache has no view
 * for the resolved shape, then attaches text to PageLayout views itself. Layout views need their
 * parent's view as host, so building a child view can first build and cache the parent's view.
 */
package com.tf.showviewer.slideview;

import com.tf.drawing.HandleProvider;
import com.tf.drawing.PageLayout;
import com.tf.drawing.PageLayoutView;
import com.tf.drawing.PlainShape;
import com.tf.drawing.Renderer;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeFilter;
import com.tf.drawing.ShapeTextView;
import com.tf.drawing.IShapeViewFactory;
import com.tf.drawing.ViewHost;
import com.tf.drawing.util.ShapeTypeUtil;
import com.tf.showviewer.doc.table.TableShape;
import com.tf.showviewer.slideview.drawingview.PlaceholderDrawingRenderer;
import com.tf.showviewer.slideview.drawingview.SlideDrawingFilter;
import com.tf.showviewer.slideview.drawingview.SlideDrawingView;
import com.tf.showviewer.slideview.drawingview.SlideHandleList;
import com.tf.showviewer.slideview.tableview.HandleController;
import com.tf.showviewer.slideview.tableview.TableDrawingView;

/**
 * A factory class to create view objects of passed shape parameters.
 *
 */
public class ShapeViewFactory implements IShapeViewFactory {
	
	/**
	 * Host for top-level views and source of cached parent views and the font render context.
	 */
	protected SlideViewBase slideView;

	public ShapeViewFactory(SlideViewBase slideView) {
		this.slideView = slideView;
	}
	
	/**
	 * create PageLayout view. 
	 * 
	 * @param pl PageLayout 
	 * @return ShapeTextView
	 */
	protected ShapeTextView createDrawingView(PageLayout pl) {
		ShapeTextView view = null;
		
		ViewHost host = null;
		// A nested layout is hosted by its parent's view, fetched or created through the slide
		// view, and that view must be a ViewHost. A top-level layout is hosted by the slide view
		// itself.
		if (pl.hasParent()) {
			host = (ViewHost)slideView.getShapeView((Shape2)pl.getParent());
		} else {			
			host = slideView;
		}
		view = new ShapeTextView(pl, host);
		
		return view;
	}
	
	/**
	 * Create sub view of currently added shape.
	 * @param view 
	 */
	public HandleProvider createSubView(Renderer view) {
	    // Tables are checked first, so a hidden table still gets a HandleController. Other hidden
	    // shapes get no handle provider (null).
	    if (view instanceof TableDrawingView) {
			return new HandleController(view);
		} else if (view.getShape().isHidden()) {
			return null;
		} else {
			return new SlideHandleList(view);
		}
	}
	
	/**
	 * Create filter for default view
	 * @param shape
	 * @return
	 */
	public ShapeFilter createDefaultView(Shape2 shape) {
		
		int shapeType = shape.getType();
		ShapeFilter shapeFilter = null;
		
		// Types 75 and 201 get a SlideDrawingFilter, and every other type, for example 1, falls to
		// the PlaceholderDrawingRenderer default.
		switch(shapeType) {
		case 75:
		case 201:
			shapeFilter = new SlideDrawingFilter();
			break;
			
		default:
			shapeFilter = new PlaceholderDrawingRenderer();
			break;
		}
		
		return shapeFilter;
	}

	/**
	 * Create a view for the specified shape.
	 * @param shape 
	 * @return
	 */
	public Renderer createShapeView(Shape2 shape) {
		// Dispatch order matters: PageLayout first, then TableShape, then PlainShape. Any other
		// shape yields null.
		if (shape instanceof PageLayout) {
			PageLayout pl = (PageLayout)shape;
			
			if (ShapeTypeUtil.isGroupType(pl.getType())) {
				PageLayoutView plView = new PageLayoutView(pl, slideView);
				if (slideView != null) {
					// Group views reuse the slide view's lazily computed font render context for
					// text measurement.
					plView.setFontRenderContext(slideView.getFontRenderContext());
				}
				return plView;
			} else {
				return createDrawingView(pl);
			}
		} else if (shape instanceof TableShape) {
			return new TableDrawingView((TableShape)shape, slideView);
		} else if (shape instanceof PlainShape) {
			return new SlideDrawingView((PlainShape)shape, slideView);
		}
		
		return null;
	}

}
