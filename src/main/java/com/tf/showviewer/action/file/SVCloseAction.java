/*
 * Closes the current document window: init registers the FilterCondition state name, and the
 * action asks the application's Kong window, found from the event, to close.
 */
package com.tf.showviewer.action.file;

import com.tf.common.kong.Kong;
import com.tf.showviewer.action.ShowAction;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * 파일 닫기 액션
 */
public class SVCloseAction extends ShowAction {

	@Override
	protected void init() {
		// stateNames may still be null here, so it is created before the name is added.
		if (stateNames == null) {
			stateNames = new ArrayList<String>();
		}
		stateNames.add("FilterCondition");
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		Kong application = (Kong) findApplication(e);

		application.getKongWindow().requestClose();
    }
	
}
