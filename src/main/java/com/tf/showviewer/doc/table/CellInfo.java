package com.tf.showviewer.doc.table;

import com.tf.drawing.LineFormat;
import com.tf.drawing.Shape2;
import com.tf.drawing.util.GeometryUtils;

import java.awt.Rectangle;

/**
 * A CellInfo specifies the position and the size of a cell in a TableShape.
 */
public class CellInfo implements Comparable {
	
	public static final int UP = 0;
	public static final int LEFT = 1;
	public static final int DOWN = 2;
	public static final int RIGHT = 3;

	private CellPosition topLeft;

	private int width;

	private int height;

	/**
	 * Zero width or height is rejected. With a zero span, getCells would return an empty array and
	 * getLastRow or getLastColumn would fall before the start.
	 */
	public CellInfo(CellPosition position, int height, int width) {
		
		if (width == 0 || height == 0) {
			throw new IllegalArgumentException("width or height must not zero");
		}
		
		topLeft = position;
		this.height = height;
		this.width = width;
	}

	/**
	 * Return an array containing the CellPositions of each cell that is covered
	 * by the range. If this CellInfo is for a 1x1 cell at (2, 3), the array
	 * contains just CellPosition(2, 3).
	 */
	public CellPosition[] getCells() {
		// Cells are listed row by row, so a 2x2 cell at (1, 1) gives (1, 1), (1, 2), (2, 1), (2,
		// 2).
		CellPosition[] result = new CellPosition[width * height];
		int index = 0;
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				result[index++] = CellPosition.of(i + topLeft.getRow(), j
						+ topLeft.getColumn());
			}
		}
		return result;
	}
	
	/**
	 * Get the diagonal down border of this cell.
	 * @param shape - the table shape which contains this cell. 
	 */
	public LineFormat getDiagonalDownBorder(TableShape shape) {
		// Diagonal borders are read from the top-left grid cell only, even when the cell spans
		// several.
		return shape.getCellStyle(topLeft.getRow(), topLeft.getColumn()
				, AttributeKeys.DIAGONAL_DOWN_BORDER);
	}
	
	/**
	 * Get the diagonal up border of this cell.
	 * @param shape - the table shape which contains this cell. 
	 */
	public LineFormat getDiagonalUpBorder(TableShape shape) {
		return shape.getCellStyle(topLeft.getRow(), topLeft.getColumn()
				, AttributeKeys.DIAGONAL_UP_BORDER);
	}

	public boolean contains(CellPosition cellPosition) {
		return contains(cellPosition.getRow(), cellPosition.getColumn());
	}

	public boolean contains(int row, int col) {
		int cellRow = topLeft.getRow();
		int cellCol = topLeft.getColumn();
		// Ranges are half-open: a cell starting at row 2 with height 3 covers rows 2, 3 and 4.
		return cellRow <= row && row < (cellRow + height) && cellCol <= col
				&& col < (cellCol + width);
	}

	public Rectangle getBounds(TableShape shape) {
		return shape.getRangeRectangle(topLeft, getBottomRight());
	}

	public Rectangle getBounds(GridSizes rows, GridSizes cols) {
		int x = cols.getOffset(topLeft.getColumn());
		int y = rows.getOffset(topLeft.getRow());

		// Width and height are the offset of the first line past the cell minus the offset of its
		// start.
		return GeometryUtils.createRectangle(x, y, cols.getOffset(topLeft.getColumn() + width) - x,
				rows.getOffset(topLeft.getRow() + height) - y);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getSpan(Object key) {
		// Any key other than TableShape.ROW_GRID_KEY yields the width.
		return key.equals(TableShape.ROW_GRID_KEY) ? height : width;
	}

	public CellPosition getTopLeft() {
		return topLeft;
	}

	public int getStartRow() {
		return topLeft.getRow();
	}

	public int getStartColumn() {
		return topLeft.getColumn();
	}

	public int getStart(Object key) {
		return topLeft.indexFor(key);
	}

	public int getEnd(Object key) {
		// The end is inclusive: start 2 with span 3 gives 4.
		return topLeft.indexFor(key) + getSpan(key) - 1;
	}

	public CellPosition getBottomRight() {
		return CellPosition.of(getLastRow(), getLastColumn());
	}

	public int getLastRow() {
		return topLeft.getRow() + height - 1;
	}

	public int getLastColumn() {
		return topLeft.getColumn() + width - 1;
	}

	public Shape2 findShape(TableShape shape) {
		// Every child shape's client data must be a CellRange. Matching uses only the start
		// position, not the size.
		for (int i = 0; i < shape.getShapeCount(); i++) {
			Shape2 org = shape.getShape(i);
			if (((CellRange) org.getClientData()).getStart().equals(topLeft)) {
				return org;
			}
		}
		// Null when no child shape starts at this cell.
		return null;
	}

	public boolean equals(Object obj) {
		if (obj instanceof CellInfo) {
			CellInfo cellRange = (CellInfo) obj;
			return topLeft.equals(cellRange.topLeft) && width == cellRange.width
					&& height == cellRange.height;
		} else {
			return false;
		}
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return topLeft + "|" + height + "|" + width;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return toString().hashCode();
	}

	/**
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object o) {
		if (o instanceof CellInfo) {
			CellInfo cell = (CellInfo) o;
			// Ordering uses only the top-left position, so cells of different size at the same
			// start compare as 0.
			return topLeft.compareTo(cell.topLeft);
		}
		return 0;
	}

	public CellInfo getNeighbor(TableShape shape, int direction) {
		int x = 0;
		int y = 0;
		switch (direction) {
		case LEFT:
			x = topLeft.getRow();
			y = topLeft.getColumn() - 1;
			break;
		case UP:
			x = topLeft.getRow() - 1;
			y = topLeft.getColumn();
			break;
		case RIGHT:
			x = topLeft.getRow();
			y = topLeft.getColumn() + width;
			break;
		case DOWN:
			x = topLeft.getRow() + height;
			y = topLeft.getColumn();
			break;
		}
		// Null when the computed position lies outside the table's rows or columns.
		if (x < 0 || x > shape.getRowCount() - 1 || y < 0
				|| y > shape.getColumnCount() - 1)
			return null;
		return shape.getCell(x, y);
	}

	public void paintLeftBorder(MergeableTable table, LineFormat border) {
		// One edit per covered row, all on the start column.
		for (int i = 0; i < height; i++) {
			table.createValueEditAt(i + topLeft.getRow(), topLeft
					.getColumn(), AttributeKeys.LEFT_BORDER, border);
		}
	}

	public void paintTopBorder(MergeableTable table, LineFormat border) {
		for (int i = 0; i < width; i++) {
			table.createValueEditAt(topLeft.getRow(),
					i + topLeft.getColumn(), AttributeKeys.TOP_BORDER, border);
		}
	}

	public void paintRightBorder(MergeableTable table, LineFormat border) {
		// The right border is written on the last covered column, once per row.
		for (int i = 0; i < height; i++) {
			table
					.createValueEditAt(i + topLeft.getRow(), topLeft
							.getColumn()
							+ width - 1, AttributeKeys.RIGHT_BORDER, border);
		}
	}

	public void paintBottomBorder(MergeableTable table, LineFormat border) {
		for (int i = 0; i < width; i++) {
			// The bottom border is written on the last covered row, once per column.
			table.createValueEditAt(topLeft.getRow() + height - 1,
							topLeft.getColumn() + i,
							AttributeKeys.BOTTOM_BORDER, border);
		}
	}

	/**
	 * @return the first row
	 */
	public int getRow() {
		return getStartRow();
	}

	/**
	 * @return the first column
	 */
	public int getColumn() {
		return getStartColumn();
	}

	/**
	 * @return the last row
	 */
	public int getEndRow() {
		return getLastRow();
	}

	/**
	 * @return the last column
	 */
	public int getEndColumn() {
		return getLastColumn();
	}

	/**
	 * @return the number of rows
	 */
	public int getRowSpan() {
		return getHeight();
	}

	/**
	 * @return the number of columns
	 */
	public int getColumnSpan() {
		return getWidth();
	}

	/**
	 * @return the top left cell
	 */
	public CellPosition getPosition() {
		return getTopLeft();
	}

	/**
	 * @return the top left cell
	 */
	public CellPosition getStart() {
		return getTopLeft();
	}

	/**
	 * @return the bottom right cell
	 */
	public CellPosition getEnd() {
		return getBottomRight();
	}

	/**
	 * @return the cells covered
	 */
	public CellPosition[] getPositions() {
		return getCells();
	}

	/**
	 * @return the border from top left to bottom right
	 */
	public LineFormat getDiagonalDown(TableShape shape) {
		return getDiagonalDownBorder(shape);
	}

	/**
	 * @return the border from bottom left to top right
	 */
	public LineFormat getDiagonalUp(TableShape shape) {
		return getDiagonalUpBorder(shape);
	}
}
