/*
 * Exports a presentation's slides to SVG or PDF as a background task. compute calls runPublish,
 * which checks isPublishable, builds a Book from the print handler for the chosen page indexes and
 * hands it to the subclass's writeBook, returning 101 when the export succeeds and 103 when it
 * does not. The target is a file name or, for PDF only, an OutputStream. Exceptions become an
 * error dialog carrying the exception message. beginPublish and endPublish set and clear the wait
 * cursor, the controller's busy flag and a wait window for remote files; compute does not call
 * them.
 */
package com.tf.showviewer.action.file;

import com.tf.common.control.impl.AppletFileDialogFactory;
import com.tf.common.filter.PdfExporter;
import com.tf.common.filter.ProgressListener;
import com.tf.common.filter.SvgExporter;
import com.tf.common.kong.Kong;
import com.tf.common.util.FileUtil;
import com.tf.io.custom.CustomIOException;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.AbstractShowTask;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Component;
import java.awt.Window;
import java.awt.print.Book;
import java.io.OutputStream;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * 문서 내보내기를 처리하는 스레드용 클래스입니다.
 */
public abstract class PublishTask extends AbstractShowTask {

	protected final IShowApplication application;
    protected final DocumentView basePane;
    
    protected final int[] pageIndexes;
    protected final String fileName;
    
    /**
     * Set only by the stream constructor; the file-name constructor leaves it null, and the stream
     * constructor sets fileName to null.
     */
    protected OutputStream outputStream = null;
	
	/**
	 * Created only for remote file names in beginPublish, and disposed in endPublish.
	 */
	private Window fileDialog;

    protected PublishTask(IShowApplication application, int[] pageIndexes, String fileName) {
    	
    	this.application = application;
        this.basePane = application.getIBasePane().getPrintHandler();

        this.pageIndexes = pageIndexes;
        this.fileName = fileName;
    }
    
    protected PublishTask(IShowApplication application, int[] pageIndexes, OutputStream outputStream) {
    	
    	this.application = application;
        this.basePane = application.getIBasePane().getPrintHandler();

        this.pageIndexes = pageIndexes;
        this.outputStream = outputStream;
        this.fileName = null;
    }
    
    public String getName2() {
        // The label uses only element 1 of the split path, the name part, not the directory.
        String fileName2 =  ShowViewerUtils.splitPathAndName(fileName)[1];
        return ShowStrings.getString("IDS_ETC_SAVING") + " : " + fileName2 + " ";
    }
    
    /**
     * Returns the writeBook code, or null when any step throws. The error dialog shows the
     * exception's own message and is queued on the event thread.
     */
    protected Integer runPublish(){
    	
    	Integer result = null;
        try {
            result = publish();
            
        } catch (Exception e) {
        	
        	SwingUtilities.invokeLater(new Runnable() {
	            public void run() {
	                ShowViewerUtils.showOptionDialog(
	                		(Component) application,
	                        ShowViewerUtils.getEtcTitle(),
	                        e.getMessage(),
	                        JOptionPane.ERROR_MESSAGE,
	                        -1);
	            }
	        });
        }

        return result;
    }
    
    protected Integer publish() throws Exception{
    	
        if (!isPublishable()) {
            throw new Exception("It's not publishable state."); //$NON-NLS-1$
        }

        // Unlike PrintTask, this always builds a slides book with no paper size or handout layout.
        Book book = ShowBookFactory.createBook(basePane, pageIndexes);
        if (book == null) {
            throw new Exception("Cannot create a publishable book."); //$NON-NLS-1$
        }

        return writeBook(book);
    }
    
    protected abstract Integer writeBook(Book book) throws CustomIOException;
    
    /**
     * 내보내기가 가능한 조건인지 여부를 반환합니다.
     * @return 내보내기가 가능한 조건인지 여부
     */
    protected boolean isPublishable() {
        // Requires an application, a file name or stream, and a document with at least one slide.
        // This rejects the empty index array that allPageIndexes returns for an empty deck.
        boolean printable = application != null;
        printable = printable && (fileName != null || outputStream != null);
        if (printable) {
            Presentation document = application.getShowDocument();
            printable = printable && (document!=null && document.getSlideCount() > 0);
        }
        return printable;
    }
    
