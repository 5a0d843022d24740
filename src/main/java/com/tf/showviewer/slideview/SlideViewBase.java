package com.tf.showviewer.slideview;

import com.tf.drawing.ArrayShapeList;
import com.tf.drawing.DocumentBase;
import com.tf.drawing.Paintable;
import com.tf.drawing.IShapeList;
import com.tf.drawing.MouseHandler;
import com.tf.drawing.PageLayout;
import com.tf.drawing.Renderer;
import com.tf.drawing.ShapeGeometry;
import com.tf.drawing.ShapeParent;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapePainter;
import com.tf.drawing.ShapeStyle;
import com.tf.drawing.ShapeTextView;
import com.tf.drawing.IShapeViewFactory;
import com.tf.drawing.ShapeViewGroup;
import com.tf.drawing.RectShapeStyle;
import com.tf.drawing.TextHolder;
import com.tf.drawing.ViewHost;
import com.tf.drawing.util.BoundsUtil;
import com.tf.drawing.util.RectUtil;
import com.tf.drawing.util.ShapeUtil;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.HeaderFooterSettings;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShapeSlot;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.drawingmodel.ShapeModel;
import com.tf.showviewer.doc.drawingmodel.ShowAutoShape;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.documentview.DefaultDocumentView;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.documentview.DocumentViewModel;
import com.tf.showviewer.documentview.editor.SlideEditor;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.TabExpander;
import com.tf.showviewer.text.view.RenderRootView;
import com.tf.showviewer.util.DrawingModelUtil;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * SlideViewBase paints show documents based on model data and dispatches to
 * sub-views (table, group, shape).
 *
 */
public class SlideViewBase implements ViewHost {	
	
	/** Zoom level of the view. **/
	protected int zoomLevel;

	/** dots per inch(dpi) for screen device. **/
	protected int dpi;

	/** document object */	
	protected ShowModel document;
	
	/** Root of ShowViewer view */
	protected DocumentView documentView;
	
	/** A context object related to view. */
	protected DocumentViewModel viewModel;

	/** shape view factory */
	protected IShapeViewFactory shapeViewFactory;
	
	/** rendering context */
	protected FontRenderContext fontRenderContext;
	
	/** hash table of associated shapes with view */
	protected Hashtable shapeViews;
	
	/**
	 * Create SlideView object
	 */
	public SlideViewBase(ShowModel document, DocumentView documentView, DocumentViewModel ctx) {
		// The document view and view model are set before setDocument, which releases views and
		// sets up the shape view table.
		setDocumentView(documentView);
		setViewModel(ctx);
		setDocument(document);
	}
	
	public void setDocumentView(DocumentView documentView) {
		this.documentView = documentView;
	}
	
	/**
	 * Returns a view object.
	 * @return
	 */
	public DocumentView getDocumentView() {
		return documentView;
	}
	
    /**
     * Returns a show document model.
     *
     * @return Show document model
     */	
	public ShowModel getDocument() {
		return document;
	}
	
	/**
	 * Set the view model; a default one is used if null.
	 * @param ctx
	 */
	public void setViewModel(DocumentViewModel ctx) {
		if (ctx == null)
			this.viewModel = new DefaultDocumentView();
		else
			this.viewModel = ctx;
	}
	
	/**
	 * Returns the view model object.
	 * 
	 * @return view model
	 */
	public DocumentViewModel getViewModel() {
		return this.viewModel;
	}
	
	/**
	 * Set a document model object.
	 *
	 * @param document A document object.
	 */
	public void setDocument(ShowModel document) { 
		// On the first call, shapeViews is still null, but release returns early because the
		// document is also still null. The table is then created by clearShapeViews.
		release();
		clearShapeViews();
		this.document = document;
	}
	
    /**
     * Associate shape and view
     *
     * @param shape shape
     * @param view view
     */	
	public void putShapeView(Shape2 shape, Renderer view) {
		if (shape != null && view != null)
			shapeViews.put(shape, view);
	}
	
