package com.tf.showviewer.doc;

import com.tf.common.font.FontUtil;
import com.tf.drawing.DocumentBase;
import com.tf.drawing.IShapeList;
import com.tf.drawing.ImageManager;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeData;
import com.tf.drawing.ShapeFactory;
import com.tf.drawing.ShapeParent;
import com.tf.drawing.ShapeTable;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.util.IdMap;
import com.tf.drawing.util.ObjectMap;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.common.image.HashImageCache;
import com.tf.showviewer.common.image.ImageCacheFactory;
import com.tf.showviewer.doc.drawingmodel.TextContainer;
import com.tf.showviewer.doc.external.ExternalTarget;
import com.tf.showviewer.doc.external.HyperlinkTarget;
import com.tf.showviewer.filter.binary.record.FontNameTable;
import com.tf.showviewer.filter.binary.record.TextOptionsRecord;
import com.tf.showviewer.filter.util.DocumentFilter;
import com.tf.showviewer.filter.util.FilterRecordFactory;
import com.tf.showviewer.mediasupport.MediaManager;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.MutableAttributeSet;
import com.tf.showviewer.text.DocumentModel;
import javax.swing.text.Style;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.util.DocumentPropertyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * The document model of a presentation.
 */

public class Presentation implements DocumentFilter, DocumentBase {

// hash table for shape
    private ShapeTable shapeTable = new ShapeTable();

    // table for action object
    private IdMap externalObjects = new IdMap(false, true);

    /**
     * Custom shows are keyed by an Integer id, and getCustomShows returns them in getKeyList
     * order.
     */
    private IdMap customShows = new IdMap(false, false);

    private IdMap notesShapes = new IdMap(false, true);

    /**
     * Properties data.
     */
    private Hashtable properties;

    private com.tf.showviewer.common.image.ImageCache imageCache = null;

    private MediaManager mediaSupport;
    private MediaManager audioSupport;

    private ShapeFactory shapeFactory;

    private HeaderFooterSettings headerFooter;

    private HeaderFooterSettings notesHeaderFooter;

    private FontNameTable documentRecord;

    private DocumentModel defaultTextStyle = null;

    private TextOptionsRecord drawingFilter = null;

    private PresentationOptions viewState;

    private String baseName = "";

    private String suffix = "";

    protected PageSetup pageSetup;

    /** Contains all the Masters in this presentation */
    protected SlideList masters;

    /** Contains all the slides in this presentation. */
    protected SlideList slides;

    private boolean readOnly;

    private boolean saved;

    private boolean flagged = false;

    private DocumentProperties documentProperties;
    private long startTime = 0;

    MutableAttributeSet defaultParagraph = null;
    MutableAttributeSet defaultFont = null;

    // for Image
    private HashImageCache imageStore = new HashImageCache();

    private ContainerRecord graphicsFilter = null;

    private ContainerRecord exportFilter = null;

    private ContainerRecord previewFilter = null;

    private ContainerRecord printFilter = null;

    /**
     * Page setup and both slide lists are created eagerly. Most other members are created lazily
     * by their getters.
     */
    public Presentation() {
        this.pageSetup = PageSetup.createDefault();
        masters = new SlideList();
        slides = new SlideList();
    }

    /**
     * Clean up resources.
     */
    public void dispose() {
        // After dispose the lists and shape table are null, so almost every accessor throws. A
        // second dispose call throws here.
        this.masters.clear();
        this.masters = null;
        this.slides.clear();
        this.slides = null;
        
        if (imageCache != null) {
        	imageCache.clear();
        	imageCache = null;
        }
        
        if (mediaSupport != null) {
        	mediaSupport.disposeAll();
        	mediaSupport = null;
        }
        
        if (audioSupport != null) {
        	audioSupport.disposeAll();
        	audioSupport = null;
        }
        
        if (imageStore != null) {
        	imageStore.clear();
        	imageStore = null;
        }
        
        if (printFilter != null) {
        	printFilter.removeAllChildren();
        	printFilter = null;
        }
        
        shapeTable.clear();
        shapeTable = null;
    }

    /**
     * retrieves the number of Slides in the presentation
     */
    public int getSlideCount() {
        return slides.size();
    }

    /**
     * retrieves the number of Masters in the presentation
     */
    public int getMasterCount() {
        return masters.size();
    }

    /**
     * retrieves the normal slides
     */
    public ArrayList getSlides() {
        // This check only matters after dispose. getMasters has no such guard.
        if (slides == null) {
            return null;
        } else {
            return slides.getSlides();
        }
    }

    /**
     * retrieves the masters slides
     */
    public ArrayList getMasters() {
        return masters.getSlides();
    }

    /**
     * retrieves the masters slides
     */
    public SlideList getMasterList() {
        return masters;
    }

