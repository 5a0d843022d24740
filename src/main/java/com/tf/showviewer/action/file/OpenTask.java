package com.tf.showviewer.action.file;

import com.tf.common.kong.Kong;
import com.tf.io.DocumentSource;
import com.tf.io.XFUtil;
import com.tf.io.XFile;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.action.AbstractShowTask;
import com.tf.showviewer.common.DocumentController;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.filter.Filter;
import com.tf.showviewer.filter.FilterFactory;
import com.tf.showviewer.filter.event.FilterEvent;
import com.tf.showviewer.filter.event.FilterEventListener;
import com.tf.showviewer.filter.exception.NotPptFormatException;
import com.tf.showviewer.filter.exception.OldVersionFormatException;
import com.tf.showviewer.ui.ShowViewPanel;
import com.tf.showviewer.util.ShowViewerUtils;

import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Opens a presentation file in a viewer window, as a heavy task of the window's task service.
 * The file is read through FilterFactory; the filter's events go to the window's views on the
 * event thread (the document replaces the window's one at event type 2, the load ends at type 4)
 * and, as progress, to the status bar. A file which can't be read shows the code's message, and
 * a window opened only for that file is closed.
 */
public class OpenTask extends AbstractShowTask {

    protected final IShowApplication application;
    protected final String directory;
    protected final String fileName;

    /** error type for ShowViewerUtils.showErrorMessage, 0 if none */
    protected int errorType = 0;

    /**
     * @param application the window to open the file in
     * @param directory the folder, ending with a separator
     * @param fileName the file name
     */
    public OpenTask(IShowApplication application, String directory, String fileName) {
        this.application = application;
        this.directory = directory;
        this.fileName = fileName;
    }

    public String getName2() {
        return ShowStrings.getString("IDS_MENU_FILE_OPEN") + " " + fileName;
    }

    /**
     * Reads the file; returns the presentation, or null if it could not be read.
     */
    protected Object compute() {
        Presentation document = null;
        // Busy goes on before anything is read, so the wait cursor and the disabled document
        // actions cover the whole read; off the event thread this waits until the change is made.
        setBusy(true);
        try {
            XFile file = new XFile(directory + fileName);
            // A missing path or a folder fails with code 4 before any filter is made; the finally
            // block still clears busy and reports it.
            if (!file.isFile()) {
                errorType = 4;
                return null;
            }
            DocumentSource source = XFUtil.openInput(file);
            Filter filter = FilterFactory.create(source);
            // Both listeners are added before readDocument, so no event of the read goes past
            // them.
            filter.addListener(new ParsingProgressConverter(this));
            filter.addListener(new ViewNotifier(this));
            document = filter.readDocument(source);
        } catch (NotPptFormatException e) {
            errorType = 1;
            ShowLog.warn(e);
        } catch (OldVersionFormatException e) {
            errorType = 2;
            ShowLog.warn(e);
        } catch (Exception e) {
            errorType = 4;
            ShowLog.warn(e);
        } catch (OutOfMemoryError e) {
            errorType = 4;
            ShowLog.warn(e.toString());
        } finally {
            // In finally, so the cursor and the actions come back whichever way the read ends.
            setBusy(false);
            // errorType is set only by a failure above; a read that returns null without throwing
            // leaves it 0 and shows no message.
            if (errorType != 0) {
                onFailed();
            }
        }
        return document;
    }

    /**
     * Names a document the filter created after the file, so the window title and the recent
     * files list show it.
     */
    protected void nameDocument(Presentation document) {
        if (document != null) {
            // The directory is stored as the suffix; onFailed takes a non-empty suffix as the sign
            // that the window holds a loaded file rather than the blank start presentation.
            document.setSuffix(directory);
            document.setBaseName(fileName);
        }
    }

    /**
     * Shows the wait cursor and keeps the document actions off while the file is read.
     */
    protected void setBusy(final boolean busy) {
        // Off the event thread this uses invokeAndWait, so compute does not go on until the cursor
        // and actions have changed.
        runOnEventThread(new Runnable() {
            public void run() {
                ((Kong) application).setCursor(busy ? ShowViewerUtils.WAIT_CURSOR : ShowViewerUtils.defaultCursor);
                DocumentController controller = application.getDocumentController();
                if (controller != null) {
                    controller.setFilterCondition(busy);
                }
                if (!busy) {
                    // Action states are worked out again only when reading ends, once the filter
                    // condition is off.
                    application.getUIStateManager().refreshAll();
                }
            }
        });
    }

    /**
     * Shows the message of the failure; a window opened only for this file (it still holds the
     * blank start presentation and other windows are open) is closed.
     */
    protected void onFailed() {
        // Deferred to the event thread; the dialog and any closing come after setBusy(false),
        // which already ran through invokeAndWait.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                ShowViewerUtils.showErrorMessage(application, errorType, directory + fileName);
                Presentation current = application.getShowDocument();
                // Blank means no document, or one that nameDocument never named (null or empty
                // suffix).
                boolean blank = current == null || current.getSuffix() == null || current.getSuffix().length() == 0;
                // More than one window is required, so the last window is never closed.
                if (blank && ShowApplicationManager.getInstance().getApplicationCount() > 1) {
                    new WindowCloser(OpenTask.this).run();
                }
            }
        });
    }

    /**
     * @return the viewer the file is opened in
     */
    static IShowApplication getView(OpenTask task) {
        return task.application;
    }

    /**
     * Reports the reading progress, 0 to 1.
     */
    static void updateProgress(OpenTask task, float progress) {
        task.setProgress(progress);
    }

    private static void runOnEventThread(Runnable runnable) {
        // On the event thread the runnable runs directly, because invokeAndWait throws an Error
        // when called from that thread.
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(runnable);
            } catch (Exception e) {
                ShowLog.warn(e);
            }
        }
    }

    /**
     * Hands the filter's events to the window's views on the event thread, in order.
     */
    static class ViewNotifier implements FilterEventListener {

        private final OpenTask task;

        ViewNotifier(OpenTask task) {
            this.task = task;
        }

        public void onFilterEvent(final FilterEvent e) {
            runOnEventThread(new Runnable() {
                public void run() {
                    List listeners = getListeners();
                    for (int i = 0; i < listeners.size(); i++) {
                        ((FilterEventListener) listeners.get(i)).onFilterEvent(e);
                    }
                }
            });
        }

        public void onDocumentEvent(final FilterEvent e) {
            // The document is named on the reading thread before the views get it, so they see its
            // final name.
            task.nameDocument(e.getDocument());
            runOnEventThread(new Runnable() {
                public void run() {
                    List listeners = getListeners();
                    for (int i = 0; i < listeners.size(); i++) {
                        ((FilterEventListener) listeners.get(i)).onDocumentEvent(e);
                    }
                }
            });
        }

        private List getListeners() {
            // The listeners are fetched again for each event, so views added during the read get
            // the later events.
            return ((ShowViewPanel) task.application.getIBasePane()).getFilterEventListeners();
        }
    }

