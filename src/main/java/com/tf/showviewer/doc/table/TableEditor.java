/*
 * Edits the grid structure of a table shape: deleting, inserting, merging and splitting rows,
 * columns and cells. Each public operation takes a copy of the table's MergeableTable grid model
 * and shifts every child cell's CellRange. It re-registers each range on that copy with addRange
 * and then installs the copy under GRID_MODEL_KEY. It then updates the row-height,
 * minimum-row-height or column-width GridSizes and rescales the table's bounding rectangle by the
 * ratio of new to old grid totals. New cells are made with copyCell, which copies a template
 * cell's line, fill and text-box styles and the first-character and first-paragraph formats.
 * mergeCells finishes with normalizeSpans, which removes rows or columns that a merge has made
 * redundant.
 */
package com.tf.showviewer.doc.table;

import com.tf.drawing.Shape2;
import com.tf.drawing.FillStyle;
import com.tf.drawing.ShapeBounds;
import com.tf.drawing.LineStyle;
import com.tf.drawing.TextBoxStyle;
import com.tf.drawing.RectShapeStyle;
import com.tf.showviewer.text.TextUtils;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.util.ShowViewerUtils;
import com.tf.showviewer.util.UnitConverter;

import java.awt.Rectangle;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The utility for table.
 */
public class TableEditor {

    // virtual table的删除行操作。
    public final static void deleteRows(TableShape table, int startAt, int n) {
        // Deletes n rows from startAt on a copy of the grid model, so the table's current model
        // stays untouched until the copy is installed below.
        MergeableTable gridModel = table.getGridModel().copy();

        // 先确定有边界情况的非mergedCell，然后处理mergedCell的情况
        HashSet deletedCells = collectDeletedRowCells(table, startAt, n, gridModel);

        // The cells to drop are only collected while iterating, then removed here. Removing them
        // inside the index loop would shift later children and skip some.
        table.setAttribute(TableShape.GRID_MODEL_KEY, gridModel);

        // 依次删除deletedCells
        for (Iterator i = deletedCells.iterator(); i.hasNext();) {
            Shape2 tc = (Shape2) i.next();
            table.removeChild(tc);
        }

        // 重新调整tableGrid
        GridSizes rowGrid = table.getRowHeights();
        GridSizes newRowGrid = rowGrid.copy();
        // The removed rows' heights leave the grid. The table height is then scaled to the
        // remaining total in the step below.
        newRowGrid.remove(startAt, n);

        // Minimum heights are kept parallel to the row heights, so the same range is removed from
        // both.
        GridSizes minRowGrid = table.getMinRowHeights().copy(); 
        minRowGrid.remove(startAt, n);
        
        table.setRowHeights(newRowGrid);
        table.setMinRowHeights(minRowGrid);

        // 处理总高度。
        Rectangle rect = ((ShapeBounds) table.getBounds()).getRectangle(table);
        // Example: a 300-high table with rows 100/100/100, deleting one row, gives a new total of
        // 200 and a new height of round(300*200/300) = 200.
        rect.height = Math.round((float) (rect.height * newRowGrid.getTotal()) / rowGrid.getTotal());
        table.setBounds(new RectShapeStyle(rect));
    }

    /**
     * Shifts or shrinks every cell range for deleting rows st..e, where e = startAt+n-1. It clears
     * text of cells that start inside the gap and records each new range on gridModel. It returns
     * the cells that lie wholly inside the gap; the caller must remove them. Bounds are changed in
     * place, even for cells that are not returned.
     */
    private static HashSet collectDeletedRowCells(TableShape table, int startAt, int n, MergeableTable gridModel) {
        // The grid model loses its rows first, and the loop then re-adds one range per surviving
        // cell.
        gridModel.deleteRows(startAt, n);

        HashSet deletedCells = new HashSet();
        final int st = startAt;
        final int e = startAt + n - 1;

        for (int cellIndex = 0; cellIndex < table.getChildCount(); cellIndex++) {
            Shape2 theCell = table.getChild(cellIndex);
            CellRange cellRange = (CellRange) theCell.getBounds(); 
            int startRow = cellRange.getStart().getRow();
            int endRow = cellRange.getEnd().getRow();
            int startCol = 0;
            int endCol = 0;
            // Cells ending above the deleted block are not touched at all.
            if (endRow >= st) {
                int newStartRow = 0;
                int newEndRow = 0;
                // Example with st=2, n=2 (e=3): a cell on rows 2..3 is dropped, while a cell on
                // rows 0..2 is cut to end at row 1.
                if (endRow <= e) {
                    if (startRow >= st) {
                        // The cell is skipped without re-registering its range, so it no longer
                        // appears in the grid model.
                        deletedCells.add(theCell);
                        continue;
                    } else {
                        newStartRow = startRow;
                        newEndRow = st - 1;
                    }
                } else {
                    if (startRow < st) {
                        newStartRow = startRow;
                    } else if (startRow <= e) {
                        // the cell starts inside the deleted rows: it moves up and its text is cleared
                        newStartRow = e + 1 - n;
                        DocumentModel dm = ((TextContainer) theCell.getTextBody()).getDocumentModel();
                        TextUtils.removeText(dm, 0, dm.getLength()); 
                    } else {
                        // A cell entirely below the gap moves up by n. For example, rows 5..6
                        // become 3..4 when n=2.
                        newStartRow = startRow - n;
                    }

                    // The end of any cell extending past the gap always moves up by n. With st=2
                    // and n=2, a cell on rows 1..4 becomes 1..2, and a cell on rows 3..5 becomes
                    // 2..3 with its text cleared.
                    newEndRow = endRow - n;
                }

                CellPosition cp1 = CellPosition.of(newStartRow, cellRange.getStart().getColumn());
                CellPosition cp2 = CellPosition.of(newEndRow, cellRange.getEnd().getColumn());
                theCell.setBounds(new CellRange(cp1, cp2));

                // Each surviving cell's new range is recorded in the copied grid model so spans
                // match the moved bounds.
                gridModel.addRange(cp1, cp2);
            }
        }
        return deletedCells;
    }

