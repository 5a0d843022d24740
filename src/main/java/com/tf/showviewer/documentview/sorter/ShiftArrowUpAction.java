/*
 * SorterPanel binds Shift+Up to this action, which extends the view's selection focus with
 * direction code 0.
 */
package com.tf.showviewer.documentview.sorter;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action for selecting slide views by keyboard input.
 */
class ShiftArrowUpAction extends AbstractAction {

    final SorterPanel panel;

    ShiftArrowUpAction(SorterPanel panel) {
        super();
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        this.panel.view.moveFocusExtend(0);
    }

}
