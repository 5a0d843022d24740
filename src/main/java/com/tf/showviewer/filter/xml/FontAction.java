/*
 * Adds no start or end behaviour; it only gives ElementHandler the name "embeddedFont".
 */
package com.tf.showviewer.filter.xml;

class FontAction extends ElementHandler {
    FontAction(PresentationHandler2 ctx) {
        super(ctx, new String[] { "embeddedFont" });
    }
}
