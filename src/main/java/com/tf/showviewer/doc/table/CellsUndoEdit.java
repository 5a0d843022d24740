/*
 * Undo record that swaps a CellGrid between its cell array before and after an edit.
 */
package com.tf.showviewer.doc.table;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * An undo edit which swaps the cells of a grid.
 */
class CellsUndoEdit
  extends AbstractUndoableEdit
{
  private CellGrid sheet;
  private CellGrid[] oldCells;
  private CellGrid[] newCells;
  
  public CellsUndoEdit(CellGrid sheet, CellGrid[] newCells)
  {
    this.sheet = sheet;
    // newCells is kept as passed, not copied, so redo installs whatever that array holds at that
    // time.
    this.newCells = newCells;
    CellGrid[] currentCells = sheet.getCells();
    this.oldCells = new CellGrid[currentCells.length];
    // The old cells are copied now, so this must run before the grid's cells are replaced.
    System.arraycopy(currentCells, 0, this.oldCells, 0, currentCells.length);
  }
  
  public void redo() throws CannotRedoException
  {
    super.redo();
    this.sheet.setCells(this.newCells);
  }
  
  public void undo() throws CannotUndoException
  {
    super.undo();
    this.sheet.setCells(this.oldCells);
  }
}
