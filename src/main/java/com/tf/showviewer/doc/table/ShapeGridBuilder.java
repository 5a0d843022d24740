/*
 * Rebuilds a table grid from a list of imported shapes whose bounds sit in the PPT_BOUNDS_KEY
 * property. buildGrids first collects every distinct left, right, top and bottom coordinate. It
 * turns the sorted gaps into row and column sizes and creates a blank MergeableTable of that size.
 * Each shape is then placed: shapes of type 1 become cells that may merge, and all others become
 * border lines or diagonals stored as cell attributes. The three fields are set by buildShapes and
 * stay null before it runs.
 */
package com.tf.showviewer.doc.table;

import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.drawing.RectShapeStyle;
import com.tf.showviewer.filter.binary.PptSlideImporter;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.HashSet;

public class ShapeGridBuilder {
  private MergeableTable gridModel;
  private GridSizes rowIndex, columnIndex;

  public ShapeGridBuilder() {
  }

  /**
   * The grid must be built before any shape is placed, because placement reads rowIndex and
   * columnIndex. The returned offset is the grid's top-left corner.
   */
  public void buildShapes(IShapeList shapes, Rectangle bounds) {
    Point offset = buildGrids(shapes);

    for(int i = 0; i < shapes.getShapeCount(); i++) {
      Shape2 shape = shapes.getShape(i);

      // Type 1 takes the cell path; any other type takes the line path.
      if(shape.getShapeType() == 1) {
        placeCellShape(shape, offset);
      } else {
        placeEdgeShape(shape, offset);
      }
    }
  }

  /**
   * Returns the whole merge and border table built by buildShapes.
   */
  public MergeableTable getRowBorders() {
    return gridModel;
  }

  public GridSizes getRowIndex() {
    return rowIndex;
  }

  public GridSizes getColumnIndex() {
    return columnIndex;
  }

  private Point buildGrids(IShapeList cellShapes) {
    HashSet rowPositions = new HashSet();
    HashSet colPositions = new HashSet();

    // Collect the row and column positions.
    for(int i = 0; i < cellShapes.getShapeCount(); i++) {
      Shape2 shape = cellShapes.getShape(i);
      Rectangle rect = (Rectangle)
                       shape.getProperty(PptSlideImporter.PPT_BOUNDS_KEY);

      // Both edges of each shape go into one set, so edges shared by neighbouring shapes collapse
      // into one grid line.
      rowPositions.add(new Integer(rect.y));
      rowPositions.add(new Integer(rect.y + rect.height));
      colPositions.add(new Integer(rect.x));
      colPositions.add(new Integer(rect.x + rect.width));
    }

    // Get the sorted coordinates.
    Integer[] rows = (Integer[])rowPositions.toArray(
                     new Integer[rowPositions.size()]);
    Integer[] columns = (Integer[])colPositions.toArray(
                        new Integer[colPositions.size()]);

    Arrays.sort(rows);
    Arrays.sort(columns);

    // Convert the coordinates into row/column sizes.
    int[] rowDims = new int[rows.length - 1];
    // Example: cells spanning x 100-200 and 200-350 give columns {100, 200, 350} and sizes [100,
    // 150]. With no shapes the arrays are empty, and a length of -1 throws
    // NegativeArraySizeException.
    int[] columnDims = new int[columns.length - 1];

    for(int i = 0; i < rowDims.length; i++) {
      rowDims[i] = rows[i + 1].intValue() - rows[i].intValue();
    }

    for(int i = 0; i < columnDims.length; i++) {
      columnDims[i] = columns[i + 1].intValue() - columns[i].intValue();
    }

    // Fill in the values.
    gridModel = new MergeableTable(rowDims.length, columnDims.length,
                                AttributeKeys.DEFAULT_VALUE);
    rowIndex = new GridSizes(rowDims);
    columnIndex = new GridSizes(columnDims);

    // The smallest x and y are later subtracted to make shape coordinates relative to the grid.
    return new Point(columns[0].intValue(), rows[0].intValue());
  }

