package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

/**
 * Container whose children of type 0xFCC are looked up by key.
 */
public class ChildListRecord extends ContainerRecord {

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
		FilterRecord child = children[index];
		int result = -1;
		ExOleObjectRecord cRec = null;
		// Children of any other type return -1.
		if (child.getType() == 0xFCC) {
			cRec = (ExOleObjectRecord) ((ContainerRecord) child).findChild(0xFC3);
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
		FilterRecord child = children[index];
		int result = -1;
		ExOleObjectRecord cRec = null;
		if (child.getType() == 0xFCC) {
			cRec = (ExOleObjectRecord) ((ContainerRecord) child).findChild(0xFC3);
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
		FilterRecord child = children[index];
		ExtentRecord result = null;
		if (child.getType() == 0xFCC) {
			result = (ExtentRecord) ((ContainerRecord) child).findChild(0xFCD);
		}
		return result;
	}

	/**
	 * Finds the direct child whose key matches, skipping the first child.
	 */
	public ContainerRecord findChildByKey(int paragraphNo) {

		ExOleObjectRecord cRec = null;
		int testKey;

		for (int i = 1; i < getChildCount(); i++) {
			FilterRecord child = children[i];
			if (child.getType() == 0xFCC) {
				ContainerRecord container = (ContainerRecord) child;
				cRec = (ExOleObjectRecord) container.findChild(0xFC3);
				if (cRec != null) {
					testKey = cRec.top;
					if (testKey == paragraphNo) {
						return (ContainerRecord) child;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns the keyed record of the child whose key matches.
	 */
	public ExOleObjectRecord getChildNode(int paragraphNo) {
		ContainerRecord container = findChildByKey(paragraphNo);
		if (null != container)
			return (ExOleObjectRecord) container.findChild(0xFC3);
		else
			return null;
	}

	public void removeChildByKey(int paragraphNo) {

		ExOleObjectRecord cRec = null;
		int testKey;
		FilterRecord child = null;
		ContainerRecord container = null;
		for (int i = 1; i < getChildCount(); i++) {
			child = children[i];
			if (child.getType() == 0xFCC) {
				container = (ContainerRecord) child;
				// This looks up 0xFC3, the same record used by the find methods.
				cRec = (ExOleObjectRecord) container.findChild(0xFC3);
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
		FilterRecord ch = null;
		ChildListRecord newRec = new ChildListRecord((RecordHeader) getHeader().clone());
		for (int i = 0; i < this.childCount; i++) {
			// Containers and atoms are cloned by their own clone methods and added in the same
			// order.
			if (this.children[i].getHeader().isContainer()) {
				ch = (FilterRecord) ((ContainerRecord) this.children[i]).clone();
			} else {
				ch = (FilterRecord) ((AtomRecord) this.children[i]).clone();
			}
			newRec.addChild(ch);
		}
		return newRec;
	}
}
