package com.tf.showviewer.documentview.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * A MouseListener that starts drag scrolling of the canvas when a mouse is pressed
 * and ends it when the mouse is released.
 */
class DragSelectionAdapter extends MouseAdapter {

	final EditorScrollPanel editor;
	
	DragSelectionAdapter(EditorScrollPanel editor) {
		this.editor = editor;
	}
	
	@Override
	public void mousePressed(MouseEvent event) {
		editor.canvas.beginPaintBatch();
		// The press point arrives in the vertical bar's coordinates, so it is converted to canvas
		// coordinates before being stored as the drag origin.
		editor.canvas.setPointerPosition(SwingUtilities.convertPoint(editor.verticalBar, 
				event.getPoint(), editor.canvas));
	}
	
	@Override
	public void mouseReleased(MouseEvent event) {
		editor.canvas.repaint();
		// Clearing the origin before ending the drag leaves no stale start point for the next
		// press.
		editor.canvas.setPointerPosition(null);
		editor.canvas.endPaintBatch();
	}
}
