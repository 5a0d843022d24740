/*
 * Adds no behavior and only passes embeddedFont to ElementHandler, just as BoldAction does.
 */
package com.tf.showviewer.filter.xml;

class BoldItalicAction extends ElementHandler {

    BoldItalicAction(PresentationHandler2 owner) {
        super(owner, new String[] { "embeddedFont" });
    }
}
