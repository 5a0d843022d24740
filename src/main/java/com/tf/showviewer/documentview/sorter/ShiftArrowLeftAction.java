/*
 * SorterPanel binds Shift+Left to this action, which extends the view's selection focus with
 * direction code 2.
 */
package com.tf.showviewer.documentview.sorter;

import com.tf.showviewer.documentview.slides.SlideSorterPanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action for selecting slide views by keyboard input.
 */
class ShiftArrowLeftAction extends AbstractAction {

    final SorterPanel panel;

    ShiftArrowLeftAction(SorterPanel panel) {
        super();
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        // Events whose source is a SlideSorterPanel return here, so moveFocusExtend is not called
        // for them.
        if (obj instanceof SlideSorterPanel) {
            return;
        }

        this.panel.view.moveFocusExtend(2);
    }

}
