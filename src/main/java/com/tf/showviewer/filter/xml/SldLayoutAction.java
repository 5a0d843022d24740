package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.ShapeOrder;

import java.net.URI;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Records a layout part's master URI, layout type and master-shape visibility on the current list
 * state.
 */
class SldLayoutAction extends ElementHandler {

	SldLayoutAction(PresentationHandler2 context){
		super(context, new String[]{});
	}
	
	/**
	 * Everything is set in start, and there is no end behaviour.
	 */
	@Override
	public void start(String uri, Attributes attrs) throws SAXException {
		// Get the slide master part URI and set it on the current list state
		URI masterUri = getPart().resolvePartUri(PackageConstants.slideMasterUri,
																PackageConstants.slideMasterType);
		
		getContext().getCurrentListState().setMasterUri(masterUri);		
		// Set up layout type

		ShapeOrder shapeOrder = TextPropertyApplier.toLayoutType(attrs.getValue("type"));
		// attrs.getValue returns null when the type attribute is absent, and toLayoutType receives
		// that null.
		getContext().getCurrentListState().getModel().setSettings(shapeOrder);
		// Determines whether the non-placeholder shapes in the slide layout should be displayed when viewing the slide.

		String attr = attrs.getValue("showMasterSp");
		// Master shapes are hidden only when showMasterSp is exactly "0". A missing attribute or
		// any other value leaves the setting unchanged.
		if(attr != null && attr.equals("0"))
			getContext().getCurrentDocList().setShowMasterShapes(false);
		
	}
}
