/*
 * Shows a modal print dialog that collects a printer, a slide selection, copies and collation, and
 * a choice between slides and handouts, then passes these to ShowActions.startPrintTask. The
 * constructor lays out a GridBag form and hands it with its OK button to DialogButtons. OK reads
 * the selection through getSelectedSlides, which turns the range choice into 0-based indexes via
 * parseSlides; an unreadable or empty selection keeps the dialog open with a warning. Otherwise
 * the dialog closes, and print adds copies, collation and, when absent, a paper size to the
 * caller's attribute set before starting the task.
 */
package com.tf.showviewer.ui.dlg;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowActions;
import com.tf.showviewer.action.file.ShowBookFactory.BookContents;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.print.PrintSettings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.SheetCollate;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * File &gt; Print: the printer, the slides (all, the current one, or a list such as "1-3,5"),
 * the copies, and slides or handouts (slides per page, order). OK starts the print task.
 */
public class PrintDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * The choices for handouts; the constructor preselects 6.
     */
    protected static final Integer[] SLIDES_PER_PAGE = { Integer.valueOf(1), Integer.valueOf(2),
            Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(6), Integer.valueOf(9) };

    protected IShowApplication application;
    /**
     * The caller's attribute set. print adds Copies, SheetCollate and possibly Media to this same
     * object.
     */
    protected PrintRequestAttributeSet attributes;
    protected DocFlavor flavor;
    /**
     * Parallel to the printer combo box: entry i of the box names services[i].
     */
    protected PrintService[] services;
    /**
     * Returned as the only index for "Current slide", and also passed to the print task.
     */
    protected int currentSlideNo;
    protected int slideCount;

    protected JComboBox printerBox;
    protected JRadioButton allButton, currentButton, slidesButton;
    protected JTextField slidesField;
    protected JSpinner copiesSpinner;
    protected JCheckBox collateBox;
    protected JComboBox whatBox;
    protected JComboBox perPageBox;
    protected JComboBox orderBox;

    /**
     * @param currentSlideNo the index of the current slide (0-based)
     * @param slideCount the number of slides
     */
    public PrintDialog(IShowApplication application, PrintRequestAttributeSet attributes, DocFlavor flavor,
            PrintService service, PrintService[] services, int currentSlideNo, int slideCount) {
        super(ZoomDialog.getOwnerWindow(application), ShowStrings.getString("IDS_MENU_FILE_PRINT"),
                ModalityType.APPLICATION_MODAL);
        this.application = application;
        this.attributes = attributes;
        this.flavor = flavor;
        this.services = services;
        this.currentSlideNo = currentSlideNo;
        this.slideCount = slideCount;

        JPanel form = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(2, 2, 2, 2);
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;

        String[] names = new String[services.length];
        // Stays 0 when the given service is not in the array or is null, so the first printer is
        // preselected then.
        int selected = 0;
        for (int i = 0; i < services.length; i++) {
            names[i] = services[i].getName();
            if (services[i].equals(service)) {
                selected = i;
            }
        }
        printerBox = new JComboBox(names);
        // setSelectedIndex(0) on an empty combo box throws IllegalArgumentException, so the
        // selection is skipped when there are no printers.
        if (services.length > 0) {
            printerBox.setSelectedIndex(selected);
        }
        c.gridx = 0; c.gridy = 0; form.add(new JLabel("Printer:"), c);
        // The constraints object is reused, so the gridwidth and weightx set here carry over to
        // later cells until they are reset.
        c.gridx = 1; c.gridwidth = 2; c.weightx = 1; form.add(printerBox, c);

        JPanel range = new JPanel(new GridBagLayout());
        range.setBorder(BorderFactory.createTitledBorder("Print range"));
        ButtonGroup group = new ButtonGroup();
        allButton = new JRadioButton("All", true);
        currentButton = new JRadioButton("Current slide");
        slidesButton = new JRadioButton("Slides:");
        group.add(allButton);
        group.add(currentButton);
        group.add(slidesButton);
        slidesField = new JTextField(12);
        GridBagConstraints r = new GridBagConstraints();
        r.anchor = GridBagConstraints.WEST;
        r.gridx = 0; r.gridy = 0; range.add(allButton, r);
        r.gridy = 1; range.add(currentButton, r);
        r.gridy = 2; range.add(slidesButton, r);
        r.gridx = 1; range.add(slidesField, r);
        c.gridx = 0; c.gridy = 1; c.gridwidth = 3; form.add(range, c);

        // Copies run from 1 to 999 and start at 1, so print always gets a positive count.
        copiesSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 999, 1));
        collateBox = new JCheckBox("Collate", true);
        // gridwidth and weightx go back to 1 and 0 here and keep those values for the copies,
        // print-what and per-page rows.
        c.gridx = 0; c.gridy = 2; c.gridwidth = 1; c.weightx = 0; form.add(new JLabel("Copies:"), c);
        c.gridx = 1; form.add(copiesSpinner, c);
        c.gridx = 2; form.add(collateBox, c);

        whatBox = new JComboBox(new String[] { "Slides", "Handouts" });
        perPageBox = new JComboBox(SLIDES_PER_PAGE);
        perPageBox.setSelectedItem(Integer.valueOf(6));
        orderBox = new JComboBox(new String[] { "Horizontal", "Vertical" });
        c.gridx = 0; c.gridy = 3; form.add(new JLabel("Print what:"), c);
        c.gridx = 1; form.add(whatBox, c);
        c.gridx = 0; c.gridy = 4; form.add(new JLabel("Slides per page:"), c);
        c.gridx = 1; form.add(perPageBox, c);
        c.gridx = 2; form.add(orderBox, c);
        ActionListener whatListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                boolean handouts = whatBox.getSelectedIndex() == 1;
                perPageBox.setEnabled(handouts);
                orderBox.setEnabled(handouts);
            }
        };
        whatBox.addActionListener(whatListener);
        // Called once with a null event to set the starting state: Slides (index 0) is selected,
        // so both handout controls start disabled.
        whatListener.actionPerformed(null);

        JButton ok = new JButton("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int[] slideNos = getSelectedSlides();
                // The dialog stays open when the selection is bad or empty, for example "abc"
                // (null) or "7-9" on a 5-slide show (empty).
                if (slideNos == null || slideNos.length == 0) {
                    JOptionPane.showMessageDialog(PrintDialog.this, "Enter slide numbers and ranges, e.g. 1-3,5",
                            getTitle(), JOptionPane.WARNING_MESSAGE);
                    return;
                }
                // The dialog is disposed before the print task is started.
                dispose();
                print(slideNos);
            }
        });
        DialogButtons.layOut(this, form, ok);
    }

    /**
     * @return the printer chosen
     */
    public PrintService getSelectedPrintService() {
        int index = printerBox.getSelectedIndex();
        // Covers both the case of no selection (-1) and an empty printer list; callers must handle
        // null.
        return (index >= 0 && index < services.length) ? services[index] : null;
    }

    /**
     * @return the 0-based indexes of the slides to print, or null if the list can't be read
     */
    public int[] getSelectedSlides() {
        if (currentButton.isSelected()) {
            // "Current slide" skips parsing and uses the stored 0-based index as it is.
            return new int[] { currentSlideNo };
        }
        if (allButton.isSelected()) {
            // "All" is written as a range and parsed like typed text: 5 slides gives "1-5", which
            // becomes [0,1,2,3,4]; with 0 slides, "1-0" gives an empty array.
            return parseSlides("1-" + slideCount, slideCount);
        }
        return parseSlides(slidesField.getText(), slideCount);
    }

    /**
     * Reads a list like "1-3,5" of 1-based slide numbers; numbers beyond the slides are left out.
     */
    public static int[] parseSlides(String text, int slideCount) {
        List list = new ArrayList();
        try {
            // Trace with 4 slides: "1-3, 5" gives 1, 2 and 3, which become indexes 0, 1 and 2,
            // while 5 is dropped as beyond the slides.
            String[] parts = text.split(",");
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i].trim();
                // Empty parts, as in ",," or a blank field, are skipped, so empty text gives an
                // empty array rather than null.
                if (part.length() == 0) {
                    continue;
                }
                // A leading dash, as in "-2", leaves an empty left side, so parseInt fails and the
                // whole text is rejected with null.
                int dash = part.indexOf('-');
                int from, to;
                if (dash >= 0) {
                    from = Integer.parseInt(part.substring(0, dash).trim());
                    to = Integer.parseInt(part.substring(dash + 1).trim());
                } else {
                    from = to = Integer.parseInt(part);
                }
                // A reversed range such as "3-1" adds nothing, and repeats are kept: "2,2" gives
                // [1,1].
                for (int n = from; n <= to; n++) {
                    if (n >= 1 && n <= slideCount) {
                        list.add(Integer.valueOf(n - 1));
                    }
                }
            }
        } catch (NumberFormatException e) {
            // A single part that can't be parsed rejects the whole list, not only that part.
            return null;
        }
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((Integer) list.get(i)).intValue();
        }
        return result;
    }

    /**
     * Starts the print task with the dialog's choices.
     */
    protected void print(int[] slideNos) {
        int copies = ((Integer) copiesSpinner.getValue()).intValue();
        boolean collate = collateBox.isSelected();
        // Adding replaces any Copies or SheetCollate already in the set, because an attribute set
        // holds one value per category.
        attributes.add(new Copies(copies));
        attributes.add(collate ? SheetCollate.COLLATED : SheetCollate.UNCOLLATED);
        // the print task sizes the pages after the Media of the attributes: the printer's paper
        if (!attributes.containsKey(Media.class)) {
            PrintService service = getSelectedPrintService();
            // Only a MediaSizeName default is used; any other media value, no selected printer, or
            // no default falls back to ISO A4.
            Object media = service != null ? service.getDefaultAttributeValue(Media.class) : null;
            attributes.add(media instanceof MediaSizeName ? (MediaSizeName) media : MediaSizeName.ISO_A4);
        }

        BookContents contents = BookContents.SLIDES;
        PrintSettings printSettings = null;
        // Index 1 is Handouts. For Slides, printSettings stays null and the layout choices are not
        // passed on.
        if (whatBox.getSelectedIndex() == 1) {
            contents = BookContents.HANDOUTS;
            printSettings = new PrintSettings();
            printSettings.set(PrintSettings.SLIDES_PER_PAGE, (Integer) perPageBox.getSelectedItem());
            // Horizontal (index 0) is stored as 1 and Vertical as 0.
            printSettings.set(PrintSettings.HORIZONTAL_FLOW, Integer.valueOf(orderBox.getSelectedIndex() == 0 ? 1 : 0));
        }
        // The printer is read from the box again here, so the task gets the printer that was shown
        // when OK was pressed.
        ShowActions.startPrintTask(application, contents, getSelectedPrintService(), attributes, slideNos,
                collate, printSettings, currentSlideNo, false, false);
    }
}
