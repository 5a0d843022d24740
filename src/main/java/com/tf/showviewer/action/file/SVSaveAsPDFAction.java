package com.tf.showviewer.action.file;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Save As PDF action (id 5): exports the slides to a PDF or SVG file through PublishTask.
 */
public class SVSaveAsPDFAction extends ShowAction {

  /**
   * {@inheritDoc}
   */
  @Override
  protected void init() {
    // init may find stateNames already made; the names are added to it.
    if (stateNames == null) {
      stateNames = new ArrayList<String>();
    }
    // FilterCondition is the condition OpenTask turns on while reading, so export is off during a
    // read.
    stateNames.add("SlideCountCondition");
    stateNames.add("FilterCondition");
  }

  /**
   * {@inheritDoc}
   */
  public void actionPerformed(ActionEvent ae) {
    IShowApplication app = findApplication(ae);
    if (app == null || app.getShowDocument() == null) {
      return;
    }
    String[] pdf = ShowViewerUtils.getFileTypeFilter(5);
    String[] svg = ShowViewerUtils.getFileTypeFilter(6);
    FileNameExtensionFilter pdfFilter = new FileNameExtensionFilter(pdf[0], pdf[1]);
    FileNameExtensionFilter svgFilter = new FileNameExtensionFilter(svg[0], svg[1]);

    JFileChooser chooser = new JFileChooser();
    chooser.addChoosableFileFilter(pdfFilter);
    chooser.addChoosableFileFilter(svgFilter);
    chooser.setFileFilter(pdfFilter);
    Presentation document = app.getShowDocument();
    String name = document.getBaseName();
    if (name != null && name.length() > 0) {
      // The name is cut only at a dot after the first character: "talk.ppt" gives "talk.pdf",
      // ".ppt" gives ".ppt.pdf".
      int dot = name.lastIndexOf('.');
      String folder = document.getSuffix();
      // With no folder, "." proposes the file in the working directory.
      chooser.setSelectedFile(new File(folder != null && folder.length() > 0 ? folder : ".",
          (dot > 0 ? name.substring(0, dot) : name) + ".pdf"));
    }
    if (chooser.showSaveDialog((Component) app) != JFileChooser.APPROVE_OPTION) {
      return;
    }
    // SVG only when the SVG filter is the selected one; any other choice exports PDF.
    exportTo(app, chooser.getSelectedFile().getAbsolutePath(), chooser.getFileFilter() == svgFilter);
  }

  /**
   * Exports the slides of the application's presentation to the file.
   * @param svg true for SVG, false for PDF (a name without its extension gets it)
   * @return the publish task's result (101 on success)
   */
  public static Object exportTo(IShowApplication app, String path, boolean svg) {
    String extension = svg ? ".svg" : ".pdf";
    // the name proposed for PDF, kept when SVG was chosen, loses its ".pdf"
    if (svg && path.toLowerCase().endsWith(".pdf")) {
      // "deck.pdf" with SVG becomes "deck", then "deck.svg"; the test ignores case, so "deck.PDF"
      // is handled too.
      path = path.substring(0, path.length() - 4);
    }
    // Case is ignored, so "deck.PDF" does not become "deck.PDF.pdf".
    if (!path.toLowerCase().endsWith(extension)) {
      path = path + extension;
    }
    PublishTask task = svg ? PublishTask.createSvgTask(app, path) : PublishTask.createPdfTask(app, path);
    app.getTaskService().submit(task);
    return task.getResult();
  }
}
