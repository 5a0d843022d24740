/*
 * Draws and hit-tests a table shape. The inherited paint draws the child cell shapes first, and
 * then border lines, diagonal borders and an XOR selection frame go on top. Cell positions come
 * from the table's row and column grids, scaled into shape coordinates and then into view
 * coordinates through the slide view that hosts this drawing. Bounds queries for CellRange styles
 * are answered from the table itself, and all other queries go to the slide view. updateRowHeights
 * grows rows to fit each cell's preferred height, guarded by a flag that the caller sets through
 * setGridUpToDate.
 */
package com.tf.showviewer.slideview.tableview;

import com.tf.drawing.BorderStyle;
import com.tf.drawing.BorderTransform;
import com.tf.drawing.MouseHandler;
import com.tf.drawing.Renderer;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeParent;
import com.tf.drawing.ShapeStyle;
import com.tf.drawing.StrokeFactory;
import com.tf.drawing.TextShapeView;
import com.tf.drawing.ViewContext;
import com.tf.drawing.util.GeometryUtils;
import com.tf.drawing.util.RectangleUtils;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.doc.table.BorderLine;
import com.tf.showviewer.doc.table.BorderLineIterator;
import com.tf.showviewer.doc.table.CellInfo;
import com.tf.showviewer.doc.table.CellIterator;
import com.tf.showviewer.doc.table.CellPosition;
import com.tf.showviewer.doc.table.CellRange;
import com.tf.showviewer.doc.table.CellSelection;
import com.tf.showviewer.doc.table.GridSizes;
import com.tf.showviewer.doc.table.TableShape;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.documentview.DocumentViewModel;
import com.tf.showviewer.slideview.DefaultSlideView;
import com.tf.showviewer.slideview.SlideViewBase;
import com.tf.showviewer.slideview.drawingview.SlideDrawingView;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.TextUtils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.Iterator;

public class TableDrawingView extends SlideDrawingView {
	private static final boolean DEBUG = false;

	/**
	 * Attribute key under which hitTest stores the CellPosition of the hit grid line or cell.
	 */
	public static final Object HIT_GRID_KEY = "HitGrid";

	public TableDrawingView(TableShape shape, ViewContext ctx) {
		super(shape, ctx);
	}

	// Create or get existing view of the shape.
	// If the shape is already drawn, this method returns the previous result.
	@Override
	public Renderer getShapeView(Shape2 shape) {
		// Find by shape identity, not by ID...
		Renderer view = (Renderer) shapeViews.get(shape);
		// Views are cached in shapeViews keyed by the shape object, so repeated calls for one
		// shape get one view; only a newly created TextShapeView has its text switched off, and a
		// cached one keeps whatever state it has.
		if (view == null) {
			view = getViewFactory().createView(shape);
			view.setViewContext(this);
			if (view instanceof TextShapeView) {
				TextShapeView textView = (TextShapeView) view;
				textView.setTextEnabled(false);
			}
			shapeViews.put(shape, view);
		}
		return view;
	}

	/**
	 * Returns a new view rectangle for the cell; the intermediate rectangle rt is handed to
	 * RectangleUtils.recycle after conversion, so nothing may use it past that call.
	 */
	public Rectangle getCellBounds(CellInfo cell) {
		TableShape table = (TableShape) this.shape;
		Rectangle rt = cell.getBounds(table);
		// Compensate for top left position of the shape
		Rectangle shapeBounds = getShapeBounds(table);
		// The x and width go through getScaledWidth and the y and height through getScaledHeight,
		// so each axis is scaled by its own method.
		rt.x = table.getScaledWidth(rt.x) + shapeBounds.x;
		rt.y = table.getScaledHeight(rt.y) + shapeBounds.y;
		rt.width = table.getScaledWidth(rt.width);
		rt.height = table.getScaledHeight(rt.height);
		Rectangle viewBounds = toViewRectangle(rt);
		RectangleUtils.recycle(rt);

		return viewBounds;
	}

