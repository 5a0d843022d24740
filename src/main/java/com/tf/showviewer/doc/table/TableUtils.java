/*
 * Static helpers for table code: slicing, summing and inserting into int and object arrays,
 * building the default and plain cell attribute sets, and sizing a new table and its lines on the
 * page.
 */
package com.tf.showviewer.doc.table;

import com.tf.drawing.LineFormat;
import com.tf.drawing.ShapeParent;
import com.tf.showviewer.doc.PageSetup;
import com.tf.showviewer.doc.Presentation;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.MutableAttributeSet;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.lang.reflect.Array;

public class TableUtils
{
  /**
   * Copies length elements starting at offset; offset plus length past the end throws
   * ArrayIndexOutOfBoundsException, and a length of zero gives an empty array.
   */
  public static final int[] sliceInts(int[] array, int offset, int length)
  {
    int[] result = new int[length];
    for (int i = 0; i < length; i++) {
      result[i] = array[(i + offset)];
    }
    return result;
  }
  
  /**
   * The result is created with the input's runtime component type, so it can be cast back to, for
   * example, String[] when a String[] was passed.
   */
  public static final Object[] sliceObjects(Object[] array, int offset, int length)
  {
    Object[] result = (Object[])Array
      .newInstance(array.getClass().getComponentType(), 
      length);
    for (int i = 0; i < length; i++) {
      result[i] = array[(i + offset)];
    }
    return result;
  }
  
  /**
   * Sums length elements from offset; for {3, 5, 7, 9} with offset 1 and length 2 it returns 5 + 7
   * = 12.
   */
  public static final int sumRange(int[] array, int offset, int length)
  {
    int result = 0;
    for (int i = 0; i < length; i++) {
      result += array[(i + offset)];
    }
    return result;
  }
  
  /**
   * Returns a new array with count copies of value at index and the old tail moved right; {1, 2,
   * 3} with index 1, count 2 and value 0 gives {1, 0, 0, 2, 3}. Index must lie in 0 to
   * array.length.
   */
  public static final int[] insertInts(int[] array, int index, int count, int value)
  {
    int[] result = new int[array.length + count];
    if (index != 0) {
      System.arraycopy(array, 0, result, 0, index);
    }
    for (int i = 0; i < count; i++) {
      result[(i + index)] = value;
    }
    if (index != array.length) {
      System.arraycopy(array, index, result, index + count, array.length - index);
    }
    return result;
  }
  
  /**
   * Like insertInts but takes the inserted values from value[0] to value[count - 1], so value
   * needs at least count elements.
   */
  public static final int[] insertIntArray(int[] array, int index, int count, int[] value)
  {
    int[] result = new int[array.length + count];
    if (index != 0) {
      System.arraycopy(array, 0, result, 0, index);
    }
    for (int i = 0; i < count; i++) {
      result[(i + index)] = value[i];
    }
    if (index != array.length) {
      System.arraycopy(array, index, result, index + count, array.length - index);
    }
    return result;
  }
  
  /**
   * Every inserted slot holds the same value reference; the result keeps the input's component
   * type.
   */
  public static final Object[] insertObjects(Object[] array, int index, int count, Object value)
  {
    Object[] result = (Object[])Array.newInstance(
      array.getClass().getComponentType(), array.length + count);
    if (index != 0) {
      System.arraycopy(array, 0, result, 0, index);
    }
    for (int i = 0; i < count; i++) {
      result[(i + index)] = value;
    }
    if (index != array.length) {
      System.arraycopy(array, index, result, index + count, array.length - index);
    }
    return result;
  }
  
  /**
   * Object counterpart of insertIntArray, copying value[0] to value[count - 1] into the gap.
   */
  public static final Object[] insertObjectArray(Object[] array, int index, int count, Object[] value)
  {
    Object[] result = (Object[])Array.newInstance(
      array.getClass().getComponentType(), array.length + count);
    if (index != 0) {
      System.arraycopy(array, 0, result, 0, index);
    }
    for (int i = 0; i < count; i++) {
      result[(i + index)] = value[i];
    }
    if (index != array.length) {
      System.arraycopy(array, index, result, index + count, array.length - index);
    }
    return result;
  }
  
  /**
   * Returns a line format marked invisible.
   */
  public static final LineFormat createNoFillAttributes()
  {
    LineFormat result = new LineFormat();
    result.setVisible(false);
    return result;
  }
  