    public void beginPublish() {
        ((Kong) application).setCursor(ShowViewerUtils.WAIT_CURSOR);
        application.getDocumentController().setBusy(true);
        // Only remote file names get a wait window; fileName is null for stream tasks.
        if (FileUtil.isRemoteFile(fileName)) {
        	fileDialog = AppletFileDialogFactory.createWaitWindow((Component) application);
        }
    }
    
    
    public void endPublish() {
    	
    	// Null when beginPublish found no remote file, or was never called.
    	if (fileDialog != null) {
    		fileDialog.dispose();
    	}
    	
    	application.getDocumentController().setBusy(false);
        ((Kong) application).setCursor(ShowViewerUtils.defaultCursor);
    }
    
    public static final PublishTask createSvgTask(IShowApplication application, String fileName) {
    	int[] pageIndexes = allPageIndexes(application);
    	
        return new SVG(application, pageIndexes, fileName);
    }
    
    public static final PublishTask createPdfTask(IShowApplication application, String fileName) {
    	int[] pageIndexes = allPageIndexes(application);
    	
        return new PDF(application, pageIndexes, fileName);
    }

	public static final PublishTask createPdfStreamTask(IShowApplication application, OutputStream outputStream) {
    	int[] pageIndexes = allPageIndexes(application);
    	
        return new PDF(application, pageIndexes, outputStream);
    }

    /**
     * Never returns null: 4 slides give {0, 1, 2, 3}, and a missing application, missing document
     * or zero slides give an empty array.
     */
    private static int[] allPageIndexes(IShowApplication application) {
    	int[] result = null;
    	
        if (application != null) {
            Presentation document = application.getShowDocument();
            if (document != null) {
            	int pageCount = document.getSlideCount();
				if (pageCount > 0) {
                    result = new int[pageCount];
                    for (int i = 0; i < result.length; ++i) {
                        result[i] = i;
                    }
				}
            }
        }
        
        if (result == null) {
			result = new int[0];
		}
        
		return result;
    }

    @Override
    protected Object compute() {
        return runPublish();
    }
    
    static private class SVG extends PublishTask {
    	
        protected SVG(IShowApplication application, int[] pageIndexes, String fileName) {
        	
            super(application, pageIndexes, fileName);
        }
        
		@Override
		protected Integer writeBook(Book book) throws CustomIOException {
			
			SvgExporter writer = new SvgExporter(fileName, book);
			boolean published = writer.export(new PublishProgressHandler(this, book.getNumberOfPages()), (Component) application);
			
			// 101 when the exporter reports success and 103 otherwise.
			return published ? 101 : 103;
		}

		@Override
		protected Object compute() {
	        return super.runPublish();
		}
    }
    
    static private class PDF extends PublishTask {
    	
        protected PDF(IShowApplication application, int[] pageIndexes, String fileName) {
        	
            super(application, pageIndexes, fileName);
        }
        
		protected PDF(IShowApplication application, int[] pageIndexes, OutputStream outputStream) {
			
			super(application, pageIndexes, outputStream);
		}
        
		@Override
		protected Integer writeBook(Book book) throws CustomIOException {
			
			// Both PdfExporter flags are always true for this task.
			boolean enableBookmark = true;
			boolean publishHidden = true;
			
			PdfExporter writer = null;
			// A file name takes precedence over a stream. With neither, no writer exists and the
			// result is 103.
			if (fileName != null) {
				writer = new PdfExporter(fileName, book, enableBookmark, publishHidden);
			} else if (outputStream != null) {
				writer = new PdfExporter(outputStream, book, enableBookmark, publishHidden);
			}
			
			boolean published = false;
			if (writer != null) {
				published = writer.export(new PublishProgressHandler(this, book.getNumberOfPages()), (Component) application);
			}
			
			return published ? 101 : 103;
		}

		@Override
		protected Object compute() {
	        return super.runPublish();
		}
    }
    
    class PublishProgressHandler implements ProgressListener {
    	private final PublishTask task;
		private final int pageCount;
		
		PublishProgressHandler(PublishTask task, int pageCount) {
    		this.task = task;
			this.pageCount = pageCount ;
    	}

		@Override
		public void onProgress(int progress) {
			float r = toFraction(progress);
			PublishTask.updateProgress(task, r);
		}

		private float toFraction(int progress) {
			int bounded = Math.min(Math.max(progress, 0), pageCount);
			// Clamps progress to the range 0 to pageCount: with pageCount 5, progress -1 gives 0.0
			// and progress 2 gives 0.4.
			return (float) bounded / pageCount;
		}
    }
    
    /**
     * Static helper the inner handler uses to report progress on its task.
     */
    static void updateProgress(PublishTask task, float r) {
    	task.setProgress(r);
	}
}
