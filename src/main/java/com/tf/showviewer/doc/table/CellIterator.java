/*
 * Yields each distinct cell of a table range once: a CellRangeIterator walks the positions from
 * start to end, and advance stores in pending the cell at the first position not inside a cell
 * already produced, so a merged cell comes out only once.
 */
package com.tf.showviewer.doc.table;

public class CellIterator
{
  private TableShape table;
  private CellSet visited;
  private CellRangeIterator cells;
  private CellInfo pending;
  
  public CellIterator(TableShape t)
  {
    this(t, CellPosition.of(0, 0), 
      CellPosition.of(t.getRowCount() - 1, t.getColumnCount() - 1));
  }
  
  public CellIterator(TableShape t, CellPosition start, CellPosition end)
  {
    table = t;
    visited = new CellSet(null);
    cells = new CellRangeIterator(start, end, false);
    // Primes the look-ahead so hasNext works before the first next call.
    advance();
  }
  
  public boolean hasNext()
  {
    return pending != null;
  }
  
  public CellInfo next()
  {
    CellInfo cell = pending;
    advance();
    return cell;
  }
  
  public void advance()
  {
    CellInfo cell = null;
    // Positions covered by an already returned merged cell are skipped
    while (cells.hasNext())
    {
      CellPosition cur = cells.next();
      if (!CellSet.containsCellIn(visited, cur))
      {
        cell = table.getCellAt(cur);
        CellSet.addCellTo(visited, cell);
        break;
      }
    }
    pending = cell;
  }
}
