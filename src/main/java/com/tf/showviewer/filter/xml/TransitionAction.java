/*
 * Reads a slide transition through the handler's element stack. start pushes a CTSlideTransition
 * with the attributes. end wraps the element on top in a SlideTransitionHolder with a null sound
 * action and sets it on the current slide model.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.SlideTransitionHolder;
import com.tf.showviewer.doc.anim.CTSlideTransition;
import com.tf.showviewer.doc.anim.DocElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class TransitionAction extends ElementHandler {

	TransitionAction(PresentationHandler2 container) {
		super(container, new String[]{"sld", "sldLayout", "sldMaster"});
	}

	@Override
	public void start(String localName, Attributes attributes) throws SAXException {
		getHandler().getIgnoringAction().push(new CTSlideTransition(localName), attributes);
	}

	@Override
	public void end(String localName) {
		PresentationHandler2 handler = getHandler();
		ElementStack stack = handler.getIgnoringAction();
		DocElement docEl = stack.peekElement();
		// Only a CTSlideTransition on top is applied; the stack is popped either way, matching the
		// push in start.
		if (docEl instanceof CTSlideTransition) {
			SlideTransitionHolder holder = new SlideTransitionHolder();
			holder.setTransition((CTSlideTransition)docEl);
			holder.setSoundAction(null);
			handler.getCurrentDocList().setSlideTransition(holder);
		}

		stack.pop();
	}
}
