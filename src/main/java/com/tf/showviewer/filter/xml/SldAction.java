/*
 * Handles each sld element in one of two ways, chosen by whether a custShowLst encloses it. Inside
 * a custom show it only appends the slide's r:id to the handler's slide relation list. Otherwise
 * it opens a plain-mode slide list, fills the slide model from the layout and attributes, adds it
 * to the document, and parses the theme-override and notes parts. end takes the same branch, so
 * start and end pair up.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.ShowModel;

import java.net.URI;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class SldAction extends ElementHandler {

	SldAction(PresentationHandler2 container) {
		super(container, new String[0]);
	}

	@Override
	public void start(final String localName, final Attributes attributes) throws SAXException {
		if (inCustomShowList()) {
			addCustomShowSlide(localName, attributes);
		} else {
			createSlideEntry(localName, attributes);
		}
	}

	@Override
	public void end(final String localName) throws SAXException {
		if (inCustomShowList()) {
			endIgnoredSlide(localName);
		} else {
			finishSlide(localName);
		}
	}

	private void createSlideEntry(final String localName, final Attributes attributes) throws SAXException {
		PresentationHandler2 owner = getHandler();
		// Read before beginSlideList opens the new slide's list state.
		int viewValue_ = owner.resolveMasterDocument();

		owner.beginSlideList(ParseState.MODE_PLAIN);

		ShowModel slide = owner.getCurrentDocList();

		slide.setViewValue(viewValue_);
		URI layoutUri = getReader().resolvePartUri(
			PackageConstants.slideLayoutUri, PackageConstants.slideLayoutType);
		owner.getCurrentListState().setLayoutUri(layoutUri);

		// Looks up the layout's ParseState by URI in the handler's slide URI map; with no entry
		// for this layout, getModel is called on null and throws NullPointerException.
		slide.setSettings(((ParseState) owner.getSlideUris().get(layoutUri)).getModel().getSettings());
		owner.getDocument().addShape(slide);
		owner.getContext().parsePartByType(PackageConstants.themeOverrideUri,
			PackageConstants.themeOverrideType);
		owner.getContext().parsePartByType(PackageConstants.notesSlideUri, PackageConstants.notesSlideType);

		String showSpValue_ = attributes.getValue("showMasterSp");
		if (showSpValue_ != null && showSpValue_.equals("0")) {
			owner.getCurrentDocList().setThirdViewOption(false);
		}

		String showValue_ = attributes.getValue("show");
		// show="0" or show="false" hides the slide; any other value, or no attribute, leaves it
		// visible.
		boolean hidden_ = showValue_ != null && (showValue_.equals("0") || showValue_.equals("false"));
		slide.setVisible(!hidden_);
	} // end createSlideEntry(String, Attributes)

	private void addCustomShowSlide(String localName, Attributes attributes) throws SAXException {
		String id_ = attributes.getValue("r:id");
		getHandler().getSlideRelList().add(id_);
	} // end addCustomShowSlide(String, Attributes)

	private void finishSlide(String localName) throws SAXException {
		getHandler().getCurrentDocList().completeParsing();
		// Passes one less than the handler's slide index, so an index of 3 is sent as 2.
		getReader().fireEvent(3, getHandler().getCurrentDocList(),
			getHandler().getSlideIndex() - 1);
		getHandler().endSlideList();
	} // end finishSlide(String)

	private void endIgnoredSlide(String localName) throws SAXException { /* no-op */
	}

	private boolean inCustomShowList() {
		SlideXmlParser stack = getHandler().getContext().getElementStack();
		// True when any custShowLst is on the SAX element stack, not only a direct parent.
		return stack.contains("custShowLst");
	} // end inCustomShowList()
}
