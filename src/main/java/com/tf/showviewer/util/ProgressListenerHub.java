package com.tf.showviewer.util;

import com.tf.showviewer.action.IShowTask;
import com.tf.showviewer.action.ProgressListener;
import com.tf.showviewer.action.ShowTaskEvent;
import com.tf.showviewer.action.ShowTaskListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Copies its registered progress listeners onto each task that starts, and clears the owner's
 * state when a task finishes.
 */
class ProgressListenerHub implements ShowTaskListener {

	final private List listeners;

	final TaskRunner owner;

	/**
	 * Instances come only from the owning TaskRunner.
	 */
	ProgressListenerHub(TaskRunner owner) {
		this.owner = owner;
		this.listeners = new ArrayList(1);
	}

	void addListener(ProgressListener listener) {
		this.listeners.add(listener);
	}

	void removeListener(ProgressListener listener) {
		this.listeners.remove(listener);
	}

	/**
	 * 진행중인 명령의 상태가 변경되었을 때 호출된다.
	 */
	public void taskUpdated(ShowTaskEvent e) {
	}

	/**
	 * 명령 실행 태스크가 시작할 때 호출된다.
	 */
	public void taskStarted(ShowTaskEvent e) {
		final IShowTask task;
		task = e.getTask();

		// Only listeners registered before the task starts are attached; ones added later reach
		// the next task only.
		for (Iterator i = this.listeners.iterator(); i.hasNext();) {
			task.addProgressListener((ProgressListener) i.next());
		}
	}

	/**
	 * 명령 실행 태스크가 끝날때 호출된다.
	 */
	public void taskFinished(ShowTaskEvent e) {
		// The owner's state is cleared when its own task finishes, whatever the task's outcome;
		// a task cancelled before leaves a newer task's state alone.
		if (e.getTask() == this.owner.getTask()) {
			TaskRunner.clearStateOf(this.owner);
		}
	}
}