    /**
     * Column counterpart of deleteRows. It adjusts only the column widths, because no minimum
     * widths are kept.
     */
    public final static void deleteColumns(TableShape table, int startAt, int n) {
        MergeableTable gridModel = table.getGridModel().copy();

        // 先确定有边界情况的非mergedCell，然后处理mergedCell的情况
        HashSet deletedCells = collectDeletedColumnCells(table, startAt, n, gridModel);

        // The copied model becomes the table's grid model here, before the emptied cells are
        // detached.
        table.setAttribute(TableShape.GRID_MODEL_KEY, gridModel);

        // 依次删除deletedCells
        for (Iterator i = deletedCells.iterator(); i.hasNext();) {
            Shape2 tc = (Shape2) i.next();
            table.removeChild(tc);
        }

        // 重新调整tableGrid
        GridSizes colGrid = table.getColumnWidths();
        GridSizes newColGrid = colGrid.copy();
        newColGrid.remove(startAt, n);

        table.setColumnWidths(newColGrid);

        // 处理总宽度。
        Rectangle rect = ((ShapeBounds) table.getBounds()).getRectangle(table);
        // Example: a 400-wide table with widths 100 each over four columns, deleting two, gives
        // round(400*200/400) = 200.
        rect.width = Math.round((float) (rect.width * newColGrid.getTotal()) / colGrid.getTotal());
        table.setBounds((new RectShapeStyle(rect)));
    }

    /**
     * Same rules as collectDeletedRowCells applied to columns st..e. Row indices of every range
     * are preserved, and only the columns move.
     */
    private static HashSet collectDeletedColumnCells(TableShape table, int startAt, int n, MergeableTable gridModel) {
        gridModel.deleteColumns(startAt, n);

        HashSet deletedCells = new HashSet();
        final int st = startAt;
        final int e = startAt + n - 1;

        for (int cellIndex = 0; cellIndex < table.getChildCount(); cellIndex++) {
            Shape2 theCell = table.getChild(cellIndex);
            CellRange cellRange = (CellRange) theCell.getBounds();
            int startRow = 0;
            int endRow = 0;
            int startCol = cellRange.getStart().getColumn();
            int endCol = cellRange.getEnd().getColumn();
            // Cells wholly to the left of the deleted columns keep their range unchanged.
            if (endCol >= st) {
                int newStartCol = 0;
                int newEndCol = 0;
                if (endCol <= e) {
                    if (startCol >= st) {
                        deletedCells.add(theCell);
                        continue;
                    } else {
                        newStartCol = startCol;
                        // A cell starting left of the gap but ending inside it is clipped to end
                        // at column st-1.
                        newEndCol = st - 1;
                    }
                } else {
                    if (startCol < st) {
                        newStartCol = startCol;
                    } else if (startCol <= e) {
                        // the cell starts inside the deleted columns: it moves left and its text is cleared
                        newStartCol = e + 1 - n;
                        DocumentModel dm = ((TextContainer) theCell.getTextBody()).getDocumentModel();
                        TextUtils.removeText(dm, 0, dm.getLength());
                    } else {
                        // With st=1 and n=2, a cell on columns 4..5 becomes 2..3.
                        newStartCol = startCol - n;
                    }
                    newEndCol = endCol - n;
                }

                CellPosition cp1 = CellPosition.of(cellRange.getStart().getRow(), newStartCol);
                CellPosition cp2 = CellPosition.of(cellRange.getEnd().getRow(), newEndCol);
                theCell.setBounds(new CellRange(cp1, cp2));

                gridModel.addRange(cp1, cp2);
            }

        }
        return deletedCells;
    }

