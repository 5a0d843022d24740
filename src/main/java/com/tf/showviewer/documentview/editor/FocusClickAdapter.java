package com.tf.showviewer.documentview.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The MouseListener to act the focus action when a MouseDown event occurs.
 */
public class FocusClickAdapter extends MouseAdapter {

	final EditorScrollPanel editor;
		
	/**
	 * The editor supplies both the canvas and the host used on every press.
	 */
	protected FocusClickAdapter(EditorScrollPanel editor) {
		this.editor = editor;
	}
	
	@Override
	public void mousePressed(MouseEvent event) {
		/*
		 * When a mouse is clicked, the canvas requests the focus and,
		 * if the host does not hold it, the canvas is handed to the host.
		 */
		editor.canvas.requestFocus();
		// Focus is handed over only when the host holds none, so a component that already has it
		// keeps it.
		if(editor.host.getFocusState() == null || !editor.host.getFocusState().hasFocus()) {
			editor.host.setFocusedComponent(editor.canvas);
		}
	}
}