/**
 * Turns parser FilterEvents into OpenTask progress fractions.
 */
static class ParsingProgressConverter implements FilterEventListener {

	private OpenTask task;


	ParsingProgressConverter(OpenTask task) {
		this.task = task;
	}


	public void onProgress(FilterEvent e) {
		float p = computeProgress(e);
		OpenTask.updateProgress(task, p);
	}


	/**
	 * Document events (types 0, 1, 2, 4) and slide events (type 3) both move the progress.
	 */
	public void onDocumentEvent(FilterEvent e) {
		onProgress(e);
	}


	public void onFilterEvent(FilterEvent e) {
		// Filter events and document events both go to onProgress, so they move the progress the
		// same way.
		onProgress(e);
	}


	/**
	 * Does nothing on completion.
	 */
	public void onCompleted(FilterEvent e) {}


	/**
	 * 파싱 상태를 0~1 사이의 진행률로 변환함.
	 */
	private float computeProgress(FilterEvent e) {
		// Unknown event types map to 0.
		float result = 0;
		// Type 4, which ends the load, has no case here and so sets the progress to 0.
		switch (e.getType()) {
			case (0): result = 0.1f; break;
			case (1): result = 0.2f; break;
			case (2): result = 0.3f; break;
			case (3): {
				result = 0.3f;
				int total = e.getTotal();
				int index = e.getIndex();
				if ((total > 0) && (index >= 0)) {
					// Type 3 spreads the remaining 0.7 over the items. For example, index 4 of 10
					// gives 0.3 + 0.7*5/10 = 0.65, and the last index gives 1.0. When total is 0
					// or index is negative, the result stays at 0.3.
					result += (1 - result) * (index + 1) / total;
				}
				break;
			}
		}
		return result;
	}
}

/**
 * Hides the Kong view and then asks its window to close, in that order.
 */
static class WindowCloser implements Runnable {
    final OpenTask task;

    WindowCloser(OpenTask task) {
	this.task = task;
    }

    public void run()
    {
	((Kong) OpenTask.getView(task)).setVisible(false);
	((Kong) OpenTask.getView(task)).getKongWindow().requestClose();
    }
}
}
