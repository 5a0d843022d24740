package com.tf.showviewer.ui;

import com.tf.showviewer.IShowApplication;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The small view buttons at the bottom of a view: normal view (193), slide sorter (194) and
 * slide show from the current slide (196).
 */
public class ViewModePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    /** the actions of the buttons, left to right */
    protected static final int[] ACTION_IDS = { 193, 194, 196 };

    protected IShowApplication application;

    public ViewModePanel(IShowApplication application) {
        this.application = application;
        // With a nonzero row count, GridLayout ignores the column count, so the buttons present
        // share the one row evenly.
        setLayout(new GridLayout(1, ACTION_IDS.length));
        for (int i = 0; i < ACTION_IDS.length; i++) {
            Action action = application.getInputMapManager().getAction(ACTION_IDS[i]);
            if (action != null) {
                AbstractButton button = createButton(action);
                // the status bar shows the command's description while the mouse is over it
                button.addMouseListener(application.getUIContainerManager());
                add(button);
            }
        }
    }

    /**
     * Creates a small flat button for the action: its icon, or a short text when the icon is
     * missing; the action's tooltip.
     */
    static AbstractButton createButton(Action action) {
        JButton button = new JButton(action);
        // When an icon exists, the text is hidden and only the icon shows.
        button.setHideActionText(action.getValue(Action.SMALL_ICON) != null);
        // Without an icon or a name, the action command is shown as the text.
        if (button.getHideActionText() == false && action.getValue(Action.NAME) == null) {
            button.setText(String.valueOf(action.getValue(Action.ACTION_COMMAND_KEY)));
        }
        button.setMargin(new Insets(0, 0, 0, 0));
        // Not focusable, so a click keeps keyboard focus in the view.
        button.setFocusable(false);
        // Every button asks for 17 x 17 pixels.
        button.setPreferredSize(new Dimension(17, 17));
        return button;
    }

    public IShowApplication getApplication() {
        return application;
    }
}