    /**
     * Inserts n rows before row startAt, widening any merged cell that spans that row and filling
     * the new rows with cells styled like the ones at startAt.
     */
    public final static void insertRows(TableShape table, int startAt, int n) {
        // gridModel에 insert된 뒤에는 tableCell들을 확인할 수 없기 때문에 예전 것을 백업해 놓음.
        Shape2[] oldCells = new Shape2[table.getColumnCount()];
        for (int i = 0; i < oldCells.length; i++) {
            CellPosition cp = CellPosition.of(startAt, i);
            // Only columns for which hasCellInRow is true get a template. The others stay null,
            // and no cell is created for them in the new rows.
            if (cp.hasCellInRow(table))
                oldCells[i] = table.getCell(cp);
        }

        // 클론을 떠서 쓰는게 좋다.
        MergeableTable gridModel = table.getGridModel().copy();
        // The grid model gets its empty rows before the cell ranges are shifted and re-registered
        // into it.
        gridModel.insertRows(startAt, n);

        for (int i = 0; i < table.getChildCount(); ++i) {
            Shape2 cell = table.getChild(i);

            CellRange cellRange = (CellRange) cell.getBounds();
            int startRow = cellRange.getStart().getRow();
            int endRow = cellRange.getEnd().getRow();

            // Example with startAt=2 and n=1: rows 2..2 become 3..3, rows 1..2 become 1..3 (the
            // span grows), and rows 0..1 stay as they are.
            if (startRow >= startAt) {
                startRow += n;
            }
            if (endRow >= startAt) {
                endRow += n;
            }

            CellPosition cp1 = CellPosition.of(startRow, cellRange.getStart().getColumn());
            CellPosition cp2 = CellPosition.of(endRow, cellRange.getEnd().getColumn());
            cell.setBounds(new CellRange(cp1, cp2));

            gridModel.addRange(cp1, cp2);
            // 각 Cell의 CellRange는 바꿔 주었으나 rowIndex에 해당하는 Cell의 Text들은
            // 부족하므로 Cell하나 당 n개를 추가해 주어야 한다.
        }
        table.setAttribute(TableShape.GRID_MODEL_KEY, gridModel);

        // 높이 조정.
        GridSizes rowGrid = table.getRowHeights();
        GridSizes newRowGrid = rowGrid.copy();
        // Every inserted row takes the height of the row that was at startAt; min heights are
        // copied the same way.
        newRowGrid.insert(startAt, n, rowGrid.get(startAt));
        
        GridSizes minRowGrid = table.getMinRowHeights();
        GridSizes newMinRowGrid = minRowGrid.copy();
        newMinRowGrid.insert(startAt, n, minRowGrid.get(startAt));
        
        
        table.setRowHeights(newRowGrid);
        table.setMinRowHeights(newMinRowGrid);

        // 처리총높이.
        Rectangle r2 = ((ShapeBounds) table.getBounds()).getRectangle(table);
        // The height is scaled by the grid totals, so inserting one 50-high row into a 200-total,
        // 200-high table gives 250.
        r2.height = Math.round((float) (r2.height * newRowGrid.getTotal()) / rowGrid.getTotal());
        table.setBounds(new RectShapeStyle(r2));

        // 이제 insert한만큼의 새로운 cell을 만들고 text 서식을 복사해서 넣어 줌.
        for (int r = startAt; r < startAt + n; r++)
            for (int c = 0; c < table.getColumnCount(); c++) {
                if (oldCells[c] == null)
                    continue;
                // The range comes from the updated table, so the new cell covers whatever span the
                // grid model reports at (r, c).
                CellInfo ci = table.getCellInfo(r, c);
                Shape2 newCell = copyCell(oldCells[c], table);
                newCell.setBounds(new CellRange(ci.getStart(), ci.getEnd()));
                table.addChild(newCell);
            }
    }

