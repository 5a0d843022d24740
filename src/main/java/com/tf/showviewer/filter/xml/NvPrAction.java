/*
 * Adds no start or end behaviour; it only gives ElementHandler the five non-visual property names.
 */
package com.tf.showviewer.filter.xml;

class NvPrAction extends ElementHandler {
    
    NvPrAction(PresentationHandler2 owner) {
        super(owner, new String[] { "nvCxnSpPr", "nvGraphicFramePr", "nvGrpSpPr", "nvPicPr", "nvSpPr" });
    }
}
