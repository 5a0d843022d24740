/*
 * Steps through every cell position of a rectangle, either row by row or column by column, forward
 * or backward. The constructor normalises the two corners into min and max bounds, picks the
 * direction from their row-major order and starts at the matching corner. next() returns the
 * current position and then advances. hasNext() stays true until the cursor leaves the bounds.
 */
package com.tf.showviewer.doc.table;

/**
 * This iterator iterates over a range of cells.
 */
public class CellRangeIterator {
  private int minRow, minColumn, maxRow, maxColumn;
  private int currentRow = -1, currentColumn = -1;
  /**
   * When rowMajor is true the walk goes down a column before moving to the next column; when false
   * it goes across a row first.
   */
  private boolean rowMajor, forward;

  public CellRangeIterator(CellPosition pos1, CellPosition pos2) {
    this(pos1, pos2, false);
  }

  public CellRangeIterator(CellPosition pos1, CellPosition pos2,
                           boolean rowMajor) {
    this(pos1.getRow(), pos1.getColumn(), pos2.getRow(), pos2.getColumn(),
         rowMajor);
  }
  
  public CellRangeIterator(int row1, int column1,
                           int row2, int column2,
                           boolean rowMajor) {
    this.minRow = Math.min(row1, row2);
    this.minColumn = Math.min(column1, column2);
    this.maxRow = Math.max(row1, row2);
    this.maxColumn = Math.max(column1, column2);
    this.rowMajor = rowMajor;
    // The walk runs forward when the first corner comes no later than the second in row-major
    // order. Equal corners go forward and yield exactly one cell.
    forward = CellPosition.compareCells(row1, column1,
                                        row2, column2) <= 0;

    if(forward) {
      this.currentRow = this.minRow;
      this.currentColumn = this.minColumn;
    } else {
      this.currentRow = this.maxRow;
      this.currentColumn = this.maxColumn;
    }
  }

  public CellRangeIterator(TableShape sheet, boolean rowMajor) {
    this.minRow = 0;
    this.minColumn = 0;
    // This constructor covers the whole table. With zero rows or columns a max bound is -1, so
    // hasNext is false at once.
    this.maxRow = sheet.getRowCount() - 1;
    this.maxColumn = sheet.getColumnCount() - 1;
    this.currentRow = 0;
    this.currentColumn = 0;
    this.rowMajor = rowMajor;
    this.forward = true;
  }

  public boolean hasNext() {
    return !(currentRow < minRow || currentRow > maxRow ||
             currentColumn < minColumn || currentColumn > maxColumn);
  }

  /**
   * Returns the current cell, without advancing.
   */
  public CellPosition currentCell() {
    return CellPosition.of(currentRow, currentColumn);
  }

  public int getCurrentRow() {
    return currentRow;
  }

  public int getCurrentColumn() {
    return currentColumn;
  }

  public CellPosition next() {
    CellPosition result = currentCell();

    advance();
    return result;
  }

  public void advance() {
    if(forward)
      advanceForward();
    else
      advanceBackward();
  }

  /**
   * Example with bounds (0,0)-(1,1) and rowMajor false: (0,0), (0,1), (1,0), (1,1), then the row
   * becomes 2 and the walk ends.
   */
  private void advanceForward() {
    if(rowMajor) {
      if(currentRow == maxRow) {
        currentColumn += 1;
        currentRow = minRow;
      } else
        currentRow += 1;
    } else {
      if(currentColumn == maxColumn) {
        currentRow += 1;
        currentColumn = minColumn;
      } else
        currentColumn += 1;
    }
  }

  /**
   * Mirrors advanceForward. The walk ends when the row or column drops below its minimum.
   */
  private void advanceBackward() {
    if(rowMajor) {
      if(currentRow == minRow) {
        currentColumn -= 1;
        currentRow = maxRow;
      } else
        currentRow -= 1;
    } else {
      if(currentColumn == minColumn) {
        currentRow -= 1;
        currentColumn = maxColumn;
      } else
        currentColumn -= 1;
    }
  }
}