    /**
     * Like insertRows, but the n rows go after row startAt. Cells that merely end on startAt
     * therefore do not grow.
     */
    public final static void insertRowsAfter(TableShape table, int startAt, int n) {
        // gridModel에 insert된 뒤에는 tableCell들을 확인할 수 없기 때문에 예전 것을 백업해 놓음.
        Shape2[] oldCells = new Shape2[table.getColumnCount()];
        for (int i = 0; i < oldCells.length; i++) {
            CellPosition cp = CellPosition.of(startAt, i);
            if (cp.hasCellInRow(table))
                oldCells[cp.getColumn()] = table.getCell(cp);
        }

        // 클론을 떠서 쓰는게 좋다.
        MergeableTable gridModel = table.getGridModel().copy();
        gridModel.insertRowsAfter(startAt, n);

        for (int i = 0; i < table.getChildCount(); ++i) {
            Shape2 cell = table.getChild(i);

            CellRange cellRange = (CellRange) cell.getBounds();
            int startRow = cellRange.getStart().getRow();
            int endRow = cellRange.getEnd().getRow();

            // Example with startAt=2 and n=1: rows 2..2 stay put, rows 1..3 become 1..4, and rows
            // 3..3 become 4..4. The comparison is strict, unlike insertRows.
            if (startAt < startRow) {
                startRow += n;
            }
            if (startAt < endRow) {
                endRow += n;
            }

            CellPosition cp1 = CellPosition.of(startRow, cellRange.getStart().getColumn());
            CellPosition cp2 = CellPosition.of(endRow, cellRange.getEnd().getColumn());
            cell.setBounds(new CellRange(cp1, cp2));

            gridModel.addRange(cp1, cp2);
            // 각 Cell의 CellRange는 바꿔 주었으나 rowIndex에 해당하는 Cell의 Text들은
            // 부족하므로 Cell하나 당 n개를 추가해 주어야 한다.
        }
        table.setAttribute(TableShape.GRID_MODEL_KEY, gridModel);

        // 높이 조정.
        GridSizes rowGrid = table.getRowHeights();
        GridSizes newRowGrid = rowGrid.copy();
        // The new rows start at startAt+1 and each copies the height of row startAt.
        newRowGrid.insert(startAt + 1, n, rowGrid.get(startAt));

        GridSizes minRowGrid = table.getMinRowHeights();
        GridSizes newMinRowGrid = minRowGrid.copy();
        newMinRowGrid.insert(startAt + 1, n, minRowGrid.get(startAt));
        
        table.setRowHeights(newRowGrid);
        table.setMinRowHeights(newMinRowGrid);

        // 처리총높이.
        Rectangle r2 = ((ShapeBounds) table.getBounds()).getRectangle(table);
        r2.height = Math.round((float) (r2.height * newRowGrid.getTotal()) / rowGrid.getTotal());
        table.setBounds(new RectShapeStyle(r2));

        // 이제 insert한만큼의 새로운 cell을 만들고 text 서식을 복사해서 넣어 줌.
        for (int r = startAt + 1; r <= startAt + n; r++)
            for (int c = 0; c < table.getColumnCount(); c++) {
                // New rows run from startAt+1 through startAt+n, and each is filled from the
                // template captured at row startAt.
                if (oldCells[c] == null)
                    continue;
                CellInfo ci = table.getCellInfo(r, c);
                Shape2 newCell = copyCell(oldCells[c], table);
                newCell.setBounds(new CellRange(ci.getStart(), ci.getEnd()));
                table.addChild(newCell);
            }
    }

    /**
     * Column counterpart of insertRows. It inserts n columns before startAt and fills them per row
     * from the cell found at column startAt.
     */
    public final static void insertColumns(TableShape table, int startAt, int n) {
        // gridModel에 insert된 뒤에는 tableCell들을 확인할 수 없기 때문에 예전 것을 백업해 놓음.
        Shape2[] oldCells = new Shape2[table.getRowCount()];
        for (int i = 0; i < oldCells.length; i++) {
            CellPosition cp = CellPosition.of(i, startAt);
            if (cp.hasCellInColumn(table))
                oldCells[i] = table.getCell(cp);
        }

        // 클론을 떠서 쓰는게 좋다.
        MergeableTable gridModel = table.getGridModel().copy();
        gridModel.insertColumns(startAt, n);

        for (int i = 0; i < table.getChildCount(); ++i) {
            Shape2 cell = table.getChild(i);

            CellRange cellRange = (CellRange) cell.getBounds();
            int startCol = cellRange.getStart().getColumn();
            int endCol = cellRange.getEnd().getColumn();

            // Example with startAt=1 and n=2: columns 1..1 become 3..3, and a cell spanning 0..1
            // becomes 0..3.
            if (startCol >= startAt) {
                startCol += n;
            }
            if (endCol >= startAt) {
                endCol += n;
            }

            CellPosition cp1 = CellPosition.of(cellRange.getStart().getRow(), startCol);
            CellPosition cp2 = CellPosition.of(cellRange.getEnd().getRow(), endCol);
            cell.setBounds(new CellRange(cp1, cp2));

            gridModel.addRange(cp1, cp2);
            // 각 Cell의 CellRange는 바꿔 주었으나 rowIndex에 해당하는 Cell의 Text들은
            // 부족하므로 Cell하나 당 n개를 추가해 주어야 한다.
        }
        table.setAttribute(TableShape.GRID_MODEL_KEY, gridModel);

        // 폭 조정.
        GridSizes colGrid = table.getColumnWidths();
        GridSizes newColGrid = colGrid.copy();
        // The inserted columns each take the width of the column currently at startAt.
        newColGrid.insert(startAt, n, colGrid.get(startAt));
        table.setColumnWidths(newColGrid);

        // 처리총폭.
        Rectangle r2 = ((ShapeBounds) table.getBounds()).getRectangle(table);
        r2.width = Math.round((float) (r2.width * newColGrid.getTotal()) / colGrid.getTotal());
        table.setBounds((new RectShapeStyle(r2)));

        // 이제 insert한만큼의 새로운 cell을 만들고 text 서식을 복사해서 넣어 줌.
        for (int r = 0; r < table.getRowCount(); r++) {
            if (oldCells[r] == null)
                continue;
            // For a row whose template exists, one cell is created for each new column c in
            // startAt..startAt+n-1.
            for (int c = startAt; c < startAt + n; c++) {
                CellInfo ci = table.getCellInfo(r, c);
                Shape2 newCell = copyCell(oldCells[r], table);
                newCell.setBounds(new CellRange(ci.getStart(), ci.getEnd()));
                table.addChild(newCell);
            }
        }
    }