	/**
	 * return rendering context
	 */
	public FontRenderContext getFontRenderContext() {
	    // Computed once and cached, and only when the document view is a JComponent. If the
	    // component has no graphics yet, a 1x1 offscreen image with fractional metrics and text
	    // antialiasing on supplies the context.
	    if (fontRenderContext == null && getDocumentView() instanceof JComponent) {
            Graphics g = ((JComponent)getDocumentView()).getGraphics();
            if (g == null) {
                g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
                ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
                ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            }
            fontRenderContext = ((Graphics2D)g).getFontRenderContext();
        }
	    return fontRenderContext;
	}
	
	/**
	 * Always false.
	 */
	public boolean isLocked() {
		return false;
	}
	
	/**
	 * remove associated shapes
	 */
	protected void clearShapeViews() {
		if (shapeViews == null)
			shapeViews = new Hashtable();
		else
			shapeViews.clear();
	}
	
    /**
     * Release shape views
     *
     * 
     */
	public void release() {
		disposeShapeViews();
	}
	
	/**
     * Paint background and border of the slide
     *
     * @param g Graphics object added for rendering.
     * @param useShadow True if you use the shadow
     * 
     */	
	public void paint(Graphics g, boolean useShadow) {
		if (document == null) return;
		
		Dimension size = documentView.scaleSize(getSize());
		Rectangle rect = new Rectangle(0, 0, size.width, size.height);
		
		Shape oldClip = g.getClip();
		
		// All painting is skipped when the clip misses the slide area.
		if(oldClip != null) {
			if (!oldClip.intersects(rect)) {
				return;
			}
		}
		
		// second view
		Shape2 rootShape = document.getRootShape();
		ShapeParent oldParent = null;
		// In second view mode, the root shape is painted as a child of this document and given
		// back its old parent afterwards.
		if (document.isSecondViewOption()) {
			oldParent = rootShape.getParent();
			rootShape.setParent(document);
		}
		
		// select paint shape background
		if (rootShape.getTransform().getScaleX() != 1 ||
			rootShape.getTransform().getScaleY() != 1 ||
			rootShape.getTransform().getClipPath() != null) {
			// White is laid down first only when the root shape is scaled or clipped, so the area
			// not covered by it is white.
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, size.width, size.height);
		}
		
		ShapePainter.paintShape((Graphics2D)g, rect, rootShape);
		
		if (oldParent != null)
			rootShape.setParent(oldParent);
		