    /**
     * get the main master slide
     * 
     * @return the main master slide
     */
    public ShapeSlot getMainMaster() {
        // This assumes at least one master. With none it fails, depending on SlideList.get.
        return (ShapeSlot) masters.get(0);
    }

    /**
     * Returns the master that should be responsible for layout.
     * 
     * @param showModel the show model
     * @return the master
     */
    public ShapeSlot getMasterOf(ShowModel showModel) {
        // A slide's master is the one whose id equals its view value. Unlocked slides fall back to
        // the main master, and a notes master that resolves to itself is also redirected to the
        // main master.
        ShapeSlot master = (ShapeSlot) masters.findById(showModel
                .getViewValue());
        if (master == null && !showModel.isLocked())
            master = getMainMaster();
        if(master != null && master.isNotes() && showModel.equals(master)) {
        	master = getMainMaster();
        }
        return master;
    }

    /**
     * returns the index of a show shape in the presentation.
     * 
     * @param slide the slide to search
     * @return the index of the slide or -1 if the slide is not found
     */
    public int indexOfShape(ShowModel slide) {
        if (slide == null) {
            return -1;
        }
        // Locked models live in masters and the rest in slides, so the index is relative to that
        // list only.
        if (slide.isLocked()) {
            return this.masters.indexOf(slide);
        } else {
            return this.slides.indexOf(slide);
        }
    }

    /**
     * gets the show model at an index.
     * 
     * @param index The index of the slide to retrieve.
     * @return The slide.
     */
    public ShowModel getSlide(int index) {
        // Negative indexes give null, but too-large ones are passed on to SlideList.get.
        if (index > -1) {
            return slides.get(index);
        }
        return null;
    }

    /**
     * find a show model with given id
     * 
     * @param id The id of the required slide
     * @return The slide or <code>null</code> if unavailable.
     */
    public ShowModel findSlideById(int id) {
        return findById(slides, id);
    }

    /**
     * find a master show model with given id
     * 
     * @param id The id of the required slide
     * @return The showmodel or <code>null</code> if unavailable.
     */
    public ShapeSlot findMasterById(int id) {
        return (ShapeSlot) findById(masters, id);
    }

    /**
     * This is a linear scan that matches getIndex(), not list position, and returns the first
     * match.
     */
    private ShowModel findById(SlideList slideList, int id) {
        for (int i = 0; i < slideList.size(); i++) {
            ShowModel s = slideList.get(i);
            if (s.getIndex() == id) {
                return s;
            }
        }
        return null;
    }

    /**
     * set the flag indicator.
     * 
     * @param flag The flagged value
     */
    public void setFlagged(boolean flag) {
        flagged = flag;
    }

    /**
     * is flagged?
     * 
     * @return true if the flagged value is true
     */
    public boolean isFlagged() {
        return flagged;
    }
    
    /**
     * A accessor to the Image Store.
     * 
     * @param index the image index.
     * @return an image, if available.
     */
    public com.tf.common.imageutil.ImageData getImage(int index) {
        return getImageManager().getImage(index);
    }

    /**
     * add an image data to the store
     * 
     * @param index the index key
     * @param type the image type from presentation
     * @param imgBytes the image bytes
     */
    public void putImage(int index, int type, byte[] imgBytes) {
        getImageManager().putImage(index, type, imgBytes);
    }

    /**
     * get the image store
     * 
     * @return the image store
     */
    public HashImageCache getImageStore() {
        return imageStore;
    }

    /**
     * get the doc record
     * 
     * @return the doc record
     */
    public FontNameTable getDocumentRecord() {
        return documentRecord;
    }

    /**
     * set the doc record
     * 
     * @param documentRecord the doc record
     */
    public void setDocumentRecord(FontNameTable documentRecord) {
        this.documentRecord = documentRecord;
    }

    /**
     * get a string at a given index of the document record
     * 
     * @param i the index
     * @return the string at index
     */
    public String getString(int i) {
        // These font lookups need setDocumentRecord to have run first, or they throw
        // NullPointerException.
        return getDocumentRecord().getFontName(i);
    }

    /**
     * get the font index at a name
     * 
     * @param name the font name
     */
    public int getFontIndex(String name) {
        return getDocumentRecord().getFontIndex(name);
    }

    /**
     * A fall-back to generate the list if the font name was not found.
     * 
     * @param name the font to add.
     * @return the index of the font.
     */
    public int getFallbackFontIndex(String name) {
        return getDocumentRecord().addFontName(name);
    }
    
    
    /**
     * retrieves a text style for a specific slide.
     * 
     * @param showModel the root of the style
     * @param textPhraseType the text type
     * @return the model style
     */
    public DocumentModel getTextStyle(ShowModel showModel, int textPhraseType) {
        // text type 4 uses the presentation's default text style
        if (textPhraseType == 4)
            return getDefaultTextStyle();

        ShapeSlot master = null;
        // Non-notes masters supply their own styles. Slides and notes masters resolve through
        // getMasterOf, and notes are resolved one level further. A null master here throws.
        if(showModel.isLocked() && !((ShapeSlot)showModel).isNotes()) {
        	master = (ShapeSlot) showModel;
        } else {
            master = getMasterOf(showModel);
            if(master.isNotes()) {
            	master = getMasterOf(master);
            }
        }
        DocumentModel model = master.findTextStyle(textPhraseType);
        return model;
    }

