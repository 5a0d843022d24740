/*
 * SorterPanel binds Shift+Right to this action, which extends the view's selection focus with
 * direction code 3.
 */
package com.tf.showviewer.documentview.sorter;

import com.tf.showviewer.documentview.slides.SlideSorterPanel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action for selecting slide views by keyboard input.
 */
class ShiftArrowRightAction extends AbstractAction {

    final SorterPanel panel;

    ShiftArrowRightAction(SorterPanel panel) {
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

        this.panel.view.moveFocusExtend(3);
    }

}