		// paint slide border
		paintBorder(g, rect);
		// The shadow is a 4-pixel band on the right and bottom, offset by 4 and placed past the
		// 1-pixel border. For a 200x100 rect, the right band covers x 201..204 and y 4..103.
		if (useShadow) {
			g.setColor(Color.BLACK);
			g.fillRect(rect.x + rect.width + 1, rect.y + 4, 4, rect.height);
			g.fillRect(rect.x + 4, rect.y + rect.height + 1, rect.width + 1, 4);
		}
	}
	
    /**
     * Paint border of the slide.
     *
     * @param g Graphics object added for rendering.
     * @param tableRect slide rectangle.
     * 
     */	
	public void paintBorder(Graphics g, Rectangle tableRect) {
		g.setColor(Color.BLACK);
		// The border is drawn one pixel outside the slide rect, so it does not cover slide
		// content.
		g.drawRect(tableRect.x - 1, tableRect.y - 1, tableRect.width + 1, tableRect.height + 1);
	}
	
    /**
     * Draw shapes in the drawing canvas.
     *
     * @param g Graphics object added for rendering.
     * 
     */	
	public void paintShapes(Graphics g) {
		Shape vClip = g.getClip();
		IShapeList sl = document.getShapeList();
		for (int i = 0; i < sl.size(); ++i) {
			Renderer sv = getShapeView(sl.get(i));
			// A null clip paints every shape; otherwise, shapes whose outline misses the clip are
			// skipped. List order is paint order.
			if (vClip == null || vClip.intersects(sv.getOutline().getBounds2D())) {
				sv.paint(g);
			} 
		}
	}
	
    /** 
     * Draw shapes in slide master page.
     *
     * @param g Graphics object added for rendering.
     * 
     */	
	public void paintVisibleShapes(Graphics g) {
		if (document.isLocked())
			return;
			
		ShapeSlot master = document.getPresentation().getMasterOf(document);
		IShapeList shapes = master.getShapeList();
		for (int i = 0; i < shapes.size(); ++i) {
			Shape2 shape = shapes.get(i);
			if (isShapeVisible(shape)) {
				// Each master shape is painted as a child of this slide, then handed back to the
				// master.
				shape.setParent(document);
				getShapeView(shape).paint(g);
				shape.setParent(master);
			}
		}
	}
	
	/**
	 * determine whether the slide master page shape is displayable
	 * 
	 * @param shape shape
	 * @return true: display, false: hide
	 */
	public boolean isShapeVisible(Shape2 shape) {
		
		boolean bVisible = true;
		
		// Filled or solid shapes are hidden. The fill mode check comes next, then, for
		// category-two shapes, the view mode and header/footer flags. Anything not excluded stays
		// visible.
		if (!DrawingModelUtil.isFillOrSolid(shape)) {
			
			if (DrawingModelUtil.getModelFillMode(shape) == 19) {
				bVisible = false;
			} else if (DrawingModelUtil.isCategoryTwo(shape)) {						
				
				HeaderFooterSettings headerFooter = document.getHeaderFooter();
				int viewMode = document.getSettings().getMode();
				
				if (viewMode == 0) {
					
					Shape2 normalShape = ShapeUtil.resolveShape(shape);
					ShapeParent shapeParent = normalShape.getParent();
					DocumentBase document = shapeParent.getOwnerDocument();
					if (document != null && document instanceof Presentation) {
						boolean isPresentation = ((Presentation)document).isFlagged();
						if (isPresentation)
							bVisible = false;
					}
				}
				
				if (bVisible && headerFooter != null && shape instanceof ShowAutoShape) {
					
					ShowAutoShape autoShape = (ShowAutoShape)shape;
					
					// Without a TextContainer, the header/footer flags are not consulted.
					if (!(autoShape.getTextContainer() instanceof TextContainer)) {
						return bVisible;
					}
					
					int shapekind = ((ShapeModel)autoShape.getShapeModel()).getShapeKind();
					
					// shape kinds checked against the header/footer settings
					switch (shapekind) {
						case 7:
							if (!headerFooter.isDateAndTime())
								bVisible = false;
							break;
						case 8:
							if (!headerFooter.isSlideNumber())
								bVisible = false;
							break;
						case 9:
							if (!headerFooter.isShowFooter())
								bVisible = false;
							break;
						case 10:
							if (!headerFooter.isShowHeader())
								bVisible = false;
							break;
					}
				}
			}
		} else {
			bVisible = false;
		}			
		return bVisible;
	}
	
	/**
	 * Set zoom percent value corresponding to the zoom scroll event.
	 * @param zoomLevel zoom percent value
	 */
	public void setZoomLevel(int zoomLevel) {
		this.zoomLevel = zoomLevel;
	}
	
	/**
	 * Returns zoom percent value corresponding to the zoom scroll event.
	 * 
	 * @return zoom percent value
	 */
	public int getZoomLevel() {
		return zoomLevel;
	}

	/**
	 * Sets a screen dpi value.
	 * @param dpi dpi value
	 */
	public void setDpi(int dpi) {
		this.dpi = dpi;
	}
	
    /**
     * Returns a screen dpi value.
     *
     * @return screen dpi value
     */	
	public int getDpi() {
		return dpi;
	}
	
    /**
     * Get the size used for rendering.
     *
     * @return size
     */
	public Dimension getSize() {
		if (document == null) {
			if (documentView.getShowDocument() == null) {
				// With no slide and no show document, the first size entry is used.
				return new Dimension(ShowViewerUtils.getSizeForIndex(0)[0], ShowViewerUtils.getSizeForIndex(0)[1]);
			}
			return documentView.getShowDocument().getPageSetup().getSlideSize();
		} else {
			return document.getSlideSize();
		}
	}
	
    /**
     * Returns the scaled slide area placed at the offset of the view model.
     *
     */	
	public Rectangle getViewBounds() {
        Dimension s = documentView.scaleSize(getSize());
		return new Rectangle(getViewModel().getOffsetX(), getViewModel().getOffsetY(), s.width, s.height);
	}    

	/**
     * This method is used to get the bounds of slide which will be visible on screen. 
     * Whereas <code>getViewBounds</code> will not consider the effect of the shape which 
     * are drawn partially outside of slide.
     *
     * @return bounds of slide shown on screen
     */		
	public Rectangle getDisplayBounds() {
		if (document == null) {
			Rectangle bounds = new Rectangle(0, 0, 1, 1);
			// The result always contains the 1x1 origin rectangle, so it is never empty.
			bounds.add(new Rectangle(0, 0, getSize().width,  getSize().height));
			return bounds;
		} else {
			Rectangle bounds = new Rectangle(document.getSlideSize());
			// The slide rectangle is grown to cover shapes that reach past the slide edges.
			ShapeUtil.accumulateBounds(bounds, document.getShapeList(), this);
			return bounds;
		}
	}

	/**
	 * Returns the scaled slide bounds, extended by the bounds of the slide's shapes.
	 * 
	 * @return slide boundary
	 */
	public Rectangle getContentBounds() {
		Rectangle result = null;
		if (document == null) {
			result = new Rectangle(0, 0, 1, 1);
			Rectangle bounds = new Rectangle(0, 0, getSize().width,  getSize().height);
			result.add(documentView.toViewRect(bounds));
			return result;
		}
		
		Rectangle slideRect = new Rectangle(document.getSlideSize());
		result = documentView.toViewRect(slideRect);
		IShapeList sl = document.getShapeList();
        if (sl.size() > 0) {
    		Rectangle bounds = BoundsUtil.computeBounds(sl, this).getBounds();
    		int left = bounds.x;
    		int top = bounds.y;
    		// The computed right and bottom values lose the left and top, and the origin is reset.
    		// For example, (10,20,300,200) becomes (0,0,290,180).
    		bounds.width -= left;
    		bounds.height -= top;
    		bounds.x = 0;
    		bounds.y = 0;
    		result.add(bounds);
        }
        
		return result;
	}

    /**
     * The bounds of the specified shape list in the slide coordinate.
     * 
     * @param shapeList  shape list of a group or table
     * @return the bounds in the slide coordinate
     */
    public Rectangle getBoundsOf(IShapeList shapeList) {
        Rectangle bounds;
        if (document == null) {
            bounds = new Rectangle(0, 0, 1, 1);
            bounds.add(new Rectangle(0, 0, getSize().width,  getSize().height));
            return bounds;
        } else 
            bounds = new Rectangle(document.getSlideSize());
            
        ShapeUtil.accumulateBounds(bounds, shapeList, this);
        return bounds;
    }

	/**
	 * Attach text view to shape.
	 *
	 * @param shape PageLayout
	 * @param shapeText ShapeTextView
	 */
	public void attachTextView(PageLayout shape, ShapeTextView shapeText) {
		TextContainer textContainer = (TextContainer)shape.getTextSource();
		if (textContainer == null)
			return;
			
		DocumentModel textModel = textContainer.getText();
		if (textModel == null)
			return;

		textModel.attachShape(shape);
		RenderRootView rootview = new RenderRootView(shapeText, textModel);
		// set selection handler for drag event 
		rootview.setSelection((TabExpander)getDocumentView());
		shapeText.setRootView(rootview);
	}
		
	/**
	 * Adds the editor bounds of the non-empty text views of the host to the given bounds.
	 */
	protected void accumulateBounds(Rectangle bounds, ViewHost vh) {
		IShapeList sl = vh.getModel().getShapeList();
		
		Rectangle tempRect;
		Renderer sv = null;
		Shape2 shape = null;
		for (int i = 0; i < sl.size(); i++) {
			shape = sl.get(i);
			sv = vh.getShapeView(shape);
			if (sv instanceof ViewHost) {
				accumulateBounds(bounds, (ViewHost)sv);
			} else {
				if (sv.getPaintable() != null) {
					TextHolder textCont = shape.getTextSource();
					if (textCont != null && textCont instanceof TextContainer) {
						DocumentModel docModel = ((TextContainer)textCont).getText();
						if (docModel != null && docModel.getLength() == 0) {
							continue;
						}
					}
					if (!(getDocumentView() instanceof SlideEditor)) {
						continue;
					}
					SlideEditor slideEditor = (SlideEditor)getDocumentView();
					tempRect = sv.getPaintable().getBounds();					
					
					if (tempRect != null && tempRect.width > 0 && tempRect.height > 0) {
						int zoomX = slideEditor.getZoomWidth();
						int zoomY = slideEditor.getZoomHeight();
						tempRect = slideEditor.scaleRect(tempRect);
						tempRect.x -= zoomX;
						tempRect.y -= zoomY;
						ShowLog.info(tempRect.toString());
						bounds.add(tempRect);
					}
				}
			}
		}
		ShowLog.info(" After : " + bounds.toString());	
	}
	
	public void setShapeViewFactory(IShapeViewFactory factory) {
		shapeViewFactory = factory;
	}
	
	public IShapeViewFactory getShapeViewFactory() {
		if (shapeViewFactory == null) {
			shapeViewFactory = getDocumentView().getShapeViewFactoryOf(this);
		}
		return shapeViewFactory;
	}
	
    /**
     * Find view of specified shape
     *
     * @param shape shape
     */
    public Renderer findShapeView(Shape2 shape) {
		// real shape.
		shape = ShapeUtil.resolveShape(shape);
		// Unlike getShapeView, this never creates a view and returns null when none is cached.
		return (Renderer)shapeViews.get(shape);		
	}
	
	/**
	 * Returns view of specified shape
	 *
	 * @param shape shape
	 */
	public synchronized Renderer getShapeView(Shape2 shape) {

		// real shape.
		Shape2 realShape = ShapeUtil.resolveShape(shape);

		boolean bNew = false;
		// Views are cached by resolved shape. The first lookup creates the view through the
		// factory and, for a PageLayout with text, attaches its text view once.
		Renderer view = (Renderer)shapeViews.get(realShape);
		if (view == null) {
			view = getShapeViewFactory().createShapeView(realShape);
			shapeViews.put(realShape, view);
			bNew = true;
		}
		
		if (bNew && realShape instanceof PageLayout && realShape.getTextSource() != null) {
			// attach document model to attach view.
			attachTextView((PageLayout)realShape, (ShapeTextView)view);
		}
		
		// If a different shape was asked for than the resolved one, a group view is asked for that
		// child. Otherwise, IllegalStateException is thrown.
		if (view != null && view.getShape() == shape) {
			return view;
		} else if (view instanceof ShapeViewGroup) {
			return ((ShapeViewGroup)view).getShapeView(shape);
		}
		
		throw new IllegalStateException("Can't find shape view");
	}

	/**
	 * Returns the number of page.
	 * @return
	 */
	public int getPageCount() {
		return getDocumentView().getPageCount();
	}
	
	/**
	 * Returns rectangular shape of shape view
	 * 
	 * @param of Target shape
	 * @return rectangular shape
	 */
	public Rectangle getBoundsOf(ShapeStyle of) {
		DocumentViewModel ctx = getViewModel();
		RectShapeStyle rs = ((RectShapeStyle)of);
		return RectUtil.create(
				documentView.toViewLength(
						rs.getX()) + ctx.getOffsetX(),
				documentView.toViewLength(
						rs.getY()) + ctx.getOffsetY(),
				documentView.toViewLength(
						rs.getWidth()), 
				documentView.toViewLength(
						rs.getHeight()));
	}
	
	/**
	 * Returns rectangular shape of shape view
	 * 
	 * @param shape Target shape
	 * @return rectangular shape
	 */
	public Rectangle2D getBounds2D(Shape2 shape) {
		Rectangle of = ((ShapeGeometry)shape.getShapeStyle()).computeRect(shape);
		DocumentViewModel ctx = getViewModel();
		return RectUtil.create(
				documentView.toViewCoord(
						of.getX()) + ctx.getOffsetX(),
				documentView.toViewCoord(
						of.getY()) + ctx.getOffsetY(),
				documentView.toViewCoord(
						of.getWidth()), 
				documentView.toViewCoord(
						of.getHeight()));
	}
	
	/**
	 * Returns model shape of view shape
	 * 
	 * @param of Rectangular shape of view
	 * @return rectangular shape interface
	 */	
	public ShapeStyle toModelRect(Rectangle of) {
		DocumentViewModel ctx = getViewModel();
		// The view offset is removed before scaling back to model units, which is the reverse of
		// getShapeRect.
		int tempX = of.x - ctx.getOffsetX();
		int tempY = of.y - ctx.getOffsetY();
		Rectangle mrect = documentView.scaleRect(new Rectangle(tempX, tempY, of.width, of.height));
		return new RectShapeStyle(mrect);
	}

	/**
	 * Returns model point in the view
	 * @param of Point object
	 * @return changed point object
	 */
	public Point toModelPoint(Point of) {
		DocumentViewModel ctx = getViewModel();
        int tempX = of.x - ctx.getOffsetX();
        int tempY = of.y - ctx.getOffsetY();
		return new Point(
				documentView.toModelLength(tempX), 
				documentView.toModelLength(tempY));
	}
	
    /**
     * Returns the text containers of the document's shapes that have text.
     *
     * @return Vector of TextContainer objects
     */	
	public Vector getPictureHolders() {
		Vector<TextContainer> result = new Vector<TextContainer>();
		ArrayShapeList slist = document.getShapes();
		
		for(int i = 0; i < slist.size(); i++) {

			Shape2 shape = slist.get(i);
			TextContainer tc = (TextContainer)shape.getTextSource();
			
			if(tc != null && tc.hasText()) {
				result.addElement(tc);
			}
		}
		
		return result;
	}
	
    /**
     * Releases resources used for shape views.
     *
     * @see #setDocument(ShowModel)
     */	
	protected void disposeShapeViews() {
		// Without a document, no views are disposed.
		if (document == null)
			return;

		// This locks the table itself, whereas getShapeView synchronizes on this object.
		synchronized (shapeViews) {
			disposeViews(shapeViews);
		} 
	}
	
    /**
     * Dispose all the shape views in the specified map.
     *
     * @param shapeViews Map object which contains views to dispose
     * @see #setDocument(ShowModel)
     */		
	private void disposeViews(Map shapeViews) {
		Shape2 shape;
		Set shapes = shapeViews.keySet();
		Iterator i = shapes.iterator();
		while (i.hasNext()) {
			shape = (Shape2)i.next();
			((Renderer)shapeViews.get(shape)).dispose();
		}
		// Cleared only after every view has been disposed.
		shapeViews.clear();
   }

	public MouseHandler getMouseHandler(MouseEvent me) {
		return null;
	}

	public ShapeParent getModel() {
		return document;
	}

	public Renderer getShapeViewAt(int index) {
		Shape2 shape = document.getShapeList().get(index);
		return getShapeView(shape);
	}

	public Paintable getSelectedView() {				
		return null;
	}

	public Paintable findEditableView(ArrayShapeList slist) {
		for (int i = 0; i < slist.size(); i++) {
			Shape2 shape = slist.get(i);
			Renderer sv = getShapeView(shape);
			Paintable paintable = sv.getPaintable();
			if(paintable != null && paintable.isEditable()) {
				return paintable;
			}
		}
		return null;
	}

	public Rectangle getBoundsOf(Shape2 shape, ShapeStyle of) {
		if(of instanceof RectShapeStyle) {
			return getBoundsOf(of);
		}
		Rectangle rect = ((ShapeGeometry)of).computeRect(shape);
		DocumentViewModel ctx = getViewModel();
		return RectUtil.create(
				documentView.toViewLength((int)rect.getX()) + ctx.getOffsetX(),
				documentView.toViewLength((int)rect.getY()) + ctx.getOffsetY(),
				documentView.toViewLength((int)rect.getWidth()), 
				documentView.toViewLength((int)rect.getHeight()));
	}

	public ShapeStyle createSelection(Shape2 model, Rectangle rect) {
		// A width or height below 1 becomes 1.
		int width = Math.max(rect.width, 1);
		int height = Math.max(rect.height, 1);
		return new RectShapeStyle(new Rectangle(rect.x, rect.y, width, height));
	}

	public int getLeft(Shape2 shape) {
		return ((RectShapeStyle)shape.getShapeStyle()).getX();
	}

	public int getTop(Shape2 shape) {
		return ((RectShapeStyle)shape.getShapeStyle()).getY();
	}

	public int getRight(Shape2 shape) {
		return ((RectShapeStyle)shape.getShapeStyle()).getWidth();
	}

	public int getBottom(Shape2 shape) {
		return ((RectShapeStyle)shape.getShapeStyle()).getHeight();
	}

	public boolean isDrawable(Shape2 shape) {
		return true;
	}

	public Rectangle getShapeBounds(Shape2 shape) {
		if (shape.getShapeStyle() instanceof RectShapeStyle)
			return ((RectShapeStyle)shape.getShapeStyle()).getBounds();
		return new Rectangle(0, 0, 0, 0);
	}

	public Point toDocPoint(Point of) {
		DocumentViewModel ctx = getViewModel();
		return new Point(
				documentView.toModelLength(of.x - ctx.getOffsetX()), 
				documentView.toModelLength(of.y - ctx.getOffsetY()));
	}

	public Point toViewPoint(Point of) {
		DocumentViewModel ctx = getViewModel();
		return new Point(documentView.toViewLength(of.x) + ctx.getOffsetX(),
				documentView.toViewLength(of.y) + ctx.getOffsetY());
	}

	public Rectangle toDocRectangle(Rectangle of) {
		DocumentViewModel ctx = getViewModel();
        int tempX = of.x - ctx.getOffsetX();
        int tempY = of.y - ctx.getOffsetY();
		return documentView.scaleRect(new Rectangle(tempX, tempY, of.width, of.height));
	}

	public Rectangle toViewRectangle(Rectangle of) {
		Rectangle result = documentView.toViewRect(of);
		DocumentViewModel ctx = getViewModel();
		result.x += ctx.getOffsetX();
		result.y += ctx.getOffsetY();
		return result;
	}

	public ViewHost asDrawingView() {
		return this;
	}
	
	public void dumpViews() {
		Set shapes = shapeViews.keySet();
		Iterator i = shapes.iterator();
		Object shape = null;
		while (i.hasNext()) {
			shape = i.next();
			ShowLog.info("Shape: " + shape + " View: " + shapeViews.get(shape));
		}
	}

	public int getPageNumber() {
		return getDocumentView().getPageNumber();
	}

	public ArrayShapeList getSelectedShapes() {
		return getSelectedShapesExcept(null);
	}
	
	/**
	 * Return an arraylist of selected shape view and set selected to false
	 */
	public ArrayShapeList getSelectedShapesExcept (Shape2 exceptShape) {
		if(document == null)
			return null;
			
		ArrayShapeList oldSS = new ArrayShapeList();
		IShapeList modelList = document.getShapeList();
		IShapeList flat = ShapeUtil.flatten(modelList);
		
		for(int i=0 ; i<flat.size() ; i++) {
			Shape2 shape = flat.get(i);
			// The excepted shape keeps its selection. All other shapes are deselected and lose
			// focus, and the returned list holds those that were selected.
			if(shape != exceptShape) {
				if(shape.isSelected()) {
					shape.setSelected(false);
					oldSS.add(shape);
				}
				clearSelection(shape);
			}
		}

		return oldSS;
	}
	
	protected void clearSelection(Shape2 shape) {
		Renderer shapeView = findShapeView(shape);
		if(shapeView == null)
			return;
		Paintable paintable = shapeView.getPaintable();
		if(paintable != null) {
			paintable.setFocused(false);
		}
	}

	public void refreshHandles() {
		IShapeList ilist = getModel().getShapeList();
		if(ilist == null)
			return;
			
		for(int i=0 ; i < ilist.size() ; i++) {
			Shape2 shape = ilist.get(i);
			Renderer view = (Renderer)shapeViews.get(shape);
			if(view instanceof ShapeViewGroup) {
				((ShapeViewGroup)view).refresh();
			} else if (view instanceof ShapeTextView) {
				// Among text views, only shapes of type 75 get their text refreshed.
				if(shape.getType() == 75) {
					((ShapeTextView)view).refreshText();
				}
			}
		}
	}
	
}
