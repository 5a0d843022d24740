/*
 * Adds no start or end behaviour; it only gives ElementHandler the name "presentation".
 */
package com.tf.showviewer.filter.xml;

class CustShowLstAction extends ElementHandler {

	CustShowLstAction(final PresentationHandler2 container) {
		super(container, new String[]{"presentation"});
	}

}
