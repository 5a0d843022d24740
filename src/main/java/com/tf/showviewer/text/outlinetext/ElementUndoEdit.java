/*
 * Lets a change from a holder's attributes to a style be undone and redone. The constructor saves
 * the current attributes as the old value. Undo writes the old value back, and redo writes the new
 * style.
 */
package com.tf.showviewer.text.outlinetext;

import com.tf.showviewer.text.AttributeHolder;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.text.AttributeSet;
import javax.swing.text.Style;

class ElementUndoEdit extends AbstractUndoableEdit {

    protected AttributeHolder target;

    protected Style newValue;

    protected AttributeSet oldValue;

	    
    public ElementUndoEdit(AttributeHolder target, Style value) {
        super();
        this.target = target;
        newValue = value;
        // This must run before the style is applied, or the saved value would already be the new
        // style.
        oldValue = target.getAttributes();
    }

    public void redo() throws CannotRedoException {
        // super.redo throws CannotRedoException unless this edit was undone first.
        super.redo();
        target.setAttributes(newValue);        
    }

    public void undo() throws CannotUndoException {
        super.undo();
        target.setAttributes(oldValue);        
    }

}
