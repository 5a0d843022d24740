/*
 * An ElementHandler given its container and the single name "graphicFrame".
 */
package com.tf.showviewer.filter.xml;

class XfrmAction extends ElementHandler {

	XfrmAction(PresentationHandler2 container) {
		super(container, new String[]{"graphicFrame"});
	}

}
