/*
 * Reads each slide master id entry. start switches the handler to master mode, keeps the r:id and
 * starts a relationship. end resolves and parses the referenced master part, registers its URI and
 * closes the list. The relation type and content type fields are fixed in the constructor to the
 * slide master values.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.openxml.types.ST_ContentType;

import java.net.URI;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_SlideMasterIdListHandler for the sldMasterIdLst tag
 */
class SldMasterIdAction extends ElementHandler {

	String relationId;
	URI relationType;
	ST_ContentType contentType;
	
	SldMasterIdAction(PresentationHandler2 ctx) {
		super(ctx, new String[] { "sldMasterIdLst" });
		
		relationType = PackageConstants.slideMasterUri;
    	contentType = PackageConstants.slideMasterType;
	}
	
	@Override
	public void start(String localName, Attributes attributes)
			throws SAXException {
		
		// Switches to master mode while the master list is read; the end tag restores the
		// earlier mode.
		getHandler().beginSlideList( ParseState.MODE_MASTER);
		
        // Kept in a field so end can use the same id after the children have been read.
        relationId = attributes.getValue( "r:id");
        getReader().startRelationship();		
	}
	
	@Override
	public void end(String localName) throws SAXException {

        // Resolved before the part is parsed; the URI is registered only after the master part has
        // been read.
        URI relUri = getHandler().getContext().resolvePartUriById(relationId, relationType, contentType);
        getReader().parsePartById(relationId, relationType, contentType);
        getHandler().registerLayoutUri(relUri);
        // Closes the list opened by beginSlideList in start.
        getHandler().endSlideList();
	}	
}
