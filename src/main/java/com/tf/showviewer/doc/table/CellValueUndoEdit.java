/*
 * Undo record for one attribute change on a CellGrid. Redo reapplies newValue and undo restores
 * the earlier value.
 */
package com.tf.showviewer.doc.table;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

class CellValueUndoEdit
  extends AbstractUndoableEdit
{
  private CellGrid target;
  private Object key;
  private Object oldValue, newValue;
  
  private CellValueUndoEdit(CellGrid target, Object key, Object newValue)
  {
    this.target = target;
    this.key = key;
    this.newValue = newValue;
    // The old value is read now, so the edit must be built before the attribute is changed.
    this.oldValue = target.getAttribute(key);
  }
  
  public void redo()
    throws CannotRedoException
  {
    super.redo();
    target.setAttribute(key, newValue);
  }
  
  public void undo()
    throws CannotUndoException
  {
    super.undo();
    target.setAttribute(this.key, this.oldValue);
  }

  /**
   * The marker is ignored and only selects this constructor.
   */
  CellValueUndoEdit(CellGrid target, Object key, Object newValue, TableStub2 marker)
  {
    this(target, key, newValue);
  }
}
