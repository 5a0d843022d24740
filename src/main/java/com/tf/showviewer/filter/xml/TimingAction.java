/*
 * Reads a slide timing element through the handler's element stack. start pushes a CTSlideTiming
 * named after the element, together with its attributes. end wraps the element on top in a
 * SlideTimingHolder, gives it to the current slide model, then pops.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.SlideTimingHolder;
import com.tf.showviewer.doc.anim.CTSlideTiming;
import com.tf.showviewer.doc.anim.DocElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class TimingAction
	extends ElementHandler {
    TimingAction(PresentationHandler2 context) {
	super(context, new String[] {
		"sld"
		, "sldLayout"
		, "sldMaster"
	});
    }

    @Override
    public void start(String uri, Attributes attributes) throws SAXException {
	getHandler().getIgnoringAction()
		.push(new CTSlideTiming(uri), attributes);
    }

    @Override
    public void end(String uri) {
	PresentationHandler2 handler = getHandler();
	
	ElementStack stack = handler.getIgnoringAction();

	DocElement current = stack.peekElement();
	
	// If the top is not a CTSlideTiming nothing is set, but the pop still happens, keeping the
	// stack balanced with the push in start.
	if (current instanceof CTSlideTiming) {
	    // to be applied to SlideTimingHolder
	    SlideTimingHolder timing = new SlideTimingHolder();
	    timing.setTiming((CTSlideTiming) current);
	    
	    if (timing != null) {
		handler.getCurrentDocList().setSlideTiming(timing);
	    }
	}
	stack.pop();
    }
}
