/*
 * Lists the timing nodes nested inside a container node's child time-node list.
 */
package com.tf.showviewer.doc.anim;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ShowTimeContainerNode extends ShowTimeNode {

	public ShowTimeContainerNode(String tagName) {
		super(tagName);
	}

	/**
	 * Copies the child list into a new ArrayList, or returns an immutable empty list when there is
	 * none. The common timing data must exist, and every child must be a ShowTimeNode.
	 */
	public List getChildNodes() {
		List childNodes = null;

		CTTLCommonTimeNodeData cTn = getCommonTimeNodeData();
		CTTimeNodeList tnLst = cTn.getChildTnLst();
		if (tnLst != null) {
			childNodes = new ArrayList(tnLst.countChildren());
			for (int i = 0; i < tnLst.countChildren(); i++) {
				ShowTimeNode node = (ShowTimeNode) tnLst.getChildAt(i);
				childNodes.add(node);
			}
		}
		
		if (childNodes == null) {
			childNodes = Collections.emptyList();
		}
		
		return childNodes;
	}
}
