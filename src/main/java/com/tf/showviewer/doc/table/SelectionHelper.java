/*
 * Static set operations over collections of CellInfo that yield CellPosition collections for
 * selection checks. Results are HashSets or HashMap value views, so repeated positions collapse
 * through CellPosition's equals and hashCode. Each of the four edge methods keeps one extreme
 * position per row or per column across the spans of all cells.
 */
package com.tf.showviewer.doc.table;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class SelectionHelper {
  /**
   * Gathers every position each cell covers, via getPositions, into one set without duplicates.
   */
  protected static final Collection collectCells(Collection sels) {
    HashSet result = new HashSet();

    for(Iterator i = sels.iterator(); i.hasNext();) {
      CellInfo cell = (CellInfo)i.next();
      CellPosition[] positions = cell.getPositions();
      
      for(int j = 0; j < positions.length; j++)
        result.add(positions[j]);
    }

    return result;
  }

  /**
   * Takes one position per cell, its getPosition, so a merged cell counts once.
   */
  protected static final Collection collectKeys(Collection sels) {
    HashSet result = new HashSet();

    for(Iterator i = sels.iterator(); i.hasNext();) {
      CellInfo cell = (CellInfo)i.next();

      result.add(cell.getPosition());
    }

    return result;
  }

  /**
   * Example: a cell at (2,1) spanning two columns and a cell at (0,2) give column 1 -> (2,1) and
   * column 2 -> (0,2).
   */
  protected static final Collection topEdges(Collection sels) {
    // Keeps the smallest row for each column.
    HashMap tops = new HashMap();
    
    for(Iterator i = sels.iterator(); i.hasNext();) {
      CellInfo cell = (CellInfo)i.next();

      for(int j = 0; j < cell.getColumnSpan(); j++) {
        int r = cell.getRow();
        int c = cell.getColumn() + j;
        Integer hashKeyCol = new Integer(c);
        CellPosition lastPos = (CellPosition)tops.get(hashKeyCol);

        if(lastPos == null || lastPos.getRow() > r)
          tops.put(hashKeyCol, CellPosition.of(r, c));
      }
    }

    // The result is the values view of a map built fresh on each call, so no other caller shares
    // it.
    return tops.values();
  }

  /**
   * Keyed by row over each cell's row span, keeping the smallest start column.
   */
  protected static final Collection leftEdges(Collection sels) {
    HashMap lefts = new HashMap();

    for(Iterator i = sels.iterator(); i.hasNext();) {
      CellInfo cell = (CellInfo)i.next();

      for(int j = 0; j < cell.getRowSpan(); j++) {
        int r = cell.getRow() + j;
        int c = cell.getColumn();
        Integer hashKeyRow = new Integer(r);
        CellPosition lastPos = (CellPosition)lefts.get(hashKeyRow);

        if(lastPos == null || lastPos.getColumn() > c)
          lefts.put(hashKeyRow, CellPosition.of(r, c));
      }
    }

    return lefts.values();
  }

  /**
   * Keyed by row over each cell's row span, keeping the largest last column.
   */
  protected static final Collection bottomEdges(Collection sels) {
    HashMap bottoms = new HashMap();
    
    for(Iterator i = sels.iterator(); i.hasNext();) {
      CellInfo cell = (CellInfo)i.next();

      for(int j = 0; j < cell.getRowSpan(); j++) {
        int r = cell.getRow() + j;
        int c = cell.getLastColumn();
        Integer hashKeyRow = new Integer(r);
        CellPosition lastPos = (CellPosition)bottoms.get(hashKeyRow);

        if(lastPos == null || lastPos.getColumn() < c)
          bottoms.put(hashKeyRow, CellPosition.of(r, c));
      }
    }

    return bottoms.values();
  }

  /**
   * Keyed by column over each cell's column span, keeping the largest last row.
   */
  protected static final Collection rightEdges(Collection sels) {
    HashMap rights = new HashMap();

    for(Iterator i = sels.iterator(); i.hasNext();) {
      CellInfo cell = (CellInfo)i.next();

      for(int j = 0; j < cell.getColumnSpan(); j++) {
        int r = cell.getLastRow();
        int c = cell.getColumn() + j;
        Integer hashKeyCol = new Integer(c);
        CellPosition lastPos = (CellPosition)rights.get(hashKeyCol);

        if(lastPos == null || lastPos.getRow() < r)
          rights.put(hashKeyCol, CellPosition.of(r, c));
      }
    }

    return rights.values();
  }

  /**
   * Returns the difference of c1 - c2
   */
  protected static final Collection difference(Collection c1, Collection c2) {
    // c1 is copied first, so neither input collection is changed.
    HashSet result = new HashSet(c1);

    result.removeAll(c2);
    return result;
  }
}
