package com.tf.showviewer.filter.xml;

class NvPicPrHandler
	extends ElementHandler {
    NvPicPrHandler(PresentationHandler2 context) {
	super(context, new String[] {"nvPicPr"});
    }

}
