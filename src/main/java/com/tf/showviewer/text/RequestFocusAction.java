package com.tf.showviewer.text;

import java.awt.event.ActionEvent;

/**
 * Gives the focus to the component of a text UI (its focus accelerator key is bound to this).
 */
public class RequestFocusAction extends TextAction {

    private final BasicTextUI ui;

    public RequestFocusAction(BasicTextUI ui) {
        super("requestFocus");
        this.ui = ui;
    }

    public void actionPerformed(ActionEvent e) {
        LineContext c = ui.getComponent();
        // A null, disabled or focus-refusing component is left alone, and no exception is thrown.
        if (c != null && c.isEnabled() && c.isRequestFocusEnabled()) {
            c.requestFocus();
        }
    }
}
