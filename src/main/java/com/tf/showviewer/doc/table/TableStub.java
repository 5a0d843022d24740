/*
 * Empty public class that CellArrayUndoEdit's package constructor takes only as an ignored
 * argument.
 */
package com.tf.showviewer.doc.table;

public class TableStub
{
}
