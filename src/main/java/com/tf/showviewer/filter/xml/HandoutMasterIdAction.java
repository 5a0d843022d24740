/*
 * Adds no start or end behaviour; it only gives ElementHandler the name "handoutMasterIdLst".
 */
package com.tf.showviewer.filter.xml;

class HandoutMasterIdAction extends ElementHandler {
    
    HandoutMasterIdAction(PresentationHandler2 owner) {
        super(owner, new String[] { "handoutMasterIdLst" });
    }
}