    /**
     * Inserts n columns after column startAt. Cells that end on startAt keep their width, while
     * cells spanning past it widen by n.
     */
    public final static void insertColumnsAfter(TableShape table, int startAt, int n) {
        // gridModel에 insert된 뒤에는 tableCell들을 확인할 수 없기 때문에 예전 것을 백업해 놓음.
        Shape2[] oldCells = new Shape2[table.getRowCount()];
        for (int i = 0; i < oldCells.length; i++) {
            CellPosition cp = CellPosition.of(i, startAt);
            if (cp.hasCellInColumn(table))
                oldCells[i] = table.getCell(cp);
        }

        // 클론을 떠서 쓰는게 좋다.
        MergeableTable gridModel = table.getGridModel().copy();
        gridModel.insertColumnsAfter(startAt, n);

        for (int i = 0; i < table.getChildCount(); ++i) {
            Shape2 cell = table.getChild(i);

            CellRange cellRange = (CellRange) cell.getBounds();
            int startCol = cellRange.getStart().getColumn();
            int endCol = cellRange.getEnd().getColumn();

            // Example with startAt=1 and n=1: columns 1..1 are unchanged, 0..2 becomes 0..3, and
            // 2..2 becomes 3..3.
            if (startCol > startAt) {
                startCol += n;
            }
            if (endCol > startAt) {
                endCol += n;
            }

            CellPosition cp1 = CellPosition.of(cellRange.getStart().getRow(), startCol);
            CellPosition cp2 = CellPosition.of(cellRange.getEnd().getRow(), endCol);
            cell.setBounds(new CellRange(cp1, cp2));

            gridModel.addRange(cp1, cp2);
            // 각 Cell의 CellRange는 바꿔 주었으나 rowIndex에 해당하는 Cell의 Text들은
            // 부족하므로 Cell하나 당 n개를 추가해 주어야 한다.
        }
        table.setAttribute(TableShape.GRID_MODEL_KEY, gridModel);

        // 폭 조정.
        GridSizes colGrid = table.getColumnWidths();
        GridSizes newColGrid = colGrid.copy();
        // The new widths are placed at startAt+1 and copy column startAt's width.
        newColGrid.insert(startAt + 1, n, colGrid.get(startAt));
        table.setColumnWidths(newColGrid);

        // 처리총폭.
        Rectangle r2 = ((ShapeBounds) table.getBounds()).getRectangle(table);
        r2.width = Math.round((float) (r2.width * newColGrid.getTotal()) / colGrid.getTotal());
        table.setBounds(new RectShapeStyle(r2));

        // 이제 insert한만큼의 새로운 cell을 만들고 text 서식을 복사해서 넣어 줌.
        for (int r = 0; r < table.getRowCount(); r++) {
            if (oldCells[r] == null)
                continue;
            // New columns run from startAt+1 through startAt+n inclusive.
            for (int c = startAt + 1; c <= startAt + n; c++) {
                CellInfo ci = table.getCellInfo(r, c);
                Shape2 newCell = copyCell(oldCells[r], table);
                newCell.setBounds(new CellRange(ci.getStart(), ci.getEnd()));
                table.addChild(newCell);
            }
        }
    }

    // cell을 카피한다. 
    private final static Shape2 copyCell(Shape2 theCell, TableShape owner) {
        // The new cell gets copied styles, and its text body is a new document carrying only the
        // template's leading character and paragraph formats, not its text.
        Shape2 newCell = createCellLike(theCell, owner);
        DocumentModel documentModel = copyCellText(theCell, owner);
        newCell.setTextBody(new TextContainer(documentModel));
        return newCell;
    }

    /**
     * Builds a new text model from the presentation's text format, then copies the first
     * character's and first paragraph's attributes from the source cell. It also sets indents for
     * levels 0 to 4.
     */
    private static DocumentModel copyCellText(Shape2 theCell, TableShape owner) {
        DocumentModel oldText = ((TextContainer) theCell.getTextBody()).getDocumentModel();
        // The numeric arguments are passed through unchanged to ShowViewerUtils.createTextFormat.
        DocumentModel newText = ShowViewerUtils.createTextFormat((Presentation) owner.getDocument(),
                7, -1);
        // Only offset 0 of the old document is read, so formats applied later in the source text
        // are not carried over.
        newText.setCharacterAttributes(0, 1, oldText.getCharacterAttributes(0).copyAttributes(), false);
        newText.setParagraphAttributes(0, 1, oldText.getParagraphAttributes(0).copyAttributes(), false);
        // Indents grow linearly: level k gets longToTwips(k*288), so level 2 gets
        // longToTwips(576).
        newText.setLevelIndent(0, UnitConverter.longToTwips(0));
        newText.setLevelIndent(1, UnitConverter.longToTwips(288));
        newText.setLevelIndent(2, UnitConverter.longToTwips(2 * 288));
        newText.setLevelIndent(3, UnitConverter.longToTwips(3 * 288));
        newText.setLevelIndent(4, UnitConverter.longToTwips(4 * 288));
        return newText;
    }

