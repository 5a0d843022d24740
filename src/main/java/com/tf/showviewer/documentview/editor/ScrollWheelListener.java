/*
 * Turns mouse wheel motion over the editor into vertical scrolling by the bar's unit increment,
 * kept within the bar's range, or into canvas zoom steps when Ctrl is held.
 */
package com.tf.showviewer.documentview.editor;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

public class ScrollWheelListener implements MouseWheelListener {

	private EditorScrollPanel editor;

	public ScrollWheelListener(EditorScrollPanel editor) {
		this.editor = editor;
	}
	
	public void mouseWheelMoved(MouseWheelEvent event) {
		int prevY = editor.getVerticalBar().getValue();
		int wheelRotate = Integer.signum(event.getWheelRotation());// direction of the wheel only
		// The full rotation is scaled here, not just its sign: value 100, rotation 3 and increment
		// 16 give 148.
		int newControlY = editor.getVerticalBar().getValue() +
					event.getWheelRotation() * editor.getVerticalBar().getUnitIncrement();
		
        // With Ctrl held down the wheel zooms instead of scrolling.
        if(event.isControlDown()) {
            if(wheelRotate > 0) {
                editor.getCanvas().zoomOut();
            } else if(wheelRotate < 0) {
                editor.getCanvas().zoomIn();
            }
            return;
        }
        
        if(wheelRotate > 0) {
            // The highest value the bar can take is its maximum minus the visible amount.
            int top = editor.getVerticalBar().getMaximum() -
            				editor.getVerticalBar().getVisibleAmount();
            if(newControlY > top) {
                newControlY = top;
            }
        } else {
            // A zero rotation also lands here and is only clamped to the minimum.
            int bottom = editor.getVerticalBar().getMinimum();
            if(newControlY < bottom) {
                newControlY = bottom;
            }
        }
        
        if (prevY == newControlY) return;

        editor.getVerticalBar().setValue(newControlY);
	}
}