	/**
	 * Stroke comes from the border style at the slide view's default zoom and dpi; the style's
	 * opacity is treated as a fraction and multiplied by 255 with truncation, so 0.5 gives an
	 * alpha of 127.
	 */
	private void applyBorderStyle(Graphics2D g2, BorderStyle bs) {
		g2.setStroke(StrokeFactory.createStroke(bs, getSlideView()
				.getDefaultZoom(), getSlideView().getDpi()));

		g2.setColor(bs.getFill().getColor((ShapeParent) getShape(),
				(int) (bs.getOpacity() * 255.0)));
	}

	@Override
	public void paint(Graphics g) {
		// super.paint draws the cell shapes first, so everything after this is painted over the
		// cell contents.
		super.paint(g);
		Graphics2D g2 = (Graphics2D) g;

		TableShape owner = (TableShape) getShape();
		Rectangle gridBounds = owner.getGridBounds();
		// Draw borders after drawing the shapes
		Rectangle2D bounds = getSlideView().getBounds2D(owner);

		BorderTransform bt = new BorderTransform(gridBounds);
		BorderLineIterator it = new BorderLineIterator(owner);
		// The row loop takes each row's horizontal border lines; the column loop then takes
		// vertical lines per column from the same iterator.
		while (it.hasNextRow()) {
			BorderLine[] lines = it.nextHorizontalLines();
			drawBorders(g2, lines, bt, bounds);
		}
		while (it.hasNextColumn()) {
			BorderLine[] lines = it.nextVerticalLines();
			drawBorders(g2, lines, bt, bounds);
		}

		CellSelection sel = owner.getSelection();
		CellIterator iter = owner.iterateCells();
		while (iter.hasNext()) {
			CellInfo info = iter.next();
			// Each cell gets a fresh rectangle, which both diagonals and drawSelectionFrame use.
			Rectangle rt = getCellBounds(info);

			// Diagonal-down Border
			BorderStyle border = info.getDiagonalDownBorder(owner);
			if (border != null && border.isVisible()) {
				applyBorderStyle(g2, border);
				// From the top-left corner to the bottom-right corner.
				g2.drawLine(rt.x, rt.y, rt.x + rt.width, rt.y + rt.height);
			}

			// Diagonal-up Border
			border = info.getDiagonalUpBorder(owner);
			if (border != null && border.isVisible()) {
				applyBorderStyle(g2, border);
				// From the top-right corner to the bottom-left corner.
				g2.drawLine(rt.x + rt.width, rt.y, rt.x, rt.y + rt.height);
			}

			// Selection Frame, not drawn on the default slide view
			if (sel != null && sel.containsCell(info)
					&& !(getSlideView() instanceof DefaultSlideView)) {
				drawSelectionFrame(g2, rt);
			}
		}
	}

	/**
	 * XOR with white while painting black inverts the pixels, so drawing the same frame twice
	 * restores the area; GeometryUtils.expand with -6 changes the caller's rectangle in place.
	 */
	private void drawSelectionFrame(Graphics2D g2, Rectangle r) {
		g2.setXORMode(Color.WHITE);
		g2.setColor(Color.BLACK);
		GeometryUtils.expand(r, -6);
		g2.fill(r);
		// Restores normal painting so later drawing on g2 isn't XORed.
		g2.setPaintMode();
	}

	/**
	 * Draws each line whose owning style exists and is visible; BorderTransform maps the line from
	 * grid space into the given bounds.
	 */
	private void drawBorders(Graphics2D g2, BorderLine[] lines,
			BorderTransform bt, Rectangle2D bounds) {
		for (int i = 0; i < lines.length; i++) {
			BorderStyle bs = lines[i].getOwner();
			if (bs != null && bs.isVisible()) {
				applyBorderStyle(g2, bs);
				g2.draw(bt.transform(lines[i].getLine(), bounds));
			}
		}
	}

	/**
	 * The margin is split evenly on both sides with integer division: r.x=100, width=200 and
	 * margin 120 accept x from 40 to 360 inclusive.
	 */
	private static final boolean containsWithMargin(Rectangle r, int margin,
			Point p) {
		return ((r.x - margin / 2 <= p.x) && (p.x <= r.x + r.width + margin / 2)
				&& (r.y - margin / 2 <= p.y) && (p.y <= r.y + r.height
				+ margin / 2));
	}