    private static Shape2 createCellLike(Shape2 theCell, TableShape owner) {
        // The new shape is parented to the table, but it is not added as a child; callers must
        // call addChild.
        Shape2 newCell = owner.createShape(1, true, false);
        newCell.setParent(owner);
        newCell.setLineStyle((LineStyle) theCell.getLineStyle().copy());
        newCell.setFillStyle((FillStyle) theCell.getFillStyle().copy());
        newCell.setTextBoxStyle((TextBoxStyle) theCell.getTextBoxStyle().copy());
        return newCell;
    }

    /**
     * Merges the selected cells into one cell covering their bounding box and concatenates their
     * text. It then collapses rows or columns that became fully spanned and returns the new cell.
     */
    public static final Shape2 mergeCells(TableShape table) {
        MergeableTable gridModel = table.getGridModel().copy();
        CellInfo[] selection = table.getSelection().toCellArray();
        // the merged cell covers the bounding box of the selected cells
        Arrays.sort(selection);

        // After sorting, selection[0] is the first cell in CellInfo's order; its styles are copied
        // to the merged cell.
        Shape2 newCell = createCellLike(table.getCell(selection[0].getStart()), table);
        DocumentModel dmOfNewCell = null;
        // Starting at the largest possible start and at zero for the ends lets the min/max loop
        // shrink to the true bounding box. For example, cells at (0,0), (0,1) and (1,0) give rows
        // 0..1 and columns 0..1.
        int startRow = table.getRowCount() - 1;
        int endRow = 0;
        int startCol = table.getColumnCount() - 1;
        int endCol = 0;

        for (int i = 0; i < selection.length; i++) {
            startRow = Math.min(startRow, selection[i].getStartRow());
            endRow = Math.max(endRow, selection[i].getEndRow());
            startCol = Math.min(startCol, selection[i].getStartColumn());
            endCol = Math.max(endCol, selection[i].getEndColumn());

            Shape2 remove = table.getCell(selection[i].getStart());
            DocumentModel srcDm = ((TextContainer) remove.getTextBody()).getDocumentModel();

            // The first cell's document is copied whole, so its text keeps all of its formatting.
            if (dmOfNewCell == null) {
                dmOfNewCell = srcDm.copy();
            } else if (srcDm.getLength() > 0) {
                // Each later cell with text is appended after a newline; empty cells add nothing,
                // so no blank lines appear.
                TextUtils.insertText(dmOfNewCell, dmOfNewCell.getLength(), "\n");
                TextUtils.appendDocument(dmOfNewCell, srcDm);
            }
            // Each source cell is detached as soon as its text has been read.
            table.removeChild(remove);
        }
        
        CellPosition startPosition = CellPosition.of(startRow, startCol);
        CellPosition endPosition = CellPosition.of(endRow, endCol);
        // The whole bounding box is registered as one range on the copied model, and
        // normalizeSpans then installs that model.
        gridModel.addRange(startPosition, endPosition);
        
        newCell.setTextBody(new TextContainer(dmOfNewCell));
        newCell.setBounds(new CellRange(startPosition, endPosition));
        table.addChild(newCell);
        // Null grids make normalizeSpans copy the table's current sizes only if a row or column
        // actually has to be removed.
        normalizeSpans(table, gridModel, null, null, null);

        // refresh is called only after the grid model and sizes have been replaced.
        table.refresh();
        
        return newCell;
    }

    /**
     * True when row r exists and every column in it has the same ROW_SPAN_ID, with no -1 or 0
     * among them. In that case the row holds no boundary between cells.
     */
    private final static boolean isFullRow(MergeableTable mt, int r) {
        // Returning false past the last row stops normalizeSpans' counting loop.
        if( r >= mt.getRowCount() )
            return false;
        int preId = -1;
        for( int c = 0; c < mt.getColumnCount(); c++ ) {
            int id = ((Integer)mt.getAttribute(r, c, AttributeKeys.ROW_SPAN_ID)).intValue();
            if( id == -1 || id == 0 )
                return false;
            // Any change of id between adjacent columns means two different spans meet in this
            // row.
            if( preId != -1 && preId != id )
                return false;
            preId = id;
        }
        return true;
    }

    /**
     * Column form of isFullRow using COLUMN_SPAN_ID. Past the last column it returns false.
     */
    private final static boolean isFullColumn(MergeableTable mt, int c) {
        if( c >= mt.getColumnCount() )
            return false;
        int preId = -1;
        for( int r = 0; r < mt.getRowCount(); r++ ) {
            int id = ((Integer)mt.getAttribute(r, c, AttributeKeys.COLUMN_SPAN_ID)).intValue();
            if( id == -1 || id == 0 )
                return false;
            if( preId != -1 && preId != id )
                return false;
            preId = id;
        }
        return true;
    }

