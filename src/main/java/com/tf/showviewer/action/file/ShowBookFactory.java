package com.tf.showviewer.action.file;

import com.tf.showviewer.doc.PageSetup;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.print.PageLayout;
import com.tf.showviewer.print.SlidePrintable;
import com.tf.showviewer.print.PrintSettings;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Dimension;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;

/**
 * Utility class to transform slides into display pages.
 * 
 * <p>
 * This utility creates printable {@link Book book} from
 * {@link Presentation presentation}. The utility produces either handouts or
 * slides printable media to match the requirements of requested printing style.
 */
public class ShowBookFactory {
  /** Margin between page border and content. */
  private static final int DEFAULT_MARGIN = 20;

  /** Kind of content a book holds. */
  public enum BookContents {
    SLIDES, HANDOUTS
  }

  /**
   * Creates book displaying slides from given presentation.
   * 
   * @param viewer
   *          the object that shows presentation
   * @param selectedSlides
   *          indexes of the slides to print
   * @return book containing requested slides or <code>null</code> if no slides
   *         to print
   */
  static Book createBook(DocumentView viewer, int[] selectedSlides) {
    // The default book uses A4 paper and includes comments.
    return createSlidesBook(viewer, selectedSlides, getA4MediaSize(), true);
  }

  /**
   * Creates book displaying slides from given presentation.
   * 
   * @param viewer
   *          the object that shows presentation
   * @param pageSize
   * @return book containing requested slides or <code>null</code> if no slides
   *         to print
   */
  static Book createSlidesBook(DocumentView viewer, int[] selectedSlides,
      MediaSize pageSize, boolean withComments) {
    Book slidesBook = null;

    // An empty list means nothing is printable, and null is then returned instead of an empty
    // book.
    List slidePrinters = collectSlides(viewer, selectedSlides, withComments);

    if (!slidePrinters.isEmpty()) {
      PageFormat pageFormat = createPageFormat(viewer, pageSize, BookContents.SLIDES);

      // Slides print at a fixed 100% zoom; this changes the shared viewer's zoom as a side effect.
      viewer.setZoom(getSlideScale());

      slidesBook = new Book();

      Iterator pageItr = slidePrinters.iterator();

      while (pageItr.hasNext()) {
        Printable printer = (Printable) pageItr.next();

        slidesBook.append(printer, pageFormat);
      }
    }

    return slidesBook;
  }

  /**
   * Creates book displaying handouts from given presentation.
   * 
   * @param viewer
   *          the object that shows presentation
   * @param settings
   *          book building settings
   * @return book containing handouts page with requested number of slides or
   *         <code>null</code> if no slides to print
   */
  static Book createHandoutsBook(DocumentView viewer, int[] selectedSlides,
      PrintSettings settings, MediaSize pageSize) {
    Book handoutBook = null;

    // Handouts always include comments.
    List slidePrinters = collectSlides(viewer, selectedSlides, true);

    if (!slidePrinters.isEmpty()) {
      PageFormat pageFormat = createPageFormat(viewer, pageSize, BookContents.HANDOUTS);

      // The zoom must be computed and applied before the page layouts are built, so that every
      // slide is drawn at the handout scale.
      int zoom = computeHandoutScale(viewer, pageFormat, settings);

      viewer.setZoom(zoom);

      int horizontalFlow = settings.getValue(PrintSettings.HORIZONTAL_FLOW);
      int slidesPerPage = settings.getValue(PrintSettings.SLIDES_PER_PAGE);

      int slideCount = slidePrinters.size();

      handoutBook = new Book();

      // Splits the slides into pages of slidesPerPage; for example, 7 slides at 3 per page give
      // pages of 3, 3 and 1.
      for (int iIndex = 0; iIndex < slideCount; iIndex += slidesPerPage) {
        List pageSlides = slidePrinters.subList(iIndex,
            iIndex + Math.min(slidesPerPage, slideCount - iIndex));
        handoutBook.append(new PageLayout(pageSlides, slidesPerPage, horizontalFlow),
            pageFormat);
      }
    }

    return handoutBook;
  }

  /**
   * Creates slides printable views of slides from given presentation.
   * 
   * @param viewer
   *          the object that shows presentation
   * @param selectedSlides
   * @return list of slides printable views. Slides printables are
   *         {@link SlidePrintable}.
   */
  private static List collectSlides(DocumentView viewer, int[] selectedSlides,
      boolean withComments) {
    // Indexes with no slide in the presentation are skipped, so the list can be shorter than
    // selectedSlides.
    List result = new ArrayList(selectedSlides.length);

    Presentation showDocument = viewer.getShowDocument();

    // Returns an empty list when there is no document or it has no slides.
    if (showDocument != null && showDocument.getSlideCount() > 0) {
      for (int selectedSlide : selectedSlides) {
        ShowModel slide = showDocument.getSlide(selectedSlide);

        if (slide != null) {
          result.add(new SlidePrintable(slide, viewer, withComments));
        }
      }
    }
    return result;
  }

