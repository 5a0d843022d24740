/*
 * Opens the save-as-image dialog for the application found from the triggering event. init adds
 * the FilterCondition state name, creating the state-name list only when none exists yet.
 */
package com.tf.showviewer.action.file;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ShowActions;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * Save as Image action
 */
public class SVSaveAsImageAction extends ShowAction {

  /**
   * {@inheritDoc}
   */
  @Override
  protected void init() {
    if (stateNames == null) {
      stateNames = new ArrayList<String>();
    }
    stateNames.add("FilterCondition");
  }

  /**
   * {@inheritDoc}
   */
  public void actionPerformed(ActionEvent ae) {
    IShowApplication app = findApplication(ae);
    ShowActions.showSaveAsImageDialog(app);
  }
}
