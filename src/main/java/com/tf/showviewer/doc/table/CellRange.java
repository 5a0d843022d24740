/*
 * Describes an inclusive block of table cells from start to end and serves as the shape style of a
 * cell's text shape. Bounds are first computed in grid units by the owning TableShape, then mapped
 * into the table's drawing rectangle with a RectTransform built from the grid bounds.
 */
package com.tf.showviewer.doc.table;

import com.tf.drawing.RectShapeStyle;
import com.tf.drawing.RectTransform;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeBoundsProvider;
import com.tf.drawing.ShapeStyle;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public class CellRange
  implements ShapeStyle, ShapeBoundsProvider
{
  private CellPosition start;
  private CellPosition end;
  
  public CellRange(CellPosition start, CellPosition end)
  {
    this.start = start;
    this.end = end;
  }
  
  public CellRange(int sr, int sc, int er, int ec)
  {
    start = CellPosition.of(sr, sc);
    end = CellPosition.of(er, ec);
  }
  
  public CellPosition getStart()
  {
    return start;
  }
  
  public CellPosition getEnd()
  {
    return end;
  }
  
  /**
   * Adds the sizes of columns start through end inclusive; for columns 1 to 3 it sums the sizes at
   * 1, 2 and 3.
   */
  public int sumColumnSizes(GridSizes sizes)
  {
    int result = 0;
    for (int column = start.getColumn(); 
      column <= end.getColumn(); column++) {
      result += sizes.getSize(column);
    }
    return result;
  }
  
  public int sumRowSizes(GridSizes sizes)
  {
    int result = 0;
    for (int row = start.getRow(); row <= end.getRow(); row++) {
      result += sizes.getSize(row);
    }
    return result;
  }
  
  /**
   * Both corners are inclusive, so a single-cell range with start equal to end contains exactly
   * that position.
   */
  public boolean contains(int row, int column)
  {
    return (start.getRow() <= row) && (row <= end.getRow()) && 
      (start.getColumn() <= column) && (column <= end.getColumn());
  }
  
  public boolean containsCell(CellPosition cell)
  {
    return contains(cell.getRow(), cell.getColumn());
  }
  
  @Override
  public Object clone()
  {
    return new CellRange(start.getRow(), start.getColumn(), 
      end.getRow(), end.getColumn());
  }
  
  public Rectangle computeBounds(TableShape shape)
  {
    return shape.getRangeRectangle(start, end);
  }
  
  /**
   * Maps the grid-unit bounds into the table's RectShapeStyle rectangle; the table's style must be
   * a RectShapeStyle or the cast throws ClassCastException.
   */
  public Rectangle computeTransformedBounds(TableShape shape)
  {
    Rectangle shapeBounds = 
      ((RectShapeStyle)shape
      .getShapeStyle()).getBounds();
    return new RectTransform(shape.getGridBounds()).map(computeBounds(shape), 
      shapeBounds);
  }
  
  /**
   * Same mapping as computeTransformedBounds, kept in double precision through map2D.
   */
  public Rectangle2D computeTransformedBounds2D(TableShape shape)
  {
    Rectangle shapeBounds = 
      ((RectShapeStyle)shape
      .getShapeStyle()).getBounds();
    RectTransform transform = 
      new RectTransform(shape.getGridBounds());
    return transform.map2D((Rectangle2D)computeBounds(shape), 
      (Rectangle2D)shapeBounds);
  }
  
  /**
   * Returns null when the shape's group is not a TableShape.
   */
  public Rectangle getBoundsOf(Shape2 shape)
  {
    if ((shape.getGroup() instanceof TableShape)) {
      return computeTransformedBounds((TableShape)shape.getGroup());
    }
    return null;
  }
  
  /**
   * Two ranges are equal when both corner positions are equal.
   */
  @Override
  public boolean equals(Object obj)
  {
    if ((obj instanceof CellRange))
    {
      CellRange cellRange = (CellRange)obj;
      
      return (start.equals(cellRange.start)) && 
        (end.equals(cellRange.end));
    }
    return false;
  }

  /**
   * Same as {@link #sumColumnSizes(GridSizes)}.
   */
  public int getWidth(GridSizes sizes) {
    return sumColumnSizes(sizes);
  }

  /**
   * Same as {@link #sumRowSizes(GridSizes)}.
   */
  public int getHeight(GridSizes sizes) {
    return sumRowSizes(sizes);
  }
}
