package com.tf.showviewer.documentview.outline;

import com.tf.common.control.border.PanelBorder;
import com.tf.showviewer.ui.ComponentRegistry;
import com.tf.showviewer.ui.ShowViewContext;
import com.tf.showviewer.ui.ViewModePanel;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Holds the outline panel above a view-mode toolbar and lays them out itself as its own
 * LayoutManager. The constructor creates the outline panel, initializes it with the context and
 * registers it in the context's component map. It then builds the toolbar, makes it the context's
 * controller, adds both components and starts hidden. layoutContainer gives the toolbar a bottom
 * strip one scroll bar width tall, and the outline panel the rest. Visibility and outline height
 * calls are passed on to the outline panel.
 */
public class OutlineContainer extends JPanel implements LayoutManager {

    //
    // Instance Variables
    //
    protected ShowViewContext documentView;
    protected OutlinePanel outlinePanel;
    protected ViewModePanel toolbar;

    public OutlineContainer(ShowViewContext documentView) {
        this.documentView = documentView;

        // Must run before setupLayout, which adds outlinePanel to this container.
        createOutlinePanel();

        setupLayout();
    }

    protected void createOutlinePanel() {
        outlinePanel = new OutlinePanel(this, documentView);
        outlinePanel.init(documentView);
        documentView.getComponentMap().put(ComponentRegistry.outlineKey, outlinePanel);
    }

    public void setupLayout() {
        toolbar = new ViewModePanel(documentView.getApplication());
        documentView.setController(toolbar);
        setBackground(Color.white);
        this.setBorder(new PanelBorder());
        setLayout(this);
        add(outlinePanel);
        add(toolbar);
        // Goes through the override below, so the outline panel is hidden too.
        setVisible(false);
    }

    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // The null check covers a call made before createOutlinePanel has set the field.
        if (outlinePanel != null)
            outlinePanel.setVisible(visible);
    }

    public void requestFocus() {
        outlinePanel.requestFocus();
    }

    /**
     * Example: with a parent of 800 by 600 and a scroll bar width of 16, the outline panel gets
     * 800 by 584 at y 0, and the toolbar gets 800 by 16 at y 584.
     */
    public void layoutContainer(Container parent) {
        Dimension size = parent.getSize();
        int toolBarHeight = toolbar.getPreferredSize().height;
        outlinePanel.setBounds(0, 0, size.width, size.height - ShowViewerUtils.getScrollBarWidth());
        toolbar.setBounds(0, size.height - ShowViewerUtils.getScrollBarWidth(), size.width, ShowViewerUtils
                .getScrollBarWidth());

    }

    public void addLayoutComponent(String name, Component component) {
    }

    /**
     * Fixed at 10 by 10, like the preferred size, so this container's size is set by its parent's
     * layout and not by its children.
     */
    public Dimension minimumLayoutSize(Container component) {
        return new Dimension(10, 10);
    }

    public Dimension preferredLayoutSize(Container component) {
        return new Dimension(10, 10);
    }

    public void removeLayoutComponent(Component component) {
    }

    public int getOutlineHeight() {
        return outlinePanel.getOutlineHeight();
    }

    public void setOutlineHeight(int value) {
        outlinePanel.setOutlineHeight(value);
    }

    public OutlinePanel getOutlinePanel() {
        return outlinePanel;
    }

}
