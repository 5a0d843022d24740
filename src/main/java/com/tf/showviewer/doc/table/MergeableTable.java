/*
 * Models a grid of table cells whose borders and merge states are attributes in a two-level
 * CellGrid tree, with rows in the outer array and cells in each row. Merging stores a per-cell
 * code (-1 none, 0 start, 1 continue, 2 end) under ROW_MERGE for the position down a vertical span
 * and under COLUMN_MERGE for the position along a horizontal one. findMergeRange walks these codes
 * back out to the covering rectangle. Border and merge changes go through setValueEdit and are
 * gathered into CompoundEdit2 edits, while row and column insertion and removal rewrite the arrays
 * directly and carry the outer borders across the change.
 */
package com.tf.showviewer.doc.table;

import com.tf.drawing.PublicCloneable;
import com.tf.drawing.BorderFormat;

import java.io.OutputStream;
import java.io.PrintWriter;

import javax.swing.undo.UndoableEdit;

import javax.swing.text.AttributeSet;

public class MergeableTable
   implements AttributeKeys, PublicCloneable
{
   
   /**
    * The outer level holds one node per row, and each row node holds that row's cells; row nodes
    * carry no attributes of their own.
    */
   private CellGrid grid;
   
   /**
    * Leaves grid null; it is used by copy, which assigns the grid itself.
    */
   private MergeableTable()
   {
      ;
   }
   
   public MergeableTable(int cols, int rows, AttributeSet defaults)
   {
      this.grid = createGrid(cols, rows, defaults);
   }
   
   /**
    * The first argument sets the outer count that getRowCount reports, and the second sets the
    * cells per row that getColumnCount reports; for example, (3, 4, d) builds 3 row nodes of 4
    * cells each, with every cell resolving to d.
    */
   private static CellGrid createGrid(int cols, int rows, AttributeSet defaults)
   {
      CellGrid grid = new CellGrid();
      // Row nodes get null defaults, so they have no attribute set.
      CellGrid.initTable(grid, cols, null);
      for(int rowIdx=0; rowIdx < cols; rowIdx++)
      {
         CellGrid.initTable(grid.getCell(rowIdx), rows, defaults);
      }
      return grid;
   }

   protected CellGrid getCell(CellPosition pos)
   {
      return grid.getCell(pos.getRow()).getCell(pos.getColumn());
   }
   
   protected CellGrid getCellAt(int row, int col)
   {
      return grid.getCell(row).getCell(col);
   }
   
   protected int getColumnCount()
   {
      // Reads the width of row 0, so it assumes that at least one row exists and that every row
      // has the same number of cells.
      return grid.getCell(0).getCellCount();
   }
   
   protected int getRowCount()
   {
      return grid.getCellCount();
   }
   
   public Object getValue(CellPosition pos, Object key)
   {
      return getCell(pos).getAttribute(key);
   }
   
   protected Object getValueAt(int row, int col, Object key)
   {
      return getCellAt(row, col).getAttribute(key);
   }
   
   protected UndoableEdit createValueEdit(Object key, Object value)
   {
      return setValueEdit(grid, key, value);
   }
   
   protected UndoableEdit createIntValueEdit(int row, int col, Object key, int value)
   {
      return setValueEdit(getCellAt(row, col), key, new Integer(value));
   }
   
   protected UndoableEdit createValueEditAt(int row, int col, Object key, Object value)
   {
      return setValueEdit(getCellAt(row, col), key, value);
   }
   
   public UndoableEdit setValueAt(CellPosition pos, Object key, BorderFormat value)
   {
      // Writes the border on this cell first, then mirrors it onto the facing side of the
      // neighbour: setting LEFT_BORDER at (2,3) also sets RIGHT_BORDER at (2,2). A key other than
      // the four borders, or a cell on the table edge, leaves pos2 null, and then only the first
      // edit is made.
      UndoableEdit edit = setValueEdit(getCell(pos), key, value);
      Object edge = null;
      CellPosition pos2 = null;         
      if(key.equals(LEFT_BORDER))
      {
         edge = RIGHT_BORDER;
         pos2 = getLeftCell(pos);
      }
      else if(key.equals(TOP_BORDER))
      {
         edge = BOTTOM_BORDER; 
         pos2 = getUpCell(pos);
      }
      else if(key.equals(RIGHT_BORDER))
      {
         edge = LEFT_BORDER;
         pos2 = getRightCell(pos);
      }
      else if(key.equals(BOTTOM_BORDER))
      {
         edge = TOP_BORDER;
         pos2 = getDownCell(pos);
      }
    
      CompoundEdit2 compEdit = new CompoundEdit2(); 
      compEdit.addEdit(edit);
      if(pos2 != null)
      {
         edit = setValueEdit(getCell(pos2), edge, value);
         compEdit.addEdit(edit);
      }
      compEdit.finish();
      return compEdit;
   }
   
   private static UndoableEdit setValueEdit(CellGrid cell, Object key, Object value)
   {
      // Returns null and changes nothing when the cell or value is null, or when the value equals
      // the stored one (including a value inherited from the defaults). Because of this, null can
      // never be used here to clear a key.
      if(cell != null && value != null && !value.equals(cell.getAttribute(key)))
      {
         // The edit is created while the cell still holds its old value, before setAttribute runs.
         UndoableEdit edit = CompoundEdit2.createAttributeEdit(cell, key, value);
         cell.setAttribute(key, value);
         return edit;
      }
      return null;
   }
      
   public boolean isHorizontalMergeStart(int row, int col)
   {
      // Reads ROW_MERGE, the code mergeCells writes for a cell's position down a vertical span,
      // and is true for start (0) or unmerged (-1). The cell must hold an Integer under this key,
      // directly or through its defaults, or the intValue call throws NullPointerException.
      int merge = ((Integer)getValueAt(row, col, ROW_MERGE)).intValue();
      return merge==0 || merge==-1;
   }
   
   public boolean isVerticalMergeStart(int row, int col)
   {
      // Applies the same test to COLUMN_MERGE, the code for a cell's position along a horizontal
      // span.
      int merge = ((Integer)getValueAt(row, col, COLUMN_MERGE)).intValue();
      return merge==0 || merge==-1;
   }
   
   protected boolean isMergeStart(int row, int col)
   {
      return  isHorizontalMergeStart(row, col)
           && isVerticalMergeStart(row, col);
   }
   
   public boolean isHorizontalMergeEnd(int row, int col)
   {
      int merge = ((Integer)getValueAt(row, col, ROW_MERGE)).intValue();
      // True for end (2) or unmerged (-1), so an unmerged cell counts as both its own start and
      // its own end.
      return merge==2 || merge==-1;  
   }
   
   public boolean isVerticalMergeEnd(int row, int col)
   {
      int merge = ((Integer)getValueAt(row, col, COLUMN_MERGE)).intValue();
      return merge==2 || merge==-1;
   }
   
   protected boolean isMergeEnd(int row, int col)
   {
      return  isHorizontalMergeEnd(row, col)
           && isVerticalMergeEnd(row, col);
   }
   
   protected CellInfo getMergeRange(CellPosition pos)
   {
      return findMergeRange(pos.getRow(), pos.getColumn());
   }

   protected CellInfo findMergeRange(int row, int col)
   {
      // Moves top up and bot down along the ROW_MERGE codes of the starting column, then moves lft
      // and rght along the COLUMN_MERGE codes of row top. No bounds are checked, so every span
      // must be closed by start and end codes; otherwise an index leaves the grid and the array
      // access throws.
      int top  = row;
      int bot  = row;
      int rght = col;
      int lft  = col;
      
      while(!isHorizontalMergeStart(top, rght)) top--;
      while(!isHorizontalMergeEnd(bot, rght)) bot++;
      
      while(!isVerticalMergeStart(top, lft)) lft--;
      while(!isVerticalMergeEnd(top, rght)) rght++;
      
      // Example with rows 1-2 and columns 0-2 merged, starting at (2,1). Code 2 there moves top to
      // 1, whose code is 0, and bot stays at 2. Along row 1, code 1 moves lft to 0 (code 0) and
      // rght to 2 (code 2), giving (1,0) with spans 2 and 3. An unmerged cell stops every loop at
      // once and gives a 1 by 1 range.
      return new CellInfo(CellPosition.of(top, lft), bot-top+1, rght-lft+1);
   }
   
   protected void removeRows(int start, int rowsToRemove) 
   {
      CellGrid[] cells1 = CellGrid.getCellsOf(grid);
      // Keeps the rows before start and those after start+rowsToRemove. For example, removing 2
      // rows at 2 from 6 keeps rows 0-1 in place and moves rows 4-5 to indices 2-3.
      // start+rowsToRemove must not exceed the row count.
      CellGrid[] cells2 = new CellGrid[cells1.length-rowsToRemove];
      System.arraycopy(cells1, 0, cells2, 0, start);
      System.arraycopy(cells1, start+rowsToRemove,
                       cells2, start, cells2.length-start);
                       
      // The outer borders of the removed block pass to the rows that now form that edge. Removing
      // every row leaves cells2 empty, and the cells2[0] access below then throws.
      if(start == 0)
      {
         CellGrid[] firstCells1 = CellGrid.getCellsOf(cells1[0]); 
         CellGrid[] newFirstCells = CellGrid.getCellsOf(cells2[0]);
         for(int i=0; i < newFirstCells.length; i++)
         {
            newFirstCells[i].setAttribute(TOP_BORDER, firstCells1[i].getAttribute(TOP_BORDER));
         }               
      }
      else if(start + rowsToRemove == cells1.length)
      {
         CellGrid[] lastCells1 = CellGrid.getCellsOf(cells1[cells1.length-1]);
         CellGrid[] newLastCells = CellGrid.getCellsOf(cells2[cells2.length-1]);
         for(int i=0; i < newLastCells.length; i++)
         {
            newLastCells[i].setAttribute(BOTTOM_BORDER, lastCells1[i].getAttribute(BOTTOM_BORDER));
         }      
      }
      else
      {
         CellGrid[] lastRemovedCells = CellGrid.getCellsOf(cells1[start]);
         CellGrid[] newInsertCells = CellGrid.getCellsOf(cells2[start]);
         for(int i=0; i < newInsertCells.length; i++)
         { 
            // The row now at start takes the top border of the first removed row, or that row's
            // bottom border when its cell ends a vertical span (code 2).
            Object value = 
               lastRemovedCells[i].getAttributeInt(ROW_MERGE) == 2 ? BOTTOM_BORDER : TOP_BORDER;
            newInsertCells[i].setAttribute(TOP_BORDER, lastRemovedCells[i].getAttribute(value));
         }
      }
      // The new array replaces the old one only after the borders are copied, because the loops
      // above read from both arrays.
      CellGrid.setCellsOf(grid, cells2);
   }
   
   protected void removeColumns(int start, int colsToRemove) 
   {
      CellGrid[] rows = CellGrid.getCellsOf(grid);
      // Cuts each row's cell array by the same rule as removeRows, with LEFT_BORDER and
      // RIGHT_BORDER in place of top and bottom.
      for(int row = 0; row < getRowCount(); row++)
      {
         CellGrid[] cells1 = CellGrid.getCellsOf(rows[row]);
         CellGrid[] cells2 = new CellGrid[cells1.length - colsToRemove];
         System.arraycopy(cells1, 0, cells2, 0, start);
         System.arraycopy(cells1, start + colsToRemove,
                                  cells2, start, cells2.length - start);            
                          
         if(start == 0)
         {
            cells2[0].setAttribute(LEFT_BORDER, cells1[0].getAttribute(LEFT_BORDER));
         }
         else if(start + colsToRemove == cells1.length)
         {
            cells2[cells2.length-1].setAttribute(RIGHT_BORDER, cells1[cells1.length-1].getAttribute(RIGHT_BORDER));
         }
         else
         {
            // A removed cell that ends a horizontal span (code 2) gives its right border to the
            // cell now at start; otherwise that cell gets the removed cell's left border.
            Object edge = cells1[start].getAttributeInt(COLUMN_MERGE) == 2 ? RIGHT_BORDER : LEFT_BORDER;
            cells2[start].setAttribute(LEFT_BORDER, cells1[start].getAttribute(edge));
         }
         CellGrid.setCellsOf(rows[row], cells2);
      }   
   }
 
   protected void insertRowsBefore(int start, int rowsToAdd) 
   {
      CellGrid[] cells1 = CellGrid.getCellsOf(grid);
      // Only an existing row can be pushed down: start equal to the row count is rejected, so
      // adding rows at the end needs insertRowsAfter.
      if(start >= cells1.length)
      {
         throw new ArrayIndexOutOfBoundsException(
            "rowIdx("+start+" >= rowCount("+cells1.length+")");
      }
      CellGrid[] cells2 = new CellGrid[cells1.length+rowsToAdd];
      System.arraycopy(cells1, 0, cells2, 0, start);
      System.arraycopy(cells1, start, cells2, start+rowsToAdd, cells1.length-start);
      for(int row = start; row < start+rowsToAdd; row++)
      {
         // Each new row is a deep copy of the row being pushed down, so it starts with that row's
         // attributes.
         cells2[row] = cells1[start].copy();
         for(int col = 0; col < CellGrid.getCellsOf(cells2[row]).length; col++)
         {         
            CellGrid cell = CellGrid.getCellsOf(cells2[row])[col];
            // Read before the reset below, so the fills reflect the source cell's vertical merge
            // code.
            int TBmerge = cell.getAttributeInt(ROW_MERGE);
            if(TBmerge != -1)
            {
               // New rows never join a vertical span. Only a stored code is overwritten, since an
               // absent one already reads as -1.
               cell.setAttribute(ROW_MERGE, new Integer(-1));
            }
            
            Object fillTop = null, fillBot = null;
            
            // Inside a span (code 1 or 2) the top fill is INNER_BORDER, otherwise the source
            // cell's top border. The bottom fill is INNER_BORDER for code 0 or 1, otherwise the
            // bottom border of old row 0's cell in this column.
            fillTop = TBmerge==1 || TBmerge==2 ? 
                        AttributeKeys.INNER_BORDER : CellGrid.getCellsOf(cells1[start])[col].getAttribute(TOP_BORDER);
            fillBot = TBmerge==0 || TBmerge==1 ? 
                        AttributeKeys.INNER_BORDER : CellGrid.getCellsOf(cells1[0])[col].getAttribute(BOTTOM_BORDER);
            
            
            // At the top, the first new row keeps the table's top edge, and the pushed-down row
            // and later new rows take the bottom fill as their top. Every new row takes the bottom
            // fill as its bottom. For example, adding 2 rows at 0 to an unmerged column gives new
            // row 0 the old top and the old row 0 bottom, and gives new row 1 and shifted row 2
            // that bottom as their top.
            if(start == 0)
            {           
               if(row == 0)
               {
                  cell.setAttribute(TOP_BORDER, fillTop);
                  CellGrid.getCellsOf(cells2[start+rowsToAdd])[col].setAttribute(TOP_BORDER, fillBot);
               }
               else
               {
                  cell.setAttribute(TOP_BORDER, fillBot);
               }
               cell.setAttribute(BOTTOM_BORDER, fillBot);
            }
            else
            {
               // Elsewhere, both edges of each new row take the top fill.
               cell.setAttribute(TOP_BORDER, fillTop);
               cell.setAttribute(BOTTOM_BORDER, fillTop);
            }
         }
      }
      CellGrid.setCellsOf(grid, cells2);
   }
   
   
   protected void insertRowsAfter(int start, int rowsToAdd) 
   {
      CellGrid[] cells1 = CellGrid.getCellsOf(grid);
      // No range check is made: a start at or past the row count makes an arraycopy range invalid,
      // and arraycopy throws.
      CellGrid[] cells2 = new CellGrid[cells1.length+rowsToAdd];
      // Rows 0 through start stay in place and the rest shift down by rowsToAdd; the new rows fill
      // start+1 through start+rowsToAdd.
      System.arraycopy(cells1, 0, cells2, 0, start+1);
      System.arraycopy(cells1, start+1, cells2, start+rowsToAdd+1, cells1.length-start-1);      
      for(int row = start+1; row <= start+rowsToAdd; row++)
      {
         // Copies the row at start, the one the new rows follow.
         cells2[row] = cells1[start].copy();        
                     
         for(int col = 0; col < CellGrid.getCellsOf(cells2[row]).length; col++)
         {
            CellGrid cell = CellGrid.getCellsOf(cells2[row])[col];
            int TBmerge = cell.getAttributeInt(ROW_MERGE);
            if(TBmerge != -1)
            {
               cell.setAttribute(ROW_MERGE, new Integer(-1));
            }
         
            Object fillTop = null, fillBot = null;
            
            fillTop = TBmerge==1 || TBmerge==2 ? 
                        AttributeKeys.INNER_BORDER : CellGrid.getCellsOf(cells1[start])[col].getAttribute(TOP_BORDER);
            // Unlike insertRowsBefore, both fills come from the source row itself.
            fillBot = TBmerge==0 || TBmerge==1 ? 
                        AttributeKeys.INNER_BORDER : CellGrid.getCellsOf(cells1[start])[col].getAttribute(BOTTOM_BORDER);
                        
            // When adding at the bottom, the last new row takes the table's bottom edge. The
            // source row and the other new rows take the top fill as their bottom, and every new
            // row takes the top fill as its top.
            if(start == cells1.length-1)
            {            
               if(row == start + rowsToAdd)
               {
                  cell.setAttribute(BOTTOM_BORDER, fillBot);
                  CellGrid.getCellsOf(cells2[start])[col].setAttribute(BOTTOM_BORDER, fillTop);
               }
               else
               {
                  cell.setAttribute(BOTTOM_BORDER, fillTop);
               }
               cell.setAttribute(TOP_BORDER, fillTop);
            }
            else
            {
               // Between existing rows, both edges of each new row take the bottom fill.
               cell.setAttribute(TOP_BORDER, fillBot);
               cell.setAttribute(BOTTOM_BORDER, fillBot);
            }
         }
      }
      CellGrid.setCellsOf(grid, cells2);
   }
 
   protected void insertColumnsBefore(int start, int colsToAdd) 
   {
      // Works like insertRowsBefore, applied to each row's cell array, with COLUMN_MERGE and the
      // left and right borders. start is checked against row 0's width before any row changes.
      if(start >= getColumnCount())
      {
         throw new ArrayIndexOutOfBoundsException(
            "colIdx("+start+" >= colCount("+getColumnCount()+")");
      }
      CellGrid[] rows = CellGrid.getCellsOf(grid);
      for(int row = 0; row < rows.length; row++)
      {
         CellGrid[] cells1 = CellGrid.getCellsOf(rows[row]);
         CellGrid[] cells2 = new CellGrid[cells1.length+colsToAdd];
         System.arraycopy(cells1, 0, cells2, 0, start);
         System.arraycopy(cells1, start, cells2, start+colsToAdd, 
                          cells1.length-start);         
         for(int col = start; col < start+colsToAdd; col++)
         {
            // Cells have no children, so the copy only duplicates the attribute set of the cell
            // being pushed right.
            cells2[col] = cells1[start].copy();
            
            int LRmerge = cells2[col].getAttributeInt(COLUMN_MERGE);
            if(LRmerge != -1)
            {
               cells2[col].setAttribute(COLUMN_MERGE, new Integer(-1));
            }
         
            Object fillLft = null, fillRgt = null;
            
            fillLft = LRmerge==1 || LRmerge==2 ? 
                        AttributeKeys.INNER_BORDER : cells1[start].getAttribute(LEFT_BORDER);
            
            // Both fills come from the pushed cell itself: INNER_BORDER inside a span, otherwise
            // that cell's own left or right border.
            fillRgt = LRmerge==0 || LRmerge==1 ? 
                        AttributeKeys.INNER_BORDER : cells1[start].getAttribute(RIGHT_BORDER);      

            
            // At column 0, the first new cell keeps the table's left edge, and the pushed cell
            // gets the right fill as its left border.
            if(start == 0)
            {
               if(col == 0)
               {
                  cells2[col].setAttribute(LEFT_BORDER, fillLft);
                  cells2[start+colsToAdd].setAttribute(LEFT_BORDER, fillRgt);
               }
               else
               {
                  cells2[col].setAttribute(LEFT_BORDER, fillRgt);
               }
               cells2[col].setAttribute(RIGHT_BORDER, fillRgt);
            }
            else
            {
               cells2[col].setAttribute(LEFT_BORDER, fillLft);
               cells2[col].setAttribute(RIGHT_BORDER, fillLft);
            }
         }
         CellGrid.setCellsOf(rows[row], cells2);
      }   
   }
 
   protected void insertColumnsAfter(int start, int colsToAdd) 
   {
      // The range is checked before any row is changed, so a rejected start leaves the table
      // untouched.
      if(start >= getColumnCount())
      {
         throw new ArrayIndexOutOfBoundsException(
            "colIdx("+start+" >= colCount("+getColumnCount()+")");
      }
      CellGrid[] rows = CellGrid.getCellsOf(grid);
      for(int row = 0; row < rows.length; row++)
      {
         CellGrid[] cells1 = CellGrid.getCellsOf(rows[row]);
         CellGrid[] cells2 = new CellGrid[cells1.length+colsToAdd];
         System.arraycopy(cells1, 0, cells2, 0, start+1);
         System.arraycopy(cells1, start+1, cells2, start+colsToAdd+1, 
                          cells1.length-start-1);                  
         for(int col = start+1; col <= start+colsToAdd; col++)
         {
            cells2[col] = cells1[start].copy();
      
            int LRmerge = cells2[col].getAttributeInt(COLUMN_MERGE);
            if(LRmerge != -1)
            {
               cells2[col].setAttribute(COLUMN_MERGE, new Integer(-1));
            }
         
            Object fillLft = null, fillRgt = null;
            
            fillLft = LRmerge==1 || LRmerge==2 ? 
                        AttributeKeys.INNER_BORDER : cells1[start].getAttribute(LEFT_BORDER);
            
            fillRgt = LRmerge==0 || LRmerge==1 ? 
                        AttributeKeys.INNER_BORDER : cells1[start].getAttribute(RIGHT_BORDER);      

            
            // When adding at the right edge, the last new cell takes the table's right border. The
            // source cell and the other new cells take the left fill on their right side.
            if(start == cells1.length-1)
            {
               if(col == start+colsToAdd)
               {
                  cells2[col].setAttribute(RIGHT_BORDER, fillRgt);
                  cells2[start].setAttribute(RIGHT_BORDER, fillLft);
               }
               else
               {
                  cells2[col].setAttribute(RIGHT_BORDER, fillLft);
               }
               cells2[col].setAttribute(LEFT_BORDER, fillLft);
            }
            else
            {
               // Between existing columns, both sides of each new cell take the right fill.
               cells2[col].setAttribute(LEFT_BORDER, fillRgt);
               cells2[col].setAttribute(RIGHT_BORDER, fillRgt);
            }            
         }
         CellGrid.setCellsOf(rows[row], cells2);
      }
   }
   
   public UndoableEdit mergeCells(CellPosition ul, CellPosition br)
   {
      CompoundEdit2 compEdit = new CompoundEdit2();
      // A one-cell range only clears both merge codes and leaves the borders as they are.
      if(ul.equals(br))
      {  // single cell: clear both merge states
         compEdit.addEdit(createIntValueEdit(ul.getRow(), ul.getColumn(), ROW_MERGE, -1));
         compEdit.addEdit(createIntValueEdit(ul.getRow(), ul.getColumn(), COLUMN_MERGE, -1));
         compEdit.finish();
         return compEdit;
      }
      else
      {
         // A span along only one axis leaves the other axis code at -1; for example, a 1 by 3
         // range gets COLUMN_MERGE 0, 1, 2 and ROW_MERGE -1 in every cell.
         boolean mergeY = !ul.sameRow(br); 
         boolean mergeX = !ul.sameColumn(br);
         
         // Expects ul to be above and left of br; otherwise a loop runs zero times and the
         // returned edit holds no changes.
         for(int row = ul.getRow(); row <= br.getRow(); row++)
         {
            int TBmerge = -1;
            if(mergeY)
            {
               if(row == ul.getRow())
               {
                  TBmerge = 0;
               }  
               else if(row == br.getRow())
               {
                  TBmerge = 2;
               } 
               else
               {
                  TBmerge = 1;
               }
            }            
            
            for(int col = ul.getColumn(); col <= br.getColumn(); col++)  
            {
               int LRmerge = -1;
               if(mergeX)
               {
                  if(col == ul.getColumn())
                  {
                     LRmerge = 0;
                  }  
                  else if(col == br.getColumn())
                  {
                     LRmerge = 2;
                  } 
                  else
                  {
                     LRmerge = 1;
                  }
               }
         
               compEdit.addEdit(createIntValueEdit(row, col, ROW_MERGE, TBmerge));
               compEdit.addEdit(createIntValueEdit(row, col, COLUMN_MERGE, LRmerge));

               // Only the sides that face another cell of the range get MERGED_CELL_BORDER, and
               // the outer sides keep their borders. For example, in a 2 by 3 range, the
               // top-middle cell has codes 0 and 1 and gets its bottom, left and right set.
               switch(TBmerge)
               {
               case 0:
                  compEdit.addEdit(createValueEditAt(row, col, BOTTOM_BORDER, MERGED_CELL_BORDER));
                  break;
               case 1:
                  compEdit.addEdit(createValueEditAt(row, col, TOP_BORDER, MERGED_CELL_BORDER));
                  compEdit.addEdit(createValueEditAt(row, col, BOTTOM_BORDER, MERGED_CELL_BORDER));
                  break;
               case 2:
                  compEdit.addEdit(createValueEditAt(row, col, TOP_BORDER, MERGED_CELL_BORDER));
                  break;
               }
               
               switch(LRmerge)
               {
               case 0:
                  compEdit.addEdit(createValueEditAt(row, col, RIGHT_BORDER, MERGED_CELL_BORDER));
                  break;
               case 1:
                  compEdit.addEdit(createValueEditAt(row, col, LEFT_BORDER, MERGED_CELL_BORDER));
                  compEdit.addEdit(createValueEditAt(row, col, RIGHT_BORDER, MERGED_CELL_BORDER));
                  break;
               case 2:
                  compEdit.addEdit(createValueEditAt(row, col, LEFT_BORDER, MERGED_CELL_BORDER));
                  break;
               }
            }
         }
      }
      compEdit.finish();
      return compEdit;
   }
   
   /**
    * Returns null in column 0, so setValueAt does not mirror a border past the table edge.
    */
   public CellPosition getLeftCell(CellPosition pos)
   {
      if(pos.getColumn()!= 0)
      {
         return CellPosition.of(pos.getRow(), pos.getColumn()-1);
      }
      return null;
   }
   
   public CellPosition getRightCell(CellPosition pos)
   {
      // Compares against row 0's width and returns null in the last column.
      if(pos.getColumn() != getColumnCount()-1)
      {
         return CellPosition.of(pos.getRow(), pos.getColumn()+1);
      }
      return null;
   }
   
   public CellPosition getUpCell(CellPosition pos)
   {
      if(pos.getRow() != 0)
      {
         return CellPosition.of(pos.getRow()-1, pos.getColumn());
      }
      return null;
   }
   
   public CellPosition getDownCell(CellPosition pos)
   {
      if(pos.getRow() != getRowCount()-1)
      {
         return CellPosition.of(pos.getRow()+1, pos.getColumn());
      }
      return null;
   }
   
   protected void dumpMergeStates(OutputStream out)
   {
      // The writer is flushed but never closed, so the caller's stream stays open.
      PrintWriter pout = new PrintWriter(out);
      int rowCount = grid.getCellCount();
      int colCount = grid.getCell(0).getCellCount();
      
      for(int row = 0; row<rowCount; row++)
      {
         for(int col = 0; col<colCount; col++)
         {
            int cmerge = getCellAt(row, col).getAttributeInt(COLUMN_MERGE);
            int rmerge = getCellAt(row, col).getAttributeInt(ROW_MERGE);
            // Hmerge shows COLUMN_MERGE and Vmerge shows ROW_MERGE; a code outside -1..2 prints as
            // null.
            pout.print("[Hmerge="+mergeTypeName(cmerge)+", Vmerge="+
               mergeTypeName(rmerge)+" ]"+"\t");
         }
         pout.println();
         pout.println();
      }
      pout.flush();
   }
   
   protected void dumpCells(OutputStream out)
   {
      PrintWriter pout = new PrintWriter(out);
      int rowCount = grid.getCellCount();
      int colCount = grid.getCell(0).getCellCount();
      
      for(int row = 0; row<rowCount; row++)
      {
         // Each row prints its top edges and then its left and right walls. Bottom edges print
         // only for the last row, since every other bottom is printed as the top of the row below.
         StringBuffer upperEdge = new StringBuffer();
         StringBuffer walls = new StringBuffer();
         StringBuffer lowerEdge = new StringBuffer();
         
         for(int col = 0; col<colCount; col++)
         {
            // Every cell must hold BorderFormat values for the borders read here, because
            // describeCell dereferences them.
            BorderFormat leftWall = getCellAt(row, col).getBorderAttribute(LEFT_BORDER);
            BorderFormat upEdge = getCellAt(row, col).getBorderAttribute(TOP_BORDER);
            BorderFormat rightWall = getCellAt(row, col).getBorderAttribute(RIGHT_BORDER);
            upperEdge.append("\t"+describeCell(upEdge)+"\t");
            walls.append(describeCell(leftWall)+"\t"+describeCell(rightWall));
            if(row == rowCount-1)
            {
               BorderFormat lowEdge = getCellAt(row, col).getBorderAttribute(BOTTOM_BORDER);
               lowerEdge.append("\t"+describeCell(lowEdge)+"\t");
            }
         }
         pout.println(upperEdge);
         pout.println(walls);
         if(lowerEdge.length() != 0)
         {
            pout.println(lowerEdge);
         }
      }
      pout.flush();
   }
   
   
   protected MergeableTable copy()
   {
      MergeableTable copy = new MergeableTable();
      // Rebuilds the whole cell tree through CellGrid.copy, so changing the copy's rows or columns
      // leaves this table's arrays unchanged.
      copy.grid = this.grid.copy();
      return copy;
   }   

   @Override
   public Object clone()
   {
      // Returns the same separate copy that copy() builds.
      return copy();
   }
      
   private static String mergeTypeName(int type)
   {
      switch(type)
      {
         case -1:
            return "MergeNone";
         case 0:
            return "MergeStart";
         case 1:
            return "MergeContinue";
         case 2:
            return "MergeEnd";
      }  
      // Any code other than -1, 0, 1 or 2 gives null.
      return null;
   } 
   
   private static String describeCell(BorderFormat cell)
   {
      return "[ S("+cell.getStyle()+"), W("+cell.getWidth()+")]";
   }

   /**
    * @return the cell (merged range) at the given row and column
    */
   public CellInfo getCell(int row, int col) {
      return findMergeRange(row, col);
   }

   /**
    * Same as {@link #getValueAt(int, int, Object)}.
    */
   public Object getAttribute(int row, int col, Object key) {
      return getValueAt(row, col, key);
   }

   /**
    * Merges the cells of the range into one (same as {@link #mergeCells(CellPosition, CellPosition)}).
    */
   public UndoableEdit addRange(CellPosition ul, CellPosition br) {
      return mergeCells(ul, br);
   }

   /**
    * Same as {@link #removeRows(int, int)}.
    */
   public void deleteRows(int start, int count) {
      removeRows(start, count);
   }

   /**
    * Same as {@link #removeColumns(int, int)}.
    */
   public void deleteColumns(int start, int count) {
      removeColumns(start, count);
   }

   /**
    * Same as {@link #insertRowsBefore(int, int)}.
    */
   public void insertRows(int start, int count) {
      insertRowsBefore(start, count);
   }

   /**
    * Same as {@link #insertColumnsBefore(int, int)}.
    */
   public void insertColumns(int start, int count) {
      insertColumnsBefore(start, count);
   }

   /**
    * Sets a value of one cell, without keeping the edit.
    */
   public void putValue(int row, int col, Object key, Object value)
   {
      // The edit is discarded, so this change has no undo record. A null value is ignored rather
      // than removing the key.
      createValueEditAt(row, col, key, value);
   }

   /**
    * Same as {@link #mergeCells(CellPosition, CellPosition)}.
    */
   public UndoableEdit merge(CellPosition ul, CellPosition br) {
      return mergeCells(ul, br);
   }

   /**
    * Same as {@link #setValueAt(CellPosition, Object, BorderFormat)}.
    */
   public UndoableEdit setAttribute(CellPosition pos, Object key, BorderFormat value) {
      return setValueAt(pos, key, value);
   }
}
