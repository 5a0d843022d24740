/*
 * Runs the default print for the application found from the event, with no print dialog. init
 * appends the SlideCountCondition and FilterCondition state names, creating the list only if none
 * exists yet.
 */
package com.tf.showviewer.action.file;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ShowActions;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * A printAction
 */
public class SVPrintAction extends ShowAction {

  /**
   * {@inheritDoc}
   */
  @Override
  public void actionPerformed(ActionEvent ae) {
    IShowApplication app = findApplication(ae);
    ShowActions.printDefault(app);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void init() {
    if (stateNames == null) {
      stateNames = new ArrayList<String>();
    }
    stateNames.add("SlideCountCondition");
    stateNames.add("FilterCondition");
  }
}
