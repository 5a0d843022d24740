/*
 * Shows one slide at a time in a scrollable, zoomable Swing view and keeps one view object per
 * slide model: locked models go into masterViewMap and the rest into slideMap, which also serves
 * as activeSlideMap. Document, filter, show and selection events add, remove or switch views. Each
 * change is followed by layoutSlides or updateSlidePositions, which stack the page list vertically
 * and store each slide's start and end offsets in its view, and then by a scroll bar update
 * through the controller. Repaints asked for between beginPaintBatch and endPaintBatch are merged
 * into one rectangle and sent once the depth falls back to zero.
 */
package com.tf.showviewer.documentview.editor;

import com.tf.common.util.PlatformUtil;
import com.tf.drawing.IShapeList;
import com.tf.drawing.PaletteIndexMapper;
import com.tf.drawing.ui.dlg.DrawingDialog;
import com.tf.drawing.ImageManager;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.ShowDebug;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.ShowViewerWindow;
import com.tf.showviewer.common.ShowStrings;
import com.tf.drawing.ImageStore;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShapeChangeEvent;
import com.tf.showviewer.doc.ShowEventListener;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.documentview.DocumentView2;
import com.tf.showviewer.documentview.DocumentViewModel;
import com.tf.showviewer.documentview.ZoomableDocumentView;
import com.tf.showviewer.filter.event.FilterEvent;
import com.tf.showviewer.filter.event.FilterEventListener;
import com.tf.showviewer.slideview.AddFirstSlideHintView;
import com.tf.showviewer.slideview.SlideViewBase;
import com.tf.showviewer.text.LineContext;
import com.tf.showviewer.ui.ShowActionBindings;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.event.SelectionEvent;
import com.tf.showviewer.ui.event.SelectionListener;
import com.tf.showviewer.util.ColorChooserPalette;
import com.tf.showviewer.util.ShowViewerUtils;
import com.tf.showviewer.util.UnitConverter;
import com.tf.showviewer.util.UnitConverter2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

