/*
 * Stores a table as a tree of nodes, each holding an optional child array and an optional
 * attribute set. initTable fills a node with fresh children whose attribute sets resolve to shared
 * defaults, and the owning table nests two levels of these, rows and then cells. The static
 * getCellsOf and setCellsOf expose and replace the live child array, while copy rebuilds a
 * separate tree recursively.
 */
package com.tf.showviewer.doc.table;

import com.tf.drawing.BorderFormat;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.MutableAttributeSet;

class CellGrid
{
   private CellGrid[] cells;
   private MutableAttributeSet attributes;
   
   private void initCells(int count, AttributeSet defaults)
   {
      cells = new CellGrid[count]; 
      for(int i=0; i < count; i++)
      {
         cells[i] = new CellGrid();
         // Each child's own set starts empty and reads through to the defaults; with null defaults
         // the child gets no set at all.
         cells[i].initAttributes(defaults);
      }
   }
   
   private void initAttributes(AttributeSet defaults)
   {
      if(defaults == null)
      {
         return;
      }
      attributes = new SimpleAttributeSet();
      attributes.setResolveParent(defaults);
   }
      
   void setCells(CellGrid[] cells)
   {
      // Copies the array but not the nodes, so both arrays share the same children.
      this.cells = new CellGrid[cells.length];
      System.arraycopy(cells, 0, this.cells, 0, cells.length);
   }
   
   CellGrid[] getCells()
   {
      return cells;
   }
   
   CellGrid getCell(int index)
   {
      return cells[index];   
   }
   
   int getCellCount()
   {
      return cells.length;
   }
   
   void setAttributes(AttributeSet attrs)
   {
      if(attributes == null)
      {
         attributes = new SimpleAttributeSet();
      }
      attributes.removeAttribute(attributes);
      attributes.addAttributes(attrs);
   }
   
   void setAttribute(Object key, Object value)
   {
      if(attributes == null)
      {
         attributes = new SimpleAttributeSet();
      }
      // A null value deletes the key, so later lookups fall back to the resolve parent, if there
      // is one.
      if(value == null)
         attributes.removeAttribute(key);
      else
         attributes.addAttribute(key, value);
   }
   
   Object getAttribute(Object key)
   {
      if(attributes == null) return null;
      return attributes.getAttribute(key);   
   }
      
   int getAttributeInt(Object key)
   {
      Object i = getAttribute(key);
      if(i == null) 
      {
         // An absent key reads as -1, the same code the table uses for an unmerged cell.
         return -1;
      }   
      return ((Integer)i).intValue();
   }
   
   BorderFormat getBorderAttribute(Object key)
   {
      Object i = getAttribute(key);
      return (BorderFormat)i;      
   }
         
   CellGrid copy()
   {
      CellGrid s = new CellGrid();
      if(this.cells != null)
      {
         s.cells = new CellGrid[this.cells.length];
         for(int i = 0; i < this.cells.length; i++)
         {
            s.cells[i] = this.cells[i].copy();
         }
      }
      if(this.attributes != null)
      {
         s.attributes = (MutableAttributeSet)this.attributes.copyAttributes();
      }
      return s;
   }
   
   static void initTable(CellGrid table, int cellCount, AttributeSet defs)
   {
      table.initCells(cellCount, defs);
   }
   
   static CellGrid[] getCellsOf(CellGrid table)
   {
      return table.cells;
   }
   
   static CellGrid[] setCellsOf(CellGrid table, CellGrid[] newCells)
   {
      // Unlike setCells, keeps the given array itself, so later writes through either reference
      // affect this node.
      table.cells = newCells;
      return table.cells;
   }
}
