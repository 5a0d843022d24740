/*
 * Container for slide-level records. completeChildren scans the direct children once: it keeps the
 * type 1001 child as the text box and tells three 4080 lists apart by header options (31 master,
 * 15 slide, 47 notes). The slide list drives shape counting and naming, where each AnchorRecord
 * starts a new shape. Pictures are reached through the path 0x40B, 0xF000, 0xF001. The animation
 * set is found under 0x7D0 and then 0x1388, in the latest 0x138A version container, and is cached;
 * getNextAnimation caches that set's timing child in turn. The list getters return null until
 * completeChildren has run.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.drawing.filter.record.BlipStoreEntryRecord;
import com.tf.showviewer.filter.util.DocumentFilter;

public class SlideShapeRecord extends ContainerRecord implements DocumentFilter {
	/**
	 * Constructor with the given byte holder.
	 */
	public SlideShapeRecord(RecordHeader b) {
		super(b);
	}

	private TextBoxRecord textBox = null;
	private RecordGroupList masterList = null;
	private RecordGroupList slideList = null;
	private RecordGroupList notesList = null;
	private StyledShapeRecord styledShape = null;
	private ContainerRecord nextAnimation = null;

	@Override
	public void completeChildren() {

		FilterRecord child = null;

		// If several children share a type and options value, the last one scanned is the one
		// kept.
		for (int i = 0; i < getChildCount(); i++) {
			child = children[i];
			if (child.getType() == 1001) {
				textBox = (TextBoxRecord) children[i];
			} else if (child.getType() == 4080) {
				// the header options tell the three lists apart
				if (child.getHeader().getOptions() == 31) {
					masterList = (RecordGroupList)children[i];
				} else if (child.getHeader().getOptions() == 15) {
					slideList = (RecordGroupList)children[i];
				} else if (child.getHeader().getOptions() == 47) {
					notesList = (RecordGroupList)children[i];
				}
			}
		}
	}

	public RecordGroupList getMasterContainer() {
		return this.masterList;
	}

	public RecordGroupList getSlideContainer() {
		return this.slideList;
	}

	public RecordGroupList getNotesContainer() {
		return this.notesList;
	}

	/**
	 * Only AnchorRecord children of the slide list are counted, so other records between shapes
	 * add nothing. The result is 0 when no slide list was found.
	 */
	public int countShapes() {
		if (slideList == null) return 0;
		int result = 0;
		FilterRecord[] recs = slideList.getChildren();
		for (int i = 0; i < slideList.getChildCount(); i++) {
			if (recs[i] instanceof AnchorRecord) result++;
		}
		return result;
	}
	/**
	 * True only when the master list exists and has two or more children.
	 */
	public boolean hasMultipleMasters() {
		if (masterList == null) return false;
		else if (masterList.getChildCount() > 1) return true;
		return false;
	}
	/**
	 * Walks 0x40B, then 0xF000 inside it, then 0xF001 inside that. Each step dereferences the
	 * previous result, which is why getVxCount checks the first two levels before calling this.
	 */
	ContainerRecord getChildAnimationList() {
		ContainerRecord c = null;
		c = (ContainerRecord)findChild(0x40B);
		c = (ContainerRecord)c.findChild(0xF000);
		c = (ContainerRecord)c.findChild(0xF001);

		return c;
	}
	/**
	 * @return the number of pictures in the blip store (0 when there is none)
	 */
	public int getVxCount() {
		ContainerRecord dgg = (ContainerRecord) findChild(0x40B);
		if (dgg == null || dgg.findChild(0xF000) == null) return 0;
		ContainerRecord container = getChildAnimationList();
		return (container == null) ? 0 : container.getChildCount();
	}
	/**
	 * @param index  1-based
	 */
	public BlipStoreEntryRecord getBlip(int index) {
		ContainerRecord container = null;
		BlipStoreEntryRecord record = null;
		FilterRecord[] recs = null;

		container = getChildAnimationList();
		if (container == null) return null;

		int count  = 0;
		recs = container.getChildren();
		for (int i = 0; i < container.getChildCount(); i++) {
			if (recs[i] instanceof BlipStoreEntryRecord) {
				count++;
				if( count == index){
					record = (BlipStoreEntryRecord)recs[i];
					break;
				}
			}
		}

		return record;
	}
	public String[] getNames() {
		FilterRecord[] recs;
		// Each AnchorRecord gets one slot, and j starts at -1 and advances on each anchor, so a
		// name lands in the current shape's slot. A PairRecord2 with index 0 or 6 takes its name
		// from the next record, which is why the loop stops one short of the end. For example,
		// Anchor, PairRecord2(index 6), CharArrayRecord gives a single name in slot 0.
		String[] result = new String[countShapes()];
		recs = this.slideList.getChildren();
		int j =-1;
		for(int i=0;i<slideList.getChildCount() -1; i++){
			if (recs[i] instanceof AnchorRecord) {
				j++;
				result[j] = null;
			} else if (recs[i] instanceof PairRecord2) {
				if(((PairRecord2)recs[i]).index == 6 || 
						((PairRecord2)recs[i]).index == 0){				
					if(recs[i+1] instanceof CharArrayRecord) {
						result[j] = new String(((CharArrayRecord)recs[i+1]).chars);
					}else if(recs[i+1] instanceof UnicodeStringRecord) {	
						result[j] = new String(((UnicodeStringRecord)recs[i+1]).chars);
					}
				}			
			}		

		}
		return result;
	}
	public int getSlideCount() {
		if (this.slideList != null) {
			// Counts groups through getGroupCount, not the list's raw children.
			return this.slideList.getGroupCount();
		}
		return 0;
	}

	private AnimationRecord animationRecord = null;

	public AnimationRecord getAnimationSet() {

		// Only a found record is cached; a null result is not, so later calls search again.
		if (animationRecord != null) {
			return animationRecord;
		}
		ContainerRecord ext = null;
		ext = (ContainerRecord) findChild(0x7D0);
		ext = (ContainerRecord) ext.findChild(0x1388);

		if (ext == null) {
			return null;
		}

		int id;
		FilterRecord[] recs = ext.getChildren();
		for (int i = 0; i < ext.getChildCount(); i++) {
			FilterRecord record = recs[i];
			id = record.getType();
			if (id == 0x138A) {
				DocumentVersionContainer version = (DocumentVersionContainer) record;
				// The first version container that reports isLatestVersion supplies the record;
				// earlier, non-latest ones are skipped.
				if (version.isLatestVersion()) {
					animationRecord = version.getVersionAtom();
					return animationRecord;
				}
			}
		}
		return null;
	}

	public ContainerRecord getNextAnimation() {
		// A null timing child is not cached, so each call looks it up again until one exists.
		if (nextAnimation != null) {
			return nextAnimation;
		} else if (getAnimationSet() != null) {
			nextAnimation = animationRecord.getTimingChild();
		} else {
			return null;
		}

		return nextAnimation;
	}
}
