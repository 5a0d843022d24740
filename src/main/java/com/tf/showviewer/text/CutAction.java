package com.tf.showviewer.text;

import java.awt.event.ActionEvent;

/**
 * Cuts the selection of the target text container.
 */
public class CutAction extends EditorAction {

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
        TextContainer container = getTextContainer(e);
        
        if (container != null) {
            container.cut();
        }
    }
}
