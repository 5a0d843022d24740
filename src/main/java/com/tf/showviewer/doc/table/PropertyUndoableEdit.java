/*
 * Records one attribute change through a CellAttributeEditor for Swing undo. The constructor reads
 * the key's current value as oldValue, so it must run before the new value is applied; undo writes
 * oldValue back into the editor's attribute set and redo writes newValue, after the super calls
 * check the undo state.
 */
package com.tf.showviewer.doc.table;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

class PropertyUndoableEdit
  extends AbstractUndoableEdit
{
  private CellAttributeEditor owner;
  private Object key;
  private Object newValue;
  private Object oldValue;
  
  private PropertyUndoableEdit(CellAttributeEditor editor, Object propKey, Object propValue)
  {
    owner = editor;
    key = propKey;
    
    oldValue = editor.getAttribute(propKey);
    newValue = propValue;
  }
  
  @Override
  public void undo()
    throws CannotUndoException
  {
    super.undo();
    CellAttributeEditor.attributesOf(owner).addAttribute(
      key, oldValue);
  }
  
  @Override
  public void redo()
    throws CannotRedoException
  {
    super.redo();
    CellAttributeEditor.attributesOf(owner).addAttribute(
      key, newValue);
  }
  
  PropertyUndoableEdit(CellAttributeEditor editor, Object propKey, Object propValue, PrivateAccess access)
  {
    this(editor, propKey, propValue);
  }
}
