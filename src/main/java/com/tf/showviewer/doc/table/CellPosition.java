/*
 * Holds a row and column index for a table cell, with ordering, equality and axis-based helpers.
 * Small positions are shared through a cache. Equality and hashing both go by row and column only,
 * so positions work as set and map keys. The edge tests read merge indices stored in a TableShape
 * for this position.
 */
package com.tf.showviewer.doc.table;

public class CellPosition
  implements Comparable
{
  /**
   * Positions with row and column under 25 are created once and reused by of(). Others are made
   * fresh on each call, so compare positions with equals, not ==.
   */
  private static final CellPosition[][] positionCache = new CellPosition[25][25];
  private int row, column;

  public CellPosition(int row, int column)
  {
    this.row = row;
    this.column = column;
  }
  
  public static final CellPosition of(int row, int column)
  {
    if(row < 25 && column < 25)
    {
      if(positionCache[row][column] == null)
        positionCache[row][column] = new CellPosition(row, column);
      
      return positionCache[row][column];
    }
    else
    {
      return new CellPosition(row, column);
    }
  }

  /**
   * Returns the row for ROW_GRID_KEY and the column for any other axis.
   */
  public int indexFor(Object axis)
  {
    if(axis.equals(TableShape.ROW_GRID_KEY))
      return row;
    else // Assume column
      return column;
  }
  
  public int getRow()
  {
    return row;
  }

  public int getColumn()
  {
    return column;
  }

  /**
   * Counts rows inclusively: rows 2 and 5 give 4, and equal rows give 1.
   */
  public int rowDistance(CellPosition pos)
  {
    return Math.abs(row - pos.getRow()) + 1;
  }

  public int columnDistance(CellPosition pos)
  {
    return Math.abs(column - pos.getColumn()) + 1;
  }

  public int distanceAlong(CellPosition pos, Object axis)
  {
    if(axis.equals(TableShape.ROW_GRID_KEY))
      return rowDistance(pos);
    else
      return columnDistance(pos);
  }

  public int compareTo(Object o)
  {
    if(o instanceof CellPosition)
    {
      CellPosition pos = (CellPosition)o;

      return compareCells(row, column, pos.row, pos.column);
    }
    else
    {
      return 0;
    }
  }

  /**
   * Orders row-major: the row decides unless rows are equal, then the column decides. Example:
   * (1,5) vs (2,0) gives -1, and (3,2) vs (3,7) gives -5.
   */
  public static final int compareCells(int r, int c, int r2, int c2)
  {
    if(r == r2)
      return c - c2;
    else
      return r - r2;
  }

  public boolean equals(Object o)
  {
    return sameRow(o) && sameColumn(o);
  }

  public boolean sameColumn(Object o)
  {
    if(o instanceof CellPosition)
    {
      return ((CellPosition)o).getColumn() == getColumn();
    }
    else
    {
      return false;
    }
  }

  public boolean sameRow(Object o)
  {
    if(o instanceof CellPosition)
    {
      return ((CellPosition)o).getRow() == getRow();
    }
    else
    {
      return false;
    }
  }

  /**
   * Hashes the "row#column" text, which agrees with equals because both depend only on row and
   * column.
   */
  public int hashCode()
  {
    return toString().hashCode();
  }

  public String toString()
  {
    return row + "#" + column;
  }

  public int rowIndexIn(TableShape sheet) {
    // The stored value must be an Integer. A value of another type fails the cast, and a missing
    // value fails at intValue.
    Object ip = sheet.getCellValue(row, column, AttributeKeys.ROW_MERGE_INDEX);
    
    return ((Integer)ip).intValue();
  }

  public int columnIndexIn(TableShape sheet) {
    Object ip = sheet.getCellValue(row, column, AttributeKeys.COLUMN_MERGE_INDEX);
    
    return ((Integer)ip).intValue();
  }

  /**
   * @return true if the cell is along the top edge of the range
   */
  public boolean isTopEdge(TableShape sheet) {
    int index = rowIndexIn(sheet);

    // This is a top edge when the merge index is 0 or -1.
    return index == 0 || index == -1;
  }

  /**
   * @return true if the cell is along the left edge of the range
   */
  public boolean isLeftEdge(TableShape sheet) {
    int index = columnIndexIn(sheet);

    return index == 0 || index == -1;
  }

  /**
   * @return true if the cell is a top-left corner of a range.
   */
  public boolean isCorner(TableShape sheet) {
    return isTopEdge(sheet) && isLeftEdge(sheet);
  }
  
  public boolean isBottomEdge(TableShape sheet) {
    int index = rowIndexIn(sheet);
    
    // This is a bottom edge when the merge index is 2 or -1, so a position whose index is -1 is
    // both a top and a bottom edge.
    return index == 2 || index == -1;
  }

  public boolean isRightEdge(TableShape sheet) {
    int index = columnIndexIn(sheet);

    return index == 2 || index == -1;
  }

  /**
   * @return whether a cell starts at this position's row (same as {@link #isTopEdge(TableShape)})
   */
  public boolean hasCellInRow(TableShape sheet) {
    return isTopEdge(sheet);
  }

  /**
   * @return whether a cell starts at this position's column (same as {@link #isLeftEdge(TableShape)})
   */
  public boolean hasCellInColumn(TableShape sheet) {
    return isLeftEdge(sheet);
  }
}
