package com.tf.showviewer.filter.xml;

class PresentationRootHandler4 extends ElementHandler {

	PresentationRootHandler4(PresentationHandler2 container) {
		super(container, new String[]{"presentation"});
	}

}
