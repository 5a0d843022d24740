/*
 * Adds no start or end behaviour; it only gives ElementHandler the name "presentation".
 */
package com.tf.showviewer.filter.xml;

class HandoutMasterIdLstAction
	extends ElementHandler {
    HandoutMasterIdLstAction(PresentationHandler2 context) {
	super(context, new String[] {"presentation"});
    }
}
