/*
 * Adds no behavior and only passes embeddedFont to ElementHandler, just as BoldItalicAction does.
 */
package com.tf.showviewer.filter.xml;

class BoldAction extends ElementHandler {
    
    BoldAction(PresentationHandler2 owner) {
        super(owner, new String[] { "embeddedFont" });
    }

}
