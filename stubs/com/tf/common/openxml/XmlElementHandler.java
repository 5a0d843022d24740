/*
 * Stand-in for the office framework's Open XML element handler: the same callbacks as
 * OpenXmlHandler, under the name the DrawingML handler implements.
 */
package com.tf.common.openxml;

public interface XmlElementHandler extends OpenXmlHandler {
}
