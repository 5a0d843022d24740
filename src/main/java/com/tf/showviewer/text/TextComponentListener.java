package com.tf.showviewer.text;

/**
 * Marks the objects a text component's UI hands its changes to (its root view and its
 * update handler).
 */
public interface TextComponentListener {
}
