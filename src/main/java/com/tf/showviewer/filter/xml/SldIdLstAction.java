/*
 * Element handler with no overrides of its own; it passes ElementHandler the name array
 * {"presentation"}.
 */
package com.tf.showviewer.filter.xml;

class SldIdLstAction extends ElementHandler {
    
    SldIdLstAction(PresentationHandler2 owner) {
        super(owner, new String[] { "presentation" });
    }
}
