/*
 * Remembers the cells an iteration has already produced; containsCellIn scans every stored cell
 * and asks whether it covers the position, and the static methods are how the package reaches the
 * private ones.
 */
package com.tf.showviewer.doc.table;

import java.util.HashSet;

class CellSet
{
  private HashSet cells = new HashSet();
  
  private CellSet() {}
  
  private boolean containsCell(CellPosition cur)
  {
    for (CellInfo cell : (HashSet<CellInfo>)cells)
    {
      if (cell.contains(cur)) {
        return true;
      }
    }
    return false;
  }
  
  private void addCell(CellInfo cell)
  {
    cells.add(cell);
  }
  
  CellSet(CellSetAccess access)
  {
    this();
  }
  
  static boolean containsCellIn(CellSet set, CellPosition cur)
  {
    return set.containsCell(cur);
  }
  
  static void addCellTo(CellSet set, CellInfo cell)
  {
    set.addCell(cell);
  }
}
