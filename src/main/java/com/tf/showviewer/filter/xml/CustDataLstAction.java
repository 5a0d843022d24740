/*
 * Adds no start or end behaviour; it only gives ElementHandler the names "cSld", "nvPr" and
 * "presentation".
 */
package com.tf.showviewer.filter.xml;

class CustDataLstAction extends ElementHandler {

	CustDataLstAction(PresentationHandler2 container) {
		super(container, new String[]{"cSld", "nvPr", "presentation"});
	}

}
