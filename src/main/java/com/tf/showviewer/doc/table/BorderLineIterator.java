/*
 * Walks a TableShape's grid boundaries one at a time and turns each into drawable border runs.
 * Vertical boundaries go from column 0 to the column count inclusive, and horizontal ones from row
 * 0 to the row count, so an n-column table yields n + 1 vertical calls. Each call builds one
 * segment per cell along the boundary and reads the matching border format. Neighbouring segments
 * are merged through BorderLine.tryExtend. The column and row counters are the only state and only
 * grow.
 */
package com.tf.showviewer.doc.table;

import com.tf.drawing.LineFormat;

import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.util.ArrayList;

public class BorderLineIterator {
  private TableShape sheet;
  /**
   * The next boundary to emit on each axis. Both start at 0 and are advanced by their next*Lines
   * method. They are never reset, so walking again needs a new iterator.
   */
  private int column, row;


  public BorderLineIterator(TableShape sheet) {
    this.sheet = sheet;
  }

  /**
   * The bound is inclusive: with 3 columns this is true for columns 0 through 3, which covers the
   * right outer edge as well.
   */
  public boolean hasNextColumn() {
    return column <= sheet.getColumnCount();
  }

  public boolean hasNextRow() {
    return row <= sheet.getRowCount();
  }

  public BorderLine[] nextVerticalLines() {
    ArrayList linesList = new ArrayList();

    // The outer right boundary has no cell to its right, so it uses the last column's right edge
    // and RIGHT_BORDER instead of a LEFT_BORDER.
    if(column == sheet.getColumnCount()) {
      // Do the last column.
      BorderLine line = new BorderLine(null);

      for(int r = 0; r < sheet.getRowCount(); r++) {
        Rectangle rect = sheet.getCellRectangle(r, column - 1);
        Line2D.Double lineShape = new Line2D.Double(
                                 rect.x + rect.width,
                                 rect.y,
                                 rect.x + rect.width,
                                 rect.y + rect.height);
        LineFormat border =
                    sheet.getCellStyle(r, column - 1, AttributeKeys.RIGHT_BORDER);

        // A run whose format is still null accepts any segment and takes that segment's format.
        // Otherwise the run continues only while formats are equal. Example: borders A, A, B down
        // three rows give two lines, rows 0-1 in A and row 2 in B.
        if(!BorderLine.tryExtend(line, border, lineShape)) {
          linesList.add(line);
          line = new BorderLine(border, lineShape, null);
        }
      }
      // The open run is always added, so the result holds at least one element. With no rows it is
      // the empty line made above, whose line is null.
      linesList.add(line);
    } else {
      BorderLine line = new BorderLine(null);

      for(int r = 0; r < sheet.getRowCount(); r++) {
        Rectangle rect =
                       sheet.getCellRectangle(r, column);
        Line2D.Double lineShape = new Line2D.Double(
                                 rect.x,
                                 rect.y,
                                 rect.x,
                                 rect.y + rect.height);
        LineFormat border =
                    sheet.getCellStyle(r, column, AttributeKeys.LEFT_BORDER);

        if(!BorderLine.tryExtend(line, border, lineShape)) {
          linesList.add(line);
          line = new BorderLine(border, lineShape, null);
        }
      }
      linesList.add(line);
    }

    // The counter is advanced only after building, so the next call moves to the following
    // boundary.
    column++;

    BorderLine[] result = new BorderLine[linesList.size()];

    return (BorderLine[])linesList.toArray(result);
  }

  public BorderLine[] nextHorizontalLines() {
    ArrayList linesList = new ArrayList();

    // Same scheme as the vertical case: the bottom outer edge uses the last row's BOTTOM_BORDER,
    // and every other row uses its TOP_BORDER.
    if(row == sheet.getRowCount()) {
      // Do the last row.
      BorderLine line = new BorderLine(null);

      for(int c = 0; c < sheet.getColumnCount(); c++) {
        Rectangle rect = sheet.getCellRectangle(row - 1, c);
        Line2D.Double lineShape = new Line2D.Double(
                                 rect.x,
                                 rect.y + rect.height,
                                 rect.x + rect.width,
                                 rect.y + rect.height);
        LineFormat border =
                    sheet.getCellStyle(row - 1, c, AttributeKeys.BOTTOM_BORDER);

        if(!BorderLine.tryExtend(line, border, lineShape)) {
          linesList.add(line);
          line = new BorderLine(border, lineShape, null);
        }
      }
      linesList.add(line);
    } else {
      BorderLine line = new BorderLine(null);

      for(int c = 0; c < sheet.getColumnCount(); c++) {
        Rectangle rect =
                       sheet.getCellRectangle(row, c);
        Line2D.Double lineShape = new Line2D.Double(
                                 rect.x,
                                 rect.y,
                                 rect.x + rect.width,
                                 rect.y);
        LineFormat border =
                    sheet.getCellStyle(row, c, AttributeKeys.TOP_BORDER);

        if(!BorderLine.tryExtend(line, border, lineShape)) {
          linesList.add(line);
          line = new BorderLine(border, lineShape, null);
        }
      }
      linesList.add(line);
    }

    row++;

    BorderLine[] result = new BorderLine[linesList.size()];

    return (BorderLine[])linesList.toArray(result);
  }

  /**
   * Same as {@link #nextHorizontalLines()}.
   */
  public BorderLine[] nextRowLines() {
    return nextHorizontalLines();
  }

  /**
   * Same as {@link #nextVerticalLines()}.
   */
  public BorderLine[] nextColumnLines() {
    return nextVerticalLines();
  }
}