	/**
	 * A handle hit takes precedence. Otherwise the point, converted to document coordinates, is
	 * checked against the table and then against each child cell's rectangle, with a 120-unit
	 * margin. The first cell that matches decides the result. The left, right, top and bottom
	 * edges are tested in that order, so near a corner a column border wins over a row border. A
	 * miss yields a MouseHandler with code -1.
	 */
	public MouseHandler hitTest(MouseEvent event) {
		if (handleController != null) {
			int handleNo;
			if (MouseHandler.isHandleCode(handleNo = handleController
					.getHitCode(event))) {
				return new MouseHandler(this, handleNo, event);
			}
		}
		Rectangle drawingrt = getSlideView().getShapeBounds(this.shape);
		int margin = 120;

		Point p = toDocPoint(event.getPoint());
		if (!containsWithMargin(drawingrt, margin, p)) {
			// Outside the table plus half the margin, no table element is hit.
			return new MouseHandler(this, -1, event);
		}

		TableShape owner = (TableShape) this.shape;
		GridSizes rs = owner.getRowGrid();
		GridSizes cs = owner.getColGrid();
		int height = rs.totalSize();
		int width = cs.totalSize();
		for (int n = 0; n < shape.getChildCount(); n++) {
			Shape2 cellshape = shape.getChild(n);
			CellRange cr = (CellRange) cellshape.getStyle();

			// Cell rect
			Rectangle crt = cr.getBoundsOf(cellshape);

			if (!containsWithMargin(crt, margin, p)) {
				continue;
			}

			// Grid
			MouseHandler irc = new MouseHandler(this, -1,
					event);
			// Being within 60 units, half of 120, of an edge counts as being on that border.
			if (p.x - crt.getX() <= margin / 2) {
				// Guide line at the begin column border
				irc.setType(22);
				irc.setAttribute(HIT_GRID_KEY, cr.getStart());
			} else if (crt.getMaxX() - p.x <= margin / 2) {
				// Guide line at the end column border
				irc.setType(22);
				CellPosition s = cr.getEnd();
				// The end border of a range lies after its last column, so the column is
				// incremented: a range ending at (2,3) reports (2,4).
				irc.setAttribute(HIT_GRID_KEY, CellPosition.of(
						s.getRow(), s.getColumn() + 1));
			} else if (p.y - crt.getY() <= margin / 2) {
				// Guide line at the begin row border
				irc.setType(21);
				irc.setAttribute(HIT_GRID_KEY, cr.getStart());
			} else if (crt.getMaxY() - p.y <= margin / 2) {
				// Guide line at the end row border
				irc.setType(21);
				CellPosition s = cr.getEnd();
				irc.setAttribute(HIT_GRID_KEY, CellPosition.of(
						s.getRow() + 1, s.getColumn()));
			} else {
				// The point's fraction of the drawn table is mapped onto the grid totals: with
				// drawingrt.y=0, height 1000, a total row grid of 2000 and p.y=250, the result is
				// 500, and rs.indexAt(500) picks the row.
				int durrentrow = Math.round((float) (p.y - drawingrt.y)
						/ drawingrt.height * height);
				int currentcolumn = Math.round((float) (p.x - drawingrt.x)
						/ drawingrt.width * width);

				// Cell
				irc.setType(20);
				irc.setAttribute(HIT_GRID_KEY,
						CellPosition.of(
						rs.indexAt(durrentrow),
								cs.indexAt(currentcolumn)));
			}
			return irc;
		}
		return new MouseHandler(this, -1, event);
	}

	/**
	 * CellRange styles are measured by the table itself and converted to view coordinates; any
	 * other style goes to the slide view.
	 */
	public Rectangle getBoundsOf(ShapeStyle style) {
		if (style instanceof CellRange) {
			// If drawing belongs to a table, do special processing to get real
			// bounds.
			return this.toViewRectangle(((CellRange) style)
					.computeTransformedBounds((TableShape) getShape()));
		}
		return getSlideView().getBoundsOf(style);
	}

	public Rectangle getBoundsOf(Shape2 shape, ShapeStyle style) {
		if (style instanceof CellRange) {
			// If drawing belongs to a table, do special processing to get real
			// bounds.
			return this.toViewRectangle(((CellRange) style)
					.computeTransformedBounds((TableShape) getShape()));
		} else {
			return getSlideView().getBoundsOf(shape, style);
		}
	}

