/*
 * Renders shapes and tables to images outside any slide, at a fixed 100% zoom and 96 dpi, acting
 * as its own view context, view factory and tab expander. Views are created by createView and
 * cached in viewMap under the root shape of their group, so children are reached through the
 * root's group renderer. Both render methods call disposeViews before returning, which disposes
 * and drops every cached view, so views obtained earlier must not be used after a render. Many
 * context queries return fixed values such as null or -1.
 */
package com.tf.showviewer.slideview.tableview;

import com.tf.drawing.GroupShape;
import com.tf.drawing.HandleControllerBase;
import com.tf.drawing.IShapeList;
import com.tf.drawing.MouseHandler;
import com.tf.drawing.PageLayout;
import com.tf.drawing.Renderer;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeKind;
import com.tf.drawing.ShapeParent;
import com.tf.drawing.ShapeStyle;
import com.tf.drawing.IShapeViewFactory;
import com.tf.drawing.GroupRenderer;
import com.tf.drawing.RectShapeStyle;
import com.tf.drawing.TextFrameView;
import com.tf.drawing.TextShapeView;
import com.tf.drawing.ViewContext;
import com.tf.drawing.util.BoundsUtils;
import com.tf.drawing.util.ShapeUtils;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.doc.table.TableShape;
import com.tf.showviewer.slideview.drawingview.SlideDrawingView;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.TabExpander;
import com.tf.showviewer.text.view.RenderRootView;
import com.tf.showviewer.util.UnitConverter;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TableViewContext implements ViewContext, IShapeViewFactory,
		TabExpander {
	/**
	 * Keyed by root shape; filled by getOrCreateView and emptied by disposeViews.
	 */
	private Map viewMap;
	private FontRenderContext fontContext;

	public TableViewContext(FontRenderContext ctx) {
		fontContext = ctx;
		viewMap = new HashMap();
	}

	/**
	 * Bounds are computed in this context's pixels. The graphics is translated by their top-left
	 * corner, so bounds starting at (40, 30) put that point at image pixel (0, 0). If there are no
	 * bounds, null is returned and the views are still disposed.
	 */
	public BufferedImage renderToImage(IShapeList shapes) {
		BufferedImage image = null;
		Rectangle2D bounds = BoundsUtils.getBounds2D(shapes, this);
		if (bounds != null) {
			int x = (int) Math.round(bounds.getX());
			int y = (int) Math.round(bounds.getY());
			int width = (int) Math.round(bounds.getWidth());
			int height = (int) Math.round(bounds.getHeight());

			image = new BufferedImage(width, height,
					BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = (Graphics2D) image.getGraphics();
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g.translate(-x, -y);
			for (int i = 0; i < shapes.size(); i++) {
				Shape2 shape = shapes.get(i);
				getOrCreateView(shape).paint(g);
			}
		}

		disposeViews();
		return image;
	}

	/**
	 * The image width comes from the text view's size and its height from the root text view's
	 * bounds, and the area is filled white before the text is painted. The view and all cached
	 * views, including any parent views created by createShapeView, are disposed before returning.
	 */
	public BufferedImage renderShape(DocumentModel doc, Shape2 shape) {
		doc.removeAll(shape);
		TextShapeView view = createShapeView((PageLayout) shape);

		RenderRootView root = new RenderRootView(view, doc);
		root.setSelection(this);

		Rectangle rt = root.getBounds();
		rt.x = 0;
		rt.y = 0;
		rt.width = view.getSize().width;

		BufferedImage image = new BufferedImage(rt.width, rt.height,
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = (Graphics2D) image.getGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.white);
		g.fill(rt);
		root.paint(g, rt);
		view.dispose();
		disposeViews();

		return image;
	}

	// ----------------------------------------------------------------------
	// implements ShapeViewFactory
	// ----------------------------------------------------------------------

	public Renderer createView(Shape2 shape) {
		// TableShape is tested before GroupShape, so a shape that is both gets a TableDrawingView.
		// Text frames get a TextFrameView with the font context, other page layouts get a
		// TextShapeView, and anything else gets null.
		if (shape instanceof PageLayout) {
			PageLayout text = (PageLayout) shape;
			if (ShapeUtils.isTextFrame(text.getType())) {
				// Create TextFrameView.
				TextFrameView view = new TextFrameView(text, this);
				view.setFontContext(fontContext);
				return view;
			} else {
				return createShapeView(text);
			}
		} else if (shape instanceof TableShape) {
			return new TableDrawingView((TableShape) shape, this);
		} else if (shape instanceof GroupShape) {
			return new SlideDrawingView((GroupShape) shape, this);
		} else {
			return null;
		}
	}

	/**
	 * A child shape uses its parent's view as the context, creating that view if needed; the cast
	 * requires that view to implement ViewContext.
	 */
	private TextShapeView createShapeView(PageLayout text) {
		ViewContext view = null;

		if (text.hasParent()) {
			// Use the view of its parent as the context.
			view = (ViewContext) getOrCreateView((Shape2) text.getParent());
		} else {
			// Without a parent, this object works as the context.
			view = this;
		}

		// Shape text view
		TextShapeView textview = new TextShapeView(text, view);

		// Attach text model if has text.
		if (text.getTextContainer() != null) {
			attachText(text, textview);
		}

		return textview;
	}

	/**
	 * A missing container or document leaves the view without a text view.
	 */
	public void attachText(PageLayout shp, TextShapeView view) {
		// Get text.
		TextContainer container = (TextContainer) shp.getTextContainer();
		if (container == null) {
			return;
		}
		DocumentModel doc = container.getText();
		if (doc == null) {
			return;
		}

		RenderRootView root = new RenderRootView(view, doc);
		root.setSelection(this);
		view.setTextView(root);
	}

	public HandleControllerBase getController(Renderer renderer) {
		return null;
	}

	public ShapeKind getShapeType(Shape2 shape) {
		return ShapeKind.of(shape.getType());
	}

	/**
	 * For a cell shape inside a table, the walk reaches the table, and the table's view is found
	 * or created under the table. Because that view's shape isn't the cell, the group renderer's
	 * child view for the cell is returned. A parent that isn't a Shape2, or a non-group root view,
	 * throws IllegalStateException.
	 */
	public Renderer getOrCreateView(Shape2 shape) {
		Shape2 sh = shape;
		// Ensure sh is not a child but a root object of the group
		while (sh.hasParent()) {
			ShapeParent parent = sh.getParent();
			if (parent instanceof Shape2) {
				sh = (Shape2) parent;
			} else {
				throw new IllegalStateException(
						"If shape is grouped, its parent(or container) must be IShape instance(exactly groupshape).");
			}
		}
		Renderer view = (Renderer) viewMap.get(sh);
		if (view == null) {
			// The view is created and stored for the root sh, so later lookups by root find
			// this entry.
			view = getViewFactory().createView(sh);
			view.setViewContext(this);
			viewMap.put(sh, view);
		}

		if (view.getShape() == shape) {
			return view;
		} else if (view instanceof GroupRenderer) {
			return ((GroupRenderer) view).getChildView(shape);
		} else {
			throw new IllegalStateException("Can't find shape view");
		}
	}

	// ======================================================================
	// implements ViewContext
	// ======================================================================

	public IShapeViewFactory getViewFactory() {
		return this;
	}

	public int getDefaultZoom() {
		return 100;
	}

	public MouseHandler hitTest(MouseEvent event) {
		return null;
	}

	public ShapeParent getParentContainer() {
		return null;
	}

	public int getRowIndex(Shape2 shape) {
		return -1;
	}

	public int getColumnIndex(Shape2 shape) {
		return -1;
	}

	public int getRowOffset(Shape2 shape) {
		return -1;
	}

	public int getColumnOffset(Shape2 shape) {
		return -1;
	}

	public Rectangle getShapeBounds(Shape2 shape) {
		return ShowViewerUtils.getShapeBounds(shape);
	}

	public ShapeStyle createSelection(Shape2 shape, Rectangle rect) {
		return null;
	}

	public Point toDocPoint(Point p) {
		return null;
	}

	public Rectangle toDocRectangle(Rectangle rt) {
		return null;
	}

	public Point toViewPoint(Point p) {
		return new Point(scale(p.x), scale(p.y));
	}

	public Rectangle toViewRectangle(Rectangle rt) {
		return new Rectangle(scale(rt.x), scale(rt.y),
				scale(rt.width), scale(rt.height));
	}

	public Rectangle getBoundsOf(Shape2 shape, ShapeStyle style) {
		return toViewRectangle(getShapeBounds(shape));
	}

	public Rectangle getBoundsOf(ShapeStyle style) {
		if (style instanceof RectShapeStyle) {
			return toViewRectangle(((RectShapeStyle) style).getRect());
		} else {
			return null;
		}
	}

	public Rectangle2D getBounds2D(Shape2 shape) {
		Rectangle2D.Double rt2 = null;
		Rectangle rt = ShowViewerUtils.getShapeBounds(shape);

		if (rt != null) {
			double x = toPixelsFromInt(rt.x);
			double y = toPixelsFromInt(rt.y);
			double w = toPixelsFromInt(rt.width);
			double h = toPixelsFromInt(rt.height);
			rt2 = new Rectangle2D.Double(x, y, w, h);
		}
		return rt2;
	}

	public ViewContext getPrimaryContext() {
		return this;
	}

	/**
	 * Pixels per point is zoom/100 times dpi/72, here 1 times 96/72, about 1.333. The value is
	 * converted through UnitConverter first, then multiplied and rounded, so a converted value of
	 * 72 becomes 96.
	 */
	public int scale(int pt) {
		double pixelsPerPoint = getZoomPercent() / 100.0 * getDpi() / 72.0;
		return (int) Math.round(UnitConverter.convertDouble((double) pt, 2, 4)
				* pixelsPerPoint);
	}

	public double toView(double pt) {
		double pixelsPerPoint = getZoomPercent() / 100.0 * getDpi() / 72.0;
		return UnitConverter.convertDouble(pt, 2, 4) * pixelsPerPoint;
	}

	/**
	 * Inverse of scale: divides by the same pixels-per-point factor and converts back with the
	 * unit codes swapped.
	 */
	public int unscale(int px) {
		return (int) Math.round(UnitConverter.convertDouble(
				px / (getZoomPercent() / 100.0 * getDpi() / 72.0), 4, 2));
	}

	/**
	 * Math.round of a double gives a long that widens to float, so the result is always a whole
	 * number.
	 */
	public float toModel(float px) {
		return Math.round(UnitConverter.convertDouble(
				px / (getZoomPercent() / 100.0 * getDpi() / 72.0), 4, 2));
	}

	/**
	 * Same computation as toView, taking an int.
	 */
	public double toPixelsFromInt(int pt) {
		double pixelsPerPoint = getZoomPercent() / 100.0 * getDpi() / 72.0;
		return UnitConverter.convertDouble((double) pt, 2, 4) * pixelsPerPoint;
	}

	public double scaleToPixels(double px) {
		return toView(px);
	}

	/**
	 * Returns the input unchanged.
	 */
	public float unscaledFloat(float px) {
		return px;
	}

	public int toDevice(int pt) {
		return scale(pt);
	}

	public float toLogical(float px) {
		return toModel(px);
	}

	public int getTabWidth(int px) {
		return unscale(px);
	}

	public int getZoomPercent() {
		return 100;
	}

	// Disposes all cached views.
	public void disposeViews() {
		for (Shape2 shape : (Set<Shape2>) viewMap.keySet()) {
			((Renderer) viewMap.get(shape)).dispose();
		}
		viewMap.clear();
	}

	/**
	 * Fixed at 96 dpi, matching the fixed 100 of getZoomPercent and getDefaultZoom.
	 */
	public int getDpi() {
		return 96;
	}

	public boolean isShapeVisible(Shape2 shape) {
		return true;
	}

}
