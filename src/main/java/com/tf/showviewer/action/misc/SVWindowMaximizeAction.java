/*
 * Delegates to ShowActions.maximizeWindow for the application found from the triggering event. The
 * action keeps no state, so every invocation behaves the same.
 */
package com.tf.showviewer.action.misc;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ShowActions;

import java.awt.event.ActionEvent;

/**
 * Window Maximize action
 */
public class SVWindowMaximizeAction extends ShowAction {

    /** {@inheritDoc} */
    public void actionPerformed(ActionEvent ae) {
        IShowApplication app = findApplication(ae);
        ShowActions.maximizeWindow(app);
    }
}
