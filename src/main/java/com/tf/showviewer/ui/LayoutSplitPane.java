package com.tf.showviewer.ui;

import java.awt.Component;

import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * A split pane of the normal view. It keeps the panel it belongs to and has no border, so the
 * nested splits of ViewerSplitPanel sit flush.
 */
public class LayoutSplitPane extends JSplitPane {

    private static final long serialVersionUID = 1L;

    /** the panel which owns this split */
    protected Component owner;

    public LayoutSplitPane(Component owner, int orientation) {
        super(orientation);
        this.owner = owner;
        // No border, so nested splits sit flush.
        setBorder(null);
        // Continuous layout resizes the panes while the divider is dragged.
        setContinuousLayout(true);
        // Every split uses the shared divider size.
        setDividerSize(ViewerSplitPanel.dividerSize);
        // the look and feel's arrow/Home/End keys of the split would hide the viewer's own ones
        SwingUtilities.replaceUIInputMap(this, WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, null);
    }

    public Component getOwner() {
        return owner;
    }
}
