package com.tf.showviewer.doc.table;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A generic selection of cells.
 */
public class CellSelection {
  public static final int SELECT_ANCHOR = 0,
                          SELECT_EXTEND = 1,
                          SELECT_ROWS = 2,
                          SELECT_COLUMNS = 3;
  private CellPosition start, end;
  /**
   * Holds CellInfo objects, so a merged cell hit several times by the range iterator is stored
   * once.
   */
  private HashSet cells = new HashSet();

  /**
   * A single-cell selection.
   */
  protected CellSelection(TableShape sheet, CellPosition position) {
    this(sheet, position, position);
  }

  /**
   * A contiguous range selection.
   */
  public CellSelection(TableShape sheet, CellPosition pos1, CellPosition pos2) {
    CellIterator i = sheet.iterateRange(pos1, pos2);
    
    while(i.hasNext()) {
      CellInfo cell = i.next();

      cells.add(cell);
    }

    // Update the selection anchors.
    start = sheet.getCellAt(pos1).getPosition();
    // The anchors come from the cell at each corner, so a corner inside a merged cell anchors on
    // that cell's own position.
    end = sheet.getCellAt(pos2).getPosition();
  }

  public CellPosition getStart() {
    return start;
  }

  public CellPosition getEnd() {
    return end;
  }

  public Iterator cellIterator() {
    return cells.iterator();
  }

  public boolean containsCell(CellInfo cell) {
    return cells.contains(cell);
  }

  public Set getCells() {
    return cells;
  }
  
  public CellInfo[] toCellArray() {
    return (CellInfo[]) cells.toArray(new CellInfo[cells.size()]);
  }

  /**
   * @return top, bottom, left, right
   */
  public int[] getBounds() {
    // Starts at the extremes so any cell narrows them; with no cells the array keeps MAX/MIN
    // values unchanged.
    int[] result = {Integer.MAX_VALUE, Integer.MIN_VALUE,
                    Integer.MAX_VALUE, Integer.MIN_VALUE};

    for(Iterator i = cells.iterator(); i.hasNext();) {
      CellInfo cell = (CellInfo)i.next();

      result[0] = Math.min(result[0], cell.getRow());
      result[1] = Math.max(result[1], cell.getLastRow());
      result[2] = Math.min(result[2], cell.getColumn());
      result[3] = Math.max(result[3], cell.getLastColumn());
    }

    return result;
  }

  public int getWidth() {
    int minLeft = Integer.MAX_VALUE, maxRight = Integer.MIN_VALUE;

    for(Iterator i = cells.iterator(); i.hasNext();) {
      CellInfo cell = (CellInfo)i.next();

      // This spans columns: it uses column and last column, so a selection of columns 2 to 4
      // gives 3.
      minLeft = Math.min(minLeft, cell.getColumn());
      maxRight = Math.max(maxRight, cell.getLastColumn());
    }

    return maxRight - minLeft + 1;
  }

  public int getHeight() {
    int minTop = Integer.MAX_VALUE, maxBottom = Integer.MIN_VALUE;

    for(Iterator i = cells.iterator(); i.hasNext();) {
      CellInfo cell = (CellInfo)i.next();

      // This spans rows: rows 1 to 5 give 5. An empty selection overflows
      // to a meaningless value.
      minTop = Math.min(minTop, cell.getRow());
      maxBottom = Math.max(maxBottom, cell.getLastRow());
    }

    return maxBottom - minTop + 1;
  }

  public boolean isRectangular() {
    // Check if the left positions are the same.
    if(!allShareIndex(SelectionHelper.leftEdges(cells), TableShape.COL_GRID_KEY))
      return false;
    // Check if the top positions are the same.
    if(!allShareIndex(SelectionHelper.topEdges(cells), TableShape.ROW_GRID_KEY))
      return false;
    // Each edge set is checked on the axis of its map key, so each line must show one shared index
    // for a rectangular outline.
    if(!allShareIndex(SelectionHelper.bottomEdges(cells), TableShape.COL_GRID_KEY))
      return false;
    if(!allShareIndex(SelectionHelper.rightEdges(cells), TableShape.ROW_GRID_KEY))
      return false;
    
    return true;
  }

  /**
   * Checks if the specified position are all in the same position along the
   * given axis.
   */
  private static boolean allShareIndex(Collection positions, Object axis) {
    // -1 marks "no index seen yet", so an empty collection or a single position counts as sharing.
    int lastIndex = -1;

    for(Iterator i = positions.iterator(); i.hasNext();) {
      CellPosition position = (CellPosition)i.next();
      int index = position.indexFor(axis);
      
      if(lastIndex != -1 && index != lastIndex)
        return false;

      lastIndex = index;
    }
    return true;
  }

  public String toString() {
    return "<CellSelection start = " + start + " end = " + end + ">";
  }
}
