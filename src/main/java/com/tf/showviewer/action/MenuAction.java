/*
 * ShowAction whose actionPerformed ignores the event and does nothing.
 */
package com.tf.showviewer.action;

import java.awt.event.ActionEvent;

public class MenuAction extends ShowAction {
	
    public void actionPerformed(ActionEvent e) {
    }
}
