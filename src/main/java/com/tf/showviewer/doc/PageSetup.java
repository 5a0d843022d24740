package com.tf.showviewer.doc;

import com.tf.showviewer.ShowLog;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.util.ShowViewerUtils;

import java.awt.Dimension;
import java.util.Vector;

/**
 * <code>PageSetup</code> is a collection of information
 * which defines the dimensions, orientation, and type of paper to be used
 * for presentations.
 * <p>
 * The two orientations are portrait and landscape.
 */
public class PageSetup {
	private Dimension paperSize;
	private int paperType;
	private boolean landscape;
	private int printScale = 1;
	
	/** supported paper types */
	public static Vector validPaperTypes = new Vector();
    /** paper type names */
    public static final String[] paperTypeNames;

	static {
		// The valid codes are added in the order 0,1,7,2..6. Only membership is checked, and
		// paperTypeNames is indexed by the code itself.
		validPaperTypes.add(new Integer(0));
		validPaperTypes.add(new Integer(1));
		validPaperTypes.add(new Integer(7));
		validPaperTypes.add(new Integer(2));
		validPaperTypes.add(new Integer(3));
		validPaperTypes.add(new Integer(4));
		validPaperTypes.add(new Integer(5));
		validPaperTypes.add(new Integer(6));
        
        paperTypeNames = new String[] {
        		ShowStrings.getString("IDS_PRESENTATION_TARGET_ONSCREENSHOW"),
        		ShowStrings.getString("IDS_PRESENTATION_TARGET_LETTERPAPER"),
        		ShowStrings.getString("IDS_PRESENTATION_TARGET_A4PAPER"),
        		ShowStrings.getString("IDS_PRESENTATION_TARGET_35MMSLIDES"),
        		ShowStrings.getString("IDS_PRESENTATION_TARGET_OVERHEAD"),
        		ShowStrings.getString("IDS_PRESENTATION_TARGET_BANNER"),
        		ShowStrings.getString("IDS_PRESENTATION_TARGET_CUSTOM"),
        		ShowStrings.getString("IDS_PRESENTATION_TARGET_A3PAPER")
        };
	}

    public PageSetup() {
	// The default is type 0 with its portrait-order size, while the landscape flag is still set to
	// true.
	this.setPaperTypeCode(0);
	this.setPaperSize(this.getDefaultSize(paperType));
	this.setLandscape(true);
    }

    public PageSetup(int paperTypeCode) {
	if (!validPaperTypes.contains(new Integer(paperTypeCode))) {
	    throw new IllegalArgumentException("Can not support PaperType : " + paperTypeCode);
	} else {
	    this.setPaperTypeCode(paperTypeCode);
	    this.setPaperSize(this.getDefaultSize(paperType));
	    this.setLandscape(true);
	}
    }

	public PageSetup(int paperTypeCode, boolean isLandscape) {
		if (!validPaperTypes.contains(new Integer(paperTypeCode))) {
		    throw new IllegalArgumentException("Can not support PaperType : " + paperTypeCode);
		} else {
		    this.setPaperTypeCode(paperTypeCode);
		    // The size follows isLandscape, but the stored flag is always true whatever the
		    // argument.
		    this.setPaperSize(lookupPaperSize(paperType, isLandscape));
		    this.setLandscape(true);
		}
    }

    public PageSetup(int paperTypeCode, boolean isLandscape, Dimension customPaperSize) {
        int finalPaperTypeCode = -1;
        Dimension finalPaperSize = null;
        
        // An unknown code is not an error here. It becomes type 6 using the caller's size, which
        // may be null, and isLandscape then has no effect.
        if (validPaperTypes.contains(new Integer(paperTypeCode))) {
        	finalPaperTypeCode = paperTypeCode;
        	finalPaperSize = lookupPaperSize(paperTypeCode, isLandscape);
        } else {
        	// unsupported types fall back to the custom paper type
        	finalPaperTypeCode = 6;
        	finalPaperSize = customPaperSize;
        }
        
        this.setPaperTypeCode(finalPaperTypeCode);
        this.setPaperSize(finalPaperSize);
		this.setLandscape(true);
	}

    public PageSetup(int paperTypeCode, boolean isLandscape, Dimension customPaperSize, boolean isLandscapeFlag) {
        int finalPaperTypeCode = -1;
        Dimension finalPaperSize = null;
        
        if (validPaperTypes.contains(new Integer(paperTypeCode))) {
        	finalPaperTypeCode = paperTypeCode;
        	finalPaperSize = lookupPaperSize(paperTypeCode, isLandscape);
        } else {
        	// unsupported types fall back to the custom paper type
        	finalPaperTypeCode = 6;
        	finalPaperSize = customPaperSize;
        }
        
        this.setPaperTypeCode(finalPaperTypeCode);
        this.setPaperSize(finalPaperSize);
        this.setLandscape(isLandscapeFlag);
    }

    /**
     * the paper type as used by Presentation
     * 
     * @param paperTypeCode the paper type
     */
    private void setPaperTypeCode(int paperTypeCode) {
        this.paperType = paperTypeCode;
    }

    /**
     * get the paper type as used by Presentation
     * 
     * @return the paper type
     */
    public int getPaperTypeCode() {
    	return paperType;
	}

    public static String getPaperTypeName(int paperTypeCode) {
    	// Throws ArrayIndexOutOfBoundsException for codes outside 0-7.
    	return paperTypeNames[paperTypeCode];
    }
    
    /**
     * the paper size
     * 
     * @param paperSize the paper size
     */
    private void setPaperSize(Dimension paperSize) {
    	this.paperSize = paperSize;
    }

