/*
 * Represents a table as a group of child text shapes, one per distinct cell, each styled by a
 * CellRange. Properties hold a MergeableTable of per-cell attributes such as borders and merge
 * states, plus row and column GridSizes in grid units, which the scaling methods map onto the
 * RectShapeStyle bounds. Border setters take target cells from the selection, a given cell shape
 * or the whole table, narrow them with SelectionHelper and write them through applyCellAttribute,
 * which reports one compound undoable edit per call. createDrawingCopy flattens the table into a
 * plain group of rectangles and type-20 line shapes; attachShapes rebuilds the grid from such a
 * list.
 */
package com.tf.showviewer.doc.table;

import com.tf.drawing.ArrayShapeList;
import com.tf.drawing.FillStyle;
import com.tf.drawing.GroupShape;
import com.tf.drawing.IShapeList;
import com.tf.drawing.LineFormat;
import com.tf.drawing.PropertyKey;
import com.tf.drawing.RectShapeStyle;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeBoundsProvider;
import com.tf.drawing.ShapeParent;
import com.tf.drawing.ShapeStyle;
import com.tf.drawing.TextFormat;
import com.tf.drawing.util.RectUtils;
import com.tf.drawing.util.TransformUtil;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.drawingmodel.ShowAutoShape;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Rectangle;
import java.util.Collection;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoableEdit;

