/*
 * Adds no start or end behaviour; it only gives ElementHandler the names "grpSp" and "spTree".
 */
package com.tf.showviewer.filter.xml;

class NvGrpSpPrAction extends ElementHandler {
    
    NvGrpSpPrAction(PresentationHandler2 owner) {
        super(owner, new String[] { "grpSp", "spTree" });
    }

}
