/*
 * Handles a media link element for the shape currently being built. Shapes that are not
 * MediaAutoShape are left untouched. For a media shape, it applies the subclass's media type,
 * resolves the r:link relationship id against the subclass's base URI, and wraps the result as an
 * external target. It then reuses the document's external-object id for that target or adds a new
 * one, registers the URI with the media manager, and stores the id on the shape.
 */
package com.tf.showviewer.filter.xml;

import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.drawingmodel.MediaAutoShape;
import com.tf.showviewer.doc.external.ExternalTarget;
import com.tf.showviewer.doc.external.UriReference;
import com.tf.showviewer.doc.external.UriTarget;
import com.tf.showviewer.mediasupport.MediaManager;
import com.tf.showviewer.mediasupport.MediaType;

import java.net.URI;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

abstract class MediaLinkHandler
	extends ElementHandler {
    MediaLinkHandler(PresentationHandler2 context) {
	super(context, new String[] {"nvPr"});
    }

    /**
     * Subclasses supply only these two values; start is final, so the handling sequence cannot be
     * changed.
     */
    abstract URI getMediaUri();
    abstract MediaType getMediaType();

    @Override
    public final void start(String uri, Attributes attributes) throws SAXException {
	PresentationHandler2 handler = getHandler();
	
	Shape2 shape = handler.getCurrentHolder();
	if (shape instanceof MediaAutoShape) {
	    MediaAutoShape mediaShape = (MediaAutoShape) shape;
	    MediaType type = getMediaType();
	    mediaShape.setMediaType(type);
	    MediaManager manager = handler.getDocument().getMediaSupport();
	    // get URI
	    String linkId = attributes.getValue("r:link");
	    URI baseUri = getMediaUri();
	    // The relationship id is looked up relative to getMediaUri(), so the subclass decides
	    // which part the link is read from.
	    URI resolved = handler.getContext().resolvePartUriById(linkId, baseUri, null);
	    ExternalTarget target = null;
	    // Video is wrapped as a UriReference and Audio as a UriTarget. Any other media type leaves
	    // target null when it reaches the id lookup below.
	    switch (type) {
	    case Video:
		target = new UriReference(resolved);
		break;
	    case Audio:
		target = new UriTarget(resolved);
		break;
	    default:
		break;
	    }

	    // The same media keeps one id; media not yet in the document's external objects is added.
	    Integer externalId = handler.getDocument().getExternalObjectId(target);
	    if (externalId == null) {
		externalId = handler.getDocument().addExternal(target);
	    }
	    // The manager is keyed by the same id that is stored on the shape next, which ties the
	    // shape, its id and the resolved URI together.
	    manager.registerUri(externalId, mediaShape, resolved);
	    // The external object id is stored as the media id.
	    mediaShape.setMediaId(externalId);
	}
    }
}
