package com.tf.showviewer.doc;

import java.util.ArrayList;

/**
 * This class provides the access methods with slide container.
 */
public class SlideList {
    
    private ArrayList slides;
    /**
     * Starts at 1 and is pre-incremented, so ids given out here start at 2, and 1 is never given
     * out here.
     */
    private int nextId;
    
    /**
     * Constructs the SlideList, the entity of the slide container.
     */
    public SlideList() {
        slides = new ArrayList();
        nextId = 1;
    }

    /**
     * Adds the specified slide to the end of this list.
     * 
     * @param slide the slide to be added to this list.
     */
    public void add(ShowModel slide) {
        
        if (slide.getIndex() == 0) {
            // Slides without an id get a fresh one; explicit ids only raise the counter so later
            // ids do not collide.
            slide.setIndex(++nextId);
        } else {
            if (slide.getIndex() >= nextId) {
                nextId = slide.getIndex();
            }
        }
        
        slides.add(slide);
        
        linkMaster(slide);
    }
    
    /**
     * Inserts the specified slide to the given position in this list.
     * 
     * @param slide the slide to be added to this list.
     * @param pos the position to which the specified slide is to be added.
     */
    public void insert(ShowModel slide, int pos) {
        
        // A position at or past the end appends instead, so an out-of-range position never throws.
        if(pos < size()) {
            if (slide.getIndex() == 0) {
                slide.setIndex(++nextId);
            } else {
                if (slide.getIndex() >= nextId) {
                    nextId = slide.getIndex();
                }
            }
            
            slides.add(pos, slide);
            
            linkMaster(slide);
        } else {
            add(slide);
        }
       
    }
    
    /**
     * Removes the specified slide from the list.
     * @param slide the removed slide from the file.
     */    
    public void remove(ShowModel slide) {
        int idx = slides.indexOf(slide);
        
        if (idx >= 0 && idx < slides.size()) {
            slides.remove(idx);
        }
        
        // This clamp only touches a local value and is not used afterwards.
        if (idx > slides.size() - 1) {
            idx = slides.size() - 1;
        }
                
        unlinkMaster(slide);
    }
     
    /**
     * Moves slides in the given positions to the given position.
     * @param fromPositions An ArrayList of integers that defines positions of moving slides.
     *            positions are sorted and the oldest comes first.
     * @param toPositions An ArrayList whose first integer defines the location of moving slides.
     */    
    public void move(ArrayList fromPositions, ArrayList toPositions) {
        ArrayList movingSlides  = new ArrayList();
        int tempPosition;
        int nSlides = fromPositions.size();
        
        // All slides are collected before any removal so that the positions still refer to the
        // original order.
        for (int i = 0; i < nSlides; i++) {
            tempPosition = ((Integer)fromPositions.get(i)).intValue();
            movingSlides.add(slides.get(tempPosition));
        }

        // Removal runs from the highest position down so the earlier positions stay valid; this
        // needs the positions sorted ascending.
        for (int i = nSlides - 1; i >= 0; i--) {
            tempPosition = ((Integer)fromPositions.get(i)).intValue();
            slides.remove(tempPosition);
        }

        int destPos = ((Integer) toPositions.get(0)).intValue();
        int advance = 0;
        // The target is shifted left by each removed slide that was before it. For example, moving
        // slots 1 and 2 to 5 inserts at 3.
        for(int i=0;i<nSlides;i++) {
            int fromPos = ((Integer) fromPositions.get(i)).intValue();
            if(fromPos < destPos) {
                advance++;
            }
        }
        
        slides.addAll(destPos-advance, movingSlides);
    }
     
    /**
     * Removes all of the elements from this list.
     */    
    public void clear() {
        // Each slide is released before the list is emptied.
        for (int i = 0; i < size(); i++) {
            get(i).release();
        }
        
        slides.clear();
    }

    /**
     * set the master to this slide.
     * @param slide the added slide to the file.
     * 
     */
    private void linkMaster(ShowModel slide) {
        ShapeSlot master = slide.getPresentation().getMasterOf(slide);
        // A locked slide that is notes becomes the new master of its master's slides. Any other
        // locked slide only leaves the cache as it is.
        if (slide.isLocked() && ((ShapeSlot) slide).isNotes()) {
            master.linkToMaster((ShapeSlot)slide);

            ArrayList idList = master.getSlideIds();

            for (int i = 0; i < idList.size(); i++) {
                int orgID = ((Integer) idList.get(i)).intValue();
                ShowModel orgSlide = master.getPresentation().findSlideById(orgID);

                if (orgSlide.getSettingsValue() == 0) {
                    orgSlide.setViewValue(slide.getIndex());
                }
            }
            // The cache was built before the view values changed, so it is dropped.
            master.clearSlideIds();
        } else if (!slide.isLocked()) {
            master.clearSlideIds();
        }
    }
    
    /**
     * remove the master of this slide.
     * @param slide the removed slide from the file.
     */
    private void unlinkMaster(ShowModel slide) {
        
        ShapeSlot master = slide.getPresentation().getMasterOf(slide);
        
        if (slide.isLocked() && ((ShapeSlot)slide).isNotes()) {
            if (master != null) {
                master.unlinkFromMaster((ShapeSlot)slide);
                master.clearSlideIds();
            }
        } else if (!slide.isLocked() ) {
            // Here master is used without a null check, unlike the branch above.
            master.clearSlideIds();
        }
        
    }
    
    /**
     * Provides very raw level of access of slides.
     * <code>SlideList</code> provides the helper methods to manage the order
     * of slides. Don't forget to maintain the same order.
     * 
     * @return slide container.
     */
    public ArrayList getSlides() {
        return slides;
    }

    /**
     * 
     * @return the size of the slide list.
     */
    public int size() {
        return slides.size();
    }
    
    /**
     * get the slide of the index.
     * @param index the index of the slide.
     * @return the indexed slide.
     */
    public ShowModel get(int index) {
        // A negative index reads slot 0; an index past the end returns null.
        index = Math.max(0, index);
        return (size() > 0 && size() > index) ? (ShowModel)slides.get(index) : null;
    }
    
    public int indexOf(ShowModel slide) {
        return slides.indexOf(slide);
    }
    
    /**
     * get the slide of the ID.
     * @param id the ID of the slide.
     * @return the engaged slide.
     */    
    public ShowModel findById(int id) {
        // This is a linear scan by id; with duplicate ids the first match wins.
        for (int i = 0; i < size(); i++) {
            ShowModel model = get(i);
            if (model.getIndex() == id) {
                return model;
            }
        }
        
        return null;
    }
    
}
