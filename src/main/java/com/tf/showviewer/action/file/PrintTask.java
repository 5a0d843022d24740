/*
 * Runs a print job as a background task: compute shows a wait cursor, checks isPrintable, builds a
 * java.awt.print.Book of slides or handouts from the PrintView, and hands it to the subclass's
 * print. Three nested subclasses, made through static factories, differ in where their settings
 * come from: Windows uses a PrintService and attribute set, Linux reads a HashMap of dialog
 * options and prints through a file, and MacOS drives a PrinterJob on A4 paper. Exceptions that
 * reach compute become a warning dialog and a log entry, and its finally block restores the cursor
 * and releases the PrintView. Progress goes to setProgress as a fraction of pages through
 * PrintProgressHandler.
 */
package com.tf.showviewer.action.file;

import com.tf.common.control.print.CollatedPageable;
import com.tf.common.control.print.TFPsShowPageRangesPane;
import com.tf.common.control.print.TFPsShowPropertiesPane;
import com.tf.common.filter.FilePrinter;
import com.tf.common.filter.FilterUtil;
import com.tf.common.filter.ProgressListener;
import com.tf.common.filter.TFPageable;
import com.tf.common.i18n.LocaleUtil;
import com.tf.common.kong.Kong;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.action.AbstractShowTask;
import com.tf.showviewer.action.file.ShowBookFactory.BookContents;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.common.image.PersistentSlideImageCache;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.print.PrintSettings;
import com.tf.showviewer.print.PrintView;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Component;
import java.awt.print.Book;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * 인쇄를 처리하는 스레드용 클래스입니다.
 */
public abstract class PrintTask extends AbstractShowTask {

	/**
	 * Cast to Kong for the cursor calls and to Component as the dialog parent, so it must be both.
	 */
	protected final IShowApplication application;
    protected final PrintView basePane;
    
    /**
     * Used only by the Windows subclass; the Linux and MacOS factories pass null for both service
     * and attributes.
     */
    protected final PrintService printService;
    protected final PrintRequestAttributeSet printAttributes;
    
    /**
     * Only needed for handouts; the Linux and MacOS factories leave it null when printing slides.
     */
    protected final PrintSettings printSettings;
    /**
     * Zero-based slide indexes, e.g. {0, 1, 2} for a three-slide deck from createMacOSTask.
     */
    protected final int[] pageIndexes;
    /**
     * Only the Windows and Linux print methods apply copies and collate, by wrapping the book in a
     * CollatedPageable.
     */
    protected final int copies;
    protected final boolean collate;

    /**
     * Chooses which ShowBookFactory method createBook calls.
     */
    protected final ShowBookFactory.BookContents contents;

    /**
     * @param basePane - 인쇄할 {@link PrintView} 객체.
     * @param printService - 인쇄 장치.
     * @param printAttributes - 인쇄 속성을 정의하는 {@link PrintRequestAttributeSet}.
     * @param printSettings - 사용자가 설정한 인쇄된 페이지 설정.
     * @param pageIndexes 인쇄될 페이지 번호들.
     * @param copies 인쇄 매수.
     * @param collate 한부식 인쇄 여부.
     * @param contents - 인쇄 내용.
     */
    protected PrintTask(IShowApplication application, PrintView basePane,
    		PrintService printService, PrintRequestAttributeSet printAttributes,
    		PrintSettings printSettings, 
    		int[] pageIndexes, int copies, boolean collate,
			ShowBookFactory.BookContents contents) {
    	
    	this.application = application;
        this.basePane = basePane;
        
        this.printService = printService;
        this.printAttributes = printAttributes;
        
        this.printSettings = printSettings;
        this.pageIndexes = pageIndexes;
        this.copies = copies;
        this.collate = collate;
        this.contents = contents;
    }
    
    public String getName2() {
        return ShowStrings.getString("IDS_ETC_PRINTING") + " ";
    }
    
	/**
	 * Runs the steps in createAndPrint and returns their result, which is null on failure and also
	 * null from every print method shown.
	 */
	@Override
	protected Object compute() {
        Object result = null;
        beginWaitCursor();
        try {
            result =  createAndPrint();
        } catch (Exception e) {
            // The warning dialog is queued on the Swing event thread with invokeLater, because
            // Swing components must be built and shown there.
            SwingUtilities.invokeLater(new Runnable() {
            	
                public void run() {
                    ShowViewerUtils.showOptionDialog(
                    		(Component) application,
                            ShowViewerUtils.getEtcTitle(),
                            FilterUtil.getString("IDS_PRINT_PRINTEXCEPTION"),
                            JOptionPane.WARNING_MESSAGE,
                            -1);
                }
            });
            ShowLog.warn(e);
        } finally {
            // These run even after a failure, so the wait cursor is never left showing and the
            // PrintView is always released.
            endWaitCursor();
            basePane.release();
        }
        
        return result;
    }
	
