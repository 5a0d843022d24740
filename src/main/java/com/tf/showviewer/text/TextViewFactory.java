package com.tf.showviewer.text;

import javax.swing.text.Element;

import com.tf.showviewer.text.view.BaseView;
import com.tf.showviewer.text.view.LabelView;
import com.tf.showviewer.text.view.ParagraphView;
import com.tf.showviewer.text.view.SectionView;
import com.tf.showviewer.text.view.ViewFactory;

/**
 * Makes the views of a text component's document from the element names: a run gets a
 * LabelView, a paragraph a ParagraphView, the section (root) a SectionView.
 */
public class TextViewFactory implements ViewFactory {

    public BaseView createView(Element elem) {
        String kind = elem.getName();
        // Names are compared case-sensitively. An element with no name or any other name gets a
        // LabelView.
        if (kind != null) {
            if (kind.equals("paragraph")) {
                return new ParagraphView(elem);
            } else if (kind.equals("section")) {
                // The section stacks its paragraphs along the Y axis.
                return new SectionView(elem, BaseView.Y_AXIS);
            }
        }
        return new LabelView(elem);
    }
}
