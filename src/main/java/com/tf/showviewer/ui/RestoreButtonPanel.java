package com.tf.showviewer.ui;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * The row of tabs (Outline, Slides) on top of the restore pane; the active tab comes first.
 */
public class RestoreButtonPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    public RestoreButtonPanel() {
        // Tabs sit flush from the left edge with no gaps between them.
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        setOpaque(false);
    }
}