	/**
	 * Same split as getBoundsOf, but it keeps double precision by going through scaleToView.
	 */
	public Rectangle2D getBounds2D(Shape2 shape) {
		ShapeStyle style = shape.getStyle();
		if (style instanceof CellRange) {
			// If drawing belongs to a table, do special processing to get real
			// bounds.
			return this.scaleToView(((CellRange) style)
					.computeTransformedBounds2D((TableShape) getShape()));
		} else {
			return getSlideView().getBounds2D(shape);
		}
	}

	/**
	 * For a child of this table, the rectangle becomes a CellRange from the cell under its
	 * top-left corner to the cell under its bottom-right corner. The one-unit inset means a
	 * rectangle at x=0 with width 100 samples x=1 and x=99, inside the cells and not on grid
	 * lines.
	 */
	public ShapeStyle createSelection(Shape2 obj, Rectangle drawingrt) {
		if (this.shape.getShapes().contains(obj)) {
			// Calculate fake tablerc based on the selected cells
			TableShape owner = (TableShape) getShape();
			// 1 is added to avoid landing on the boundary
			CellPosition begin = owner.getCellIndexAt(
					drawingrt.x + 1, drawingrt.y + 1);
			CellPosition end = owner.getCellIndexAt(
					drawingrt.x + drawingrt.width - 1, drawingrt.y
							+ drawingrt.height - 1);
			return new CellRange(begin, end);
		} else {
			return getSlideView().createSelection(obj, drawingrt);
		}
	}

	/**
	 * Unlike getBoundsOf, the CellRange result here isn't passed through toViewRectangle.
	 */
	public Rectangle getShapeBounds(Shape2 shape) {
		if (shape.getStyle() instanceof CellRange) {
			return ((CellRange) shape.getStyle())
					.computeTransformedBounds((TableShape) getShape());
		} else {
			return getSlideView().getShapeBounds(shape);
		}
	}

	/**
	 * This and the next three conversions delegate unchanged to the slide view.
	 */
	public Point toDocPoint(Point point) {
		return getSlideView().toDocPoint(point);
	}

	public Point toViewPoint(Point point) {
		return getSlideView().toViewPoint(point);
	}

	public Rectangle toDocRectangle(Rectangle r) {
		return getSlideView().toDocRectangle(r);
	}

	public Rectangle toViewRectangle(Rectangle r) {
		return getSlideView().toViewRectangle(r);
	}

	/**
	 * A SlideViewBase converts through its document view and adds the view model's offsets; a
	 * TableViewContext only scales, with no offset. Any other slide view gets a rectangle of all
	 * zeros.
	 */
	private Rectangle2D scaleToView(Rectangle2D r2Orig) {
		double x = 0, y = 0, w = 0, h = 0;
		if (getSlideView() instanceof SlideViewBase) {
			DocumentView doc = ((SlideViewBase) getSlideView())
					.getDocumentView();
			DocumentViewModel viewModel = ((SlideViewBase) getSlideView())
					.getViewModel();

			x = doc.toViewCoord(r2Orig.getX()) + viewModel.getOffsetX();
			y = doc.toViewCoord(r2Orig.getY()) + viewModel.getOffsetY();
			w = doc.toViewCoord(r2Orig.getWidth());
			h = doc.toViewCoord(r2Orig.getHeight());

		} else if (getSlideView() instanceof TableViewContext) {
			TableViewContext viewContext = (TableViewContext) getSlideView();
			x = viewContext.scaleToPixels(r2Orig.getX());
			y = viewContext.scaleToPixels(r2Orig.getY());
			w = viewContext.scaleToPixels(r2Orig.getWidth());
			h = viewContext.scaleToPixels(r2Orig.getHeight());
		}

		return new Rectangle2D.Double(x, y, w, h);
	}

	/**
	 * Whatever includeMargin is, the area is the view bounds grown by 6 on each side through
	 * GeometryUtils.expand.
	 */
	public Area getOutlineArea(boolean includeMargin) {
		Rectangle rt = getBounds();
		GeometryUtils.expand(rt, 6);
		return new Area(rt);
	}