  /**
   * Creates page format for slides.
   * 
   * @param viewer
   *          the slides display view
   * @param pageSize
   * @param contents
   *          contents of the book using created page format
   * @return page format configured for slides
   */
  private static PageFormat createPageFormat(DocumentView viewer, MediaSize pageSize,
      BookContents contents) {
    PageFormat format = new PageFormat();

    format.setPaper(createPaper(viewer, pageSize));
    format.setOrientation(getOrientation(viewer.getShowDocument().getPageSetup(), contents));

    return format;
  }

  /**
   * Creates a paper for page formatting.
   * 
   * @param viewer
   * @param pageSize
   * @return paper to print slides
   */
  private static Paper createPaper(DocumentView viewer, MediaSize pageSize) {
    final int microsInInch = 25400;
    int RESOLUTION = viewer.getResolution();

    // MediaSize gives the size in micrometres per unit; dividing by 25400 yields inches, e.g. A4
    // is about 8.27 by 11.69.
    float[] pageSizeInMicros = pageSize.getSize(microsInInch);

    // Inches times the viewer resolution give the page size in device units, e.g. 8.27 inches at
    // 72 is about 595.
    float paperWidth = pageSizeInMicros[0] * RESOLUTION;
    float paperHeight = pageSizeInMicros[1] * RESOLUTION;

    double imageableX = DEFAULT_MARGIN;
    double imageableY = DEFAULT_MARGIN;
    // The margin is taken off both sides of each dimension.
    double imageableWidth = paperWidth - 2 * DEFAULT_MARGIN;
    double imageableHeight = paperHeight - 2 * DEFAULT_MARGIN;

    Paper paper = new Paper();

    paper.setSize(paperWidth, paperHeight);
    paper.setImageableArea(imageableX, imageableY, imageableWidth, imageableHeight);

    return paper;
  }

  /**
   * Evaluates the page orientation for slides
   * 
   * @param pageSetup
   * @param contents
   *          contents of the book using the given page format
   * @return page orientation of slides or handouts
   */
  private static int getOrientation(PageSetup pageSetup, BookContents contents) {
    // Each content kind takes its orientation from its own page-setup flag.
    boolean portrait = false;

    switch (contents) {
      case SLIDES:
        portrait = pageSetup.isPortrait();
        break;
      case HANDOUTS:
        portrait = pageSetup.isHandoutsPortrait();
        break;
    }

    return portrait ? PageFormat.PORTRAIT : PageFormat.LANDSCAPE;
  }

  /**
   * It determines the suitable scale of the slide image to be used for the page
   * layout printing.
   * 
   * @return scale of the slide image that should fit to the handout
   */
  private static int getSlideScale() {
    return 100;
  }

  /**
   * It evaluates a suitable zoom for the given page settings on the view.
   * 
   * @param viewer
   *          the slides display view
   * @param pageFormat
   * @param settings
   *          book building settings
   * @return zoom of slides to fit handouts page with given page settings
   */
  private static int computeHandoutScale(DocumentView viewer, PageFormat pageFormat,
      PrintSettings settings) {
    // use sample for ratio
    viewer.setZoom(100);

    int[] layout = PageLayout.computeGrid(pageFormat,
        settings.getValue(PrintSettings.SLIDES_PER_PAGE));
    int layoutWidth = layout[0];
    int layoutHeight = layout[1];

    int printWidth = (int) pageFormat.getImageableWidth();
    int printHeight = (int) pageFormat.getImageableHeight();

    Dimension imgD = new Dimension(0, 0);
    // Each grid cell gets an equal share of the printable area; a cell 20 units narrower than this
    // on each side then gets the slide.
    imgD.width = printWidth / layoutWidth;
    imgD.height = printHeight / layoutHeight;
    Dimension pageSize = viewer.scaleSize(viewer.getShowDocument()
        .getPageSetup().getPaperSize());

    imgD.width -= DEFAULT_MARGIN * 2;
    imgD.height -= DEFAULT_MARGIN * 2;

    // Returns the percentage that fits the unscaled slide size into the cell.
    return ShowViewerUtils
        .getScalePercent(pageSize, imgD, 0);
  }

  /**
   * Retrieves the A4 media size from paper size collection.
   * 
   * @return A4 media size
   */
  private static MediaSize getA4MediaSize() {
    return MediaSize.getMediaSizeForName(MediaSizeName.ISO_A4);
  }

}
