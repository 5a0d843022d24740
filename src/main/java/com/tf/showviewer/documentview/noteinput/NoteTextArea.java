/*
 * Non-editable text area used by the notes panel; it keeps a reference to its owning panel.
 */
package com.tf.showviewer.documentview.noteinput;

import javax.swing.JTextArea;

@SuppressWarnings("serial")
class NoteTextArea extends JTextArea {
	
	final NoteInputPanel owner;
	
	public NoteTextArea(NoteInputPanel owner) {
		super();
		this.owner = owner;					
		this.setEditable(false);		
	}	
	
}
