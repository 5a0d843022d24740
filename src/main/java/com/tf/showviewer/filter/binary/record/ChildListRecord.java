package com.tf.showviewer.filter.binary.record;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.drawing.filter.CompositeRecord;
import com.tf.showviewer.filter.binary.Record;
import com.tf.drawing.filter.RecordHeader;

/**
 * Container whose children of type 0xFCC are looked up by key.
 */
public class ChildListRecord extends CompositeRecord {

	public ChildListRecord(RecordHeader b) {
		super(b);
	}

	/**
	 * get childIndex
	 * 
	 * @param index
	 * @return the child index, or -1
	 */
	public int getChildIndex(int index) {
		// The index is not checked; a child of type 0xFCC without a 0xFC3 child throws.
		Record child = children[index];
		int result = -1;
		ContainerRecord cRec = null;
		// Children of any other type return -1.
		if (child.getType() == 0xFCC) {
			cRec = (ContainerRecord) ((CompositeRecord) child).findChild(0xFC3);
			// The index comes from the height field; the depth below comes from top.
			result = cRec.height;
		}
		return result;
	}

	/**
	 * get childDepth
	 * 
	 * @param index
	 * @return the child depth, or -1
	 */
	public int getChildDepth(int index) {
		Record child = children[index];
		int result = -1;
		ContainerRecord cRec = null;
		if (child.getType() == 0xFCC) {
			cRec = (ContainerRecord) ((CompositeRecord) child).findChild(0xFC3);
			result = cRec.top;
		}
		return result;
	}

	/**
	 * get ExtentRecord
	 * 
	 * @param index
	 * @return the ExtentRecord, or null
	 */
	public ExtentRecord getChildHandle(int index) {
		Record child = children[index];
		ExtentRecord result = null;
		if (child.getType() == 0xFCC) {
			result = (ExtentRecord) ((CompositeRecord) child).findChild(0xFCD);
		}
		return result;
	}

	/**
	 * Finds the direct child whose key matches, skipping the first child.
	 */
	public CompositeRecord findChildByKey(int paragraphNo) {

		ContainerRecord cRec = null;
		int testKey;

		for (int i = 1; i < getChildCount(); i++) {
			Record child = children[i];
			if (child.getType() == 0xFCC) {
				CompositeRecord container = (CompositeRecord) child;
				cRec = (ContainerRecord) container.findChild(0xFC3);
				if (cRec != null) {
					testKey = cRec.top;
					if (testKey == paragraphNo) {
						return (CompositeRecord) child;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns the keyed record of the child whose key matches.
	 */
	public ContainerRecord getChildNode(int paragraphNo) {
		CompositeRecord container = findChildByKey(paragraphNo);
		if (null != container)
			return (ContainerRecord) container.findChild(0xFC3);
		else
			return null;
	}

	public void removeChildByKey(int paragraphNo) {

		ContainerRecord cRec = null;
		int testKey;
		Record child = null;
		CompositeRecord container = null;
		for (int i = 1; i < getChildCount(); i++) {
			child = children[i];
			if (child.getType() == 0xFCC) {
				container = (CompositeRecord) child;
				// This looks up 0xFC2, not the 0xFC3 used by the find methods, so keys may not
				// match theirs.
				cRec = (ContainerRecord) container.findChild(0xFC2);
				if (cRec != null) {
					testKey = cRec.top;
					if (testKey == paragraphNo) {
						// Only the first match is removed.
						removeChild(i);
						break;
					}
				}
			}
		}
	}

	@Override
	public Object clone() {
		Record ch = null;
		ChildListRecord newRec = new ChildListRecord((RecordHeader) getHeader().clone());
		for (int i = 0; i < this.childCount; i++) {
			// Containers and atoms are cloned by their own clone methods and added in the same
			// order.
			if (this.children[i].getHeader().isContainer()) {
				ch = (Record) ((CompositeRecord) this.children[i]).clone();
			} else {
				ch = (Record) ((AtomRecord) this.children[i]).clone();
			}
			newRec.addChild(ch);
		}
		return newRec;
	}
}
