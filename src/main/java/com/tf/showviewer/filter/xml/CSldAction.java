/*
 * Adds no behavior and only passes six names, from handoutMaster to sldMaster, to ElementHandler.
 */
package com.tf.showviewer.filter.xml;

class CSldAction extends ElementHandler {

	CSldAction(PresentationHandler2 handler) {
		super(handler, new String[]{"handoutMaster", "notes", "notesMaster", "sld", "sldLayout", "sldMaster"});
	}
}
