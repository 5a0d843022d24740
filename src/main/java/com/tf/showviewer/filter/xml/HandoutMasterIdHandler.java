package com.tf.showviewer.filter.xml;

/**
 * Matches handoutMasterIdLst with the base handler behaviour.
 */
class HandoutMasterIdHandler extends ElementHandler {
    
    HandoutMasterIdHandler(PresentationHandler2 owner) {
        super(owner, new String[] { "handoutMasterIdLst" });
    }
}
