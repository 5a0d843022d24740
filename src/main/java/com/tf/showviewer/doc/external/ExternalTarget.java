package com.tf.showviewer.doc.external;

/**
 * The target for external reference.<br>
 * 
 */
public abstract class ExternalTarget {

}
