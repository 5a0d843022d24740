package com.tf.showviewer.ui;

import java.awt.Insets;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * A flat toggle button with a text and an optional image, used for the Outline and Slides tabs of
 * the restore pane.
 */
public class ImageToggleButton extends JToggleButton {

    private static final long serialVersionUID = 1L;

    public ImageToggleButton(String text, Icon icon) {
        super(text, icon);
        initButton();
    }

    public ImageToggleButton(Action action) {
        super(action);
        initButton();
    }

    protected void initButton() {
        // Not focusable, so clicking a tab leaves the keyboard focus where it was.
        setFocusable(false);
        setMargin(new Insets(1, 6, 1, 6));
        // Starts plain; setSelected switches between the plain and bold font.
        setFont(OutlineSlidesPanel.plainFont);
    }

    public void setSelected(boolean b) {
        super.setSelected(b);
        // the active tab is drawn bold
        setFont(b ? OutlineSlidesPanel.boldFont : OutlineSlidesPanel.plainFont);
    }
}
