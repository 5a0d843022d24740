package com.tf.showviewer.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listens to the dividers of the normal view. When a drag of a divider ends the views are laid
 * out again, so the slides pane and the editor follow the new sizes.
 */
public class DividerMouseListener extends MouseAdapter {

    protected ViewerSplitPanel owner;
    protected boolean dragging = false;

    public DividerMouseListener(ViewerSplitPanel owner) {
        this.owner = owner;
    }

    public void mouseDragged(MouseEvent e) {
        dragging = true;
    }

    public void mouseReleased(MouseEvent e) {
        // Only a release that ends a drag lays the views out again, so plain clicks on the divider
        // do nothing.
        if (dragging) {
            dragging = false;
            owner.revalidateViews();
            owner.repaint();
        }
    }
}
