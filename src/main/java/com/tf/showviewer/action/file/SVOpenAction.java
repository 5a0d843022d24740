/*
 * Handles the open-file command: actionPerformed finds the application from the event and hands it
 * to showOpenDialog. In restricted mode that method first consults the access-control manager and
 * the document controller, and may stop there. Otherwise it builds a file dialog that preselects
 * the filter remembered in the window settings and starts in the stored work directory.
 * handleDialogResult then shows the dialog, opens the chosen file in the existing application and
 * writes the chosen filter back to the same settings, so the next open dialog starts on it.
 */
package com.tf.showviewer.action.file;

import com.tf.common.control.impl.FileDialogFactory;
import com.tf.common.control.impl.IFileDialog;
import com.tf.common.control.impl.SwingFileDialog;
import com.tf.common.security.TFAclManager;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.ShowActions;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.action.ShowActionCreater;
import com.tf.showviewer.common.ShowSettings;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;

/**
 * ShowViewer's Open action.
 * 
 */
public class SVOpenAction extends ShowAction {
  /**
   * {@inheritDoc}
   */
  @Override
  protected void init() {
    // A fresh list is always created here, replacing any existing one, so this action ends up with
    // FilterCondition as its only state name.
    stateNames = new ArrayList<String>();
    stateNames.add("FilterCondition");
  }

  /**
   * Open another document. Brings up an open dialog.
   * 
   * @param event
   *          Button click event
   */
  public void actionPerformed(ActionEvent event) {
    IShowApplication app = findApplication(event);
    showOpenDialog(app);
  }

  /**
   * Shows the open dialog for the given application.
   * 
   * @param app
   *          The application instance
   */
  private void showOpenDialog(IShowApplication app) {
    boolean proceed;
  	// The controller's permission check runs only when both the open and the save-as menu paths
  	// report permission 1. The dialog is skipped only if that check fails after the controller has
  	// recorded a permission check.
  	if (ShowApplicationManager.isRestrictedMode()) {
      String openMenuPath = ShowActionCreater.getMenuPath(3);
      String saveAsMenuPath = ShowActionCreater.getMenuPath(4);

      if ((TFAclManager.getManager(3).getPermission(openMenuPath) == 1
          && TFAclManager.getManager(3).getPermission(saveAsMenuPath) == 1)) {
        proceed = app.getDocumentController().checkPermission(app, 3);

        if (app.getDocumentController().isPermissionChecked() && !proceed) {
          return;
        }
      }

      // This is set on every restricted-mode path that gets past the early return, including when
      // the permission branch was not entered, so later calls see isPermissionChecked as true.
      app.getDocumentController().setPermissionChecked(true);
    }

    IFileDialog openDialog = FileDialogFactory.createFileDialog(
                                                    (Component) app, ShowStrings.getString("IDS_TOOLBAR_OPEN"), 0, 3);
    String[][] filters = ShowViewerUtils.getSlideFilters();
    int filterIndex = 0;
    ShowSettings setting = ShowApplicationManager.getInstance().getWindowState();

    // The loop takes the first filter whose first entry matches the filter derived from the stored
    // zoom-level setting. If nothing matches, index 0 stays selected.
    for (int i = 0; i < filters.length; i++) {
      String[] filter = filters[i];
      if (ShowViewerUtils.getFileTypeFilter(setting.getZoomLevel())[0].toString()
          .equals(filter[0].toString())) {
        filterIndex = i;
        break;
      }
    }

    openDialog.setFilters(filters, filterIndex);
    openDialog.setDirectory(setting.getCustomWorkDir());
    this.handleDialogResult(app, openDialog);
  }

  /**
   * Opens the document selected in the given file open dialog.
   * 
   * @param app
   *          The application instance
   * @param openDlg
   *          FileDialog component
   */
  protected void handleDialogResult(IShowApplication app, IFileDialog openDlg) {
    openDlg.setVisible(true);
    ShowSettings setting = ShowApplicationManager.getInstance().getWindowState();

    if ((openDlg.getResult() == 0) && (openDlg.getFile() != null)
        && (openDlg.getDirectory() != null)) {
      String path = openDlg.getDirectory();
      String file = null;

      /*
       * This is the execution for windows platform start backslash remover
       */
      if (path.endsWith(":\\\\")) {
        // A directory ending in a colon and two backslashes is rebuilt through
        // File.getAbsolutePath before the file is opened.
        path = new File(path).getAbsolutePath();
      }

      /* end backslash remover */
      file = openDlg.getFile();

      ShowActions.openDocumentInExistingApp(app, path, file);

      // The chosen filter index is mapped back to a file-type index and stored. The loop in
      // showOpenDialog reads it to preselect the same filter next time.
      int fileFilterIndex = openDlg.getFilterIndex();
      setting
          .setZoomLevel(ShowViewerUtils.getFileTypeIndex(ShowViewerUtils.getSlideFilters()[fileFilterIndex][0]
              .toString()));
    }
    else if ((openDlg.getResult() == 0) && (openDlg.getDirectory() == null)
        && (openDlg.getFile() != null) && (openDlg instanceof SwingFileDialog)) {

      // This branch handles a dialog that reports a file but no directory; the directory is then
      // taken from the selected file's absolute path.
      SwingFileDialog fileDialog = (SwingFileDialog) openDlg;

      String path = fileDialog.getSelectedFile().getAbsolutePath();
      String name = fileDialog.getSelectedFile().getName();

      // Cutting the name's length off the end leaves the directory with its trailing separator.
      // For example, "/home/u/a.ppt" (13 characters) minus "a.ppt" (5) gives substring(0, 8),
      // which is "/home/u/".
      path = path.substring(0, path.length() - name.length());
      String file = null;

      file = name;

      ShowActions.openDocumentInExistingApp(app, path, file);

      int fileFilterIndex = openDlg.getFilterIndex();
      setting
          .setZoomLevel(ShowViewerUtils.getFileTypeIndex(ShowViewerUtils.getSlideFilters()[fileFilterIndex][0]
              .toString()));
    }
  }

}
