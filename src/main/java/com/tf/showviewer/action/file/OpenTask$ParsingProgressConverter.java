package com.tf.showviewer.action.file;

import com.tf.showviewer.filter.event.FilterEvent;
import com.tf.showviewer.filter.event.FilterEventListener;

/**
 * Turns parser FilterEvents into OpenTask progress fractions.
 */
class OpenTask$ParsingProgressConverter implements FilterEventListener {

	private OpenTask task;


	OpenTask$ParsingProgressConverter(OpenTask task) {
		this.task = task;
	}


	public void onProgress(FilterEvent e) {
		float p = computeProgress(e);
		OpenTask.updateProgress(task, p);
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