	/**
	 * Read by updateRowHeights to skip recomputation; updateRowHeights never sets it, so only
	 * setGridUpToDate changes it.
	 */
	private boolean gridUpToDate = false;

	public void setGridUpToDate(boolean uptodate) {
		gridUpToDate = uptodate;
	}

	/**
	 * Rows start at the table's minimum heights. Each cell's preferred height, from its handle
	 * controller, is converted to grid units, and the sizes of the rows it spans are subtracted.
	 * The excess is added to the size of its last row, and the larger of that and the current
	 * entry is kept. For example, a cell over rows 2 and 3 of 100 each, with a preferred height of
	 * 260, gives an excess of 60, so row 3 becomes at least 160.
	 */
	public void updateRowHeights() {
		if (gridUpToDate) {
			// Row height has already been updated
			return;
		}

		TableShape table = (TableShape) getShape();
		GridSizes rows = table.getRowGrid();
		GridSizes minRows = table.getMinRowGrid();
		int[] rowheights = new int[rows.size()];
		// Copies rows.size() entries, so the minimum grid must have at least as many rows as the
		// row grid.
		System.arraycopy(minRows.getSizes(), 0, rowheights, 0, rowheights.length);

		for (int i = 0; i < table.getChildCount(); i++) {
			Shape2 shape = table.getChild(i);
			// Preferred bounds
			// Set row height according to cell height.
			Rectangle rt = getShapeView(shape).getHandleController().getHandleBounds(
					getShapeBounds(shape), true);
			CellRange range = (CellRange) shape.getStyle();
			int row = range.getEnd().getRow();
			int attached = range.sumRowSizes(rows);
			int minheight = table.toGridHeight(rt.height) - attached;
			int h = rows.getSize(row) + minheight;

			rowheights[row] = Math.max(rowheights[row], h);
			RectangleUtils.recycle(rt);
		}
		// Set new row grid
		GridSizes newrs = new GridSizes(rowheights);

		Rectangle oldbounds = getSlideView().getShapeBounds(table);
		Rectangle newbounds = oldbounds;
		// The table's height is scaled by the new grid total over the old one: 500 with totals
		// going from 1000 to 1100 gives 550.
		newbounds.height = Math.round((float) (oldbounds.height * newrs.totalSize()) / rows.totalSize());

		// The new bounds are set before the new row grid is stored as an attribute.
		table.setBounds(getSlideView().createSelection(table, newbounds));
		table.putAttribute(TableShape.ROW_GRID_KEY, newrs);
	}

	public boolean hasActiveView() {
		return (findActiveView() != null);
	}

	/**
	 * Returns the first cached view whose handle controller is active, or null if there is none.
	 */
	public Renderer findActiveView() {
		for (Renderer view : (Collection<Renderer>) (Collection) shapeViews.values()) {
			if (view.getHandleController().isActive()) {
				return view;
			}
		}
		return null;
	}

	/**
	 * Paints the XOR frame over every selected cell; calling it twice with the same selection
	 * erases the frames.
	 */
	public void paintTableFrames(Graphics2D g2) {
		TableShape table = (TableShape) this.shape;
		if (table.hasSelection()) {
			CellInfo[] infos = table.getSelection().toCellArray();
			for (int i = 0; i < infos.length; i++) {
				drawSelectionFrame(g2, getCellBounds(infos[i]));
			}
		}
	}

	/**
	 * For each selected cell, all text of the shape at the cell's top-left position is removed,
	 * from offset 0 to the document length; a null selection does nothing.
	 */
	public void clearSelectedCellText() {
		TableShape owner = (TableShape) this.shape;
		CellSelection sel = owner.getSelection();
		if (sel == null) {
			return;
		}
		Iterator iter = sel.cellIterator();
		while (iter.hasNext()) {
			CellInfo cellInfo = (CellInfo) iter.next();
			TextContainer tc = (TextContainer) owner.getShapeAtCell(
					cellInfo.getTopLeft()).getTextContainer();
			DocumentModel doc = tc.getText();
			TextUtils.removeText(doc, 0, doc.getLength());
		}
	}
}
