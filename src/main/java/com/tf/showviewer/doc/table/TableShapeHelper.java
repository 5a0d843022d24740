/*
 * Wraps one group shape given at construction; clearGridSelection takes a row and column and walks
 * the shape's child count.
 */
package com.tf.showviewer.doc.table;

import com.tf.drawing.GroupShape;

import java.util.HashSet;

public class TableShapeHelper
{
  private GroupShape shape;
  
  public TableShapeHelper(GroupShape shape)
  {
    this.shape = shape;
  }
  
  public void clearGridSelection(int row, int column)
  {
    new HashSet();
    new HashSet();
    for (int i = 0; i < shape.getShapeCount(); i++) {}
  }
}
