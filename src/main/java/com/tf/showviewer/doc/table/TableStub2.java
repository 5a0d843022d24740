/*
 * Declares a public class with no fields or methods.
 */
package com.tf.showviewer.doc.table;

public class TableStub2 {
}
