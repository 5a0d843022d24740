/*
 * Builds the column of buttons under the editor's scroll bar from input-map actions 181 and 182,
 * adding a button only for an action the manager returns, then registers the UI container manager
 * as mouse listener on each added button.
 */
package com.tf.showviewer.ui;

import com.tf.showviewer.IShowApplication;

import java.awt.GridLayout;

import javax.swing.Action;
import javax.swing.JPanel;

/**
 * The previous / next slide buttons (181, 182) under the editor's vertical scroll bar.
 */
public class ScrollButtonPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    protected IShowApplication application;

    public ScrollButtonPanel(IShowApplication application) {
        this.application = application;
        // With only one action found, its button fills just the top row, since the grid keeps two
        // rows.
        setLayout(new GridLayout(2, 1));
        Action previous = application.getInputMapManager().getAction(181);
        Action next = application.getInputMapManager().getAction(182);
        if (previous != null) {
            add(ViewModePanel.createButton(previous));
        }
        if (next != null) {
            add(ViewModePanel.createButton(next));
        }
        // Runs over the zero to two buttons actually added, so a missing action leaves no
        // unlistened slot.
        for (int i = 0; i < getComponentCount(); i++) {
            getComponent(i).addMouseListener(application.getUIContainerManager());
        }
    }
}