    /**
     * retrieves the style for a text type at an indentation level.
     * 
     * @param slide the model
     * @param textType the text type
     * @param indentLevel the level of indentation
     */
    public Style getRunProperty(ShowModel slide, int textType,
            int indentLevel) {
        return getTextStyle(slide, textType).getStyle(ShapeSlot.getLevelName(indentLevel));
    }

    /**
     * retrieves the master slide for a presentation
     * 
     * @param presentation the target presentation
     * @return the master slide
     */
    public ShapeSlot getOwnerMaster(Presentation presentation) {
        return (ShapeSlot) presentation.getMasterList().get(0);
    }

    /**
     * get the default text style
     * 
     * @return the default text style
     */
    public DocumentModel getDefaultTextStyle() {
        return this.defaultTextStyle;
    }

    /**
     * set the default text style
     * 
     * @param t the DocumentModel
     */
    public void setDefaultTextStyle(DocumentModel t) {
        this.defaultTextStyle = t;
    }

    /**
     * get the header/footer settings for the presentation
     * 
     * @return the header/footer settings
     */
    public HeaderFooterSettings getHeaderFooter() {
        if (this.headerFooter != null) {
            return headerFooter;
        }
        // The first call without settings stores a default, so later calls return the same
        // instance.
        HeaderFooterSettings defaultBack = HeaderFooterSettings
                .createDefault();
        this.setHeaderFooter(defaultBack);
        return defaultBack;
    }

    public void clearSlideHeaderFooters() {
    	for (int i = 0; i < slides.size(); i++) {
    		slides.get(i).setHeaderFooter(null);
    	}
    }
    
    /**
     * @return ArrayList containing slides that have their own header/footer settings
     */
    public ArrayList getShownSlides() {
    	ArrayList showSlides = new ArrayList();
    	
    	for (int i = 0; i < slides.size(); i++) {
    		if (slides.get(i).hasLocalHeaderFooter()) {
    			showSlides.add(slides.get(i));
    		}
    	}
    			
		return showSlides;
    }

    /**
     * set the header/footer settings for the presentation
     * 
     * @param back the header/footer settings
     */
    public void setHeaderFooter(HeaderFooterSettings back) {
        this.headerFooter = back;
    }

    public HeaderFooterSettings getNotesHeaderFooter() {
        return notesHeaderFooter;
    }

    public void setNotesHeaderFooter(HeaderFooterSettings notesHeaderFooter) {
        this.notesHeaderFooter = notesHeaderFooter;
    }
    
    public boolean hasAnyShapeWithLink() {
    	for (int i = 0; i < getSlideCount(); i++) {
    		if (getSlide(i).getHyperlink() != null)
    			return true;
    	}    	
    	return false;
    }

    /**
     * get the filter options for this page
     * 
     * @return the filter options
     */
    public TextOptionsRecord getDrawingFilter() {
        if (drawingFilter == null) {
            // The record is created on first use from the factory's 0x0401 record type.
            drawingFilter = (TextOptionsRecord) FilterRecordFactory.createRecord(0x0401);
        }
        return drawingFilter;
    }

    /**
     * set the editing view options for a page
     * 
     * @param t the options
     */
    public void setDrawingFilter(TextOptionsRecord t) {
        this.drawingFilter = t;
    }

    /**
     * get the editing view options for a page
     * 
     * @return the options
     */
    public PresentationOptions getViewState() {
        if (viewState == null)
            viewState = new PresentationOptions();
        
        return viewState;
    }

    /**
     * get the editing view options for a page
     * 
     * @param viewState the options
     */
    public void setViewState(PresentationOptions viewState) {
        this.viewState = viewState;
    }

    /**
     * Returns a custom show.
     * 
     * @param id the ID of the custom show.
     * @return the CustomShow
     */
    public CustomShow getCustomShow(int id) {
        return (CustomShow)customShows.get(id);
    }

    /**
     * Returns the number of custom shows.
     * 
     * @return the number of custom shows.
     */
    public int getCustomShowCount() {
        return customShows.size();
    }

    /**
     * Returns the IDs of the custom shows.
     * 
     * @return the IDs of custom shows.
     */
    public List<Integer> getCustomShowIds() {
        return customShows.getKeyList();
    }

