/*
 * Adds no behavior of its own and only passes txStyles to ElementHandler.
 */
package com.tf.showviewer.filter.xml;

class BodyStyleAction extends ElementHandler {
    
    BodyStyleAction(PresentationHandler2 owner) {
        super(owner, new String[] { "txStyles" });
    }
}
