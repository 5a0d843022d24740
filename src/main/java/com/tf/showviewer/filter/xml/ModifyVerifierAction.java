/*
 * Adds no start or end behaviour; it only gives ElementHandler the name "presentation".
 */
package com.tf.showviewer.filter.xml;

/**
 * CT_Presentation2Handler For presentation tag.
 */
class ModifyVerifierAction extends ElementHandler {

    ModifyVerifierAction(PresentationHandler2 ctx) {
        super(ctx, new String[] { "presentation"});
    }
}