    // 나머지 cell들의 span 설정
    private final static void normalizeSpans(TableShape shape, MergeableTable mt, 
            GridSizes rowGrid, GridSizes rowGridMin, GridSizes colGrid) {
        
        // Callers may pass null grids and model; each is copied from the shape only when needed,
        // and only the non-null ones are written back at the end.
        if( mt == null ) {
            mt = shape.getGridModel().copy();
        }

        // rows whose cells all share one span id are folded into the row above
        for (int r = 0; r < mt.getRowCount(); ) { 
            // span counts the consecutive full rows starting at r. Those rows are removed and
            // their heights are added to row r-1.
            int span = 0;
            for (; isFullRow(mt, r + span); span++)
                ;
            if( span != 0 ) {
                if ( rowGrid == null )
                    rowGrid = shape.getRowHeights().copy();
                if ( rowGridMin == null )
                    rowGridMin = shape.getMinRowHeights().copy();
                // This shifts every cell's range and shrinks mt by span rows.
                collectDeletedRowCells(shape, r, span, mt);
                // Example: heights 40/30/30 with rows 1..2 full and span=2: row 0 becomes sum(0,3)
                // = 100, then rows 1..2 are removed, leaving one 100-high row.
                rowGrid.set(r - 1, rowGrid.sum(r - 1, span + 1));
                rowGrid.remove(r, span);
                rowGridMin.set(r - 1, rowGridMin.sum(r - 1, span + 1));
                rowGridMin.remove(r, span);
            }
            else
                r++;
        }

        // columns whose cells all share one span id are folded into the column on the left
        for (int c = 0; c < mt.getColumnCount(); ) {
            // Same folding for columns: widths of full columns are summed into column c-1 before
            // removal.
            int span = 0;
            for (; isFullColumn(mt, c + span); span++)
                ;
            if( span != 0 ) {
                if ( colGrid == null )
                    colGrid = shape.getColumnWidths().copy();
                collectDeletedColumnCells(shape, c, span, mt);
                colGrid.set(c - 1, colGrid.sum(c - 1, span + 1));
                colGrid.remove(c, span);
            }
            else
                c++;
        }
        
        // The model, and any grid that was copied, are installed on the shape together.
        if( mt != null ) {
            shape.setAttribute(TableShape.GRID_MODEL_KEY, mt);
        }
        if ( rowGrid != null ) {
            shape.setRowHeights(rowGrid);
        }
        if ( rowGridMin != null ) {
            shape.setMinRowHeights(rowGridMin);
        }
        if ( colGrid != null ) {
            shape.setColumnWidths(colGrid);
        }
    }

    // table의 가로셀을 분할한다.
    public final static CellPosition[] splitCellHorizontally(TableShape table,
            Shape2 targetCell) {
        
        // Splits targetCell into two side by side. Column widths are on a copy, and the grid model
        // gains one column after the split point.
        CellPosition[] insertedCellPositions = new CellPosition[2];
        
        // 기존 정보를 일단 가져온다.
        MergeableTable gridModel = table.getGridModel().copy();
        GridSizes colSizes = table.getColumnWidths().copy();
        CellRange cr = (CellRange) targetCell.getBounds();
        // Half of the cell's total width over its spanned columns, rounded down by integer
        // division.
        int width = cr.getWidth(colSizes) / 2;
        // split works on the column-size copy. The column index it returns is where one grid
        // column is inserted after, and where the target cell now ends.
        int startCol = colSizes.split(cr.getStart().getColumn(), width);

        // grid에 넣는다. 그림을 그려보면 다른 column들은 변화가 없으나 해당열의 width가
        // 2^등분되고, 해당열의 요소가 추가되는 식이라 그렇게 하면 된다.
        gridModel.insertColumnsAfter(startCol, 1);

        // 전체 cell들의 cellRange를 바꾼다.
        Shape2 newShape = null;

        for (int cellIndex = 0; cellIndex < table.getChildCount(); cellIndex++) {
            Shape2 theCellOfTable = table.getChild(cellIndex);
            CellRange cellRange = (CellRange) theCellOfTable.getBounds();
            CellPosition cpStart = cellRange.getStart();
            CellPosition cpEnd = cellRange.getEnd();
            int rowStart = 0;
            int rowEnd = 0;
            int colStart = cpStart.getColumn();
            int colEnd = cpEnd.getColumn();
            
            CellPosition cp1, cp2;

            // Identity comparison: only the exact target shape is cut. Its copy takes the right
            // half, from startCol+1 to the old end column plus one.
            if (theCellOfTable == targetCell) {
                cp1 = cpStart;
                cp2 = CellPosition.of(cpEnd.getRow(), startCol);

                // The copy is added to the table only after this loop. Adding it now would make
                // the loop visit it and shift it a second time.
                newShape = copyCell(theCellOfTable, table);
                
                CellPosition cpStart2 = CellPosition.of(cpStart.getRow(), startCol + 1);
                CellPosition cpEnd2 = CellPosition.of(cpEnd.getRow(), cpEnd.getColumn() + 1);
                newShape.setBounds(new CellRange(cpStart2, cpEnd2));
                
                gridModel.addRange(cpStart2, cpEnd2);
                
                insertedCellPositions[0] = cp1;
                insertedCellPositions[1] = cpStart2;
            } else {

                // Other cells move right only if they start past the split column.
                if (colStart > startCol) {
                    colStart += 1;
                }
                // Cells covering the split column grow by one. For example, if startCol is 1, a
                // cell on columns 1..1 in another row becomes 1..2 and still spans the same width.
                if (colEnd >= startCol) {
                    colEnd += 1;
                }

                cp1 = CellPosition.of(cpStart.getRow(), colStart);
                cp2 = CellPosition.of(cpEnd.getRow(), colEnd);
            }
            theCellOfTable.setBounds(new CellRange(cp1, cp2));

            gridModel.addRange(cp1, cp2);
        }

        // 필요한 부분을 개정한다.
        table.setAttribute(TableShape.GRID_MODEL_KEY, gridModel);
        table.setColumnWidths(colSizes);

        // The table's child list gains the new half only now, after every existing range has been
        // moved.
        table.addChild(newShape);
        
        // The array holds the start positions of the left (original) half and the right (new)
        // half.
        return insertedCellPositions;
    }

