/*
 * Stand-in for the office framework's Open XML element handler: receives the elements of a part
 * from the SAX parser by namespace and local name.
 */
package com.tf.common.openxml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public interface OpenXmlHandler {

    void startElement(String uri, String localName, Attributes attributes) throws SAXException;

    void endElement(String uri, String localName) throws SAXException;

    void characters(String text) throws SAXException;
}
