package com.tf.showviewer.text.view;

import javax.swing.text.Element;

/**
 * The view of a section (the root element of a text): its paragraphs stacked along the axis.
 */
public class SectionView extends BoxLayoutView {

    /**
     * The paragraphs are stacked along the given axis.
     */
    public SectionView(Element elem, int axis) {
        super(elem, axis);
    }
}
