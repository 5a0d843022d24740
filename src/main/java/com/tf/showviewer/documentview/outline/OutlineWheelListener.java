package com.tf.showviewer.documentview.outline;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Ctrl plus wheel zooms the outline; wheel movement without Ctrl is left to the scroll pane.
 */
public class OutlineWheelListener implements MouseWheelListener {

    private OutlinePanel panel;
    final OutlinePanel owner;
    
    public OutlineWheelListener(OutlinePanel outlinePanel, OutlinePanel panel) {    	
        this.owner = outlinePanel;
        this.panel = panel;
    }
    
    public void mouseWheelMoved(MouseWheelEvent e) {
        // Any positive rotation counts as one step down (zoom out), any negative one as one step up
        // (zoom in), whatever the magnitude; a zero rotation does nothing.
        int wheelRotation = Integer.signum(e.getWheelRotation());
        if (e.isControlDown()) {
            if (wheelRotation > 0) {
                panel.zoomOut();
            } else if (wheelRotation < 0) {
                panel.zoomIn();
            }
        }
    }
}
