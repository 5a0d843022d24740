/*
 * A SAX handler that routes each element of a slide part to one of two lazily created handlers.
 * Presentationml style and property elements and most drawingml elements go to the
 * DrawingMLImportHandler. Other presentationml elements and drawingml names listed in
 * drawingElements go to the PresentationHandler2. Every open element name is tracked in
 * elementStack so that ancestors can be queried, and each routed element is mirrored on the
 * reader's path stack. parse must be called before release, because routing uses the reader.
 */
package com.tf.showviewer.filter.xml;

import com.tf.common.openxml.OpenXmlHandler;
import com.tf.showviewer.ShowDebug;
import com.tf.showviewer.ShowLog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SlideXmlParser
	extends DefaultHandler {

    private OpenXmlDocumentReader part;
    private PresentationHandler2 context;
    private DrawingMLImportHandler drawingHandler;
    /**
     * This is reassigned on every non-lock start tag, even to null. Text is therefore delivered to
     * the handler of the most recent start tag, including text after that element has closed.
     */
    OpenXmlHandler currentHandler;
  
    /**
     * These elements are skipped in both startElement and endElement before routing, although they
     * still enter elementStack.
     */
    ArrayList<String> lockElements = new ArrayList<String>();
    /**
     * Drawingml names listed here stay with PresentationHandler2 rather than the drawing handler;
     * see resolveHandler.
     */
    ArrayList<String> drawingElements = new ArrayList<String>();
    
    
    /**
     * Holds every open element, including skipped and unrouted ones, so that push and pop stay
     * paired.
     */
    Stack<String> elementStack = new Stack<String>();

    public SlideXmlParser(OpenXmlDocumentReader part) {
	super();
	this.part = part;
	
	/*
	 * 01. initialize lockElements list
	 */
	lockElements.add("picLocks");
	lockElements.add("spLocks");
	lockElements.add("grpSpLocks");
	lockElements.add("graphicFrameLocks");
	lockElements.add("cxnSpLocks");
	
	/*
	 * 02. initialize drawingElements list
	 */
	drawingElements.add("graphic");
	drawingElements.add("graphicData");
	drawingElements.add("tbl");
	drawingElements.add("tblGrid");
	drawingElements.add("gridCol");
	drawingElements.add("tblCol");
	drawingElements.add("tblPr");
	drawingElements.add("tableStyleId");

	drawingElements.add("tr");

	drawingElements.add("tc");
	drawingElements.add("tcPr");


	
	drawingElements.add("masterClrMapping");
	drawingElements.add("overrideClrMapping");
	drawingElements.add("txBody");
	
	drawingElements.add("grpFill");

	drawingElements.add("videoFile");
	drawingElements.add("audioFile");
	drawingElements.add("wavAudioFile");
    }

    public void release() {
	part = null;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
	// The push happens before the lock check so that endElement's unconditional pop always has a
	// matching entry.
	elementStack.push(localName);
	// ignore the element
	if (lockElements.contains(localName)) {
	    return;
	}
	OpenXmlHandler handler = resolveHandler(uri, localName, true);
	currentHandler = handler;
	if (handler != null) {
	    // The path stack grows only for routed elements; endElement pops only when the end tag
	    // also resolves to a handler.
	    part.getPathStack().add(localName);
	    handler.startElement(uri, localName, attributes);
	}
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {
	elementStack.pop();
	// ignore the element
	if (lockElements.contains(localName)) {
	    return;
	}
	// The handler is resolved afresh from the current table and cell state of the context, not
	// reused from the start tag.
	OpenXmlHandler handler = resolveHandler(uri, localName, false);

	if (handler != null) {
	    part.getPathStack().pop();
	    handler.endElement(uri, localName);
	}
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (currentHandler != null) {
            // Each text chunk is passed with "a:t" temporarily on the path. SAX may split one text
            // node across several calls.
            part.getPathStack().add("a:t");
            currentHandler.characters(new String(ch, start, length));
            part.getPathStack().pop();
        }
    }

    public void parse(InputStream inputStream, URI mainSlideUri) throws SAXException, IOException {
	if (ShowDebug.DEBUG_XML) {
	    ShowLog.info(" >>>>>>>>>>>>>>>>> parse !!! " + mainSlideUri);
	}
	SAXParserFactory factory = SAXParserFactory.newInstance();
	factory.setNamespaceAware(true);
	// keep external entities from being resolved where the parser allows it
	try {
	    // These feature names are standard SAX features; parsers that reject them fall through to
	    // the empty catch.
	    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	} catch (ParserConfigurationException | SAXException e) {
	    // the parser does not support these features
	}

	try {
	    BufferedInputStream in = new BufferedInputStream(inputStream);
	    SAXParser parser = factory.newSAXParser();


	    // The slide URI stays on the reader's URI stack for the whole parse. It is popped only
	    // when parser.parse returns normally.
	    this.part.getUriStack().push(mainSlideUri);
	    parser.parse(in, this);
	    if (!this.part.getUriStack().isEmpty()) {
		this.part.getUriStack().pop();
	    }

	    // Closing the buffered stream also closes the caller's inputStream.
	    in.close();
	} catch (ParserConfigurationException e) {
	    // Only configuration errors are logged here; SAXException and IOException from parsing
	    // propagate to the caller.
	    ShowLog.warn(e);
	}
    }
    
    public boolean isNested() {
	// Returns true when a graphicFrame is the current element or any open ancestor.
	return elementStack.contains("graphicFrame");
    }
    
    public boolean contains(String localName) {
    	return elementStack.contains(localName);
        }

    private OpenXmlHandler
    	resolveHandler(String uri, String localName, boolean startOrEnd) {

	// Presentationml elements named in this list go to the drawing handler; every other
	// presentationml element goes to the context.
	if (uri.equals("http://schemas.openxmlformats.org/presentationml/2006/main")) {
	    if (localName.equals("defaultTextStyle") || localName.equals("titleStyle")
	    	|| localName.equals("otherStyle") || localName.equals("bodyStyle")
	    	|| localName.equals("spPr") || localName.equals("style")
	    	|| localName.equals("blipFill") || localName.equals("xfrm") || localName
	    	.equals("bgRef")) {
		return getDrawingHandler();
	    } else {
		return getContext();
	    }
	} else if (uri.equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
	    // A drawingml element not in drawingElements goes to the drawing handler outside tables,
	    // or inside a table whose context has a text body. Otherwise it goes there only if the
	    // context has cell properties. Listed names, such as tcPr, always go to the context.
	    if (!drawingElements.contains(localName)
		    && (!getContext().isInTable() || getContext().hasTextBody())) {
		return getDrawingHandler();
	    } else if (!drawingElements.contains(localName) && getContext().hasCellProps()) {
		return getDrawingHandler();
	    } else {
		return getContext();
	    }
	}
	// Elements in other namespaces get no handler: they are not mirrored on the path stack and
	// receive no events.
	return null;
    }

    /**
     * Created on first use. The drawing handler is built on this same instance, so both handlers
     * share one context.
     */
    public PresentationHandler2 getContext() {
	if (context == null)
	    context = new PresentationHandler2(part);
	return context;
    }

    public DrawingMLImportHandler getDrawingHandler() {
	if (drawingHandler == null)
	    drawingHandler = new DrawingMLImportHandler(getContext());
	return drawingHandler;
    }
}
