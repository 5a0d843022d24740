package com.tf.showviewer.doc.table;

import com.tf.drawing.Copyable;

import java.util.Arrays;

public class GridSizes
  implements Copyable
{
  private int[] sizes;

  public GridSizes(int[] sizes) {
    setSizes(sizes);
  }

  public GridSizes(GridSizes toCopy) {
    setSizes(toCopy.sizes);
  }

  public static final GridSizes uniform(int count, int totalSize) {
    int[] sizes = new int[count];

    // Each entry is at least 326 even if that makes the total exceed totalSize; a count of 0
    // divides by zero.
    Arrays.fill(sizes, Math.max(totalSize / count, 326));
    return new GridSizes(sizes);
  }

  public static final GridSizes proportional(int count, int totalSize) {
    int[] sizes = new int[count];

    // Integer division drops the remainder: 100 over 3 gives 33 each, total 99.
    Arrays.fill(sizes, totalSize / count);
    return new GridSizes(sizes);
  }

  public int size() {
    return sizes.length;
  }

  public void setSizes(int[] sizes) {
    // If this grid doesn't have an array of the right size, allocate a new
    // one.
    if(this.sizes == null || this.sizes.length != sizes.length)
      this.sizes = new int[sizes.length];

    System.arraycopy(sizes, 0, this.sizes, 0, sizes.length);
  }

  public void setSize(int index, int size) {
    sizes[index] = size;
  }

  public int[] getSizes() {
    // Returns the live array, not a copy.
    return sizes;
  }

  public int getSize(int index) {
    return sizes[index];
  }

  public int totalSize() {
    return offsetOf(size());
  }

  public int offsetOf(int index) {
    if(index == 0)
      return 0;

    int totalSize = 0;

    for(int i = 0; i < index; i++) {
      totalSize += sizes[i];
    }

    return totalSize;
  }

  public int sumRange(int index, int count) {
    int result = 0;

    for(int i = index; i < index + count; i++) {
      result += sizes[i];
    }

    return result;
  }

  public int indexAt(int offset) {
    int total = 0;

    for(int i = 0; i < sizes.length; i++) {
      int lastTotal = total;

      total += sizes[i];

      // Both ends are inclusive, so an offset on a boundary maps to the lower index. Offsets
      // outside the grid return -1.
      if(lastTotal <= offset && offset <= total)
        return i;
    }
    return -1;
  }

  public int min() {
    int result = Integer.MAX_VALUE;

    for (int i = 0; i < sizes.length; ++i) {
      if(sizes[i] < result)
        result = sizes[i];
    }

    return result;
  }

  public int max() {
    int result = Integer.MIN_VALUE;

    for(int i = 0; i < sizes.length; i++) {
      if(sizes[i] > result)
        result = sizes[i];
    }

    return result;
  }

  public void insert(int index, int size) {
    insertRange(index, 1, size);
  }

  public void insertRange(int index, int count, int size) {
    int[] sizes = new int[this.sizes.length + count];

    System.arraycopy(this.sizes, 0, sizes, 0, index);
    System.arraycopy(this.sizes, index, sizes,
                     index + count, (this.sizes.length - index));

    for(int i = 0; i < count; i++) {
      sizes[i + index] = size;
    }

    this.sizes = sizes;
  }

  public void remove(int index) {
    removeRange(index, 1);
  }

  public void removeRange(int index, int count) {
    int[] sizes = new int[this.sizes.length - count];
    int start = index;

    System.arraycopy(this.sizes, 0, sizes, 0, start);

    // When the last item is removed, nothing follows it to copy.
    if(index != this.sizes.length - 1)
      System.arraycopy(this.sizes, (start + count),
                       sizes, start, sizes.length - start);

    this.sizes = sizes;
  }

  /**
   * Splits the cell containing the given offset, counted from the given index,
   * and returns the index of the cell that was split.
   */
  public int splitAt(int index, int offset) {
    // Offsets are counted from the start of cell index. If the offset is past the end, cellIndex
    // reaches length and the access throws.
    int lastOffset = offset, cellIndex = index, total = 0;

    while(cellIndex < sizes.length) {
      total += sizes[cellIndex];

      if(total > lastOffset)
        break;

      cellIndex += 1;
    }
    // With sizes [50], index 0, offset 20: the cell becomes 20 and a cell of 30 is inserted after
    // it.
    sizes[cellIndex] -= total - offset;
    insertRange(cellIndex + 1, 1, total - offset);
    return cellIndex;
  }

  /**
   * Evenly distributes the cells in the given range.
   * @return the size of the resulting cells
   */
  public int distribute(int index, int count) {
    int total = sumRange(index, count);
    // count must be positive. Example: 100 over 3 gives 33, 33, 34; the last cell takes the
    // remainder.
    int average = total / count;

    for(int i = 0; i < count; i++) {
        if(i == count - 1) // Deal with extra pixels
          sizes[i + index] = total - (average * (count - 1));
        else
          sizes[i + index] = average;
    }
    return average;
  }

  public GridSizes copy() {
    return new GridSizes(sizes);
  }

  public Object clone() {
    return copy();
  }

  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("[ ");
    for(int i = 0; i < sizes.length; i++) {
      buffer.append(sizes[i]);
      if(i == sizes.length - 1) {
        buffer.append(" ]");
      } else {
        buffer.append(" | ");
      }
    }
    return buffer.toString();
  }

  /**
   * @return the size at the index
   */
  public int get(int index) {
    return getSize(index);
  }

  /**
   * @return the sum of all sizes
   */
  public int getTotal() {
    return totalSize();
  }

  /**
   * @return the number of sizes
   */
  public int getCount() {
    return size();
  }

  /**
   * @return the number of sizes
   */
  public int count() {
    return size();
  }

  /**
   * @return the smallest size
   */
  public int getMinSize() {
    return min();
  }

  /**
   * @return the sum of the sizes before the index
   */
  public int getOffset(int index) {
    return offsetOf(index);
  }

  /**
   * @return the sum of the sizes before the index
   */
  public int getPosition(int index) {
    return offsetOf(index);
  }

  /**
   * @return the sum of count sizes from the index
   */
  public int sum(int index, int count) {
    return sumRange(index, count);
  }

  /**
   * @return see splitAt
   */
  public int split(int index, int offset) {
    return splitAt(index, offset);
  }

  /**
   * Same as {@link #removeRange(int, int)}.
   */
  public void remove(int index, int count) {
    removeRange(index, count);
  }

  /**
   * Same as {@link #insertRange(int, int, int)}.
   */
  public void insert(int index, int count, int size) {
    insertRange(index, count, size);
  }

  /**
   * Same as {@link #setSize(int, int)}.
   */
  public void set(int index, int size) {
    setSize(index, size);
  }
}
