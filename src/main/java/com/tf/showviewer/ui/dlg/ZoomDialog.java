/*
 * Offers fit, six preset percents and a spinner for any percent from 10 to 400, all joined in one
 * ButtonGroup so that only one choice holds. The constructor reads the active view's zoom to
 * preselect the matching preset; when no preset matches, it selects the percent option with the
 * spinner clamped to range. Picking a preset copies its value into the spinner, and editing the
 * spinner selects the percent option. On OK, applyZoom reads getSelectedZoom, where -1 stands for
 * fit. It hands a percent to the pane's note handler, or for fit turns on fit mode in the view and
 * reports the resulting zoom. getOwnerWindow is shared with SaveAsImageDialog.
 */
package com.tf.showviewer.ui.dlg;

import com.tf.common.kong.Kong;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.documentview.DocumentView2;
import com.tf.showviewer.documentview.ZoomableDocumentView;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * View &gt; Zoom: sets the zoom of the active view to one of the preset values, to a percent
 * typed in (10 to 400, as the zoom combo box allows), or to fit the window.
 */
public class ZoomDialog extends JDialog implements ActionListener {

    private static final long serialVersionUID = 1L;

    /** preset zoom values in percent */
    protected static final int[] PRESETS = { 400, 200, 100, 66, 50, 33 };

    /** the zoom range the combo box allows */
    public static final int MIN_ZOOM = 10, MAX_ZOOM = 400;

    protected IShowApplication application;
    /**
     * Button i stands for PRESETS[i]; getSelectedZoom and actionPerformed both rely on this shared
     * index.
     */
    protected JRadioButton[] presetButtons = new JRadioButton[PRESETS.length];
    protected JRadioButton fitButton;
    protected JRadioButton percentButton;
    protected JSpinner percentSpinner;

    public ZoomDialog(IShowApplication application) {
        super(getOwnerWindow(application), ShowStrings.getString("IDS_MENU_VIEW_ZOOM"), ModalityType.APPLICATION_MODAL);
        this.application = application;

        DocumentView2 view = getView();
        // Without a view the dialog starts as if the zoom were 100.
        int zoom = (view != null) ? view.getZoom() : 100;

        JPanel choices = new JPanel(new GridLayout(0, 2, 8, 2));
        choices.setBorder(BorderFactory.createTitledBorder(ShowStrings.getString("IDS_RIBBON_ZOOM")));
        ButtonGroup group = new ButtonGroup();
        fitButton = new JRadioButton(ShowStrings.getString("IDS_ETC_ZOOM_FITRADIO"));
        // Fit can only be chosen when the view supports a fit zoom.
        fitButton.setEnabled(view != null && view.supportsFitZoom());
        group.add(fitButton);
        choices.add(fitButton);
        for (int i = 0; i < PRESETS.length; i++) {
            presetButtons[i] = new JRadioButton(PRESETS[i] + "%");
            presetButtons[i].setSelected(PRESETS[i] == zoom);
            presetButtons[i].addActionListener(this);
            group.add(presetButtons[i]);
            choices.add(presetButtons[i]);
        }
        percentButton = new JRadioButton("%");
        group.add(percentButton);
        // The spinner's initial value is clamped so the model accepts it: a zoom of 500 shows 400
        // and a zoom of 5 shows 10.
        percentSpinner = new JSpinner(new SpinnerNumberModel(Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)),
                MIN_ZOOM, MAX_ZOOM, 1));
        // Any change of the spinner value selects the percent option, so getSelectedZoom reads the
        // spinner; this also fires when actionPerformed sets a preset's value.
        percentSpinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                percentButton.setSelected(true);
            }
        });
        JPanel percentPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        percentPanel.add(percentSpinner);
        percentPanel.add(percentButton);
        choices.add(percentPanel);
        // Fit is never preselected, so this runs when no preset matched and ensures one option is
        // always chosen.
        if (group.getSelection() == null) {
            percentButton.setSelected(true);
        }

        JButton ok = new JButton("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                applyZoom();
                dispose();
            }
        });
        setResizable(false);
        DialogButtons.layOut(this, choices, ok);
    }

    /**
     * Returns the Kong window's dialog owner when the application is a Kong with a window,
     * otherwise null, which leaves the dialog without an owner.
     */
    static Window getOwnerWindow(IShowApplication application) {
        if (application instanceof Kong && ((Kong) application).getKongWindow() != null) {
            return ((Kong) application).getKongWindow().getDialogOwner();
        }
        return null;
    }

    /** a preset was chosen: the spinner shows its value */
    public void actionPerformed(ActionEvent e) {
        // Only the button that fired the event is handled; the others are skipped.
        for (int i = 0; i < PRESETS.length; i++) {
            if (e.getSource() == presetButtons[i]) {
                percentSpinner.setValue(Integer.valueOf(PRESETS[i]));
                // Setting the spinner fires its listener, which selects the percent button and so
                // deselects this preset; selecting the preset again restores the user's choice.
                presetButtons[i].setSelected(true);
            }
        }
    }

    /**
     * The view can be null; applyZoom and the constructor both check for this.
     */
    protected DocumentView2 getView() {
        return application.getIBasePane().getDocumentView();
    }

    /**
     * @return the chosen zoom in percent, or -1 for fit
     */
    public int getSelectedZoom() {
        // Fit is checked first, then the presets, then the spinner; the ButtonGroup ensures at
        // most one of them is selected.
        if (fitButton.isSelected()) {
            return -1;
        }
        for (int i = 0; i < PRESETS.length; i++) {
            if (presetButtons[i].isSelected()) {
                return PRESETS[i];
            }
        }
        // Reached only when neither fit nor a preset is selected, which after construction means
        // the percent option.
        return ((Integer) percentSpinner.getValue()).intValue();
    }

    /**
     * Applies the chosen zoom to the active view through the zoom tool bar, as the zoom combo box
     * does; fit zooms the view to its fit zoom and keeps it fitted.
     */
    protected void applyZoom() {
        DocumentView2 view = getView();
        // Without a view nothing is applied, but the OK handler still closes the dialog.
        if (view == null) {
            return;
        }
        int zoom = getSelectedZoom();
        if (zoom != -1) {
            // The chosen percent goes to the pane's note handler, as a value picked in the zoom
            // combo box would.
            application.getIBasePane().getNoteHandler().setValue(zoom);
        } else if (view.supportsFitZoom()) {
            // The cast runs only after supportsFitZoom returned true; if fit is selected and the
            // view does not support it, nothing changes.
            ZoomableDocumentView zoomable = (ZoomableDocumentView) view;
            zoomable.setFitMode(true);
            view.setZoom(zoomable.getFitZoom());
            // The note handler gets the zoom read back from the view after setZoom, not the fit
            // zoom value itself.
            application.getIBasePane().getNoteHandler().setValue(view.getZoom());
        }
    }
}
