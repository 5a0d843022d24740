package com.tf.showviewer.action;

import com.tf.showviewer.action.file.OpenTask;
import com.tf.showviewer.ui.ProgressPanel;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Shows the progress of a task in a progress panel.
 */
public class ShowTaskProgressHandler implements ProgressListener {

	private ProgressPanel view;


	/**
	 * view must not be null, because every callback uses it without checking.
	 */
	public ShowTaskProgressHandler(ProgressPanel view) {
		this.view = view;
	}


	/**
	 * The panel is laid out with validate() before the progress is set, so the bar shows up right
	 * away.
	 */
	public void onStarted(ProgressEvent ev) {
		view.showProgress(getTaskName(ev));
		view.validate();
		view.setProgress(ev.getProgress());
		repaintFor(view.getLeftPanel(), ev.getSource());
	}


	/**
	 * Hiding is posted to the event thread and runs after any pending events, so it may come after
	 * this method returns.
	 */
	public void onCompleted(ProgressEvent ev) {
		// end task
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				view.hideProgress();
			}
		});
	}


	public void onProgressChanged(ProgressEvent ev) {
		view.setProgress(ev.getProgress());
		repaintFor(view.getLeftPanel(), ev.getSource());
	}


	/**
	 * Falls back to a fixed label when the source is not an IShowTask or the task has no name, so
	 * showProgress never gets null.
	 */
	private String getTaskName(ProgressEvent ev) {
		String result = null;
		IShowTask task = getTask(ev);
		if (task != null) {
			result = task.getName2();
		}
		if (result == null) {
			result = ";-)";
		}
		return result;
	}


	private IShowTask getTask(ProgressEvent ev) {
		IShowTask task = null;
		Object obj = ev.getSource();
		if (obj instanceof IShowTask) {
			task = (IShowTask) obj;
		}
		return task;
	}


	/**
	 * Repaints at once unless the task is an OpenTask and the event thread is not waiting.
	 */
	private void repaintFor(JComponent comp, Object task) {
		// An OpenTask is repainted only while the event thread is waiting. In every other case
		// paintImmediately would run on the calling thread while the event thread is busy.
		if (isNotOpenTask(task) || isWaiting()) {
			repaintNow(comp);
		}
	}


	/**
	 * 파일 로드는 repaint() 없이 progress bar 가 진행되어야 한다.
	 */
	private boolean isNotOpenTask(Object task) {
		return !(task instanceof OpenTask);
	}


	/**
	 * paintImmediately paints in the same call instead of queuing a repaint, so the bar moves even
	 * while the event queue is blocked.
	 */
	private void repaintNow(JComponent comp) {
		JComponent pane = comp;
		pane.paintImmediately(pane.getBounds());
	}


	/*
	 * Whether the AWT event dispatch thread is waiting.
	 */
	private boolean isWaiting() {
		boolean result = false;
		Thread thread = findAwtThread();
		if (thread != null) {
			Thread.State state = thread.getState();
			// Only WAITING counts; TIMED_WAITING, BLOCKED and RUNNABLE all count as busy.
			result = state.equals(Thread.State.WAITING);
		}
		return result;

	}


	/*
	 * Finds the AWT event dispatch thread.
	 */
	private Thread findAwtThread() {
		for (Thread thread : listThreads()) {
			if (thread != null && isAwtEventThread(thread)) {
				return thread;
			}
		}
		// Returns null when no event thread is found, for example before AWT has started, and
		// isWaiting then reports false.
		return null;
	}


	private Thread[] listThreads() {
		// activeCount only estimates the size of the calling thread's group, so unused slots stay
		// null and extra threads are left out.
		Thread[] result = new Thread[Thread.currentThread().getThreadGroup().activeCount()];
		Thread.enumerate(result);
		return result;
	}


	private boolean isAwtEventThread(Thread thread) {
		// Both the class name and the name prefix must match before a thread counts as the event
		// thread.
		boolean isDispatch = thread.getClass().getName().equals("java.awt.EventDispatchThread");
		boolean hasAwtName = thread.getName().startsWith("AWT-EventQueue-");
		return isDispatch && hasAwtName;
	}
}