public class TableShape
  extends GroupShape
{
  private static final String TYPE_NAME = "XTableShape";
  
  /**
   * Set only on the flat copy from createDrawingCopy, recording the grid-space rectangle its cell
   * rectangles are measured in.
   */
  public static final PropertyKey GRID_BOUNDS_KEY = 
    new PropertyKey("XTableShape", "GridBounds");
  public static final PropertyKey GRID_MODEL_KEY = 
    new PropertyKey("XTableShape", "GridModel");
  public static final PropertyKey ROW_GRID_KEY = 
    new PropertyKey("XTableShape", "RowGrid");
  public static final PropertyKey COL_GRID_KEY = 
    new PropertyKey("XTableShape", "ColGrid");
  /**
   * createTable stores a separate copy of the initial row sizes under this key.
   */
  public static final PropertyKey MIN_ROW_GRID_KEY = 
    new PropertyKey("XTableShape", "MinRowGrid");
  /**
   * Null means no selection; the border methods then fall back to a given cell or to the whole
   * table.
   */
  private CellSelection selection;
  /**
   * Only one listener is kept; while it is null, edits are not reported.
   */
  private UndoableEditListener undoListener;
  
  public MergeableTable getGridModel()
  {
    return (MergeableTable)getProperty(GRID_MODEL_KEY);
  }
  
  /**
   * Builds a table with outer borders and one cell shape per cell. The grid properties are set
   * before createCells, because CellIterator reads the row and column counts from the grid model.
   */
  public static final TableShape createTable(int rowCount, int columnCount, Rectangle bounds, ShowModel docModel)
  {
    TableShape table = new TableShape();
    table.setParent((ShapeParent)docModel);
    if (bounds == null) {
      bounds = TableUtils.getDefaultBounds(docModel);
    }
    
    // Row and column sizes are built from 4/10 of the bounds height and width, using integer
    // division: a height of 300 passes 300 * 4 / 10 = 120 to GridSizes.uniform.
    GridSizes rowGrid = GridSizes.uniform(rowCount, bounds.height * 4 / 10);
    GridSizes columnGrid = GridSizes.proportional(columnCount, bounds.width * 4 / 10);
    
    // The model's dimensions come from the GridSizes counts.
    MergeableTable gridModel = 
      new MergeableTable(rowGrid.getCount(), columnGrid.getCount(), 
      AttributeKeys.DEFAULT_ATTRIBUTES);
    
    // One 2.25-wide LineFormat instance is shared by every outer edge; with a single row, row 0
    // gets both its top and its bottom border.
    LineFormat outerAttrs = new LineFormat();
    outerAttrs.setWidth(2.25D);
    outerAttrs.setColor(AttributeKeys.LINE_COLOR);
    for (int row = 0; row < rowCount; row++)
    {
      gridModel.putValue(row, 0, 
        AttributeKeys.LEFT_BORDER, outerAttrs);
      gridModel.putValue(row, columnCount - 1, 
        AttributeKeys.RIGHT_BORDER, outerAttrs);
    }
    for (int col = 0; col < columnCount; col++)
    {
      gridModel.putValue(0, col, 
        AttributeKeys.TOP_BORDER, outerAttrs);
      gridModel.putValue(rowCount - 1, col, 
        AttributeKeys.BOTTOM_BORDER, outerAttrs);
    }
    table.setProperty(GRID_MODEL_KEY, gridModel);
    table.setProperty(ROW_GRID_KEY, rowGrid);
    table.setProperty(MIN_ROW_GRID_KEY, rowGrid.copy());
    table.setProperty(COL_GRID_KEY, columnGrid);
    table.createCells(docModel);
    // The table's id is the counter value after nextId advances it.
    docModel.nextId();
    table.setId(docModel.getIdCounter());
    // The bounds are copied into a new Rectangle, so later changes to the caller's rectangle do
    // not move the table.
    table.setShapeStyle(new RectShapeStyle(new Rectangle(bounds)));
    
    return table;
  }
  
  /**
   * Adds one text shape per distinct cell, a merged cell only once, styled by a CellRange from the
   * cell's start to its end; the grid model must already be set.
   */
  public void createCells(ShowModel docModel)
  {
    CellIterator cells = new CellIterator(this);
    while (cells.hasNext())
    {
      Shape2 textbox = createCellShape(docModel);
      CellInfo cellInfo = cells.next();
      textbox.setShapeStyle(new CellRange(cellInfo.getStart(), cellInfo.getEnd()));
      
      addShape(textbox);
    }
  }
  
  /**
   * Creates a cell body with hidden line and fill, text anchor and direction 0, auto-fit off, and
   * the model's tab stops.
   */
  public Shape2 createCellShape(ShowModel docModel)
  {
    LineFormat attrs = new LineFormat();
    
    FillStyle fillAttr = new FillStyle();
    
    TextFormat textAttr = new TextFormat();
    textAttr.setAnchorType(0);
    textAttr.setTextDirection(0);
    textAttr.setAutoFit(false);
    
    attrs.setVisible(false);
    
    fillAttr.setVisible(false);
    
    Shape2 cellBody = createChildShape(1, true, false);
    
    cellBody.setParent(this);
    cellBody.setLineFormat(attrs);
    cellBody.setFillStyle(fillAttr);
    cellBody.setTextFormat(textAttr);
    cellBody.setTabStops(docModel.createTabStops());
    
    return cellBody;
  }
  
  /**
   * Rebuilds the grid model and the row and column sizes from the geometry of the attached shapes,
   * measured against the bounds from this table's style, which must be a ShapeBoundsProvider. The
   * builder sees the full list, line shapes included, before the type-20 shapes are removed.
   */
  @Override
  public void attachShapes(IShapeList ownedShapes)
  {
    super.attachShapes(ownedShapes);
    ShapeGridBuilder gridBuilder = new ShapeGridBuilder();
    
    gridBuilder.build(shapes, 
      ((ShapeBoundsProvider)getShapeStyle()).getBoundsOf(this));
    setProperty(GRID_MODEL_KEY, gridBuilder.getGridModel());
    setProperty(ROW_GRID_KEY, gridBuilder.getRowIndex());
    setProperty(COL_GRID_KEY, gridBuilder.getColumnIndex());
    // Shapes of type 20 are the border and diagonal lines of a flattened copy
    for (ListIterator iterator = shapes.listIterator(); iterator.hasNext();)
    {
      Shape2 shape = (Shape2)iterator.next();
      if (shape.getShapeType() == 20) {
        iterator.remove();
      }
    }
  }
  
  /**
   * Builds a plain GroupShape that draws like the table: each cell copy gets a RectShapeStyle in
   * grid units, visible row and then column border lines become type-20 shapes, then visible
   * diagonals are added. The copy keeps this table's id and its grid bounds under GRID_BOUNDS_KEY.
   */
  public GroupShape createDrawingCopy()
  {
    Rectangle bounds = ShowViewerUtils.getShapeBounds(this);
    GroupShape copy = new GroupShape();
    copy.setShapeStyle((ShapeStyle)getShapeStyle().clone());
    IShapeList flatShapes = new ArrayShapeList();
    for (int i = 0; i < getShapeCount(); i++)
    {
      Shape2 cellCopy = getShape(i).copyShape();
      
      // Every child's style must be a CellRange here; computeBounds returns grid units, not page
      // coordinates.
      Rectangle cellBounds = ((CellRange)cellCopy.getShapeStyle()).computeBounds(this);
      cellCopy.setShapeStyle(new RectShapeStyle(cellBounds));
      flatShapes.add(cellCopy);
    }
    BorderLineIterator borders = new BorderLineIterator(this);
    while (borders.hasNextRow()) {
      addEdgeShapes(borders.nextRowLines(), flatShapes, bounds);
    }
    while (borders.hasNextColumn()) {
      addEdgeShapes(borders.nextColumnLines(), flatShapes, bounds);
    }
    CellIterator cells = iterateCells();
    while (cells.hasNext())
    {
      CellInfo cell = cells.next();
      Rectangle cellRect = cell.getBounds(this);
      
      // A visible down diagonal becomes a type-20 shape covering the whole cell rectangle.
      LineFormat topAttrs = cell.getDiagonalDown(this);
      if ((topAttrs != null) && (topAttrs.isVisible()))
      {
        Shape2 coverShape = new ShowAutoShape(20);
        coverShape.setShapeStyle(new RectShapeStyle(cellRect));
        coverShape.setLineFormat(topAttrs);
        flatShapes.add(coverShape);
      }
      LineFormat bottomAttrs = cell.getDiagonalUp(this);
      if ((bottomAttrs != null) && (bottomAttrs.isVisible()))
      {
        Shape2 coverShape = new ShowAutoShape(20);
        coverShape.setShapeStyle(new RectShapeStyle(cellRect));
        coverShape.setLineFormat(bottomAttrs);
        // The up diagonal uses the same rectangle; only the flipped flag tells the two apart.
        coverShape.setFlipped(true);
        flatShapes.add(coverShape);
      }
    }
    copy.attachShapes(flatShapes);
    copy.setProperty(GRID_BOUNDS_KEY, getGridBounds());
    copy.setId(getId());
    
    return copy;
  }
  
  /**
   * Turns each visible edge into a type-20 shape sized to the bounding box of its line; hidden
   * edges add nothing.
   */
  private void addEdgeShapes(BorderLine[] edges, IShapeList result, Rectangle bounds)
  {
    for (int i = 0; i < edges.length; i++)
    {
      if (edges[i].getLineFormat().isVisible())
      {
        Shape2 edgeShape = new ShowAutoShape(20);
        
        edgeShape.setShapeStyle(new RectShapeStyle(edges[i].getLine().getBounds()));
        edgeShape.setLineFormat(edges[i].getLineFormat());
        result.add(edgeShape);
      }
    }
  }
  
  public GridSizes getRowGrid()
  {
    return (GridSizes)getProperty(ROW_GRID_KEY);
  }
  
  public GridSizes getColGrid()
  {
    return (GridSizes)getProperty(COL_GRID_KEY);
  }
  
  public GridSizes getMinRowGrid()
  {
    return (GridSizes)getProperty(MIN_ROW_GRID_KEY);
  }
  
  protected Object getCellValue(int row, int column, Object key)
  {
    return getGridModel().getValueAt(row, column, key);
  }
  
  public CellInfo getCell(int row, int column)
  {
    return getGridModel().getCell(row, column);
  }
  
  public CellInfo getCellAt(CellPosition cur)
  {
    return getGridModel().getCell(cur.getRow(), 
      cur.getColumn());
  }
  
  /**
   * A merged cell is looked up by its range's start; shapes not styled by a CellRange give null.
   */
  public CellInfo getCellOf(Shape2 shape)
  {
    if ((shape.getShapeStyle() instanceof CellRange)) {
      return getCellAt(
        ((CellRange)shape.getShapeStyle()).getStart());
    }
    return null;
  }
  
  public LineFormat getCellStyle(int row, int column, Object key)
  {
    return (LineFormat)getGridModel().getValueAt(row, column, key);
  }
  
  /**
   * Converts grid units to shape height as shape height * size / total row size, rounded: with a
   * height of 300, a total of 600 and size 120, it returns 60.
   */
  public int getScaledHeight(int size)
  {
    GridSizes gridSizes = getRowGrid();
    return Math.round((float)(((RectShapeStyle)getShapeStyle()).getHeight() * size) / 
      gridSizes.getTotal());
  }
  
  public int getScaledWidth(int size)
  {
    GridSizes gridSizes = getColGrid();
    return Math.round((float)(((RectShapeStyle)getShapeStyle()).getWidth() * size) / 
      gridSizes.getTotal());
  }
  
  /**
   * Inverse of getScaledHeight, total * size / shape height rounded, so 60 maps back to 600 * 60 /
   * 300 = 120.
   */
  public int toGridHeight(int size)
  {
    GridSizes gridSizes = getRowGrid();
    float shapeHeight = ((RectShapeStyle)getShapeStyle()).getHeight();
    return Math.round(gridSizes.getTotal() * size / shapeHeight);
  }
  
  /**
   * Column counterpart of toGridHeight, dividing by the shape width.
   */
  public int toGridWidth(int size)
  {
    GridSizes gridSizes = getColGrid();
    float shapeWidth = ((RectShapeStyle)getShapeStyle()).getWidth();
    return Math.round(gridSizes.getTotal() * size / shapeWidth);
  }
  
  /**
   * Grid-unit rectangle of one row and one column, ignoring any merge.
   */
  public Rectangle getCellRectangle(int rowIndex, int columnIndex)
  {
    GridSizes rowGrid = getRowGrid();
    GridSizes colGrid = getColGrid();
    return RectUtils.create(colGrid
      .getPosition(columnIndex), rowGrid
      .getPosition(rowIndex), 
      colGrid.getSize(columnIndex), 
      rowGrid.getSize(rowIndex));
  }
  
  /**
   * The width runs to the position of the column after end, so both ends are included: with column
   * positions 0, 100, 150, 230, columns 1 to 2 give x 100 and width 230 - 100 = 130.
   */
  public Rectangle getRangeRectangle(CellPosition start, CellPosition end)
  {
    GridSizes rowGrid = getRowGrid();
    GridSizes colGrid = getColGrid();
    int startX = colGrid.getPosition(start.getColumn());
    int startY = rowGrid.getPosition(start.getRow());
    return RectUtils.create(startX, startY, 
      colGrid.getPosition(end.getColumn() + 1) - startX, 
      rowGrid.getPosition(end.getRow() + 1) - startY);
  }
  
  /**
   * The grid space starts at 0, 0 and spans the column and row totals.
   */
  public Rectangle getGridBounds()
  {
    return RectUtils.create(0, 0, getColGrid()
      .getTotal(), getRowGrid()
      .getTotal());
  }
  
  /**
   * Maps a point in drawing coordinates to a cell index by proportion: with bounds x 50 and width
   * 200 and a column total of 400, winX 150 gives (100 / 200) * 400 = 200 grid units, truncated,
   * and indexAt then picks the column.
   */
  public CellPosition getCellIndexAt(int winX, int winY)
  {
    Rectangle bounds = ((RectShapeStyle)getShapeStyle()).getBounds();
    winX -= bounds.x;
    winY -= bounds.y;
    
    GridSizes rowSizes = getRowGrid();
    GridSizes colSizes = getColGrid();
    
    int gridY = 
      (int)((double)winY / bounds.height * rowSizes
      .getTotal());
    int gridX = 
      (int)((double)winX / bounds.width * colSizes
      .getTotal());
    return CellPosition.of(
      rowSizes.indexAt(gridY), 
      colSizes.indexAt(gridX));
  }
  
  public int getRowCount()
  {
    return getGridModel().getRowCount();
  }
  
  public int getColumnCount()
  {
    return getGridModel().getColumnCount();
  }
  
  /**
   * The key must hold a GridSizes; returns its number of sizes.
   */
  public int getGridSize(PropertyKey key)
  {
    return ((GridSizes)getProperty(key)).getCount();
  }
  
  public CellIterator iterateRange(CellPosition start, CellPosition end)
  {
    return new CellIterator(this, start, end);
  }
  
  public CellIterator iterateCells()
  {
    return new CellIterator(this);
  }
  
  /**
   * Transforms the grid bounds by the transform between the table's bounds and the given
   * rectangle, then snaps the corners to row and column indices; with a minimum row size of 20,
   * topOffset is 10, so a transformed y of 95 is looked up at 105. Returns null when the table's
   * style is not a ShapeBoundsProvider.
   */
  public ShapeStyle toCellRange(Rectangle bounds)
  {
    ShapeStyle transformAttr = getShapeStyle();
    if ((transformAttr instanceof ShapeBoundsProvider))
    {
      Rectangle transformedBounds = TransformUtil.between(
        ((ShapeBoundsProvider)transformAttr).getBoundsOf(this), bounds)
        .transform(getGridBounds());
      
      GridSizes rowSizes = getRowGrid();
      GridSizes columnSizes = getColGrid();
      
      // Half a unit is added so the range snaps to the nearest grid line
      int topOffset = rowSizes.getMinSize() / 2;
      int sideOffset = columnSizes.getMinSize() / 2;
      
      int startX = transformedBounds.x + sideOffset;
      int startY = transformedBounds.y + topOffset;
      int endX = transformedBounds.x + transformedBounds.width + 1 + sideOffset;
      int endY = transformedBounds.y + transformedBounds.height + 1 + topOffset;
      
      // CellPosition.of takes row then column, as elsewhere.
      CellPosition start = CellPosition.of(rowSizes
        .indexAt(startY), 
        columnSizes.indexAt(startX));
      CellPosition end = CellPosition.of(rowSizes
        .indexAt(endY), columnSizes.indexAt(endX));
      return new CellRange(start, end);
    }
    return null;
  }
  
  public void setUndoListener(UndoableEditListener listener)
  {
    undoListener = listener;
  }
  
  /**
   * Does nothing without a listener or with a null edit; the event's source is this table.
   */
  protected void fireUndoableEdit(UndoableEdit edit)
  {
    if ((undoListener == null) || (edit == null)) {
      return;
    }
    UndoableEditEvent event = new UndoableEditEvent(this, edit);
    undoListener.undoableEditHappened(event);
  }
  
  /**
   * As a whole the table can be moved and selected but not rotated, flipped or text-edited.
   */
  public boolean isTextEditable()
  {
    return false;
  }
  
  public boolean isMovable()
  {
    return true;
  }
  
  public boolean isRotatable()
  {
    return false;
  }
  
  public boolean isSelectable()
  {
    return true;
  }
  
  public boolean isFlippable()
  {
    return false;
  }
  
  /**
   * Replaces the selection; passing null has the same effect as clearSelection.
   */
  public void setSelection(CellSelection select)
  {
    selection = select;
  }
  
  public void selectRange(CellPosition start, CellPosition end)
  {
    selection = createSelection(start, end);
  }
  
  public CellSelection createSelection(CellPosition start, CellPosition end)
  {
    return new CellSelection(this, start, end);
  }
  
  public CellSelection getSelection()
  {
    return selection;
  }
  
  public boolean hasSelection()
  {
    return selection != null;
  }
  
  public void clearSelection()
  {
    selection = null;
  }
  
  /**
   * Writes attr under key for each given position, checking the cell's vertical and then
   * horizontal merge state first, and collects every change into one CompoundEdit2. The continue
   * statements inside the switches move on to the next position, not just out of the switch.
   * Vertical state 0 drops BOTTOM_BORDER, state 1 drops TOP and BOTTOM, state 2 drops TOP, and
   * other values such as the default -1 keep every key. The edit is finished and fired only if
   * something was added, so a call that changes nothing leaves no undo step.
   */
  protected void applyCellAttribute(Collection edges, Object key, LineFormat attr)
  {
    MergeableTable table = getGridModel();
    CompoundEdit2 edit = new CompoundEdit2();
    for (CellPosition cell : (Collection<CellPosition>)edges)
    {
      // Borders inside a merged area are not applied
      int vMergeType = 
        ((Integer)table.getValue(cell, 
        AttributeKeys.V_MERGE_STATE)).intValue();
      switch (vMergeType)
      {
      case 0: 
        if (key.equals(AttributeKeys.BOTTOM_BORDER)) {
          continue;
        }
        break;
      case 1: 
        if ((key.equals(AttributeKeys.TOP_BORDER)) || 
          (key.equals(AttributeKeys.BOTTOM_BORDER))) {
          continue;
        }
        break;
      case 2: 
        if (key.equals(AttributeKeys.TOP_BORDER)) {
          continue;
        }
        break;
      }
      // Horizontal states follow the same pattern with RIGHT_BORDER and LEFT_BORDER.
      int hMergeType = 
        ((Integer)table.getValue(cell, 
        AttributeKeys.H_MERGE_STATE)).intValue();
      switch (hMergeType)
      {
      case 0: 
        if (key.equals(AttributeKeys.RIGHT_BORDER)) {
          continue;
        }
        break;
      case 1: 
        if ((key.equals(AttributeKeys.LEFT_BORDER)) || 
          (key.equals(AttributeKeys.RIGHT_BORDER))) {
          continue;
        }
        break;
      case 2: 
        if (key.equals(AttributeKeys.LEFT_BORDER)) {
          continue;
        }
        break;
      }
      edit.addEdit(table.setValueAt(cell, key, attr));
    }
    edit.finish();
    if (!edit.isEmpty()) {
      fireUndoableEdit(edit);
    }
  }
  
  /**
   * Returns the border value shared by every position, or null when any two differ or the
   * collection is empty; a null value seen before any non-null one is passed over.
   */
  private LineFormat getCommonAttribute(Collection cells, Object border)
  {
    LineFormat result = null;
    for (CellPosition cell : (Collection<CellPosition>)cells)
    {
      LineFormat attr = 
        getCellStyle(cell
        .getRow(), cell.getColumn(), border);
      if (result == null) {
        result = attr;
      } else if (!result.equals(attr)) {
        return null;
      }
    }
    return result;
  }
  
  /**
   * Picks the cells to act on: the current selection; else the container's cell alone; else every
   * cell of the table through a temporary selection that is not stored, so hasSelection stays
   * false.
   */
  private Set getTargetCells(Shape2 container)
  {
    CellSelection selection = getSelection();
    if (selection == null) {
      if (container != null)
      {
        Set result = new HashSet();
        result.add(getCellOf(container));
        return result;
      }
      selection = 
        createSelection(CellPosition.of(0, 0), 
        CellPosition.of(
        getRowCount() - 1, getColumnCount() - 1));
    }
    return selection.getCells();
  }
  
  /**
   * Each edge setter pairs a SelectionHelper edge set with the matching key and writes through
   * applyCellAttribute; the matching getter reports the shared value, or null when the values
   * differ.
   */
  public void setLeftBorder(LineFormat border, Shape2 container)
  {
    applyCellAttribute(SelectionHelper.leftEdges(getTargetCells(container)), 
      AttributeKeys.LEFT_BORDER, border);
  }
  
  public LineFormat getLeftBorder(Shape2 container)
  {
    return getCommonAttribute(SelectionHelper.leftEdges(getTargetCells(container)), 
      AttributeKeys.LEFT_BORDER);
  }
  
  public void setTopBorder(LineFormat border, Shape2 container)
  {
    applyCellAttribute(SelectionHelper.topEdges(getTargetCells(container)), 
      AttributeKeys.TOP_BORDER, border);
  }
  
  public LineFormat getTopBorder(Shape2 container)
  {
    return getCommonAttribute(SelectionHelper.topEdges(getTargetCells(container)), 
      AttributeKeys.TOP_BORDER);
  }
  
  public void setRightBorder(LineFormat border, Shape2 container)
  {
    applyCellAttribute(SelectionHelper.rightEdges(getTargetCells(container)), 
      AttributeKeys.RIGHT_BORDER, border);
  }
  
  public LineFormat getRightBorder(Shape2 container)
  {
    return getCommonAttribute(SelectionHelper.rightEdges(getTargetCells(container)), 
      AttributeKeys.RIGHT_BORDER);
  }
  
  public void setBottomBorder(LineFormat border, Shape2 container)
  {
    applyCellAttribute(SelectionHelper.bottomEdges(getTargetCells(container)), 
      AttributeKeys.BOTTOM_BORDER, border);
  }
  
  public LineFormat getBottomBorder(Shape2 container)
  {
    return getCommonAttribute(SelectionHelper.bottomEdges(getTargetCells(container)), 
      AttributeKeys.BOTTOM_BORDER);
  }
  
  /**
   * Diagonals use collectKeys over the target cells rather than an edge set.
   */
  public void setDiagonalDownBorder(LineFormat border, Shape2 container)
  {
    applyCellAttribute(SelectionHelper.collectKeys(getTargetCells(container)), 
      AttributeKeys.DIAGONAL_DOWN_BORDER, border);
  }
  
  public LineFormat getDiagonalDownBorder(Shape2 container)
  {
    return getCommonAttribute(SelectionHelper.collectKeys(getTargetCells(container)), 
      AttributeKeys.DIAGONAL_DOWN_BORDER);
  }
  
  public void setDiagonalUpBorder(LineFormat border, Shape2 container)
  {
    applyCellAttribute(SelectionHelper.collectKeys(getTargetCells(container)), 
      AttributeKeys.DIAGONAL_UP_BORDER, border);
  }
  
  public LineFormat getDiagonalUpBorder(Shape2 container)
  {
    return getCommonAttribute(SelectionHelper.collectKeys(getTargetCells(container)), 
      AttributeKeys.DIAGONAL_UP_BORDER);
  }
  
  /**
   * Makes four calls, so four separate undo edits are reported, and the target cells are looked up
   * again for each side.
   */
  public void setAllBorders(LineFormat border, Shape2 container)
  {
    setLeftBorder(border, container);
    setTopBorder(border, container);
    setRightBorder(border, container);
    setBottomBorder(border, container);
  }
  
  /**
   * Inner vertical lines are written as the left border of every target cell not on the left edge.
   */
  public void setInsideVerticalBorder(LineFormat border, Shape2 container)
  {
    Set cells = getTargetCells(container);
    applyCellAttribute(SelectionHelper.difference(SelectionHelper.collectCells(cells), 
      SelectionHelper.leftEdges(cells)), AttributeKeys.LEFT_BORDER, border);
  }
  
  public LineFormat getInsideVerticalBorder(Shape2 container)
  {
    Set cells = getTargetCells(container);
    return getCommonAttribute(SelectionHelper.difference(SelectionHelper.collectCells(cells), 
      SelectionHelper.leftEdges(cells)), AttributeKeys.LEFT_BORDER);
  }
  
  /**
   * Inner horizontal lines are written as the top border of every target cell not on the top edge.
   */
  public void setInsideHorizontalBorder(LineFormat border, Shape2 container)
  {
    Set cells = getTargetCells(container);
    applyCellAttribute(SelectionHelper.difference(SelectionHelper.collectCells(cells), 
      SelectionHelper.topEdges(cells)), AttributeKeys.TOP_BORDER, border);
  }
  
  public LineFormat getInsideHorizontalBorder(Shape2 container)
  {
    Set cells = getTargetCells(container);
    return getCommonAttribute(SelectionHelper.difference(SelectionHelper.collectCells(cells), 
      SelectionHelper.topEdges(cells)), AttributeKeys.TOP_BORDER);
  }
  
  /**
   * Reports two separate undo edits, vertical first.
   */
  public void setInsideBorders(LineFormat border, Shape2 container)
  {
    setInsideVerticalBorder(border, container);
    setInsideHorizontalBorder(border, container);
  }
  
  public void setRowGrid(GridSizes rowGridSizes)
  {
    setProperty(ROW_GRID_KEY, rowGridSizes);
  }
  
  public void setColGrid(GridSizes columnGridSizes)
  {
    setProperty(COL_GRID_KEY, columnGridSizes);
  }
  
  public void setMinRowGrid(GridSizes minGridSizes)
  {
    setProperty(MIN_ROW_GRID_KEY, minGridSizes);
  }
  
  public Shape2 getShapeAtCell(CellPosition cur)
  {
    return findShapeAt(cur.getRow(), 
      cur.getColumn());
  }
  
  /**
   * Returns the first child whose CellRange covers the position, so any position inside a merged
   * cell finds that cell's shape; null when none does.
   */
  public Shape2 findShapeAt(int row, int column)
  {
    for (int i = 0; i < shapes.size(); i++)
    {
      Shape2 shape = shapes.get(i);
      ShapeStyle shapeAttr = shape.getShapeStyle();
      if (((shapeAttr instanceof CellRange)) && 
        (((CellRange)shapeAttr).contains(row, column))) {
        return shape;
      }
    }
    return null;
  }
  
  /**
   * Unlike the fallback in getTargetCells, this selection is stored.
   */
  public void selectAll()
  {
    selectRange(
      CellPosition.of(0, 0), 
      CellPosition.of(
      getRowCount() - 1, getColumnCount() - 1));
  }
  
  public boolean isSelectionRectangular()
  {
    return (hasSelection()) && (getSelection().isRectangular());
  }
  
  /**
   * Returns an empty list when nothing is selected; otherwise each child whose cell, found from
   * its range start, is in the selection.
   */
  public IShapeList getSelectedShapes()
  {
    ArrayShapeList list = new ArrayShapeList();
    if (!hasSelection()) {
      return list;
    }
    CellSelection selection = getSelection();
    for (int i = 0; i < shapes.size(); i++)
    {
      Shape2 shape = shapes.get(i);
      if (selection.containsCell(getCellOf(shape))) {
        list.add(shape);
      }
    }
    return list;
  }
  
  public boolean isContainer()
  {
    return true;
  }

  /**
   * Same as {@link #getRowGrid()}.
   */
  public GridSizes getRowHeights() {
    return getRowGrid();
  }

  /**
   * Same as {@link #getColGrid()}.
   */
  public GridSizes getColumnWidths() {
    return getColGrid();
  }

  /**
   * Same as {@link #getMinRowGrid()}.
   */
  public GridSizes getMinRowHeights() {
    return getMinRowGrid();
  }

  /**
   * Same as {@link #setRowGrid(GridSizes)}.
   */
  public void setRowHeights(GridSizes sizes) {
    setRowGrid(sizes);
  }

  /**
   * Same as {@link #setColGrid(GridSizes)}.
   */
  public void setColumnWidths(GridSizes sizes) {
    setColGrid(sizes);
  }

  /**
   * Same as {@link #setMinRowGrid(GridSizes)}.
   */
  public void setMinRowHeights(GridSizes sizes) {
    setMinRowGrid(sizes);
  }

  /**
   * Same as {@link #getCell(int, int)}.
   */
  public CellInfo getCellInfo(int row, int column) {
    return getCell(row, column);
  }

  /**
   * Same as {@link #getShapeAtCell(CellPosition)}.
   */
  public Shape2 getCell(CellPosition cur) {
    // Unlike getCell(int, int), returns the child shape rather than the CellInfo.
    return getShapeAtCell(cur);
  }

  /**
   * Makes the table a shape of the slide and gives it one text shape per cell.
   *
   * @param slide the slide the table is on
   */
  public void attachToSlide(ShowModel slide)
  {
    setParent(slide);
    // createCells reads the grid model, so GRID_MODEL_KEY must be set before this call.
    createCells(slide);
  }

  /**
   * Creates a shape of the given type owned by the table (a cell or a border line). The fill
   * and line are set by the caller.
   *
   * @param shapeType the shape type
   * @param filled whether the shape is to be filled
   * @param lined whether the shape is to have a line
   */
  public Shape2 createChildShape(int shapeType, boolean filled, boolean lined)
  {
    Shape2 shape = new ShowAutoShape(shapeType);
    shape.setParent(this);
    return shape;
  }

  /**
   * Same as {@link #createChildShape(int, boolean, boolean)}.
   */
  public Shape2 createShape(int shapeType, boolean filled, boolean lined)
  {
    return createChildShape(shapeType, filled, lined);
  }
}