    /**
     * Returns the custom shows.
     * 
     * @return List containing the custom shows.
     */
    public List getCustomShows() {
    	List ids = customShows.getKeyList();
    	List shows = null;
    	
    	// For no ids this returns an immutable empty list, otherwise a fresh modifiable one.
    	if (!ids.isEmpty()) {
    		shows = new ArrayList(ids.size());
	    	
	    	for (Iterator it = ids.iterator(); it.hasNext();) {
	    		Integer id = (Integer)it.next();
	    		shows.add(customShows.get(id));
	    	}
    	} else {
    		shows = Collections.emptyList();
    	}

    	return shows;
    }
    
    /**
     * Indicates whether the presentation contains any custom show definition.
     * @return <code>true</code> if the presentation contains at least 
     *         one custom show.<br> <code>false</code> if otherwise.
     */
    public boolean hasCustomShows() {
        return !customShows.isEmpty();
    }

    /**
     * Indicates whether a given custom show id is valid in the current 
     * presentation or not. In other words, whether a custom show with this 
     * id exists in this presentation.
     * @param id the id of the custom show.
     * @return <code>true</code> if a custom show with the specified id
     *         exists.<br>
     *         <code>false</code> if otherwise.
     */
    public boolean hasCustomShow(int id) {
        return customShows.containsKey(id);
    }

    /**
     * Associates the specifed CustomShow with the specified Id.
     * 
     * @param id the Id of the new custom show.
     * @param customShow the new CustomShow.
     */
    public CustomShow putCustomShow(int id, CustomShow customShow) {
        // The return value is whatever putEntry returns, with IdMap deciding the semantics.
        return (CustomShow)customShows.putEntry(Integer.valueOf(id), customShow);
    }

    /**
     * Returns the custom show's id for the custom show.
     * 
     * @param customShow the custom show to lookup.
     * @return the id of the custom show or <code>null</code>.
     */
    public Integer getCustomShowId(CustomShow customShow) {
        return customShows.getKeyOf(customShow);
    }

    /**
     * Removes a custom show from the presentation.
     * 
     * @param id the id of the custom show.
     * @return the removed custom show or <code>null</code>.
     */
    public CustomShow removeCustomShow(int id) {
        return (CustomShow)customShows.remove(id);
    }

    /**
     * Removes a custom show from the presentation.
     * 
     * @param customShow the custom show instance.
     * @return the id of the removed custom show or <code>null</code>.
     */
    public Integer removeCustomShowByValue(CustomShow customShow) {
        Integer id = (Integer)customShows.findKey(customShow);
        if (id != null) {
            removeCustomShow(id.intValue());
        }
        return id;
    }

    /**
     * get the page setup for this presentation
     * 
     * @return the pageSetup
     */
    public PageSetup getPageSetup() {
        if (pageSetup == null) {
            this.pageSetup = PageSetup.createDefault();
        }
        return pageSetup;
    }


    /**
     * set the page setup
     * 
     * @param pageSetup the pageSetup to set
     */
    public void setPageSetup(PageSetup pageSetup) {
        this.pageSetup = pageSetup;
    }

    /**
     * Returns the full document name (suffix followed by the base name).
     * 
     * @return the name
     */
    public String getFullName() {
        // This is the suffix followed by the base name, for example "" + "talk" = "talk". It is
        // null only if the suffix is null.
        String suf = getSuffix();
        if (suf != null) {
            suf += baseName;
        }
        return suf;
    }

    /**
     * get the filename for the document
     * 
     * @return the filename
     */
    public String getBaseName() {
        return baseName;
    }

    /**
     * set the filename for the document
     * 
     * @param filentitle the filetitle to set
     */
    public void setBaseName(String filentitle) {
        this.baseName = filentitle;
    }

    /**
     * get the suffix for the doc
     * 
     * @return the suffix
     */
    public String getSuffix() {
        return suffix;
    }

    /**
     * set the suffix for the doc
     * 
     * @param suffixname the suffix to set
     */
    public void setSuffix(String suffixname) {
        this.suffix = suffixname;
    }

    /**
     * Resets imported data. Does nothing in this class.
     * @param version the version of the imported presentation.
     */
    public void reset(String version) {
        // do nothing
    }

    /**
     * the readonly state for a file
     * 
     * @return the readOnly flag
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * set the readonly state for a file
     * 
     * @param readOnly the readOnly flag set
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * get the saved state for a presentation
     * 
     * @return saved the flag indicator
     */
    public boolean isSaved() {
        return saved;
    }

    /**
     * set the saved state for a presentation
     * 
     * @param saved the flag indicator
     */
    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    /**
     * retrieve a drawing model for a specific slide index; always <code>null</code> here.
     * 
     * @param index the slide index
     */
    public Shape2 getShape(int index) {
        return null;
    }