    /**
     * The order matters: isPrintable is checked first, then a Book is built, then it is printed. A
     * false check or a null book throws, and compute turns that into the warning dialog.
     */
    private Object createAndPrint() throws Exception {
        if (!isPrintable()) {
            throw new Exception("It's not printable state."); //$NON-NLS-1$
        }

        Book book = createBook(contents);
        if (book == null) {
            throw new Exception("Cannot create a printable book."); //$NON-NLS-1$
        }

        return print(book);
    }
	
    /**
     * 인쇄가 가능한 조건인지 여부를 반환합니다.
     * @return 인쇄가 가능한 조건인지 여부
     */
    protected boolean isPrintable() {
        // The base task is always printable; Windows narrows this to needing a non-null
        // printService.
        return true;
    }
    
    /**
     * 인쇄해야하는 화면에 대한 {@link Book}을 생성합니다.
     * @return {@link Book}
     */
    protected Book createBook(BookContents contents) {
    	
    	Book book = null;
        // Any BookContents value other than these two leaves book null, and createAndPrint then
        // throws.
        switch (contents) {
        	case SLIDES:
        			// The paper size comes from the subclass, so the same slides can be laid out
        			// on A4 or on a paper chosen in the dialog.
        			book = ShowBookFactory.createSlidesBook(basePane, pageIndexes, getMediaSize(), false);
        			break;
        	case HANDOUTS:
        			book = ShowBookFactory.createHandoutsBook(basePane, pageIndexes, printSettings, getMediaSize());
        			break;
        }
        return book;
    }

    protected abstract Object print(Book book);
    
    /**
     * @return 용지 크기.
     */
    protected abstract MediaSize getMediaSize();
    
    /**
     * The application must be a Kong, or this cast throws ClassCastException before printing
     * starts.
     */
    private void beginWaitCursor() {
        ((Kong) application).setCursor(ShowViewerUtils.WAIT_CURSOR);
    }
    
    private void endWaitCursor() {
        ((Kong) application).setCursor(ShowViewerUtils.defaultCursor);
    }
    
    public static PrintTask createWindowsTask(IShowApplication application, PrintService printService,
            PrintRequestAttributeSet printAttributes,
            PrintSettings printSettings,
            int[] pageIndexes, int copies,
            boolean collate, BookContents contents, boolean showPrintDialog) {
    	
        // Every factory prints from the base pane's print handler rather than from the visible
        // view.
        PrintView basePane = application.getIBasePane().getPrintHandler();
        
        return new Windows(application, basePane, printService, printAttributes,
                printSettings, pageIndexes, copies, collate, contents, showPrintDialog);
    }
    
    /**
     * Builds a Linux task entirely from the options map filled by the print dialog, using the keys
     * range_type, ranges, copies, collate, what, per_page, slide_order and later tofile and paper.
     */
    public static PrintTask createLinuxTask(IShowApplication application, HashMap options) {
    	PrintView basePane = application.getIBasePane().getPrintHandler();
    	
        // get options
        int[] pageIndexes = TFPsShowPageRangesPane.parsePageRanges((String) options.get("range_type"),
                (String) options.get("ranges"));
        // Unboxing means a missing "copies" or "collate" entry throws NullPointerException here.
        int copies = (Integer) options.get("copies");
        boolean collate = (Boolean) options.get("collate");
        
        // contents
        BookContents contents = ShowBookFactory.BookContents.SLIDES;
        // "what" may be an Integer, where 0 is slides and 1 is handouts, or a BookContents value
        // itself. Any other integer or type keeps the SLIDES default, e.g. what=2 prints slides.
        Object tempContent = options.get("what");
        if(tempContent != null){
	        if(tempContent instanceof Integer){
	        		int content = (Integer) tempContent;
		        	switch (content) {
			        	case 0:
			        			contents = ShowBookFactory.BookContents.SLIDES;
			        			break;
			        	case 1:
			        			contents = ShowBookFactory.BookContents.HANDOUTS;
			        			break;
		        	}
	        }else if(tempContent instanceof BookContents){
	        		contents = (BookContents) tempContent;
	        }
        }
        
        PrintSettings printSettings = null;
        // Handouts need a layout, so slides per page and flow order are copied from the options.
        // Slides get no PrintSettings because createSlidesBook does not take one.
        if (contents.compareTo(BookContents.HANDOUTS) == 0) {
        	printSettings = new PrintSettings();
        	printSettings.set(PrintSettings.SLIDES_PER_PAGE, (Integer) options.get("per_page"));
        	printSettings.set(PrintSettings.HORIZONTAL_FLOW, (Integer) options.get("slide_order"));
        }

        // Service and attributes are null because the Linux path prints through a file driven by
        // the options map.
        return new Linux(application, basePane, null, null, printSettings, pageIndexes, copies, collate, contents, options);
    }
    
