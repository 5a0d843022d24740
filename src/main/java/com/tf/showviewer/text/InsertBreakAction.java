package com.tf.showviewer.text;

import java.awt.event.ActionEvent;

import javax.swing.UIManager;

public class InsertBreakAction extends TextAction {

    /**
     * Create this action with the appropriate identifier.
     */
    public InsertBreakAction() {
        super("insert-break");
    }

    /**
     * The operation to perform when this action is triggered.
     *
     * @param e the action event
     */
    public void actionPerformed(ActionEvent e) {
        LineContext target = getTextComponent(e);
        if (target != null) {
            if ((! target.isEditable()) ||
                (! target.isEnabled())) {
                // A read-only or disabled component gets the look-and-feel's error feedback and
                // its text is left unchanged.
                UIManager.getLookAndFeel().provideErrorFeedback(target);
                return;
            }
            
            // The newline replaces any selection and starts a new paragraph at the caret.
            target.replaceSelection("\n");
        }
    }
}
