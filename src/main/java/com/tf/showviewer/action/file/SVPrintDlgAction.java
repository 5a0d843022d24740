/*
 * Shows the print dialog for the application found from the event. init appends the
 * SlideCountCondition and FilterCondition state names to the existing list, or to a new one when
 * none exists yet.
 */
package com.tf.showviewer.action.file;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ShowActions;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * Print Dialog action.
 */
public class SVPrintDlgAction extends ShowAction {

  /**
   * {@inheritDoc}
   */
  @Override
  public void actionPerformed(ActionEvent ae) {
    IShowApplication app = findApplication(ae);
    ShowActions.showPrintDialog(app);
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