  /**
   * Default cell attributes: the default line on all four sides, no line on either diagonal, and
   * -1 for both merge states and both span ids. A merge state of -1 matches no case in
   * TableShape.applyCellAttribute, so every border key is applied to such a cell.
   */
  public static final AttributeSet createTableDefaults()
  {
    MutableAttributeSet writer = new SimpleAttributeSet();
    
    writer.addAttribute(AttributeKeys.LEFT_BORDER, 
      AttributeKeys.DEFAULT_LINE);
    writer.addAttribute(AttributeKeys.TOP_BORDER, 
      AttributeKeys.DEFAULT_LINE);
    writer.addAttribute(AttributeKeys.RIGHT_BORDER, 
      AttributeKeys.DEFAULT_LINE);
    writer.addAttribute(AttributeKeys.BOTTOM_BORDER, 
      AttributeKeys.DEFAULT_LINE);
    
    writer.addAttribute(AttributeKeys.DIAGONAL_DOWN_BORDER, 
      AttributeKeys.NO_LINE);
    writer.addAttribute(AttributeKeys.DIAGONAL_UP_BORDER, 
      AttributeKeys.NO_LINE);
    
    writer.addAttribute(AttributeKeys.V_MERGE_STATE, new Integer(-1));
    writer.addAttribute(AttributeKeys.H_MERGE_STATE, new Integer(-1));
    writer.addAttribute(AttributeKeys.ROW_SPAN_ID, new Integer(-1));
    writer.addAttribute(AttributeKeys.COLUMN_SPAN_ID, new Integer(-1));
    
    return writer;
  }
  
  /**
   * Same keys as createTableDefaults but with no line on any side.
   */
  public static final AttributeSet createPlainAttributes()
  {
    MutableAttributeSet writer = new SimpleAttributeSet();
    writer.addAttribute(AttributeKeys.LEFT_BORDER, 
      AttributeKeys.NO_LINE);
    writer.addAttribute(AttributeKeys.TOP_BORDER, 
      AttributeKeys.NO_LINE);
    writer.addAttribute(AttributeKeys.RIGHT_BORDER, 
      AttributeKeys.NO_LINE);
    writer.addAttribute(AttributeKeys.BOTTOM_BORDER, 
      AttributeKeys.NO_LINE);
    
    writer.addAttribute(AttributeKeys.DIAGONAL_DOWN_BORDER, 
      AttributeKeys.NO_LINE);
    writer.addAttribute(AttributeKeys.DIAGONAL_UP_BORDER, 
      AttributeKeys.NO_LINE);
    
    writer.addAttribute(AttributeKeys.V_MERGE_STATE, new Integer(-1));
    writer.addAttribute(AttributeKeys.H_MERGE_STATE, new Integer(-1));
    writer.addAttribute(AttributeKeys.ROW_SPAN_ID, new Integer(-1));
    writer.addAttribute(AttributeKeys.COLUMN_SPAN_ID, new Integer(-1));
    
    return writer;
  }
  
  /**
   * Calls equals on key, so a null key throws NullPointerException.
   */
  public static final boolean isDiagonalBorderKey(Object key)
  {
    return (key.equals(AttributeKeys.DIAGONAL_UP_BORDER)) || 
      (key.equals(AttributeKeys.DIAGONAL_DOWN_BORDER));
  }
  
  /**
   * Takes the paper size from the owner's document, which must be a Presentation, or from a new
   * default PageSetup when owner is null. For a 960 by 540 page it returns width 640, height 320,
   * x 160 and y 110.
   */
  public static final Rectangle getDefaultBounds(ShapeParent owner)
  {
    Dimension pageSize = PageSetup.createDefault().getPaperSize();
    if (owner != null) {
      pageSize = ((Presentation)owner.getDocument())
        .getPageSetup().getPaperSize();
    }
    // Centred on the page, two thirds of its width and 16/27 of its height
    int width = Math.round(pageSize.width * 0.6666667F);
    int height = Math.round(pageSize.height * 0.5925926F);
    int x = Math.round((pageSize.width - width) / 2.0F);
    int y = Math.round((pageSize.height - height) / 2.0F);
    return new Rectangle(x, y, width, height);
  }
  
  /**
   * A line format of width 1.0 in the AttributeKeys line colour.
   */
  public static LineFormat createDefaultStyle()
  {
    LineFormat style = new LineFormat();
    style.setColor(AttributeKeys.LINE_COLOR);
    style.setWidth(1.0D);
    return style;
  }
}
