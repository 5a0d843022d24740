package com.tf.showviewer.ui;

import com.tf.showviewer.IShowApplication;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The strip on top of the restore pane: the Outline and Slides tabs and the button which closes
 * the pane. It creates the tabs and registers them in the context's component map.
 */
public class TabSeparatorPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    protected OutlineSlidesPanel owner;

    public TabSeparatorPanel(OutlineSlidesPanel owner) {
        this.owner = owner;
        setLayout(new BorderLayout());
        // A light gray strip. paintComponent draws a gray rule under it.
        setBackground(new Color(0xE8, 0xE8, 0xE8));

        final IShowApplication app = owner.context.getApplication();
        RestoreButtonPanel buttonPanel = new RestoreButtonPanel();
        ImageToggleButton outlineButton = new ImageToggleButton("Outline", null);
        ImageToggleButton slidesButton = new ImageToggleButton("Slides", null);
        // the tabs run the viewer's actions 222 (outline) and 223 (slides)
        outlineButton.addActionListener(new TabListener(app, 222));
        // The actions are looked up at click time, not now, so a tab works even if its action is
        // mapped later.
        slidesButton.addActionListener(new TabListener(app, 223));
        add(buttonPanel, BorderLayout.CENTER);

        Action closeAction = app.getInputMapManager().getAction(221);
        if (closeAction != null) {
            JButton closeButton = new JButton(closeAction);
            // The text "x" is shown only when the action has no small icon. With an icon, only the
            // icon shows.
            closeButton.setText(closeAction.getValue(Action.SMALL_ICON) == null ? "x" : null);
            closeButton.setMargin(new Insets(0, 2, 0, 2));
            // Not focusable, so a click leaves keyboard focus where it was.
            closeButton.setFocusable(false);
            closeButton.setBorderPainted(false);
            closeButton.setContentAreaFilled(false);
            add(closeButton, BorderLayout.EAST);
        }

        ComponentRegistry compMap = owner.context.getComponentMap();
        // Registered by key so the tabs and their row can be found through the context's component
        // map.
        compMap.put(ComponentRegistry.restorePaneButtonsKey, buttonPanel);
        compMap.put(ComponentRegistry.restoreOutlineButtonKey, outlineButton);
        compMap.put(ComponentRegistry.restoreSlidesButtonKey, slidesButton);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.setColor(Color.gray);
        // The rule sits on the last pixel row (height - 1), the bottom edge of the strip.
        g.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
    }

    /**
     * Runs the viewer action of a tab with the tab as the source, so the action finds the
     * application from it.
     */
    static class TabListener implements ActionListener {
        private final IShowApplication app;
        private final int actionId;

        TabListener(IShowApplication app, int actionId) {
            this.app = app;
            this.actionId = actionId;
        }

        public void actionPerformed(ActionEvent e) {
            // A missing or disabled action ignores the click.
            Action action = app.getInputMapManager().getAction(actionId);
            if (action != null && action.isEnabled()) {
                action.actionPerformed(e);
            }
        }
    }
}
