/*
 * Element handler with no overrides of its own; it passes ElementHandler the name array
 * {"txStyles"}.
 */
package com.tf.showviewer.filter.xml;

class TitleStyleAction extends ElementHandler {
    TitleStyleAction(PresentationHandler2 ctx) {
        super(ctx, new String[] { "txStyles" });
    }
}
