/*
 * Collects a target folder, an image format, a zoom percent and a slide range, then on OK writes
 * each chosen slide as an image file through the document controller's SlideImageLoader. The
 * constructor builds the form and bounds the range spinners by the slide count, so they can only
 * hold existing slide numbers. saveImages reads the widgets, turns the 1-based spinner values into
 * 0-based indexes and makes the folder. For each index it renders an image and saves it under a
 * name built from the presentation's base name and the slide number. The dialog closes only when
 * saveImages returns true, so a failed write leaves it open for another try.
 */
package com.tf.showviewer.ui.dlg;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.common.SlideImageLoader;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * File &gt; Save As Image: writes the chosen slides as image files (one file a slide, named
 * after the presentation and the slide number) into a folder, in the chosen format and size.
 */
public class SaveAsImageDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    /** the formats offered, with their ImageFileWriter type codes */
    protected static final String[] FORMAT_NAMES = { "PNG", "JPEG", "GIF", "BMP" };
    protected static final String[] FORMAT_EXTENSIONS = { "png", "jpg", "gif", "bmp" };
    /**
     * The three FORMAT arrays run in parallel and are indexed by the combo box's selected index,
     * so index 1 means JPEG, extension "jpg" and code 1; a new format must go into all three at
     * the same position.
     */
    protected static final int[] FORMAT_CODES = { 4, 1, 5, 3 };

    protected IShowApplication application;
    protected JTextField folderField;
    protected JComboBox formatBox;
    /**
     * The ButtonGroup built in the constructor keeps exactly one of these selected, with All
     * selected at the start.
     */
    protected JRadioButton allButton, currentButton, rangeButton;
    protected JSpinner fromSpinner, toSpinner, zoomSpinner;

    public SaveAsImageDialog(IShowApplication application) {
        // The owner comes from ZoomDialog.getOwnerWindow and may be null; the dialog is
        // application-modal, so the other windows wait until it closes.
        super(ZoomDialog.getOwnerWindow(application), ShowStrings.getString("IDS_MENU_FILE_SAVEASIMAGE"),
                ModalityType.APPLICATION_MODAL);
        this.application = application;

        Presentation document = application.getShowDocument();
        int count = document != null ? document.getSlideCount() : 0;
        // getCurrentIndex is 0-based, so 1 is added to match the 1-based spinners; with no
        // document or no active slide this gives 1.
        int current = getCurrentIndex() + 1;

        JPanel form = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(2, 2, 2, 2);
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;

        folderField = new JTextField(defaultFolder(document), 24);
        JButton browse = new JButton("...");
        browse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chooseFolder();
            }
        });
        c.gridx = 0; c.gridy = 0; form.add(new JLabel("Folder:"), c);
        // Only the folder field gets horizontal weight; weightx is reset to 0 on the next line and
        // stays 0 for every later cell, so only this field stretches.
        c.gridx = 1; c.weightx = 1; form.add(folderField, c);
        c.gridx = 2; c.weightx = 0; form.add(browse, c);

        formatBox = new JComboBox(FORMAT_NAMES);
        c.gridx = 0; c.gridy = 1; form.add(new JLabel("Format:"), c);
        c.gridx = 1; form.add(formatBox, c);

        // The zoom starts at 100 percent and steps by 10 between 10 and 400.
        zoomSpinner = new JSpinner(new SpinnerNumberModel(100, 10, 400, 10));
        c.gridx = 0; c.gridy = 2; form.add(new JLabel(ShowStrings.getString("IDS_RIBBON_ZOOM") + " (%):"), c);
        c.gridx = 1; form.add(zoomSpinner, c);

        JPanel range = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
        range.setBorder(BorderFactory.createTitledBorder(ShowStrings.getString("IDS_EXPORTMSG_SLIDE")));
        ButtonGroup group = new ButtonGroup();
        allButton = new JRadioButton("All", true);
        currentButton = new JRadioButton("Current");
        rangeButton = new JRadioButton("From");
        group.add(allButton);
        group.add(currentButton);
        group.add(rangeButton);
        // SpinnerNumberModel rejects a value outside its bounds, so max is at least 1 even with no
        // slides; with 0 slides both spinners show 1.
        int max = Math.max(1, count);
        // From starts at the current slide, clamped into 1..max: with the third of 10 slides
        // active, From is 3 and To is 10.
        fromSpinner = new JSpinner(new SpinnerNumberModel(Math.max(1, Math.min(current, max)), 1, max, 1));
        // The two spinners are not linked; if From is set above To, the loop in saveImages runs
        // zero times and the dialog simply closes.
        toSpinner = new JSpinner(new SpinnerNumberModel(max, 1, max, 1));
        range.add(allButton);
        range.add(currentButton);
        range.add(rangeButton);
        range.add(fromSpinner);
        range.add(new JLabel("to"));
        range.add(toSpinner);
        c.gridx = 0; c.gridy = 3; c.gridwidth = 3; form.add(range, c);

        JButton ok = new JButton("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // dispose runs only after a fully successful save.
                if (saveImages()) {
                    dispose();
                }
            }
        });
        DialogButtons.layOut(this, form, ok);
    }

    /**
     * Returns the document's getSuffix value when it is non-empty, otherwise the user's home
     * folder with a trailing separator.
     */
    protected String defaultFolder(Presentation document) {
        if (document != null && document.getSuffix() != null && document.getSuffix().length() > 0) {
            return document.getSuffix();
        }
        return System.getProperty("user.home") + File.separator;
    }

    /**
     * Finds the active slide's 0-based position through indexOfShape, and falls back to 0 when
     * there is no document or no active slide.
     */
    protected int getCurrentIndex() {
        Presentation document = application.getShowDocument();
        ShowModel slide = application.getIBasePane().getActiveSlide();
        return (document != null && slide != null) ? document.indexOfShape(slide) : 0;
    }

    protected void chooseFolder() {
        // The chooser opens at whatever path the folder field holds and lets only folders be
        // picked.
        JFileChooser chooser = new JFileChooser(folderField.getText());
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showDialog(this, "OK") == JFileChooser.APPROVE_OPTION) {
            // A separator is appended so that the folder text can be joined directly with a file
            // name; on cancel the field keeps its text.
            folderField.setText(chooser.getSelectedFile().getAbsolutePath() + File.separator);
        }
    }

    /**
     * Writes the chosen slides.
     * @return true if every image was written
     */
    public boolean saveImages() {
        Presentation document = application.getShowDocument();
        // With nothing to write, true is returned so that OK just closes the dialog.
        if (document == null || document.getSlideCount() == 0) {
            return true;
        }
        // first and last are inclusive 0-based slide indexes.
        int first, last;
        if (allButton.isSelected()) {
            first = 0;
            last = document.getSlideCount() - 1;
        } else if (currentButton.isSelected()) {
            first = last = getCurrentIndex();
        } else {
            // Spinner values are 1-based: From 2 and To 4 give indexes 1 to 3.
            first = ((Integer) fromSpinner.getValue()).intValue() - 1;
            last = ((Integer) toSpinner.getValue()).intValue() - 1;
        }
        String folder = folderField.getText();
        // File names are appended directly, so a separator is added when it is missing, for
        // example "out" becomes "out" plus File.separator; a trailing "/" is also accepted.
        if (!folder.endsWith("/") && !folder.endsWith(File.separator)) {
            folder = folder + File.separator;
        }
        // mkdirs creates any missing parent folders; its result is not checked.
        new File(folder).mkdirs();
        int format = formatBox.getSelectedIndex();
        int zoom = ((Integer) zoomSpinner.getValue()).intValue();
        String base = baseName(document);

        SlideImageLoader loader = application.getDocumentController().getViewInfo();
        for (int i = first; i <= last; i++) {
            // The image is rendered at the zoom percent; a null image skips that slide without
            // counting it as a failure.
            Image image = loader.getImage(i, zoom);
            if (image == null) {
                continue;
            }
            // With base "Deck", PNG and index 2 this builds "Deck_" + the IDS_EXPORTMSG_SLIDE
            // string + "3.png".
            String name = base + "_" + ShowStrings.getString("IDS_EXPORTMSG_SLIDE") + (i + 1) + "."
                    + FORMAT_EXTENSIONS[format];
            boolean ok = loader.saveImage(image, FORMAT_CODES[format], folder, name);
            // The image is flushed before the result is checked, so its resources are released on
            // failure too.
            image.flush();
            if (!ok) {
                // The first failed write stops the loop; files already written stay, and false
                // keeps the dialog open.
                return false;
            }
        }
        return true;
    }

    protected String baseName(Presentation document) {
        // With a null or empty name the IDS_ETC_NONAME string is used; otherwise only the last
        // extension is cut, so "talk.v2.ppt" gives "talk.v2", and dot > 0 keeps a name like ".ppt"
        // whole.
        String name = document.getBaseName();
        if (name == null || name.length() == 0) {
            return ShowStrings.getString("IDS_ETC_NONAME");
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