    // table의 세로셀을 분할한다.
    public final static CellPosition[] splitCellVertically(TableShape table, Shape2 targetCell) {
        
        // Row counterpart of splitCellHorizontally. It halves targetCell's height, inserts one row
        // after the split point and keeps the minimum heights in step.
        CellPosition[] insertedCellPositions = new CellPosition[2];
        
        // 기존 정보를 일단 가져온다.
        MergeableTable gridModel = table.getGridModel().copy();
        GridSizes rowGrid = table.getRowHeights().copy();
        GridSizes rowGridMin = table.getMinRowHeights().copy();
        CellRange cr = (CellRange) targetCell.getBounds();
        // Half the height of the rows the cell spans, rounded down.
        int height = cr.getHeight(rowGrid) / 2;
        int startRow = rowGrid.split(cr.getStart().getRow(), height);

        // grid에 넣는다. 그림을 그려보면 다른 row들은 변화가 없으나 해당열의 height,
        // minRowHeight가 2^등분되고, 해당열의 요소가 추가되는 식이라 그렇게 하면 된다.
        rowGridMin.set(startRow, rowGrid.get(startRow));
        // The minimum height of the split row is first set to its new split height, and the
        // duplicate row inserted after it gets that same minimum.
        rowGridMin.insert(startRow + 1, 1, rowGridMin.get(startRow));
        // The grid model must gain the row before ranges are re-registered below.
        gridModel.insertRowsAfter(startRow, 1);

        // 전체 cell들의 cellRange를 바꾼다.
        Shape2 newShape = null;

        for (int cellIndex = 0; cellIndex < table.getChildCount(); cellIndex++) {
            Shape2 theCellOfTable = table.getChild(cellIndex);
            CellRange cellRange = (CellRange) theCellOfTable.getBounds();
            CellPosition cpStart = cellRange.getStart();
            CellPosition cpEnd = cellRange.getEnd();
            int rowStart = cpStart.getRow();
            int rowEnd = cpEnd.getRow();
            int colStart = 0;
            int colEnd = 0;
            
            CellPosition cp1, cp2;

            // The target keeps its top and ends at startRow. Its copy takes the lower part down to
            // the old end row plus one.
            if (theCellOfTable == targetCell) {
                cp1 = cpStart;
                cp2 = CellPosition.of(startRow, cpEnd.getColumn());

                newShape = copyCell(theCellOfTable, table);

                // The new lower cell covers the same columns as the target, from its start column
                // through its end column.
                CellPosition cpStart2 = CellPosition.of(startRow + 1, cpStart.getColumn());
                CellPosition cpEnd2 = CellPosition.of(cpEnd.getRow() + 1, cpEnd.getColumn());
                newShape.setBounds(new CellRange(cpStart2, cpEnd2));
                
                gridModel.addRange(cpStart2, cpEnd2);
                
                insertedCellPositions[0] = cp1;
                insertedCellPositions[1] = cpStart2;                
            } else {

                // Rows after the split row shift down, and cells covering it lengthen by one. For
                // example, if startRow is 2, rows 2..2 in another column become 2..3 and rows 3..4
                // become 4..5.
                if (rowStart > startRow) {
                    rowStart += 1;
                }
                if (rowEnd >= startRow) {
                    rowEnd += 1;
                }

                cp1 = CellPosition.of(rowStart, cpStart.getColumn());
                cp2 = CellPosition.of(rowEnd, cpEnd.getColumn());
            }
            theCellOfTable.setBounds(new CellRange(cp1, cp2));

            gridModel.addRange(cp1, cp2);
        }

        // 필요한 부분을 개정한다.
        table.setAttribute(TableShape.GRID_MODEL_KEY, gridModel);
        table.setRowHeights(rowGrid);
        table.setMinRowHeights(rowGridMin);

        // The lower half is attached only after the loop, so it is not shifted by the loop's
        // updates.
        table.addChild(newShape);
        
        return insertedCellPositions;
    }
}
