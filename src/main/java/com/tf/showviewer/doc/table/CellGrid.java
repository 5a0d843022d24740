package com.tf.showviewer.doc.table;

import com.tf.drawing.BorderFormat;
import com.tf.showviewer.text.AttributeReader;
import com.tf.showviewer.text.AttributeStore;
import com.tf.showviewer.text.AttributeWriter;

/**
 * One node type serves as the root, a row and a cell. Child nodes are in cells, and attributes are
 * created lazily. A node without a store reads every attribute as null.
 */
class CellGrid
{
   private CellGrid[] cells;
   private AttributeWriter attributes;
   
   private void initCells(int count, AttributeReader defaults)
   {
      cells = new CellGrid[count]; 
      for(int i=0; i < count; i++)
      {
         cells[i] = new CellGrid();
         cells[i].initAttributes(defaults);
      }
   }
   
   /**
    * With null defaults no store is created, so reads return null until the first set.
    */
   private void initAttributes(AttributeReader defaults)
   {
      if(defaults == null)
      {
         return;
      }
      attributes = new AttributeStore();
      attributes.setResolveParent(defaults);
   }
      
   /**
    * Copies the array but shares the child nodes.
    */
   void setCells(CellGrid[] cells)
   {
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
   
   /**
    * Creates the store on first use, then merges attrs into it.
    */
   void setAttributes(AttributeReader attrs)
   {
      if(attributes == null)
      {
         attributes = new AttributeStore();
      }
      attributes.removeAttribute(attributes);
      attributes.addAttributes(attrs);
   }
   
   /**
    * A null value removes the key, which lets a lookup fall back to any resolve parent.
    */
   void setAttribute(Object key, Object value)
   {
      if(attributes == null)
      {
         attributes = new AttributeStore();
      }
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
      
   /**
    * A missing value reads as -1, the "not merged" code, so cells that were never merged need no
    * explicit entry.
    */
   int getAttributeInt(Object key)
   {
      Object i = getAttribute(key);
      if(i == null) 
      {
         return -1;
      }   
      return ((Integer)i).intValue();
   }
   
   BorderFormat getBorderAttribute(Object key)
   {
      Object i = getAttribute(key);
      return (BorderFormat)i;      
   }
         
   /**
    * Recursive deep copy. Children are copied one by one, and the attribute store is copied
    * through copyAttributes.
    */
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
         s.attributes = (AttributeWriter)this.attributes.copyAttributes();
      }
      return s;
   }
   
   static void initTable(CellGrid table, int cellCount, AttributeReader defs)
   {
      table.initCells(cellCount, defs);
   }
   
   /**
    * Returns the live array, not a copy. Changes to its elements change the node.
    */
   static CellGrid[] getCellsOf(CellGrid table)
   {
      return table.cells;
   }
   
   /**
    * Stores the given array as is, without copying, unlike setCells.
    */
   static CellGrid[] setCellsOf(CellGrid table, CellGrid[] newCells)
   {
      table.cells = newCells;
      return table.cells;
   }
}
