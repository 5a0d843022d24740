/*
 * Records a slide range on the options under construction: it sets the slide list choice to a
 * range and copies the st and end attributes as its bounds.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.PresentationOptions;
import com.tf.showviewer.doc.ShowType2;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class SldRgAction extends ElementHandler {
    
    SldRgAction(PresentationHandler2 owner) {
        super(owner, new String[] { "showPr", "htmlPubPr" });
    }

    @Override
    public void start(String qName, Attributes attributes) throws SAXException {
        PresentationOptions docOpt = this.getHandler().getDocumentRoot();
        docOpt.setSlideListChoice(ShowType2.SLIDE_RANGE);
        // Integer.valueOf throws NumberFormatException for a missing or non-numeric value; st="2"
        // end="5" gives bounds 2 and 5.
        docOpt.setSlideListRangeStart(Integer.valueOf(attributes.getValue("st")));
        docOpt.setSlideListRangeEnd(Integer.valueOf(attributes.getValue("end")));
    }
    
}