    /**
     * Returns the image manager.
     * 
     * @return the image manager.
     */
    public ImageManager getImageManager() {
        if (imageCache == null) {
            this.imageCache = ImageCacheFactory.createCache();
            // The in-memory store is the one the readers fill through getImageStore(), so the
            // pictures are kept in one place.
            if (imageCache instanceof HashImageCache) {
                imageCache = imageStore;
            }
        }

        return imageCache;
    }

    /**
     * Returns a MediaManager containing video data.
     * 
     * @return a MediaManager containing video data.
     */
    public com.tf.showviewer.mediasupport.MediaManager getMediaSupport() {
    	if(mediaSupport == null) {
    		mediaSupport = new com.tf.showviewer.mediasupport.MediaManager();
    	}
    	
        return mediaSupport;
    }

    /**
     * Returns a MediaManager containing audio data.
     * 
     * @return a MediaManager containing audio data.
     */
    public com.tf.showviewer.mediasupport.MediaManager getAudioSupport() {
    	if(audioSupport == null) {
    		audioSupport = new com.tf.showviewer.mediasupport.MediaManager();
    	}
    	
        return audioSupport;
    }

    /**
     * Returns the general data object of properties.
     * 
     * @return the valued properties of the presentation.
     */
    public Hashtable getProperties() {
        if (properties == null) {
            properties = new Hashtable();
        }
        return properties;
    }

    /**
     * Return a shape parent in the hierarchy
     * 
     * @param index the slide index
     * 
     * @return the shape parent interface
     */
    public ShapeParent getSlideAt(int index) {
        return getSlide(index);
    }

    /**
     * Returns the shape factory to create a shape.
     * 
     * @return the shape factory.
     */
    public ShapeFactory getShapeFactory() {
        return shapeFactory;
    }

    /**
     * Initialize the default font.
     */
    private void initDefaultFont() {
        this.defaultFont = new SimpleAttributeSet();
        String defaultFontName = FontUtil.getDefaultFontName();
        int index = this.getFontIndex(defaultFontName);
        int indexAsia = -1;
        int indexLatin = -1;
        // A font name missing from the record is appended, so the index is never -1 after this
        // line.
        if (index == -1) {
            index = this.getFallbackFontIndex(defaultFontName);
        }

        indexAsia = index;
        indexLatin = index;

        // Non-Asian locales get no Asian font (-1). Asian locales other than Korean use Arial for
        // Latin text, adding it to the record if needed. Korean keeps the default font for both.
        if (!com.tf.common.i18n.LocaleUtil.isAsianLocale(com.tf.showviewer.util.ShowViewerUtils.getDataLocale())) {
            indexAsia = -1;
        } else {
            if (!com.tf.common.i18n.LocaleUtil.isSameLanguage(com.tf.showviewer.util.ShowViewerUtils.getDataLocale(), Locale.KOREAN)) { // CJK
                if (getFontIndex("Arial") != -1) {
                    indexLatin = this.getFontIndex("Arial");
                } else {
                    indexLatin = this.getFallbackFontIndex("Arial");
                }
            }
        }

        TextAttributes.setFontIndexAsia(this.defaultFont, indexAsia);
        TextAttributes.setFontIndexLatin(this.defaultFont, indexLatin);
        TextAttributes.setFontSize(this.defaultFont, 18);
        TextAttributes.setBold(this.defaultFont, false);
        TextAttributes.setItalic(this.defaultFont, false);
        TextAttributes.setUnderline(this.defaultFont, false);
    }

    /**
     * Initialize the default property for paragraph.
     */
    private void initDefaultParagraph() {
        this.defaultParagraph = new SimpleAttributeSet();
        TextAttributes.setAlignment(this.defaultParagraph, 0);
        TextAttributes.setBulletOn(this.defaultParagraph, false);
    }

    /**
     * Sets the default font property which will be used in a new text object.
     * 
     * @param fontProperty the default font property.
     */
    public void setDefaultFont(MutableAttributeSet fontProperty) {
        this.defaultFont = fontProperty;
    }

    /**
     * Returns the default font property which will be used in a new text object.
     * 
     * @return fontProperty the default font property.
     */
    public MutableAttributeSet getDefaultFont() {
        if (defaultFont == null)
            initDefaultFont();

        return this.defaultFont;
    }

    /**
     * Sets the default paragraph property which will be used in a new text object.
     * 
     * @param paraProperty the default paragraph property.
     */
    public void setDefaultParagraph(MutableAttributeSet paraProperty) {
        this.defaultParagraph = paraProperty;
    }

    /**
     * Returns the default paragraph property which will be used in a new text object.
     * 
     * @return paraProperty the default paragraph property.
     */
    public MutableAttributeSet getDefaultParagraph() {
        if (defaultParagraph == null)
            initDefaultParagraph();

        return this.defaultParagraph;
    }

    public void setGraphicsFilter(ContainerRecord imgFilter) {
        this.graphicsFilter = imgFilter;
    }