  private void placeCellShape(Shape2 shape, Point offset) {
    Rectangle rect = (Rectangle)shape.getProperty(
                                   PptSlideImporter.PPT_BOUNDS_KEY);

    // Edges are moved 1 inward because indexAt accepts both ends of a span. With sizes [100, 150],
    // a cell at relative 100-250 maps its left edge to 101 and so to column 1, where 100 alone
    // would give column 0.
    int left = rect.x - offset.x + 1;
    int top = rect.y - offset.y + 1;
    int right = rect.x + rect.width - offset.x - 1;
    int bottom = rect.y + rect.height - offset.y - 1;

    CellPosition pos1 = CellPosition.of(rowIndex.indexAt(top),
                                        columnIndex.indexAt(left));
    CellPosition pos2 = CellPosition.of(rowIndex.indexAt(bottom),
                                        columnIndex.indexAt(right));


    // Attach the cell range to the shape.
    if(shape.getFormat() instanceof RectShapeStyle) {
      // Only shapes whose format is a RectShapeStyle get the range attached. The merge below
      // applies to every cell shape.
      shape.setUserObject(new CellRange(pos1, pos2));
    }

    // Set the merge bounds.
    if(!pos1.equals(pos2)) {
      gridModel.mergeCells(pos1, pos2);
    }
  }

  private void placeEdgeShape(Shape2 shape, Point offset) {
    Rectangle rect = (Rectangle)shape.getProperty(
                                   PptSlideImporter.PPT_BOUNDS_KEY);

    if(rect.width == 0) { // Vertical
      int top = rect.y - offset.y;
      int bottom = rect.y + rect.height - offset.y;
      int x = rect.x - offset.x;

      // The row range is inset by 1 for the same reason as in cell placement, so rows that merely
      // touch the line's ends are skipped.
      for(int i = rowIndex.indexAt(top + 1); i <= rowIndex.indexAt(bottom - 1); i++) {
        // At the outer right edge, x + 1 lies past the total width, so indexAt returns -1 and the
        // line becomes the last column's RIGHT_BORDER. Otherwise it is the LEFT_BORDER of the
        // column to its right.
        int column = columnIndex.indexAt(x + 1);

        if(column != -1)
          gridModel.setValueAt(CellPosition.of(i, column),
                              AttributeKeys.LEFT_BORDER, shape.getLineFormat());
        else
          gridModel.setValueAt(CellPosition.of(i,
                                              columnIndex.size() - 1),
                              AttributeKeys.RIGHT_BORDER, shape.getLineFormat());
      }
    } else if(rect.height == 0) { // Horizontal

      int left = rect.x - offset.x;
      int right = rect.x + rect.width - offset.x;
      int y = rect.y - offset.y;

      for(int i = columnIndex.indexAt(left + 1);
          i <= columnIndex.indexAt(right - 1);
          i++) {
        // As with vertical lines, -1 marks the outer bottom edge, which is stored as the last
        // row's BOTTOM_BORDER.
        int row = rowIndex.indexAt(y + 1);

        if(row != -1)
          gridModel.setValueAt(CellPosition.of(row, i),
                              AttributeKeys.TOP_BORDER, shape.getLineFormat());
        else
          gridModel.setValueAt(CellPosition.of(rowIndex.size() - 1, i),
                              AttributeKeys.BOTTOM_BORDER, shape.getLineFormat());
      }
    } else { // Diagonal
      // The flip flags tell which diagonal it is.
      int row = rowIndex.indexAt(rect.y - offset.y + 1);
      int column = columnIndex.indexAt(rect.x - offset.x + 1);
      // Exactly one flip flag set gives DIAGONAL_UP; none or both give DIAGONAL_DOWN. The diagonal
      // is stored only on the cell at its top-left corner.
      Object key = ((shape.isFlipHorizontal()) ^ (shape.isFlipVertical()) ?
                    AttributeKeys.DIAGONAL_UP :
                    AttributeKeys.DIAGONAL_DOWN);

      gridModel.setValueAt(CellPosition.of(row, column),
                          key, shape.getLineFormat());
    }
  }

  /**
   * Same as {@link #getRowBorders()}.
   */
  public MergeableTable getGridModel() {
    return getRowBorders();
  }

  /**
   * Same as {@link #buildShapes(IShapeList, Rectangle)}.
   */
  public void build(IShapeList shapes, Rectangle bounds) {
    buildShapes(shapes, bounds);
  }
}
