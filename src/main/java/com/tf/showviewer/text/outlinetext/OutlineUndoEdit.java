/*
 * Lets an element's attributes be undone and redone. The constructor saves a copy of the current
 * attributes. Redo adds the new state, clearing all attributes first when resetOnRedo is set. Undo
 * clears the attributes and adds the saved copy back. Both cast the element's attributes to
 * MutableAttributeSet and change them in place.
 */
package com.tf.showviewer.text.outlinetext;


import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;

public class OutlineUndoEdit extends AbstractUndoableEdit {

	protected Element editor;

	protected AttributeSet newState;

	protected AttributeSet oldState;

	protected boolean resetOnRedo;

	public OutlineUndoEdit(Element source, AttributeSet state,
			boolean _resetOnRedo) {
		super();
		editor = source;
		newState = state;
		resetOnRedo = _resetOnRedo;
		// A copy is taken because redo and undo change the live set, which a plain reference would
		// follow.
		oldState = source.getAttributes().copyAttributes();
	}

	public void redo() throws CannotRedoException {
		super.redo();
		final MutableAttributeSet attributes = (MutableAttributeSet) editor.getAttributes();
		if (resetOnRedo) {
			attributes.removeAttributes(attributes);
		}
		attributes.addAttributes(newState);
	}

	public void undo() throws CannotUndoException {
		super.undo();
		final MutableAttributeSet attributes = (MutableAttributeSet) editor.getAttributes();
		// Clearing first drops attributes added after the copy was taken, so only the saved ones
		// remain.
		attributes.removeAttributes(attributes);
		attributes.addAttributes(oldState);
	}

}
