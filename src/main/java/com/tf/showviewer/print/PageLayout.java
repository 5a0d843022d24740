package com.tf.showviewer.print;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.List;

/**
 * A handout page: several slides in a grid of cells.
 */
public class PageLayout implements Printable {

    /** margin around a slide in its cell */
    private static final int CELL_MARGIN = 20;

    protected List slides;
    protected int slidesPerPage;
    protected int horizontalFlow;

    /**
     * @param slides the SlidePrintables of this page
     * @param slidesPerPage the number of cells of the page
     * @param horizontalFlow 1 if the slides fill the rows first, else the columns
     */
    public PageLayout(List slides, int slidesPerPage, int horizontalFlow) {
        this.slides = slides;
        this.slidesPerPage = slidesPerPage;
        this.horizontalFlow = horizontalFlow;
    }

    /**
     * Computes the grid of a handout page: { columns, rows }. A portrait page stacks more rows,
     * a landscape page more columns.
     */
    public static int[] computeGrid(PageFormat pageFormat, int slidesPerPage) {
        // a is the column count and b the row count on a portrait page. For example, 6 gives 2
        // columns by 3 rows in portrait and 3 by 2 in landscape. Counts not listed get 2 by 3.
        int a, b;
        switch (slidesPerPage) {
        case 1: a = 1; b = 1; break;
        case 2: a = 1; b = 2; break;
        case 3: a = 1; b = 3; break;
        case 4: a = 2; b = 2; break;
        case 9: a = 3; b = 3; break;
        case 6:
        default: a = 2; b = 3; break;
        }
        // A square imageable area counts as portrait.
        boolean portrait = pageFormat.getImageableHeight() >= pageFormat.getImageableWidth();
        return portrait ? new int[] { a, b } : new int[] { b, a };
    }

    public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {
        int[] grid = computeGrid(pageFormat, slidesPerPage);
        int columns = grid[0], rows = grid[1];
        // Integer division leaves any remainder below one cell empty. For example, 540 wide over 2
        // columns gives 270 per cell and a 230-wide slide after both margins.
        int cellWidth = (int) pageFormat.getImageableWidth() / columns;
        int cellHeight = (int) pageFormat.getImageableHeight() / rows;
        int x0 = (int) pageFormat.getImageableX(), y0 = (int) pageFormat.getImageableY();

        // At most columns times rows slides are drawn, and any further entries in the list are not
        // painted.
        for (int i = 0; i < slides.size() && i < columns * rows; i++) {
            int column, row;
            // Any nonzero flow fills rows first. With 3 columns, i=1 lands at column 1, row 0.
            // With column flow and 3 rows, i=1 lands at column 0, row 1.
            if (horizontalFlow != 0) {
                column = i % columns;
                row = i / columns;
            } else {
                row = i % rows;
                column = i / rows;
            }
            SlidePrintable slide = (SlidePrintable) slides.get(i);
            slide.paintSlide(g, x0 + column * cellWidth + CELL_MARGIN, y0 + row * cellHeight + CELL_MARGIN,
                    cellWidth - 2 * CELL_MARGIN, cellHeight - 2 * CELL_MARGIN, true);
        }
        // PAGE_EXISTS is returned for every pageIndex.
        return PAGE_EXISTS;
    }
}
