/*
 * SorterPanel binds Shift+Down to this action, which extends the view's selection focus with
 * direction code 1.
 */
package com.tf.showviewer.documentview.sorter;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action for selecting slide views by keyboard input.
 */
class ShiftArrowDownAction extends AbstractAction {

    final SorterPanel panel;

    ShiftArrowDownAction(SorterPanel panel) {
        super();
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        this.panel.view.moveFocusExtend(1);
    }

}
