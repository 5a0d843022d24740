package com.tf.showviewer.ui;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.documentview.DocumentView2;

import javax.swing.JToolBar;

/**
 * The zoom tool bar of the base pane (getNoteHandler()): its zoom combo box shows the zoom of the
 * active view, in percent; a new value (Ctrl+wheel steps) zooms the view through the combo box.
 */
public class ShowToolBar extends JToolBar {

    private static final long serialVersionUID = 1L;

    protected IShowApplication application;
    protected int value = 100;
    protected SVSZoomComboBox zoomBox;
    /** the view the combo box's items were made for */
    protected DocumentView2 itemsView;

    public ShowToolBar(IShowApplication application) {
        this.application = application;
        setFloatable(false);
        zoomBox = new SVSZoomComboBox(application);
        add(zoomBox);
    }

    /**
     * Sets the zoom value shown, in percent.
     */
    public void setValue(int value) {
        // The value is kept before the checks below, so getValue reports it even when no view
        // exists yet.
        this.value = value;
        DocumentView2 view = application.getIBasePane() == null ? null : application.getIBasePane().getDocumentView();
        if (view == null) {
            return;
        }
        // another view: the items (and typed limits) that view allows
        if (view != itemsView) {
            itemsView = view;
            zoomBox.revalidateZoomItems();
        }
        // If the view already has this zoom, only the shown text changes. Otherwise the combo box
        // is asked to set the factor.
        if (view.getZoom() != value) {
            zoomBox.setZoomFactor(value, false);
        } else {
            zoomBox.setZoomText(value);
        }
    }

    public int getValue() {
        return value;
    }
}
