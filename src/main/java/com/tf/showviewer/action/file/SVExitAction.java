/*
 * Exits the application through ManagerUtil with code 3, after init has registered the
 * FilterCondition state name.
 */
package com.tf.showviewer.action.file;

import com.tf.common.manager.ManagerUtil;
import com.tf.showviewer.action.ShowAction;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * 종료 액션
 */
public class SVExitAction extends ShowAction {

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
        ManagerUtil.getInstance().exit(3);
    }
	
}
