package com.tf.showviewer.action.file;

import com.tf.io.XFile;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.ShowActions;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Component;
import java.awt.event.ActionEvent;

/**
 * The action used when a user selects a menu item from the recent file list in
 * the File menu
 */
public class SVRecentFileAction extends ShowAction {
  /** The directory path. */
  protected String directory;

  /** The file name. */
  protected String fileName;

  /**
   * Default constructor
   */
  public SVRecentFileAction() {
  }

  /**
   * Constructor
   * 
   * @param path
   *          The directory.
   * @param filename
   *          The file name.
   */
  public SVRecentFileAction(String path, String filename) {
    this.directory = path;
    this.fileName = filename;
  }

  /**
   * {@inheritDoc}
   */
  public void actionPerformed(ActionEvent evt) {

    // The directory is joined to the name with no separator, so the directory must end in one.
    XFile file = new XFile(directory + fileName);
    // A recent entry whose file is gone shows a warning and does not try to open it.
    if (!file.exists()) {
      String msg = "'" + directory + fileName + "' "
          + ShowStrings.getString("IDS_WARNING_INVALIDPATH"); //$NON-NLS-1$
      IShowApplication app = this.findApplication(evt);
      ShowViewerUtils.showOptionDialog((Component) app, app.getUIContainerManager()
          .getTitle(), msg, 2, -1);
      return;
    }
    // The application is looked up again here because the lookup above happens only in the
    // missing-file branch.
    ShowActions.openDocumentChecked(this.findApplication(evt), directory, fileName);
  }

  /**
   * Setter
   * 
   * @param directory
   *          The directory.
   */
  public void setDirectory(String directory) {
    this.directory = directory;
  }

  /**
   * Setter
   * 
   * @param fileName
   *          The file name.
   */
  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  /**
   * Getter
   * 
   * @return the directory of the file.
   */
  public String getDirectory() {
    return directory;
  }

  /**
   * Getter
   * 
   * @return the file name.
   */
  public String getFileName() {
    return fileName;
  }
}