    /**
     * get the paper size
     * 
     * @return paperSize the paper size
     */
    public Dimension getPaperSize() {
    	return paperSize;
    }

    /**
     * Indicates whether the paper type is a portrait or landscape orientation
     * 
     * @param isLandscape The landscape status of the setup
     */
    public void setLandscape(boolean isLandscape) {
        this.landscape = isLandscape;
    }

    /**
     * Indicates whether the paper type is a portrait or landscape orientation
     * 
     * @return isLandscape the landscape status of the setup
     */
    public boolean isLandscape() {
        return landscape;
    }

    /**
     * Indicates whether the page type is portrait orientation.
     * 
     * @return <code>true</code> if the page is portrait.
     *         <code>false</code> if otherwise.
     */
    public boolean isPortrait() {
        // This is derived from the size alone, not the landscape flag, so a square page is neither
        // portrait nor landscape here. A null size throws.
        return (paperSize.width < paperSize.height);
    }

    /**
     * Set the specified paper type.
     * 
     * @param paperTypeCode A recommended paper size, For instance, Letter Paper, A4, etc.
     * @param isLandscapeFlag Whether the paper size is looked up in landscape orientation
     * @param isTransitionChanged The landscape status to store
     */
    public void setSlideSize(int paperTypeCode, boolean isLandscapeFlag, boolean isTransitionChanged) {
        if (!validPaperTypes.contains(new Integer(paperTypeCode))) {
		    throw new IllegalArgumentException("Can not support PaperType : " + paperTypeCode);
		} else {
		    this.setPaperTypeCode(paperTypeCode);
		    this.setPaperSize(lookupPaperSize(paperType, isLandscapeFlag));
		    // The stored landscape flag comes from the third argument, not the one used for the
		    // size lookup, so the two can disagree.
		    this.setLandscape(isTransitionChanged);
		}
    }

    /**
	 * Set the specified custom paper size.
	 * 
	 * @param paperType The paper type
	 * @param paperSize The user defined paper size
	 * @param isLandscape The orientation of the page
	 */
	public void setCustomSlideSize(int paperType, Dimension paperSize, boolean isLandscape) {
		// Unlike setSlideSize, this does not check the code, so any int and any size, including
		// null, are stored.
		this.setPaperTypeCode(paperType);
		this.setPaperSize(paperSize);
		this.setLandscape(isLandscape);
    }

    /**
     * The utility array is taken as [width, height] in portrait order, and landscape swaps the
     * two. For example, {8, 11} gives 11x8. Any failure is logged and yields a null size.
     */
    private static Dimension lookupPaperSize(int paperTypeCode, boolean isLandscape) {
		int width = 0;
		int height = 0;
		
		try {
			int[] paperSize = ShowViewerUtils.getSizeForIndex(paperTypeCode);
			
			if( isLandscape ) {
				width = paperSize[1];
				height = paperSize[0];
			} else {
				width = paperSize[0];
				height = paperSize[1];
			}
		} catch (Exception e) {
			ShowLog.warn(e);
			return null;
		}
		
		return new Dimension(width, height);
	}

	/**
	 * returns the default Dimension of the specified paper type
	 * 
	 * @param paperType the paper type
	 * @return the defaultDimension
	 */
    private Dimension getDefaultSize(int paperType) {
		return lookupPaperSize(paperType, false);
	}

    /**
     * Creates PageSetup instance. This instance has a default page setup.
     * 
     * @return PageSetup
     */
	public static PageSetup createDefault() {
		return new PageSetup();
	}

	public void setPrintScale(int printScale) {
		this.printScale = printScale;
	}
	
	public int getPrintScale() {
		return printScale;
	}

    /**
     * @return the size of a slide (the paper size)
     */
    public Dimension getSlideSize() {
        return getPaperSize();
    }

    public Dimension getSize() {
        return getPaperSize();
    }

    public Dimension getPageSize() {
        return getPaperSize();
    }

    /**
     * @return the number shown on the first slide
     */
    public int getFirstSlideNumber() {
        return firstSlideNumber;
    }

    public int getFirstPageNumber() {
        return getFirstSlideNumber();
    }

    /**
     * @return whether notes and handouts are printed in portrait orientation
     */
    public boolean isHandoutsPortrait() {
        return handoutsPortrait;
    }

    /** Number of the first slide; 1 unless the file says otherwise. */
    private int firstSlideNumber = 1;

    /** Notes and handouts are portrait by default. */
    private boolean handoutsPortrait = true;

    /**
     * Sets the page as read from a binary file: the slide size type and size, and the
     * orientation of notes and handout pages.
     *
     * @param type the slide size type code
     * @param size the slide size
     * @param notesPortrait whether notes and handout pages are portrait
     */
    public void setPageSize(short type, Dimension size, boolean notesPortrait) {
        setCustomSlideSize(type, size, size != null && size.width >= size.height);
        setPortrait(notesPortrait);
    }

    /**
     * Sets the number shown on the first slide (binary files keep it in the document atom).
     */
    public void setScaleFactor(int firstSlideNumber) {
        setFirstSlideNumber(firstSlideNumber);
    }

    public void setFirstSlideNumber(int firstSlideNumber) {
        this.firstSlideNumber = firstSlideNumber;
    }

    /**
     * Sets the orientation of notes and handout pages (see {@link #isHandoutsPortrait()}).
     */
    public void setPortrait(boolean portrait) {
        this.handoutsPortrait = portrait;
    }
}
