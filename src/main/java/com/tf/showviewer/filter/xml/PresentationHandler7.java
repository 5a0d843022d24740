package com.tf.showviewer.filter.xml;

/**
 * Handles the presentation element with the inherited behavior, ignoring its text.
 */
class PresentationHandler7 extends ElementHandler {

	PresentationHandler7(PresentationHandler2 context){
		super(context, new String[]{"presentation"});
	}
}
