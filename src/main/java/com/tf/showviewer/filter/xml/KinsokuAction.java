/*
 * Adds no start or end behaviour; it only gives ElementHandler the name "presentation".
 */
package com.tf.showviewer.filter.xml;

class KinsokuAction extends ElementHandler {

	KinsokuAction(PresentationHandler2 context){
		super(context, new String[]{"presentation"});
	}
}
