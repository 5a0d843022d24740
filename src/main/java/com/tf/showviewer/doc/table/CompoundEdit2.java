/*
 * Groups undoable edits into one unit, but creates the Swing CompoundEdit only when the first edit
 * worth keeping arrives, so a group that received nothing stays empty. While it is empty, it
 * reports itself as neither undoable, redoable nor significant. Each UndoableEdit method forwards
 * to the inner edit when there is one; otherwise it returns false or null, or does nothing.
 * Callers add edits with addEdit, close the group with endEdit or finish, and only then undo or
 * redo it. The two static factories build cell edits to feed into such a group.
 */
package com.tf.showviewer.doc.table;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

/**
 * An UndoableEdit that wraps a CompoundEdit, which is only created
 * when the first non-empty edit is added.
 */
public class CompoundEdit2 implements UndoableEdit {

	/**
	 * Null until addEdit first accepts an edit; isEmpty reports exactly this.
	 */
	private CompoundEdit compoundEdit;

	public boolean isEmpty() {
		return (compoundEdit == null);
	}

	/**
	 * CompoundEdit refuses to undo while still in progress, so endEdit or finish must come first
	 * or this throws CannotUndoException.
	 */
	public void undo() throws CannotUndoException {
        if (compoundEdit != null) {
        	compoundEdit.undo();
        }
    }

	public boolean canUndo() {
        if (compoundEdit != null) {
            return compoundEdit.canUndo();
        } else {
	        return false;
        }
    }

	public void redo() throws CannotRedoException {
        if (compoundEdit != null) {
        	compoundEdit.redo();
        }
    }
    
    public boolean canRedo() {
        if (compoundEdit != null) {
            return compoundEdit.canRedo();
        } else {
	        return false;
        }
    }
    
	public void die() {
        if (compoundEdit != null) {
        	compoundEdit.die();
        }
    }
    
	public void endEdit() {
		if (compoundEdit != null) {
			compoundEdit.end();
		}
	}

	public boolean addEdit(UndoableEdit anEdit) {
		// Null edits and empty CompoundEdit2 groups are dropped but still answer true, so nesting
		// an empty group never forces creation of the inner edit; after endEdit the inner
		// CompoundEdit no longer accepts edits and this returns false.
		if (anEdit != null && !(anEdit instanceof CompoundEdit2 && ((CompoundEdit2) anEdit).isEmpty())) {
			if (compoundEdit == null) {
				compoundEdit = new CompoundEdit();
			}
			return compoundEdit.addEdit(anEdit);
		}
		return true;
	}

	public static final UndoableEdit createAttributeEdit(CellGrid editor, Object key, Object value) {
		return new CellValueUndoEdit(editor, key, value, null);
	}

	public static final UndoableEdit createChildrenEdit(CellGrid editor, CellGrid[] newChildren) {
		return new CellsUndoEdit(editor, newChildren);
	}
	
	public boolean replaceEdit(UndoableEdit anEdit) {
        if (compoundEdit != null) {
            return compoundEdit.replaceEdit(anEdit);
        }
        return false;
    }
	
	public boolean isSignificant() {
        if (compoundEdit != null) {
            return compoundEdit.isSignificant();
        } else {
            return false;
        }
    }

	public String getPresentationName() {
        if (compoundEdit != null) {
            return compoundEdit.getPresentationName();
        } else {
			return null;
        }
    }
    
	public String getUndoPresentationName() {
        if (compoundEdit != null) {
            return compoundEdit.getUndoPresentationName();
        } else {
			return null;
        }    	
    }

	public String getRedoPresentationName() {
        if (compoundEdit != null) {
            return compoundEdit.getRedoPresentationName();
        } else {
			return null;
        }    	
    }

	/**
	 * Same as {@link #endEdit()}.
	 */
	public void finish() {
		endEdit();
	}
}