    public ContainerRecord getGraphicsFilter() {
        return graphicsFilter;
    }

    /**
     * Removes a show shape.
     * 
     * @param slide the slide to remove
     */
    public void removeShape(ShowModel slide) {
        if (slide.isLocked()) {
            // Removal goes to the same list addShape chose, decided by isLocked().
            masters.remove(slide);
        } else {
            slides.remove(slide);
        }
    }

    /**
     * Moves slides to new positions.
     * 
     * @param oldIndexes The old positions
     * @param newIndexes The new positions
     */
    public void reorderSlides(ArrayList oldIndexes, ArrayList newIndexes) {
        slides.move(oldIndexes, newIndexes);
    }

    /**
     * adds a show shape at the end.
     * 
     * @param slide the slide to add
     */
    public void addShape(ShowModel slide) {
        if (slide.isLocked()) {
            masters.add(slide);
        } else {
            slides.add(slide);
        }
        // onAdded runs only after the model is in its list.
        slide.onAdded();

    }

    /**
     * inserts a show shape at an index.
     * 
     * @param slide the slide to insert
     * @param index the target index
     */
    public void insertShape(ShowModel slide, int index) {
        if (slide.isLocked()) {
            masters.insert(slide, index);
        } else {
            slides.insert(slide, index);
        }
        slide.onAdded();
    }

    /**
     * Returns the list to hold the external objects.
     * 
     * @return the external object list.
     */
    public IdMap getExternalObjects() {
        return externalObjects;
    }

    /**
     * Returns an external object.
     * 
     * @param id the id of the target.
     * @return the external target.
     */
    public ExternalTarget getExternalObject(Integer id) {
        return (ExternalTarget) externalObjects.get(id);
    }

    /**
     * Returns an external object's ID.
     * 
     * @param target the target to find.
     * @return the id or <code>null</code>.
     */
    public Integer getExternalObjectId(ExternalTarget target) {
        return externalObjects.getKeyOf(target);
    }

    /**
     * Adds an external object to the list.
     * 
     * @param id the id of the target.
     * @param newObject the external object to add.
     */
    public void putExternalObject(Integer id, ExternalTarget newObject) {
        externalObjects.putEntry(id, newObject);
    }

    /**
     * Removes an external object.
     * 
     * @param id the external target's id.
     */
    public void removeExternalObject(Integer id) {
        externalObjects.remove(id);
    }

    /**
     * Returns the list containing the shapes for notes.
     * 
     * @return the shapes list for notes.
     */
    public IdMap getNotesShapes() {
        return notesShapes;
    }

    /**
     * Sets the list containing the shapes for notes.
     * 
     * @param list the shapes for notes.
     */
    public void setNotesShapes(IdMap list) {
        notesShapes = list;
    }

    public void setExportFilter(ContainerRecord exportFilter) {
        this.exportFilter = exportFilter;
    }

    public ContainerRecord getExportFilter() {
        return exportFilter;
    }

    public void setPreviewFilter(ContainerRecord previewFilter) {
        this.previewFilter = previewFilter;
    }

    public ContainerRecord getPreviewFilter() {
        return this.previewFilter;
    }

    public void setPrintFilter(ContainerRecord printFilter) {
        this.printFilter = printFilter;
    }

    public ContainerRecord getPrintFilter() {
        return this.printFilter;
    }

    private int importFlags = 0;

    public void setImportFlags(int flags) {
        importFlags = flags;
    }

    public void addImportFlags(int flag) {
        importFlags |= flag;
    }

    public int getLoadStatus() {
        return importFlags;
    }

    public String[] getImportWarnings() {
        Vector v = new Vector();

        // Each flag is one bit tested with a mask, so several warnings can appear at once, in this
        // fixed order.
        if (hasImportFlag(1))
            v.addElement(ShowStrings
                    .getString("IDS_IMPORTMSG_ANIMATION2003"));
        if (hasImportFlag(16))
            v.addElement(ShowStrings
                    .getString("IDS_IMPORTMSG_ACTIONBUTTON"));
        if (hasImportFlag(64))
            v.addElement(ShowStrings
                    .getString("IDS_IMPORTMSG_ANIMATIONSOUND"));
        if (hasImportFlag(128))
            v.addElement(ShowStrings.getString("IDS_IMPORTMSG_NAMEDSHOWS"));
        if (hasImportFlag(32))
            v.addElement(ShowStrings.getString("IDS_IMPORTMSG_MEMO"));
        if (hasImportFlag(256))
            v.addElement(ShowStrings.getString("IDS_IMPORTMSG_HYPERLINK"));
        if (hasImportFlag(512))
            v.addElement(ShowStrings.getString("IDS_IMPORTMSG_AUDIO"));
        if (hasImportFlag(1024))
            v.addElement(ShowStrings.getString("IDS_IMPORTMSG_VIDEO"));
        if (hasImportFlag(2048))
            v.addElement(ShowStrings
                    .getString("IDS_IMPORTMSG_POWERPOINT2007"));

        // No warnings gives null, not an empty array, so callers must check for null.
        String[] ret = null;
        int length = v.size();
        if (length > 0) {
            ret = new String[length];
            for (int idx = 0; idx < ret.length; idx++) {
                ret[idx] = (String) v.elementAt(idx);
            }
        }

        return ret;
    }

