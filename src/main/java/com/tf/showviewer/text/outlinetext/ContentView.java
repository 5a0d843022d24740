package com.tf.showviewer.text.outlinetext;

import javax.swing.text.Element;

import com.tf.showviewer.text.view.LabelView;

/**
 * The view of a run of the outline: a label measured and painted with the outline's font
 * metrics.
 */
public class ContentView extends LabelView {

    public ContentView(Element elem) {
        super(elem);
        // The painter is set before any layout, so the first measurement already uses font
        // metrics.
        setPainter(new FontMetricsMeasurer());
    }
}
