package com.tf.showviewer.action.file;

import com.tf.common.kong.Kong;

/**
 * Hides the Kong view and then asks its window to close, in that order.
 */
class OpenTask$1 implements Runnable {
    final OpenTask task;

    OpenTask$1(OpenTask task) {
	this.task = task;
    }

    public void run()
    {
	((Kong) OpenTask.getView(task)).setVisible(false);
	((Kong) OpenTask.getView(task)).getKongWindow().requestClose();
    }
}