    private boolean hasImportFlag(int flag) {
        // Every bit of flag must be set. Passing 0 always counts as set.
        return ((importFlags & flag) == flag);
    }

    public void onMasterChanged(ShapeSlot newMaster) {
    }

    public void replaceMaster(ShapeSlot newMaster, ShapeSlot oldMaster) {
    	// Each slide of the old master is repointed to the new master. findSlideById returning
    	// null for an id not among the slides throws here.
    	ArrayList slideIds = oldMaster.getSlideIds();
    	for (int i = 0; i < slideIds.size(); i++) {
    		int id = ((Integer)slideIds.get(i)).intValue();
    		findSlideById(id).setViewValue(newMaster.getIndex());
    		// The notes master should not store slide ids.
    		if (!newMaster.isNotes()) {
    			newMaster.getSlideIds().add(Integer.valueOf(id));
    		}
    	}

    	ArrayList masters = getMasters();
    	// Only a notes master replacement relinks the other masters that reference the old master
    	// by id.
    	if (newMaster.isNotes()) {
    		// the masters that are connected to the replaced master are relinked to the new one.
    		for (int i = 0; i < masters.size(); i++) {
    			ShapeSlot master = (ShapeSlot)masters.get(i);
    			if (master.getMasterId() == oldMaster.getIndex()) {
    				master.setMasterId(newMaster.getIndex());
    			}
    		}
    	}
    	// The list comes from getMasters(). This assumes it is the live backing list, so the add
    	// and remove change the presentation.
    	masters.add(newMaster);
        masters.remove(oldMaster);
        newMaster.onAdded();
    }

    public boolean containsSlideId(int id) {
        boolean exists = false;
        // Only master ids are searched; ordinary slides are not checked.
        for (int i = 0; i < masters.size(); i++) {
            ShowModel s = masters.get(i);

            if (s.getIndex() == id)
            {
                exists = true;
                break;
            }
        }

        return exists;
    }

    /**
     * candidate is ignored. The result is one below the smallest master id, for example ids {5, 3}
     * give 2. With no masters it is Integer.MAX_VALUE - 1.
     */
    public int getNewSlideId(int candidate) {
        int minValue = Integer.MAX_VALUE;
        for (int i = 0; i < masters.size(); i++) {
            ShowModel s = masters.get(i);

            if (s.getIndex() < minValue)
                minValue = s.getIndex();

        }
        return minValue - 1;
    }


    public ShapeTable getShapeTable() {
        return shapeTable;
    }

    public int getShapeIndex(ShowModel drawMLSlide) {
        return shapeTable.indexOf(drawMLSlide);
    }

    /**
     * Logs the masters for debugging.
     */
    public void dumpMasters() {
        ArrayList masters = getMasters();
        for (int i = 0; i < masters.size(); i++) {
            ShowLog.info(" master " + i + " ###################################################### ");
            ShapeSlot master = (ShapeSlot)masters.get(i);
            master.dump();
            ShowLog.info(" ################################################################## ");
        }
    }

    /**
     * Return the document properties
     * 
     * @return the document properties
     */
    public DocumentProperties getDocumentProperties() {
        return documentProperties;
    }

    /**
     * Sets the document properties
     * 
     * @param documentProperties
     *            the properties; if it is {@code null}, a new summary instance is created instead
     */
    public void setDocumentProperties(DocumentProperties documentProperties) {
        if (documentProperties == null)
            this.documentProperties = DocumentPropertyUtil.createSummary();
        else
            this.documentProperties = documentProperties;
    }

    public void startTimer() {
        startTime = System.currentTimeMillis();
    }
    
    public long getStartTime() {
        return startTime;
    }

    public long getElapsedTime() {
        // A startTime of 0 means the timer was never started, and 0 is reported.
        if (startTime == 0) {
            return 0;
        } else {
            return System.currentTimeMillis() - startTime;
        }
    }

    /**
     * Clears the cached data of the text in all slide shapes.
     */
    public void clearShapeCaches() {
        for (int i = 0; i < getSlideCount(); i++) {
            ShowModel slide = getSlide(i);
            
            IShapeList shapeList = slide.getShapeList();
            for (int j = 0; j < shapeList.getShapeCount(); j++) {
                ShapeData data = shapeList.getShape(j).getData();
                
                // Only text shapes hold cached layout. data != null is already implied by
                // instanceof.
                if (data != null && data instanceof TextContainer) {
                    ((TextContainer)data).getText().clearCache();
                }
            }
        }
    }

