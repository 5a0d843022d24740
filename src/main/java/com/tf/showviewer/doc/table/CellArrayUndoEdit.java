/*
 * Records a wholesale swap of a CellAttributeEditor's cell array so it can be undone and redone.
 * The current cells are read at construction, so the edit must be built before the new array is
 * installed.
 */
package com.tf.showviewer.doc.table;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

class CellArrayUndoEdit
  extends AbstractUndoableEdit
{
  private CellAttributeEditor sheet;
  private CellAttributeEditor[] newCells;
  private CellAttributeEditor[] oldCells;
  
  private CellArrayUndoEdit(CellAttributeEditor paramCellAttributeEditor, CellAttributeEditor[] paramArrayOfCellAttributeEditor)
  {
    this.sheet = paramCellAttributeEditor;
    // Both arrays are copied here and again on each undo and redo, so the editor never holds the
    // edit's own arrays. The copies are shallow, so the cell objects are shared.
    this.newCells = copyCells(paramArrayOfCellAttributeEditor);
    this.oldCells = copyCells(CellAttributeEditor.getCells(paramCellAttributeEditor));
  }
  
  private CellAttributeEditor[] copyCells(CellAttributeEditor[] paramArrayOfCellAttributeEditor)
  {
    CellAttributeEditor[] arrayOfCellAttributeEditor = new CellAttributeEditor[paramArrayOfCellAttributeEditor.length];
    System.arraycopy(paramArrayOfCellAttributeEditor, 0, arrayOfCellAttributeEditor, 0, paramArrayOfCellAttributeEditor.length);
    return arrayOfCellAttributeEditor;
  }
  
  public void undo()
    throws CannotUndoException
  {
    // super.undo() throws CannotUndoException when the edit cannot be undone, and the cells are
    // then left untouched.
    super.undo();
    CellAttributeEditor.setCells(this.sheet, copyCells(this.oldCells));
  }
  
  public void redo()
    throws CannotRedoException
  {
    super.redo();
    CellAttributeEditor.setCells(this.sheet, copyCells(this.newCells));
  }

  /**
   * The marker is ignored; it only selects this package-visible constructor.
   */
  CellArrayUndoEdit(CellAttributeEditor paramCellAttributeEditor, CellAttributeEditor[] paramArrayOfCellAttributeEditor, TableStub marker)
  {
    this(paramCellAttributeEditor, paramArrayOfCellAttributeEditor);
  }
}
