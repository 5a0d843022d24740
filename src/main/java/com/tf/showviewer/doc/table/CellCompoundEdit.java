/*
 * Groups several cell edits into one undoable unit, adding nothing to CompoundEdit.
 */
package com.tf.showviewer.doc.table;

import javax.swing.undo.CompoundEdit;

public class CellCompoundEdit
  extends CompoundEdit
{}
