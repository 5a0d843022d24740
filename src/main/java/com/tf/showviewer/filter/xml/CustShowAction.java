/*
 * Reads a custom show element in one of two modes, chosen by whether the handler has a
 * PresentationOptions root. With a root, start marks the options as playing a custom show and
 * records its id, and end does nothing. Without one, start stores the show's id and name in
 * fields. End then turns the handler's shared slide relationship list into slide ids and puts a
 * CustomShow on the document under that id. The fields and the shared list are cleared before each
 * read and after each save.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.CustomShow;
import com.tf.showviewer.doc.PresentationOptions;
import com.tf.showviewer.doc.ShowType2;
import com.tf.showviewer.ShowLog;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class CustShowAction extends ElementHandler {

	private Integer showId;
	private String showName;

	CustShowAction(PresentationHandler2 container) {
		super(container, new String[]{"custShowLst", "showPr", "htmlPubPr"});
	}

	@Override
	public void start(String localName, Attributes attributes) throws SAXException {
		if (hasPresentationOptions()) {
			readCustomShowId(localName, attributes);
		} else {
			readShowAttributes(localName, attributes);
		}
	}

	@Override
	public void end(String localName) throws SAXException {
		if (hasPresentationOptions()) {
			endEmptyShow(localName);
		} else {
			saveCustomShow(localName);
		}
	}

	/**
	 * Resetting first also empties the handler's slide relationship list, so a show never inherits
	 * ids left from an earlier one.
	 */
	private void readShowAttributes(String localName, Attributes attributes) throws SAXException {
		resetShowState();

		String idString = attributes.getValue("id");
		if (idString != null) {
			try {
				showId = Integer.parseInt(idString);
			} catch (NumberFormatException ex) {
				ShowLog.warn(ex);
			}
			// A negative or unparseable id leaves showName null, so saveCustomShow stores nothing;
			// for example, id="-1" never reads the name.
			if (showId != null && showId.intValue() >= 0) {
				showName = attributes.getValue("name");
			}
		}
	}

	private void readCustomShowId(String localName, Attributes attributes) throws SAXException {
		PresentationOptions options_ = getHandler().getDocumentRoot();
		options_.setSlideListChoice(ShowType2.CUSTOM_SHOW);
		// The id is parsed without a catch, so a missing or non-numeric "id" throws
		// NumberFormatException out of start.
		options_.setCustomShowId(Integer.valueOf(attributes.getValue("id")));
	}

	private void saveCustomShow(String localName) throws SAXException {
		try {
			// The early return still runs the finally block, so the state is reset even when no
			// show is saved.
			if (showId == null || showName == null) {
				return;
			}

			List<String> slideRelIds = handler.getSlideRelList();
			// An empty relationship list stores no show at all.
			if (!slideRelIds.isEmpty()) {
				int slideCount = slideRelIds.size();
				Integer[] slideIds = new Integer[slideCount];
				for (int i = 0; i < slideCount; ++i) {
					// Each slide relationship id is resolved to a slide id string that must parse
					// as an integer; any failure drops the whole show and is only logged.
					slideIds[i] = Integer.parseInt(handler.findSlideId(slideRelIds.get(i)));
				}

				CustomShow customShow = new CustomShow(showName, slideIds);
				handler.getDocument().putCustomShow(showId.intValue(), customShow);
			}
		} catch (Exception ex) {
			ShowLog.warn(ex);
		} finally {
			// The reset sits in finally so the fields and the shared list are cleared after
			// success, an early return or a logged failure alike.
			resetShowState();
		}
	}

	/**
	 * When the options root is present, nothing is kept between start and end, so there is nothing
	 * to close.
	 */
	private void endEmptyShow(String localName) throws SAXException {
	}

	private void resetShowState() {
		showId = null;
		showName = null;
		handler.getSlideRelList().clear();
	}

	/**
	 * Both start and end make their choice through this check, so the root must not change between
	 * them.
	 */
	private boolean hasPresentationOptions() {
		return handler.getDocumentRoot() != null;
	}
}