    public static PrintTask createMacOSTask(IShowApplication application, boolean showPrintDialog) {
    	
        PrintView basePane = application.getIBasePane().getPrintHandler();
        
        ArrayList slides = application.getShowDocument().getSlides();
        // Selects every slide: a deck of 3 slides gives {0, 1, 2}, printed once, uncollated, as
        // slides.
        int[] pageIndexes = new int[slides.size()];
        for (int i = 0; i < slides.size(); ++i) {
            pageIndexes[i] = i;
        }
        
        return new MacOS(application, basePane, null, null, null, pageIndexes, 1, false, BookContents.SLIDES, showPrintDialog);
    }
    
    /**
     * Prints through a javax.print PrintService, with an optional native dialog.
     */
    static private class Windows extends PrintTask {
    	
        private final boolean showPrintDialog;
        
        Windows(IShowApplication application, PrintView basePane,
        		PrintService printService, PrintRequestAttributeSet printAttributes,
        		PrintSettings printSettings,
        		int[] pageIndexes, int copies, boolean collate,
                BookContents contents, boolean showPrintDialog) {
        	
            super(application, basePane, printService, printAttributes, printSettings, pageIndexes, copies, collate, contents);
            
            this.showPrintDialog = showPrintDialog;
        }

        @Override
        protected Object print(Book book) {
        	
        	CollatedPageable pageable = new CollatedPageable(book, copies, collate);
        	// TFPageable carries the progress listener, and its page count is the denominator for
        	// progress fractions.
        	TFPageable tfPageable = new TFPageable(pageable);
        	
        	tfPageable.setProgressListener(new PrintProgressHandler(this, tfPageable.getNumberOfPages()));
            
            Presentation document = application.getShowDocument();
            String docName = document.getBaseName();
            // The job is named after the document's base name and is added to the caller's
            // attribute set, which this mutates.
            printAttributes.add(new JobName(docName, LocaleUtil.getLocale()));

            try {
            	// Exceptions are caught here and shown as the same warning, so they never reach
            	// compute's handler and are not logged.
            	FilterUtil.print(tfPageable, printAttributes, DocFlavor.SERVICE_FORMATTED.PAGEABLE, printService, (Component)application, showPrintDialog);
			} catch (Exception e) {
				SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        ShowViewerUtils.showOptionDialog(
                        		(Component) application,
                                ShowViewerUtils.getEtcTitle(),
                                FilterUtil.getString("IDS_PRINT_PRINTEXCEPTION"),
                                JOptionPane.WARNING_MESSAGE,
                                -1);
                    }
                });
			} finally {
	            // Runs whether or not printing succeeded, refilling the slide image cache around
	            // the active slide's index.
	            PersistentSlideImageCache.preloadAround(
	            		application.getShowDocument(), 
	            		application.getShowDocument().indexOfShape(application.getIBasePane().getActiveSlide()));
			}
            return null;
        }
        
        @Override
        protected boolean isPrintable() {
            return printService != null;
        }

        @Override
        protected MediaSize getMediaSize() {
            // A4 is the fallback when no Media attribute is set.
            MediaSizeName mediaSizeName = MediaSizeName.ISO_A4;
            if (printAttributes != null) {
                try {
                    Object media = printAttributes.get(Media.class);
                    if (media != null) {
                        // A Media that is not a MediaSizeName, such as a tray, makes this cast
                        // throw. The exception is logged and A4 is kept.
                        mediaSizeName = (MediaSizeName) media;
                    }
                } catch (Exception e) {
                    ShowLog.warn(e);
                }
            }
            return MediaSize.getMediaSizeForName(mediaSizeName);
        }
    }
    
    /**
     * Renders the job to a file using the dialog options, then optionally sends that file to the
     * printer.
     */
    static private class Linux extends PrintTask {
    	
        private final HashMap options;
        
        Linux(IShowApplication application, PrintView basePane,
        		PrintService printService, PrintRequestAttributeSet printAttributes,
        		PrintSettings printSettings,
                int[] pageIndexes, int copies, boolean collate,
                BookContents contents, HashMap options) {
        	
            super(application, basePane, printService, printAttributes, printSettings, pageIndexes, copies, collate, contents);
            
            this.options = options;
        }
        
        @Override
        protected Object print(Book book) {
        	
        	CollatedPageable pageable = new CollatedPageable(book, copies, collate);
        	TFPageable tfPageable = new TFPageable(pageable);
        	
        	tfPageable.setProgressListener(new PrintProgressHandler(this, tfPageable.getNumberOfPages()));
        	
            // Output is always rendered to a file first; "tofile" only decides whether the file is
            // then passed to FilePrinter.
            File outputFile = 
            		FilterUtil.printToFile(tfPageable, DocFlavor.SERVICE_FORMATTED.PAGEABLE, options);
            // When printing to a file, the FilePrinter step and the cache preload in its finally
            // block are both skipped.
            boolean toFile = (Boolean) options.get("tofile");
            if (!toFile) {
                try {
                    FilePrinter.print(outputFile, options);
                } catch (Exception e) {
                    ShowLog.warn(e);
                } finally {
                    PersistentSlideImageCache.preloadAround(application.getShowDocument(), 
                    		application.getShowDocument().indexOfShape(application.getIBasePane().getActiveSlide()));
                }
            }
            return null;
        }

        @Override
        protected MediaSize getMediaSize() {
            // The paper comes from the "paper" option string rather than from print attributes.
            return TFPsShowPropertiesPane.toMediaSize((String) options.get("paper"));
        }
    }

    /**
     * Prints the plain book through the default PrinterJob, on A4 paper, with one copy.
     */
    static private class MacOS extends PrintTask {
    	
        private final boolean showPrintDialog;
        
        MacOS(IShowApplication application, PrintView basePane,
        		PrintService printService, PrintRequestAttributeSet printAttributes,
        		PrintSettings printSettings,
                int[] pageIndexes, int copies, boolean collate,
                BookContents contents, boolean showPrintDialog) {
        	
            super(application, basePane, printService, printAttributes, printSettings, pageIndexes, copies, collate, contents);
            
            this.showPrintDialog = showPrintDialog;
        }

        @Override
        protected Object print(Book book) {
        	
            final PrinterJob printerJob = PrinterJob.getPrinterJob();
            printerJob.setPageable(book);
            
            if (showPrintDialog) {
                // show the print dialog
                try {
                // printDialog must run on the event thread. invokeAndWait blocks this task until
                // the dialog closes and any printing started there ends, and cancelling the dialog
                // skips printing.
                SwingUtilities.invokeAndWait(new Runnable() {
		            public void run() {
		        		if (printerJob.printDialog()) {
		        			try {
								printerJob.print();
							} catch (PrinterException e) {
								ShowLog.warn(e);
							}
		        		}
		            }
                });
                } catch (Exception e) {
                    ShowLog.warn(e);
                }
            } else {
                // immediately print without displaying dialog
                try {
					// Without a dialog, printing uses the PrinterJob's default settings.
					printerJob.print();
				} catch (PrinterException e) {
					ShowLog.warn(e);
				}
            }
            return null;
        }

        @Override
        protected MediaSize getMediaSize() {
            return MediaSize.getMediaSizeForName(MediaSizeName.ISO_A4);
        }
    }
    
    /**
     * Inner class that converts page progress into a fraction for the owning task.
     */
    class PrintProgressHandler implements ProgressListener {
		
		private final PrintTask task;
		private final int pageCount;
		
    	PrintProgressHandler(PrintTask task, int pageCount){
    		this.task = task;
    		this.pageCount = pageCount;
    	}

		@Override
		public void onProgress(int progress) {
			float r = toFraction(progress);
			updateProgress(task, r);
		}
		
		private float toFraction(int progress) {
			// Clamps to the range 0 to pageCount: with pageCount 10, progress 3 gives 0.3 and
			// progress 12 gives 1.0.
			int bounded = Math.min(Math.max(progress, 0), pageCount);
			return (float) bounded / pageCount;
		}
    }
    
    /**
     * Static helper so the inner handler can reach setProgress on the task it was given.
     */
    static void updateProgress(PrintTask task, float r) {
    	task.setProgress(r);
	}
}
