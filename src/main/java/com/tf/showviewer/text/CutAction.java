package com.tf.showviewer.text;

import java.awt.event.ActionEvent;

/**
 * Cuts the selection of the target text container.
 */
public class CutAction extends TextAction {

    /**
     * Creates a new action
     */
    public CutAction() {
        super("cut-to-clipboard");
    }

    /**
     * Performs the action on the target of the event
     */
    public void actionPerformed(ActionEvent e) {
        // Does nothing when the event yields no text container.
        LineContext container = getTextComponent(e);
        
        if (container != null) {
            container.cut();
        }
    }
}