public class SlideEditor extends DocumentView2 implements DocumentViewModel, ZoomableDocumentView, MouseListener, ShowEventListener,
		FilterEventListener, SelectionListener  {
	/**
	 * Union of all repaint rectangles asked for while paintDepth is above zero; null when nothing
	 * is pending.
	 */
	protected Rectangle pendingRepaint;
	/**
	 * Nesting depth of paint batches. Any value above zero defers repaints into pendingRepaint.
	 */
	protected int paintDepth;
	protected SlideViewBase defaultView;
	
	/**
	 * Margin around the slide in model units. The setters never let it go below 200, and they keep
	 * scrollX and scrollY equal to its view-unit length.
	 */
	protected int zoomWidth = 200;
	protected int zoomHeight = 200;
	
	protected int scrollX = 0;
	protected int scrollY = 0;
		
	/**
	 * Scroll position in view units. It is subtracted from the margin in getOffsetX, getOffsetY
	 * and the paint translation.
	 */
	protected int viewX, viewY;
	/**
	 * Sum of the heights of all laid-out slides, which is the end offset of the last one.
	 */
	protected int totalExtent;
	
	protected DrawingDialog dialog;
	protected PaletteIndexMapper renderer;
	
	/**
	 * Keyed by ShowModel. addSlideView puts a model in at most one of the two maps, chosen by its
	 * isLocked flag, and getSlideView reads from the map that same flag picks.
	 */
	protected Hashtable slideMap = new Hashtable();
	protected Hashtable masterViewMap = new  Hashtable();
	protected Hashtable activeSlideMap = new Hashtable();
	protected boolean fitToWindow;
	protected int fitZoom;
	
	protected ScrollWheelListener wheelHandler;
	protected SlideViewBase currentView;
	protected EditorScrollPanel controller;
	
	/**
	 * initUi reads controller when it builds the wheel listener, so the field is assigned before
	 * initUi runs.
	 */
	public SlideEditor(EditorScrollPanel controller, ShowViewContext viewContext) {
		super(viewContext);
		this.controller = controller;
		setOpaque(true);
		initUi();
	}
	
	protected void initUi() {
		setLayout(null);
		setName("Editor");
		setBackground(ShowViewerUtils.themeColor);
		if(wheelHandler == null) {
			wheelHandler = new ScrollWheelListener(controller);
		}
		
		// Both listeners are added unconditionally. The wheel listener is re-added by onActivate
		// only when none is registered.
		addMouseWheelListener(wheelHandler);	
		addMouseListener(this);
	}

	/**
	 * Starts with the hint view as both default and current, then builds views for every master
	 * and slide, so currentView is never null afterwards.
	 */
	protected void resetViews() {
		defaultView = new AddFirstSlideHintView(null, this, this, !context.getApplication().isViewerMode());
		currentView = defaultView;
		loadSlideViews();
		activeSlideMap = slideMap;
	}

	@Override
	public boolean isFocusTraversable() {
		return true;
	}
	
	@Override
	public boolean isScrollable() {
		return true;
	}	
	
	@Override
	public boolean isZoomable() {
		return true;
	}	

	@Override
	public boolean isSlideView() {
		return true;
	}

	/**
	 * Masters are added first and then slides. addSlideView skips any model that already has a
	 * view, so calling this again only fills in the missing ones.
	 */
	protected void loadSlideViews() {
		ArrayList slides;
		int size;
		
		slides = getShowDocument().getMasters();
		size = slides.size();
		for(int i=0;i<size;i++) {	
			addSlideView((ShowModel) slides.get(i));
		}
		// the slides the document already holds; a load adds the rest by its events
		slides = getShowDocument().getSlides();
		for(int i=0;i<slides.size();i++) {
			addSlideView((ShowModel) slides.get(i));
		}
	}

	/**
	 * Factory hook used by addSlideView, so a subclass can supply its own view type.
	 */
	protected SlideViewBase createSlideView(ShowModel sm ) {
		return new SlideViewBase(sm, this, this);
	}
	
	/**
	 * Returns the new view, or null both for a null model and for a model that already has a view.
	 * Callers cannot tell those two cases apart from the result.
	 */
	protected SlideViewBase addSlideView(ShowModel sm) {
		SlideViewBase sv=null;
		if(sm == null) {
			return sv;
		}
		if(getSlideView(sm) == null) {
			sv = createSlideView(sm);
			if(sv.getDocument().isLocked() ) {
				masterViewMap.put(sm, sv);
			} else {
				slideMap.put(sm, sv);
			}
		}
		return sv;
	}
	
	/**
	 * Releases the view before dropping it. The map is picked by the locked flag of the view's own
	 * document, the same key addSlideView used.
	 */
	protected void removeSlideView(ShowModel sm) {
		if(sm == null) {
			return;
		}
		SlideViewBase sv = getSlideView(sm);
		if(sv != null) {
			sv.release();
			if(sv.getDocument().isLocked()) {
				masterViewMap.remove(sv.getDocument());
			} else {
				slideMap.remove(sv.getDocument());
			}
		}
	}
	
	/**
	 * Lookup only: the model's isLocked flag decides which map is searched, and a model without a
	 * view gives null.
	 */
	public SlideViewBase getSlideView(ShowModel doc) {
		SlideViewBase sv;
		
		sv = null;
		if(doc == null)
			return null;
		
		if(doc.isLocked()) {
			sv = (SlideViewBase) masterViewMap.get(doc);
		} else {
			sv = (SlideViewBase) slideMap.get(doc);
		}
		return sv;
	}
	
	/**
	 * The page list of the view context keeps the slide order, so the
	 * model is looked up there first.
	 */
	public SlideViewBase getSlideViewAt(int inx) {
		SlideViewBase sv;
		ShowModel doc;
		if(inx < 0) {
			return null;
		}		
		
		doc = (ShowModel) context.getPageList().get(inx);
		if(doc == null) {
			return defaultView;
		}
		
		sv = getSlideView(doc);
		
		return sv;
	}
	
	/**
	 * Counts only the entries of activeSlideMap (slideMap after a reset), so master views are not
	 * included.
	 */
	public int getSlideCount() {
		return activeSlideMap.size();
	}

	/**
	 * Does nothing here; subclasses may override it to react to a selected page.
	 * 	@param idx	selected page index
	 */
	public void onSlideSelected(int idx) {
		// ignore
	}
	
	/**
	 * Example: asking for 150 stores 200, and scrollX becomes toViewLength(200).
	 */
	public void setZoomWidth(int zoomWidth) {
		this.zoomWidth = Math.max(200, zoomWidth);
		scrollX = toViewLength(this.zoomWidth);
	}
	
	public int getZoomWidth() {
		return zoomWidth;
	}	
	
	public void setZoomHeight(int zoomHeight) {
		this.zoomHeight = Math.max(200, zoomHeight);
		scrollY = toViewLength(this.zoomHeight);
	}
	
	public int getZoomHeight() {
		return zoomHeight;
	}	

	public int getScrollX() {
		return scrollX;
	}

	public int getScrollY() {
		return scrollY;
	}
	
	public void setViewX(int inx) {
		viewX = inx;
	}
	
	public void setViewY(int iny) {
		viewY = iny;
	}
		
	public int getViewX() {
		return viewX;
	}
	
	public int getViewY() {
		return viewY;
	}
	
	/**
	 * The same shift paintSlides translates by. A margin of 20 view units with viewX 50 gives -30.
	 */
	@Override
	public int getOffsetX() {
		return - viewX + getScrollX();
	}
	
	@Override
	public int getOffsetY() {
		return -viewY + getScrollY();
	}

	/**
	 * Recomputes the horizontal and vertical margins so a slide smaller than the window sits
	 * centred, and anything else keeps the 200 model-unit minimum. Example with a gutter of 20
	 * view units, window width 1000, slide width 600 and r.x 0: (1000-600)/2 = 200 is above 20, so
	 * x = 200. Both margins are written when either one changed.
	 */
	public void updateLayout() {
		Dimension size;
		Rectangle r;
		int zX, zY;
		int x,y;
		
		size = getSize();
		r = getVisibleBounds();

		x = (size.width - r.width) / 2 > toViewLength(200)
			? (size.width - r.width) / 2 - r.x
			: toViewLength(200) - r.x;
		y = (size.height - r.height) / 2 > toViewLength(200)
			? (size.height - r.height) / 2 - r.y
			: toViewLength(200) - r.y;
		zX = toModelLength(x);
		zY = toModelLength(y);
		if(getZoomWidth() != zX || getZoomHeight() != zY) {
			setZoomWidth(zX);
			setZoomHeight(zY);
		}
	}

	
	/**
	 * Layout the slides.
	 */
	public void layoutSlides() {
		// With no slides, only the hint view's height counts toward the extent.
		if(getSlideCount() == 0) {
			totalExtent = measureSlideHeight(getCurrentView());
		} else {
			ArrayList slides;
			int size, prevDpi;
			
			slides = context.getPageList();
			size = slides.size();
			prevDpi = 0;
			totalExtent = 0;
			// Walks the page list in order so offsets follow slide order. Models without a view
			// are skipped and add no height.
			for(int i=0;i<size; i++) {
				SlideViewBase sv = getSlideView( (ShowModel) slides.get(i) );
				if(sv == null) {
					continue;
				}

				// setZoomLevel receives the slide's start offset and setDpi its end offset.
				// Example with heights 800 and 900: the first slide gets 0 and 800, the second
				// gets 800 and 1700, and totalExtent ends at 1700.
				int x = totalExtent;
				totalExtent += measureSlideHeight(sv);
				sv.setZoomLevel( x );
				sv.setDpi(totalExtent);
			}
		}

		setTotalExtent(totalExtent);
	}
	
	/**
	 * Like layoutSlides, but starts at doc and takes the previous slide's end offset (its getDpi
	 * value) as the running height, so slides before doc keep their positions. Returns false,
	 * leaving everything unchanged, for a null doc or one missing from the page list.
	 */
	public boolean updateSlidePositions(ShowModel doc) {
		if(doc == null) {
			ShowLog.warn("Can not update position info of <null>");
			return false;
		}
		
		int prevDpi;
		boolean ret;
		int allHeight;
		int idx, size;
		ArrayList slides;
		
		ret = true;
		allHeight = 0;
		if(getSlideCount() == 0) {
			SlideViewBase view = getCurrentView();		
			if(view != null) {
				allHeight = measureSlideHeight(view);
			}
		} else {
			slides = context.getPageList();
			size = slides.size();
			prevDpi = 0;
			idx = slides.indexOf(doc);
			
			if(idx < 0) {
				ShowLog.warn("Can not update position info : can not find slide");
				return false;
			}			
			
			
			// Only the previous slide's stored end offset is needed. For the first slide the
			// running height starts at 0.
			if(idx > 0) {
				doc = (ShowModel) slides.get(idx -1);
				allHeight = getSlideView(doc).getDpi();
			}

			// Unlike layoutSlides there is no null check here, so every model from doc onward must
			// already have a view.
			for(int i=idx ;i<size; i++) {
				SlideViewBase sv = getSlideView( (ShowModel) slides.get(i) );
				int x = allHeight;
				allHeight += measureSlideHeight(sv);
				sv.setZoomLevel(x);	
				sv.setDpi(allHeight);
			}
		}
		setTotalExtent(allHeight);		
		
		return ret;
	}
	
	/**
	 * Returns the height a slide view takes, including the gutter above and below it.
	 */
	protected int measureSlideHeight(SlideViewBase sv) {
		if(sv == null) {
			return 0;
		}
		
		int height;
		Rectangle r2;
		Dimension size = getSize();
		Rectangle r = new Rectangle(0, 0, size.width, size.height);
		// The display bounds are in model units and have to be scaled before they are compared
		// with the window size.
		r2 = sv.getDisplayBounds();
		
		// We would like to use scaled view bounds.
		r2.setBounds(toViewRect(r2));
		
		// The gutter is toViewLength(200) above and below the slide. A slide taller than the window
		// minus both gutters takes slide height plus two gutters; otherwise it takes the full
		// window height.
		int space = toViewLength(200);
		height = (r.height >= r2.height + space * 2 ? r.height : r2.height + space * 2);
		
		return height;
	}

	public int getTotalExtent() {
		return totalExtent;
	}
	
	private void setTotalExtent(int allHeight) {
		this.totalExtent = allHeight;
	}
	
	/**
	 * Margins are recomputed before the slides are stacked because slide heights depend on the
	 * view scale. The scroll bars are sized from getPageSize last. The timings are only logged
	 * when the debug performance flag is set.
	 */
	public void updateScrollInfos() {
		long t1, t2, t3;
		String s1, s2;
		Dimension size;
		
		updateLayout();
		
		t1 = System.currentTimeMillis();
		layoutSlides();
		t2 = System.currentTimeMillis();
		size = getPageSize();
		controller.updateScrollBars(size);

		t3 = System.currentTimeMillis();
		if(ShowDebug.DEBUG_PERFORMANCE) {
			s1 = String.valueOf(t2-t1);
			s2 = String.valueOf(t3-t2);
			ShowLog.info(s1);
			ShowLog.info(s2);
			ShowLog.info("updateScrollInfos", "calc Postion : " + s1 + " / resetscroll  : " + s2);
		}
	}
	
	/**
	 * 일부 슬라이드의 사이즈가 변경되었을때 나머지 슬라이드의 위치 갱신.
	 * @param doc slide
	 */
	
	public void relayoutSlide(ShowModel doc) {
		long t1, t2, t3;
		String s1, s2;
		Dimension size;
		
		t1 = System.currentTimeMillis();
		updateSlidePositions(doc);

		t2 = System.currentTimeMillis();

		size = getPageSize();
		controller.updateScrollBars(size);
		
		t3 = System.currentTimeMillis();
		if(ShowDebug.DEBUG_PERFORMANCE) {
			s1 = String.valueOf(t2-t1);
			s2 = String.valueOf(t3-t2);
			ShowLog.info(s1);
			ShowLog.info(s2);
			ShowLog.info("updateScrollInfos", "calc Postion : " + s1 + " / resetscroll  : " + s2);
		}
	}
	
	/**
	 * For each axis: if the slide's scaled bounds start before the origin (r.x or r.y below zero),
	 * the margin is set to the gutter plus that overflow, and the view position is set to the
	 * margin minus the current offset, floored at 0. Otherwise the margin is recentred as in
	 * updateLayout. The locals x and y swap roles between the horizontal and vertical halves.
	 */
	public void centerOnSlide(ShowModel doc) {
		Dimension size;
		Rectangle r;
		int z, x, y;
		
		size = getSize();
		r = getVisibleBounds();

		x = getOffsetX();
		y = getViewX();
		if(r.x < 0) {
			y = toViewLength(200) - r.x;
			x = y - x;
			if(x < 0) {
				x = 0;
			}
			setViewX(x);
			setZoomWidth(toModelLength(y ));
		} else {
			z = (size.width - r.width) / 2 > toViewLength(200)
				? (size.width - r.width) / 2 - r.x
				: toViewLength(200) - r.x;
			z = toModelLength(z);
			if(getZoomWidth() != z) {
				setZoomWidth(z);
			}
		}
		y = getOffsetY();
		x = getViewY();
		if(r.y < 0) {
			x = toViewLength(200) - r.y;
			y = x - y;
			if(y < 0) {
				y = 0;
			}
			setViewY(y);
			setZoomHeight(toModelLength(x));
		} else {
			z = (size.height - r.height) / 2 > toViewLength(200)
				? (size.height - r.height) / 2 - r.y
				: toViewLength(200) - r.y;
			z = toModelLength(z);
			if(getZoomHeight() != z) {
				setZoomHeight(z);
			}
		}

		// Positions are refreshed from doc onward and the scroll bars re-read, so the new margins
		// take effect.
		updateSlidePositions(doc);
		controller.refreshScrollBars();
	}
	
	/**
	 * Paints slides.
	 */
	@Override
	public void paintComponent(Graphics g) {
		paintSlides(g);
	}
	
	/**
	 * The theme background is filled first. The translate to the scroll offset is undone right
	 * after the slide itself is painted, so the shape painting that follows works in component
	 * coordinates. The previous antialiasing hint is put back at the end, but only when the
	 * graphics had one.
	 */
	protected void paintSlides(Graphics g) {
		Graphics2D g2d;
		Object aliasing;
		
		g2d = (Graphics2D) g;
		aliasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(ShowViewerUtils.themeColor);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.translate(-viewX + getScrollX(), -viewY + getScrollY());
		currentView.paint(g, true);
		g.translate(viewX - getScrollX(), viewY - getScrollY());
		
		if(currentView == null || currentView.getDocument() == null) {
			return;
		}

		
		if(currentView.getDocument().hasVisibleShapes() ) {
			currentView.paintVisibleShapes(g);
		}
		currentView.paintShapes(g);
		if(aliasing != null) {
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, aliasing);
		}
		
		return;
	}
	
	protected int lastPageIndex = -1;	
	protected Point pointerPosition = null;
	
	/**
	 * Storing a point turns the page indicator on and draws it at once. A null point turns it off,
	 * though nothing already drawn is cleared.
	 */
	public void setPointerPosition(Point inx) {
		pointerPosition = inx;
		ShowModel doc;
		
		if(pointerPosition != null) {
			doc = currentView.getDocument();
			drawPageIndicator(this.getShowDocument().indexOfShape(doc));
		}
	}
	
	/**
	 * Draws straight onto getGraphics instead of inside paintComponent, so the box is lost at the
	 * next repaint of that area. Nothing is drawn with one slide or fewer, or while the hint view
	 * is shown.
	 */
	public void drawPageIndicator(int page) {
		if(pointerPosition == null) {
			return;
		}
		
		Graphics2D g;
		Rectangle2D r;
		FontRenderContext frc;
		int mw, mh;
		
		if(activeSlideMap.size() <= 1 || currentView == defaultView) {
			return;
		}
		
		lastPageIndex = page;
		g = (Graphics2D) getGraphics();		
		int x, y;
		
		// An index one past the slide count is pulled back by one, so the label never reads past
		// the last slide.
		if(page+1 > getShowDocument().getSlideCount()) {
			page--;
		}
		String pages;
		
		mw = 60;
		mh = 26;
		pages = "";
		// When the context reports ready, the wider box shows a master label, the first for page 0
		// and the second for any other. Otherwise it shows a counter, for example page index 2 of
		// 5 slides reads "3/5".
		if(context.isReady()) {
			mw = 120;
			if(page == 0) {
				pages = ShowStrings.getString("IDS_ETC_SLIDEMASTER");
			} else {
				pages = ShowStrings.getString("IDS_ETC_TITLEMASTER");	
			}
		} else {
			pages = String.valueOf(page+1) + "/" + getShowDocument().getSlideCount();
		}
		
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		g.setFont(ShowViewerUtils.plainFont);
		frc = g.getFontRenderContext();
		r = ShowViewerUtils.plainFont.getStringBounds(pages, frc);
		// The box is mw by 26 pixels, 10 pixels in from the right edge, with its top at the
		// pointer's y. The text is centred horizontally inside it.
		x = getWidth() - mw - 10;
		y = pointerPosition.y;
		
		g.setColor(ShowViewerUtils.infoColor);
		g.fillRect(x, y, mw, mh);
		g.setColor(Color.black);
		g.drawRect(x, y, mw, mh);
		g.translate(x, y);
		g.drawString(pages, (int) (mw - r.getWidth()) / 2, 3 + (int) r.getHeight()) ;
		return;
	}

	/**
	 * Type 1 adds a view and type 2 removes one; both re-stack all slides and refresh the scroll
	 * bars. Type 10 drops every master view and reloads, which rebuilds the masters and adds only
	 * slides that still lack a view.
	 */
	public void onShowEvent(ShapeChangeEvent event) {
		ShowModel show;
		
		show = event.getShape();
		switch(event.getType()) {
			case 1 :
				if(show != null) {
					addSlideView(show);
					layoutSlides();
					controller.refreshScrollBars();
				}
			break;
			case 2 :				
				if(show != null) {
					removeSlideView(show);
					layoutSlides();
					controller.refreshScrollBars();
					
					// When the last slide is gone, this view is made the document view again.
					if(getShowDocument().getSlideCount() == 0 ) {
						getContext().setDocumentView(this);
					}
				}			
			break;
			case 10 :
				clearMasterViewMap();
				loadSlideViews();
			break;
		}

		show = null;
	}

	/**
	 * Same result as getSlideView: a view or null.
	 */
	private SlideViewBase findSlideView(ShowModel doc) {
		SlideViewBase view;
		
		view = getSlideView(doc);
		if(view == null) {
			return null;
		}
		return view;
	}
	
	/**
	 * Re-attaches the wheel listener after onDeactivate removed it. The length check keeps it from
	 * being added twice.
	 */
	@Override
	public void onActivate() {
		if(wheelHandler == null) {
			wheelHandler = new ScrollWheelListener(controller);
		}
		
		if(getMouseListeners() == null || getMouseWheelListeners().length == 0) {
			addMouseWheelListener(wheelHandler);
		}
	}
	
	@Override
	public void onDeactivate() {
		removeMouseWheelListener(wheelHandler);
	}
	
	/**
	 * Actions 181 and 183 are disabled at or before the first index, and 182 and 184 at or after
	 * the last. Example with 5 slides: index 4 enables 181/183 and disables 182/184. Only
	 * activeSlideMap is counted, so masters do not shift the last index.
	 */
	public void updateNavigationButtons(int pageIdx) {
		ShowActionBindings manager;
		
		manager = context.getApplication().getInputMapManager();
		
		if(pageIdx <= 0) {
			manager.getAction(181).setEnabled(false);
			manager.getAction(183).setEnabled(false);
		} else {
			manager.getAction(181).setEnabled(true);
			manager.getAction(183).setEnabled(true);
		}
		if(pageIdx >= activeSlideMap.size() - 1) {
			manager.getAction(182).setEnabled(false);
			manager.getAction(184).setEnabled(false);
		} else {
			manager.getAction(182).setEnabled(true);
			manager.getAction(184).setEnabled(true);
		}
	}
	
	public void setFitMode(boolean onoff) {
		fitToWindow = onoff;
	}
	
	public boolean isFitToWindow() {
		return fitToWindow;
	}
	
	/**
	 * Returns -1 without a document. Otherwise the window size is converted by twipsToZoomedPixels
	 * at 100 and 400 is taken off each axis before the page size is fitted into it, so the
	 * percentage leaves the margin free.
	 */
	public int getFitZoom() {
		if(getShowDocument() == null) {
			return -1;
		}
		Dimension slideSize = new Dimension(0, 0);
		Dimension viewSize;
		
		slideSize.width = getShowDocument().getPageSetup().getSize().width;
		slideSize.height = getShowDocument().getPageSetup().getSize().height;
		
		//view size is 200px margin
		viewSize = getSize();
		viewSize.width = UnitConverter.twipsToZoomedPixels(100, viewSize.width) - 400;
		viewSize.height = UnitConverter.twipsToZoomedPixels(100, viewSize.height) - 400;
		fitZoom = ShowViewerUtils.getScalePercent(slideSize, viewSize, 0);
		return fitZoom;
	}	
	

	/**
	 * The repaint is requested inside the batch, so it is merged with any repaints raised by
	 * updateScrollInfos and sent once by endPaintBatch.
	 */
	@Override
	public void setZoom(int inx) {
		if(getShowDocument() == null) {
			return;
		}

		applyZoom(inx);
		beginPaintBatch();
		updateScrollInfos();
		repaint();
		endPaintBatch();
	}
	
	/**
	 * In fit mode fitZoom follows every zoom change, so getFitZoom callers and the stored value
	 * stay in step.
	 */
	protected void applyZoom(int amount) {
		zoomPercent = amount;		
		displayZoom = zoomPercent;		
		if(isFitToWindow()) {
			fitZoom = zoomPercent;
		}
	}
	
	/**
	 * Activates this view again when it fits the window, then updates the scroll infos.
 	 */
	protected void refreshView() {
		if(isFitToWindow()) {
			context.setActiveView(this);
		}
		updateScrollInfos();
	}
	
	
	/**
	 * Falls back to the default hint view when no view has been chosen yet.
	 */
	public SlideViewBase getCurrentView() {
		if(currentView == null) {
			currentView = getDefaultView();
		}
		return currentView;
	}
	
	public ShowModel getCurrentSlide() {
		return getCurrentView().getDocument();
	}
	
	public SlideViewBase getDefaultView() {		
		return defaultView;
	}
	
	/**
	 * Size of this component, with its top-left corner converted to screen coordinates.
	 */
	public Rectangle getScreenBounds() {
		Rectangle r;
		Point p;
		
		r = new Rectangle(0, 0, 1, 1);
		r.width = getBounds().width;
		r.height = getBounds().height;
		p = new Point(r.x, r.y);
		SwingUtilities.convertPointToScreen(p, this);
		r.x = p.x;
		r.y = p.y;
		return r;
	}
	
	/**
	 * The current slide's display bounds, scaled into view units. Without a current view it uses
	 * the page size, also scaled. updateLayout and centerOnSlide read r.x and r.y from this to
	 * find overflow.
	 */
	public Rectangle getVisibleBounds() {
		SlideViewBase view;
		Rectangle r;

		r = null;
		view = null;
		if(currentView == null) {
			r = new Rectangle(0, 0, getPageSize().width, getPageSize().height);
		} else {
			r = currentView.getDisplayBounds();
		}
		
		r.setBounds( toViewRect(r) );
		return r;
	}

	/**
	 * Same scaling as getVisibleBounds, but for the area the given shapes cover in the current
	 * view.
	 */
	public Rectangle getBoundsOf(IShapeList shapes) {
		SlideViewBase view;
		Rectangle r;

		r = null;
		view = null;

		if(currentView == null) {
			r = new Rectangle(0, 0, getPageSize().width, getPageSize().height);
		} else {
			r = currentView.getBoundsOf(shapes);
		}

		r.setBounds( toViewRect(r) );
		return r;
	}
	
	/**
	 * The scaled slide size plus a 200 model-unit gutter on each side of both axes. Without a
	 * document, or while the hint view has no document, the current size is returned.
	 */
	@Override
	public Dimension getPreferredSize() {
		Dimension dim, dim2;
		dim = null;
		
		if(getShowDocument() == null) {
			return getSize();
		}
		if(currentView.getDocument() == null) {
			return getSize();
		}

		try {
			dim2 = scaleSize(currentView.getSize());
			dim = new Dimension(dim2.width + toViewLength(200) * 2,
					dim2.height + toViewLength(200) * 2);
		} catch (Throwable t) {
			ShowLog.warn(t);
		}
		return dim;
	}

	/**
	 * Returns graphics of this view.
	 */
	@Override
	public Graphics getGraphics() {
		Graphics g = super.getGraphics();
		if (g == null) {
			return null;
		}
		// On platforms that need it, the clip is set two pixels wider and taller than the
		// component.
		if (PlatformUtil.isClipNeeded()) {
			g.setClip(new Rectangle(0, 0, getWidth() + 2, getHeight() + 2));
		}
		return g;
	}

	public boolean isDefaultViewActive() {
		return currentView == defaultView;
	}
	
	@Override
	public void reloadViews() {
		resetViews();
		paintDepth = 0;
		activeSlideMap = slideMap;
    	loadSlideViews();
		currentView = defaultView;		
		context.setActiveView(this);
		layoutSlides();
	}
	
	/**
	 * removeSlideView releases each view and takes its entry out of the map while the keys are
	 * being enumerated.
	 */
	protected void clearSlideMap(){
    	ShowModel doc;
		Enumeration keys = slideMap.keys();
		while(keys.hasMoreElements()) {
			doc = (ShowModel) keys.nextElement();
			removeSlideView(doc);
		}
	}
    
    protected void clearMasterViewMap(){
	    ShowModel doc;
		Enumeration keys = masterViewMap.keys();
		while(keys.hasMoreElements()) {
			doc =  (ShowModel) keys.nextElement();
			removeSlideView(doc);
		}
	}
    
    /**
     * Removes the text components that were added to this view.
     */
    public void removeTextComponents() {
    	Component comp = null;
    	Component[] comps = getComponents();
    	
    	for(int i=0;i<comps.length;i++) {
    		if(comps[i] instanceof LineContext) {
    			remove((LineContext) comps[i]);
    			comp = null;
    		}
    	}
    }
	
	@Override
	public void release() {
		super.release();
		if(currentView != null) {
			removeTextComponents();
		}
		releaseCurrentView();
		clearSlideMap();
		clearMasterViewMap();
	}
	
	protected void releaseCurrentView() {
		if(currentView != null) {
			currentView.release();
			currentView = defaultView;
		}
	}

	public void refreshAfterChange() {
		refreshView();
	}

	
	/**
	 * Makes this the document view if needed and takes the focus.
	 */
	public void mousePressed(MouseEvent event) {
		if(!context.getDocumentView().isScrollable()) {
			context.setDocumentView(this);
		}		
		
		if(!isFocusOwner()) {
			requestFocus();
			context.getEventHandler().setSelection(context.getDocument(), this);
		}
		event.consume();
		
		context.getSlides().resetMode();
	}
	
	public void mouseReleased(MouseEvent manager) {}
	public void mouseClicked(MouseEvent pSlides) {}
	public void mouseEntered(MouseEvent pSlides) {}
	public void mouseExited(MouseEvent pSlides) {}
	
	/**
	 * Inside a batch the rectangle is merged into pendingRepaint, and nothing reaches Swing until
	 * endPaintBatch brings the depth to zero.
	 */
	@Override
	public void repaint(long tm, int x,int y,int width,int height) {
		if(getPaintDepth() > 0) {
			if(pendingRepaint == null) {
				pendingRepaint = new Rectangle(x, y, width, height);
			} else {
				pendingRepaint.add( new Rectangle(x, y, width, height) );
			}
			return;
		}

		super.repaint(tm, x, y, width, height);
	}
	
	/**
	 * Calls must be paired with endPaintBatch. Otherwise paintDepth stays above zero and repaints
	 * keep collecting until resetPaintState runs.
	 */
	public void beginPaintBatch() {
		paintDepth++;	
	}
	
	public void endPaintBatch() {
		paintDepth--;
		if(getPaintDepth() == 0 && pendingRepaint != null) {
			// Sends one repaint covering the union of everything collected, for example
			// (0,0,10,10) and (50,50,10,10) give (0,0,60,60).
			repaint(-1L, pendingRepaint.x, pendingRepaint.y,pendingRepaint.width,pendingRepaint.height );
			pendingRepaint = null;
		}
	}
	
	/**
	 * Drops pending repaints instead of sending them and tells Swing this component has nothing
	 * dirty, so only a later repaint refreshes the screen.
	 */
	public void resetPaintState() {
		paintDepth = 0;
		pendingRepaint = null;
		RepaintManager.currentManager(this).markCompletelyClean(this);
	}
	
	public int getPaintDepth() {
		return paintDepth;
	}
	
	/**
	 * Moves the existing pixels by the offset and repaints only the newly exposed strip. Example
	 * with xOffset -30: the strip at x = width - 30, 30 pixels wide, is painted at once.
	 */
	public void scrollContents(int xOffset, int yOffset) {
		if(xOffset ==0 && yOffset == 0) {
			return;
		}
		getGraphics().copyArea(0, 0, getWidth(), getHeight(), xOffset, yOffset);
		if(xOffset != 0) {
			paintImmediately(new Rectangle(xOffset > 0 ? 0 : getWidth() + xOffset, 0, Math.abs(xOffset), getHeight()) );
		}
		
		if(yOffset != 0) {
			paintImmediately(new Rectangle(0, yOffset > 0 ? 0 : getHeight() + yOffset, getWidth(), getHeight()) );
		}
	}
	
	/**
	 * Created on first use from the application and kept for later calls.
	 */
	public DrawingDialog getDialog() {
		if(dialog == null) {
			dialog = new UnitConverter2(getContext().getApplication());
		}
		return dialog;
	}
	
	public PaletteIndexMapper getRenderer() {
		if(renderer == null) {
			renderer = new ColorChooserPalette();
		}
		return renderer;
	}

	/**
	 * Called as the filter delivers each slide. The slide gets a view and is stacked after the
	 * slides already placed. It is only selected, and the UI state refreshed, when the event's
	 * page state is 0.
	 */
	public void onFilterEvent(FilterEvent event) {
		ShowModel show;
		ShowViewerWindow uics;
		
		show = event.getSlide();
		addSlideView(show);
		relayoutSlide(show);
		
		if(event.getPageState() == 0){
			getContext().getEventHandler().setSelection(show);
			getContext().getApplication().getUIStateManager().refreshAll();
		}
		
		uics = context.getApplication().getUIContainerManager();
		uics.setModeFlag(event.getType());
		uics.setPageState(event.getPageState());
		uics.updateStatusText();
	}	
	
	public void onFilterComplete(FilterEvent event) { }

	/**
	 * For an ImageStore the cache is cleared and then enabled again, so images are loaded fresh
	 * for the next slide painted. Other managers are left alone.
	 */
	protected void flushImages() {
		ImageManager mgr;
		
		mgr = context.getApplication().getShowDocument().getImageManager();
		if(mgr instanceof ImageStore) {
			((ImageStore) mgr).clearCache();
			((ImageStore) mgr).enableCache();
		}
	}
	
	/**
	 * Follows a slide selection made by another view.
	 */
	public void onSelectionChanged(SelectionEvent selectionEvent) {
		// Selections coming from any SlideEditor, this one included, are ignored, so this view
		// does not react to its own changes.
		if(selectionEvent.getSource() instanceof SlideEditor) {
			return;
		}
		SlideViewBase previousView;
		ShowModel selectedSlide;
		int pageIdx;
		
		previousView = currentView;
		selectedSlide = context.getEventHandler().getSelectedSlide();
		pageIdx = context.getApplication().getShowDocument().indexOfShape(selectedSlide);

		// No endPaintBatch follows. resetPaintState below sets the depth back to zero and discards
		// what was collected, so the final repaint() goes straight through.
		beginPaintBatch();
		
		if(currentView != null) {
			currentView.getSelectedShapes();
		}
		removeTextComponents();
		flushImages();
		
		// A slide missing from the document shows the hint view. A slide without a view keeps the
		// view that was shown before.
		if(pageIdx == -1) {
			currentView = defaultView;
		} else {
			updateNavigationButtons(pageIdx);
			currentView = findSlideView(selectedSlide);
		}
		if(currentView == null) {
			currentView = previousView;
		}

		context.getApplication().getUIContainerManager().updateStatusText();
		updateLayout();
		controller.updateScrollBars(getPageSize());
		resetPaintState();
		repaint();
		
		selectedSlide = null;
	}
	
	/**
	 * Handles the document events sent by the filter.
	 */
	public void onDocumentEvent(FilterEvent event) {
		Presentation doc;
		ShowViewerWindow uiContainerManager;
		int eventType;
		IShowApplication application;
		
		doc = event.getDocument();
		eventType = event.getType();
		application = this.context.getApplication();
		uiContainerManager = application.getUIContainerManager();
		uiContainerManager.setModeFlag(eventType);
		
		switch(eventType) {
			case 1 :
				uiContainerManager.applyData(event.getData());
				break;
			case 2 :
				application.closeShowDocument();
				application.setShowDocument(doc);

	    		if(context.getDisplayMode() != 0) {
	    			context.setDisplayMode(0);    			
	    		}				
				break;
			case 4 :
				// Views are built here only if no master views exist yet, since loadSlideViews
				// also fills in slides that the filter has not delivered.
				if(masterViewMap.size() == 0) {
					loadSlideViews();
				}
				
				application.getDocumentController().setDirty(false);
				// The name and the recent-file entry are only recorded for documents that are not
				// read-only.
				if(!application.getShowDocument().isReadOnly()) {
					ShowApplicationManager.getInstance().getWindowState().setDocumentName(doc.getBaseName());
					ShowApplicationManager.getInstance().openRecentFile(doc.getSuffix() + doc.getBaseName());
				}
				application.getUIContainerManager().deactivate(true);
				// The navigation keys follow the whole slide list now that every slide is in.
				updateNavigationButtons(doc.indexOfShape(getCurrentSlide()));
				
				// onLoaded runs only for this load status value. It is an empty hook here for
				// subclasses.
				if(doc.getLoadStatus() == 2048) {
					onLoaded();
				}
				ShowLog.info("LOAD SUCCESS : " + doc.getSuffix() + doc.getBaseName());
				break;
		}
		
	}
	
	protected void onLoaded() { }
}
