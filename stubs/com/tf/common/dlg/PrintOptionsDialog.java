/*
 * Stand-in for the office framework's print options dialog (com.tf.common.dlg.PrintOptionsDialog),
 * which can't be had. It is used where Java finds no print service and printing goes through a
 * PostScript file: it asks for the printer, the pages, the copies, the content (slides or
 * handouts), the paper and whether to print to a file, and gives them as an options map with the
 * keys "printer", "range_type" ("all", "current" or "range"), "ranges" (e.g. "1-3,5"), "copies"
 * (Integer), "collate" (Boolean), "what" (Integer: 0 slides, 1 handouts), "per_page" (Integer),
 * "slide_order" (Integer: 0 across, 1 down), "paper" (a name such as "A4"), "tofile" (Boolean)
 * and "file" (the output file's path).
 */
package com.tf.common.dlg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import com.tf.common.control.print.TFPsShowPageRangesPane;

public class PrintOptionsDialog extends JDialog
{
    private static final long serialVersionUID = 1L;

    private static final String[] PAPERS = { "A4", "A3", "A5", "B4", "B5", "Letter", "Legal", "Tabloid" };
    private static final Integer[] PER_PAGE = { Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3),
        Integer.valueOf(4), Integer.valueOf(6), Integer.valueOf(9) };

    private final int currentIndex;
    private final int pageCount;

    private final JComboBox printer;
    private final JRadioButton all = new JRadioButton("All", true);
    private final JRadioButton current = new JRadioButton("Current slide");
    private final JRadioButton range = new JRadioButton("Slides:");
    private final JTextField rangeText = new JTextField(12);
    private final JSpinner copies = new JSpinner(new SpinnerNumberModel(1, 1, 999, 1));
    private final JCheckBox collate = new JCheckBox("Collate", true);
    private final JComboBox what = new JComboBox(new String[] { "Slides", "Handouts" });
    private final JComboBox perPage = new JComboBox(PER_PAGE);
    private final JComboBox order = new JComboBox(new String[] { "Across", "Down" });
    private final JComboBox paper = new JComboBox(PAPERS);
    private final JCheckBox toFile = new JCheckBox("Print to file:");
    private final JTextField fileText = new JTextField(new File(System.getProperty("user.home"), "slides.ps").getPath(), 20);

    private boolean approved;
    private HashMap options;

    private PrintOptionsDialog(Frame owner, String defaultPrinter, Vector printers, int currentIndex, int pageCount)
    {
        super(owner, "Print", true);
        this.currentIndex = currentIndex;
        this.pageCount = pageCount;
        printer = new JComboBox(printers == null ? new Vector() : printers);
        if (defaultPrinter != null) {
            printer.setSelectedItem(defaultPrinter);
        }
        ButtonGroup g = new ButtonGroup();
        g.add(all);
        g.add(current);
        g.add(range);
        perPage.setSelectedIndex(4);

        JPanel form = new JPanel(new GridBagLayout());
        form.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        int row = 0;
        row = addRow(form, row, new JLabel("Printer:"), printer);
        row = addRow(form, row, new JLabel("Print range:"), all);
        row = addRow(form, row, null, current);
        row = addRow(form, row, range, rangeText);
        row = addRow(form, row, new JLabel("Copies:"), copies);
        row = addRow(form, row, null, collate);
        row = addRow(form, row, new JLabel("Print what:"), what);
        row = addRow(form, row, new JLabel("Slides per page:"), perPage);
        row = addRow(form, row, new JLabel("Order:"), order);
        row = addRow(form, row, new JLabel("Paper:"), paper);
        row = addRow(form, row, toFile, fileText);

        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                approve();
            }
        });
        cancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(ok);
        pack();
        setLocationRelativeTo(owner);
    }

    private static int addRow(JPanel form, int row, JComponent label, JComponent field)
    {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.insets = new Insets(2, 2, 2, 2);
        c.anchor = GridBagConstraints.WEST;
        if (label != null) {
            c.gridx = 0;
            form.add(label, c);
        }
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        form.add(field, c);
        return row + 1;
    }

    private void approve()
    {
        HashMap o = new HashMap();
        o.put("printer", printer.getSelectedItem() == null ? null : printer.getSelectedItem().toString());
        if (current.isSelected()) {
            o.put("range_type", "current");
            o.put("ranges", String.valueOf(currentIndex + 1));
        } else if (range.isSelected()) {
            try {
                TFPsShowPageRangesPane.parsePageRanges("range", rangeText.getText());
            } catch (IllegalArgumentException e) {
                JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), JOptionPane.WARNING_MESSAGE);
                return;
            }
            o.put("range_type", "range");
            o.put("ranges", rangeText.getText());
        } else {
            o.put("range_type", "all");
            o.put("ranges", pageCount > 0 ? "1-" + pageCount : "");
        }
        o.put("copies", (Integer) copies.getValue());
        o.put("collate", Boolean.valueOf(collate.isSelected()));
        o.put("what", Integer.valueOf(what.getSelectedIndex()));
        o.put("per_page", (Integer) perPage.getSelectedItem());
        o.put("slide_order", Integer.valueOf(order.getSelectedIndex()));
        o.put("paper", paper.getSelectedItem().toString());
        o.put("tofile", Boolean.valueOf(toFile.isSelected()));
        o.put("file", fileText.getText());
        options = o;
        approved = true;
        dispose();
    }

    /**
     * Shows the dialog and waits until the user closes it.
     * @param owner the frame the dialog belongs to, or null
     * @param defaultPrinter the printer chosen first
     * @param printers the printer names to choose from
     * @param paperSize the document's paper size (the paper is chosen by name in the dialog)
     * @param currentIndex the index (from 0) of the current slide
     * @param pageCount the number of slides
     * @return the dialog, which tells whether the user approved and the options chosen
     */
    public static PrintOptionsDialog showDialog(Frame owner, String defaultPrinter, Vector printers,
            Dimension paperSize, int currentIndex, int pageCount)
    {
        PrintOptionsDialog d = new PrintOptionsDialog(owner, defaultPrinter, printers, currentIndex, pageCount);
        d.setVisible(true);
        return d;
    }

    /** @return whether the user pressed OK */
    public boolean isApproved()
    {
        return approved;
    }

    /** @return the options chosen (see the class comment), or null if not approved */
    public HashMap getPrintOptions()
    {
        return options;
    }

    /**
     * @param printer the printer's name
     * @param pageEnd one past the last page number to print
     * @return the options for printing all pages once to the printer as slides on A4 paper
     */
    public static HashMap createDefaultOptions(String printer, int pageEnd)
    {
        HashMap o = new HashMap();
        o.put("printer", printer);
        o.put("range_type", "all");
        o.put("ranges", pageEnd > 1 ? "1-" + (pageEnd - 1) : "");
        o.put("copies", Integer.valueOf(1));
        o.put("collate", Boolean.TRUE);
        o.put("what", Integer.valueOf(0));
        o.put("per_page", Integer.valueOf(6));
        o.put("slide_order", Integer.valueOf(0));
        o.put("paper", "A4");
        o.put("tofile", Boolean.FALSE);
        o.put("file", null);
        return o;
    }
}