    /**
     * @return the normal slides (the same list as {@link #getSlides()})
     */
    public ArrayList getSlots() {
        return getSlides();
    }

    /**
     * @return the position of the slide among the slides or masters, or -1
     */
    public int getSlideIndex(ShowModel slide) {
        return indexOfShape(slide);
    }

    /**
     * Adds a master (or layout) at the end of the masters.
     *
     * @param master the master to add
     */
    public void addMaster(ShapeSlot master) {
        masters.add(master);
        master.onAdded();
    }

    /**
     * Sets one import flag (see {@link #getImportWarnings()}).
     */
    public void setFlag(int flag) {
        addImportFlags(flag);
    }

    /**
     * @return the font table of the presentation
     */
    public FontNameTable getFontManager() {
        return getDocumentRecord();
    }

    /**
     * Adds an external object under a new id.
     *
     * @param target the external object
     * @return the new id
     */
    public Integer addExternal(ExternalTarget target) {
        Integer id = Integer.valueOf(nextExternalId());
        putExternalObject(id, target);
        return id;
    }

    /**
     * Adds a hyperlink target under a new id.
     *
     * @param target the hyperlink
     * @return the new id
     */
    public Integer addHyperlink(HyperlinkTarget target) {
        return addExternal(target);
    }

    /**
     * @return one more than the largest id of the external objects
     */
    private int nextExternalId() {
        int max = 0;
        for (Iterator it = externalObjects.getKeyList().iterator(); it.hasNext();) {
            Object key = it.next();
            if (key instanceof Integer && ((Integer) key).intValue() > max) {
                max = ((Integer) key).intValue();
            }
        }
        return max + 1;
    }

    /**
     * Takes the header and footer settings of the slides from a binary file.
     */
    public void addSlideRefs(SlideRefList refs) {
        setHeaderFooter(refs.toSettings());
    }

    /**
     * Takes the header and footer settings of the notes pages from a binary file.
     */
    public void addExtraSlideRefs(SlideRefList refs) {
        setNotesHeaderFooter(refs.toSettings());
    }

    /**
     * Sets the record of the shape that draws the presentation's background (binary files).
     */
    public void setBackgroundRecord(ContainerRecord record) {
        this.backgroundRecord = record;
    }

    /**
     * Sets the slide show settings as read from a binary file (the same record as
     * {@link #setDrawingFilter(TextOptionsRecord)}).
     */
    public void setSlideShowOptions(TextOptionsRecord options) {
        setDrawingFilter(options);
    }

    /**
     * Sets the sounds of the presentation, keyed by sound index.
     */
    public void setSoundMap(ObjectMap soundMap) {
        this.soundMap = soundMap;
    }

    private ContainerRecord backgroundRecord;


    private ObjectMap soundMap;

    /**
     * @return the master that lays out the given slide (see {@link #getMasterOf(ShowModel)})
     */
    public ShapeSlot getLayoutFor(ShowModel slide) {
        return getMasterOf(slide);
    }

    /**
     * Adds a custom show under a new id (one more than the largest id in use).
     *
     * @param customShow the new CustomShow.
     * @return the custom show that had that id before, or <code>null</code>.
     */
    public CustomShow putCustomShow(CustomShow customShow) {
        int id = 0;
        for (Iterator it = getCustomShowIds().iterator(); it.hasNext();) {
            id = Math.max(id, ((Integer) it.next()).intValue());
        }
        return putCustomShow(id + 1, customShow);
    }

    /**
     * @return the name of the font at the index (same as {@link #getString(int)})
     */
    public String getFontIndex(int index) {
        return getString(index);
    }

    /**
     * Returns the index of the default font of a locale, adding the font to the font table when
     * it is not there.
     *
     * @param locale the locale of the text
     * @return the font index
     */
    public int getFallbackFontIndex(Locale locale) {
        String name = FontUtil.getDefaultFontName(locale);
        int index = getFontIndex(name);
        return (index != -1) ? index : getFallbackFontIndex(name);
    }

    /**
     * Same as {@link #setDefaultTextStyle(DocumentModel)}.
     */
    public void setDefaultTextStyles(DocumentModel t) {
        setDefaultTextStyle(t);
    }

    /**
     * Sets the record of the presentation's background shape (binary files).
     */
    public void setBackground(ContainerRecord backgroundShape) {
        this.backgroundShape = backgroundShape;
    }

    public ContainerRecord getBackgroundShape() {
        return backgroundShape;
    }

    private ContainerRecord backgroundShape;

    /**
     * @return the page setup that also holds the orientation of notes and handout pages
     *         ({@link PageSetup#setPortrait(boolean)})
     */
    public PageSetup getSlideSetup() {
        return getPageSetup();
    }
}
