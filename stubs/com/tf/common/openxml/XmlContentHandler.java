/*
 * Stand-in for the office framework's Open XML content handler: the same callbacks as
 * OpenXmlHandler, under the name the presentation handler implements.
 */
package com.tf.common.openxml;

public interface XmlContentHandler extends OpenXmlHandler {
}
