package com.tf.showviewer.doc.anim;

/**
 * Marker interface for values of a DocAttribute.
 */
public interface DocAttributeValue {
}
