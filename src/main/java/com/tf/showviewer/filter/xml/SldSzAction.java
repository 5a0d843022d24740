/*
 * Sets the document's slide size from the sldSz element. cx and cy are converted with
 * UnitConverter, and their relative size gives the orientation. The type attribute then picks a
 * preset size index. An unlisted or absent type instead stores a custom size built from the
 * converted width and height.
 */
package com.tf.showviewer.filter.xml;

import java.awt.Dimension;

import com.tf.showviewer.filter.xml.type.SlideSizeType;
import com.tf.showviewer.util.UnitConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class SldSzAction extends ElementHandler {
    
    SldSzAction(PresentationHandler2 owner) {
        super(owner, new String[] { "presentation" });
    }

    @Override
    public void start(String qName, Attributes attributes) throws SAXException {
    	// reads the cx, cy and type attributes of the slide size
    	int width = UnitConverter.convertInt(new Integer(attributes.getValue("cx")).intValue(), 3, 2);
    	// Both cx and cy go through UnitConverter.convertInt(value, 3, 2); new Integer throws
    	// NumberFormatException when either attribute is missing or not numeric.
    	int height = UnitConverter.convertInt(new Integer(attributes.getValue("cy")).intValue(), 3, 2);
        String slideSize = attributes.getValue("type");
        
        // Portrait only when strictly taller than wide; a 500 by 500 slide is not portrait.
        boolean portrait = width < height;
        
        // Each preset passes its own index with the portrait flag: 4x3 screen 0, letter 1, A4 2,
        // 35mm film 3, overhead 4, banner 5, A3 7.
        if(slideSize != null){
            if(slideSize.equals(SlideSizeType.SCREEN_4X3.getXmlValue())){
            	this.getReader().getDocument().getPageSetup().setSlideSize(0, portrait, true);
            }
            else if(slideSize.equals(SlideSizeType.LETTER.getXmlValue())){
            	this.getReader().getDocument().getPageSetup().setSlideSize(1, portrait, true);
            }
            else if(slideSize.equals(SlideSizeType.A3.getXmlValue())){
                this.getReader().getDocument().getPageSetup().setSlideSize(7, portrait, true);
            }
            else if(slideSize.equals(SlideSizeType.A4.getXmlValue())){
                this.getReader().getDocument().getPageSetup().setSlideSize(2, portrait, true);
            }
            else if(slideSize.equals(SlideSizeType._35MM_FILM.getXmlValue())){
                this.getReader().getDocument().getPageSetup().setSlideSize(3, portrait, true);
            }
            else if(slideSize.equals(SlideSizeType.OVERHEAD.getXmlValue())){
                this.getReader().getDocument().getPageSetup().setSlideSize(4, portrait, true);
            }
            else if(slideSize.equals(SlideSizeType.BANNER.getXmlValue())){
                this.getReader().getDocument().getPageSetup().setSlideSize(5, portrait, true);
            }
            else {
                // Any type value not matched above uses index 6 with the converted width and
                // height; this is the only path that keeps the exact dimensions.
                this.getReader().getDocument().getPageSetup().setCustomSlideSize(6, new Dimension(width, height), true);
            }
        }
        else {
            // With no type attribute, the same custom-size call is made as for an unknown type.
            this.getReader().getDocument().getPageSetup().setCustomSlideSize(6, new Dimension(width, height), true);
        }

    }

}
