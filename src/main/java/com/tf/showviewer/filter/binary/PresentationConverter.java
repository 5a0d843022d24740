package com.tf.showviewer.filter.binary;

import com.tf.common.font.FontUtil;
import com.tf.common.i18n.LocaleHelper;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.DrawingFilter;
import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.util.IdMap;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.SlideList;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShapeOrder;
import com.tf.showviewer.doc.ShapeSlot;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.ShowPageModel;
import com.tf.showviewer.doc.DocumentType;
import com.tf.showviewer.doc.anim.CTHyperlink;
import com.tf.showviewer.doc.external.ExternalTarget;
import com.tf.showviewer.doc.external.HyperlinkTarget;
import com.tf.showviewer.filter.binary.record.ColorSchemeContainer;
import com.tf.showviewer.filter.binary.record.FontNameTable;
import com.tf.showviewer.filter.binary.record.RecordGroupList;
import com.tf.showviewer.filter.binary.record.AnchorRecord;
import com.tf.showviewer.filter.event.FilterEvent;
import com.tf.showviewer.filter.event.FilterEventListener;
import com.tf.showviewer.filter.exception.FilterException;
import com.tf.showviewer.filter.util.DocumentFilter;
import javax.swing.text.Style;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.util.ShowViewerUtils;
import com.tf.showviewer.util.SlideUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * PowerPoint binary file filter.
 */
public class PresentationConverter implements DocumentFilter {

    /** Document - holder that contains all data. */
    protected Presentation document;
    protected PptBinaryReader reader;
    protected PptSlideImporter slideLoader;
    protected ShapeTextFilter shapeFactory;
    protected ShowFilter drawingHelper;
    protected DrawingFilter drawingFilter;
    protected List listeners = null;
    
    private int loadedSlideCount;
	
    /**
     * Constructs a new PowerPoint binary file filter.
     */
    public PresentationConverter(PptBinaryReader reader) {

        // The document must exist before initComponents, because createShapeFactory passes it on.
        document = new Presentation();
        this.reader = reader;
        // This runs before listeners can be set, so nothing is dispatched yet. Building the event
        // still reads the slide count, so the reader must already have a document record.
        notifyListeners(0);
        initComponents();
    }

    /**
     * Initializes the filter components.
     */
    protected void initComponents() {
    	// The drawing helper must be created before the drawing filter, which is built from
    	// getDrawingHelper().
    	slideLoader = createSlideLoader();
        shapeFactory = createShapeFactory();
        drawingHelper = createDrawingHelper();
        drawingFilter = createDrawingFilter();
    }

    /**
     * Creates the shape loader.
     * 
     * @return The shape loader (which loads shapes from the stream into objects).
     */
    protected PptSlideImporter createSlideLoader() {
        return new PptSlideImporter(this);
    }

    /**
     * Creates the shape factory.
     * 
     * @return The shape factory (which creates shape from the shape objects).
     */
    protected ShapeTextFilter createShapeFactory() {
        return new ShapeTextFilter(document, reader);
    }

    /**
     * Creates the drawing helper
     * 
     * @return The drawing helper .
     */
    protected ShowFilter createDrawingHelper() {
        return new ShowFilter(this);
    }

    /**
     * Creates the drawing filter
     * 
     * @return The drawing filter.
     */
    protected DrawingFilter createDrawingFilter() {
        return new DrawingFilter(getDrawingHelper());
    }

    /**
     * Returns the shape loader object.
     * 
     * @return The shape loader.
     */
    public PptSlideImporter getSlideLoader() {
        return slideLoader;
    }

    /**
     * Returns the shape factory object.
     * 
     * @return The shape factory.
     */
    public ShapeTextFilter getShapeFactory() {
        return shapeFactory;
    }

    /**
     * Returns the drawing helper 
     * 
     * @return The drawing helper .
     */
    public ShowFilter getDrawingHelper() {
        return drawingHelper;
    }

    /**
     * Returns the drawing filter
     * 
     * @return The drawing filter.
     */
    public DrawingFilter getDrawingFilter() {
        return drawingFilter;
    }

    /**
     * Returns the document object that this filter will create.
     * 
     * @return The internal document object of this filter.
     */
    public Presentation getDocument() {
        return document;
    }
    
    public void startImport() {
    	getSlideLoader().convertSlide(document, reader);
    	notifyListeners(1);
    }

    public void applyDefaultTextStyle() {
		// default text style list
		Style levelStyle = document.getDefaultTextStyle().getStyle(ShapeSlot.getLevelName(0));
		// Level 0 and the default font both get size 18.
		TextAttributes.setFontSize(levelStyle, 18); // 0th level style.
		TextAttributes.setFontSize(document.getDefaultFont(), 18); // default font object.
		
        // For complex-script locales the font table is reset to two entries: index 0 is the
        // default font and index 1 is Arial, used for the complex-script run. Otherwise all three
        // indexes point to entry 0 of the existing table.
        if (LocaleHelper.isComplexScript(ShowViewerUtils.getDataLocale())) {
        	FontNameTable font = document.getDocumentRecord();
    		font.clear();
    		font.addFontName(FontUtil.getDefaultFontName());
    		font.addFontName("Arial"); // complex script font
    		
    		// Apply fonts to levels
    		TextAttributes.setFontIndexLatin(levelStyle, 0);
    		TextAttributes.setFontIndexAsia(levelStyle, 0);
    		TextAttributes.setFontIndexCs(levelStyle, 1);
		} else {
    		TextAttributes.setFontIndexLatin(levelStyle, 0);
    		TextAttributes.setFontIndexAsia(levelStyle, 0);
    		TextAttributes.setFontIndexCs(levelStyle, 0);
		}
    }


    public void convertShapes() throws FilterException {
        // master list of the document record
        RecordGroupList masters = reader.getDocumentRecord().getMasterContainer();
        int len = masters.getChildCount();
        FilterRecord[] rec = masters.getChildren();
        for (int i = 0; i < len; i++) {
            // Only children of type 1011 are converted; all others are skipped.
            if(rec[i].getType() == 1011) {
                
            	ContainerRecord main = null; // main master sheet
            	try {
            		main = reader.getShape((AnchorRecord) rec[i]);
            	} catch(IOException e) {
            		ShowLog.warn(e);
            		throw new FilterException();
            	}
            	// An unresolved master is skipped. An IOException aborts the whole conversion
            	// instead.
            	if (main == null) continue;
	                
                // A ColorSchemeContainer becomes a kind-3 ShapeSlot indexed by the anchor's count.
                // Anything else becomes a kind-2 page.
                if(main instanceof ColorSchemeContainer) {
	    			ShapeSlot shape = new ShapeSlot(document, 3);
	    			shape.setIndex(((AnchorRecord)rec[i]).count);
	    			document.addShape(shape);
	                
	    			slideLoader.applyLevelParagraphs(document, shape, (ColorSchemeContainer)main, reader.getDocumentRecord().getNextAnimation());
            		slideLoader.applyLevelHeaders(document, shape, (ColorSchemeContainer)main);
	                slideLoader.convertMaster(document, shape, reader, main);
	            } else {
	            	ShowModel page = new ShowPageModel(document, 2);
	            	slideLoader.convertMaster(document, page, reader, main);
	    			
		    		// A page without a master of its own falls back to the main master's index.
		    		if (document.getMasterOf(page) == null)
		    			page.setMasterIndex(document.getMainMaster().getIndex());
		    		
		    		document.addShape(page);
	            }
	        }
    	}
    	
        notifyListeners(2);
    }
    
    /**
     * Reads all slides, converts slide objects into ui model, then
     * populates the ui model objects into the document.
     */
    public void convertSlides() throws FilterException {
    	// This is reset so the count covers only this run, including one that fails partway.
    	loadedSlideCount = 0;
    	
		try {		
			int count = reader.getDocumentRecord().getSlideCount();
	        RecordGroupList rgc = reader.getDocumentRecord().getSlideContainer();
	        for (int i = 0; i < count; i++) {
	        	ArrayList recs = rgc.getGroup(i);
	        	
	        	// The group, the header and the shape all come from the same position i.
	        	AnchorRecord header = rgc.getHeaderRecord(i);
	        	int sheetId = header.count;
	        	ContainerRecord shape = reader.getShape(header, 1006);
	        	
	        	ShowModel slide = loadSlide(sheetId, recs, shape);

	        	// add slide to the presentation.
	            document.addShape(slide);
	            notifyListeners(3, slide, i);
	            // This counts only slides actually added, so after a failure it tells how many
	            // made it.
	            loadedSlideCount++;
			}
			
	        // The background is attached only after every slide loads. A failed read is logged,
	        // not thrown.
	        attachBackground();
		} catch (Exception e) {
            ShowLog.warn(e);
			// Any exception becomes a FilterException. The finally block still closes the streams
			// and sends event 4, so no record can be read after this method returns.
			throw new FilterException(e);
		} finally {
	        // close the reader's streams.
			reader.close();
	        notifyListeners(4);
		}
    }

    /**
     * Loads a slide with slide id integer and slideshape object. Loads text blocks,
     * loads first level paragraphs for the sheet specified by slide id.
     */
    protected ShowModel loadSlide(int id, ArrayList recs, ContainerRecord shape) {
		// A RuntimeException replaces the slide with an empty-layout slide, so one bad slide does
		// not abort the rest.
		ShowModel slide = new ShowModel(document);
		try {
		    // create the text blocks of the slide
		    slideLoader.convertShapesList(id, recs, document, reader);
		    
		    // load the shapes of the slide
		    slideLoader.convertMaster(document, slide, reader, shape);
		    	    
		    slideLoader.applyNotes(slide, shape, reader);
		    
		} catch(RuntimeException e) {
			ShowLog.warn("Failed to load slide(id=" + id + "). Empty slide will be placed instead.");
			ShowLog.warn(e);
			// The current slide count is the position this slide will take, since slides are added
			// in order.
			int index = document.getSlideCount();
			ShapeOrder layout = DocumentType.EMPTY_LAYOUT;
			slide = SlideUtils.createSlideAt(document, index, layout);
		}
		
		return slide;
	}

    public int getStartPage() {
        return 0;
    }

    public int getSlideCount() {
    	
    	int count = 0;
    	
    	// Without a reader the count is 0.
    	if (reader != null)
    		count = reader.getDocumentRecord().getSlideCount();
    	
    	return count;
    }
    
    public int getLoadedSlideCount() {
    	return loadedSlideCount;
    }

    public boolean isSupported() {
        return true;
    }


    public void setListeners(List listeners) {

        this.listeners = listeners;
    }

    /**
     * Notify progress of filter processing.
     * @param type  FilterEvent type.
     */
    protected void notifyListeners(int type) {
    	FilterEvent event = new FilterEvent(type, document);
        // The total is read from the document record again for every event.
        event.setTotal(reader.getDocumentRecord().getSlideCount());
        dispatchEvent(event);
    }

    /**
     * Notify progress of filter processing.
     * @param type  FilterEvent type.
     * @param slide Slide for subscriber that listens a event during parsing.
     */
    protected void notifyListeners(int type, ShowModel slide, int index) {
    	FilterEvent event = new FilterEvent(type, slide, index);
    	event.setTotal(reader.getDocumentRecord().getSlideCount());
        dispatchEvent(event);
    }
    
    private void dispatchEvent(FilterEvent event) {
    	
    	if (listeners == null) return;
    	
    	// The size is read once under the lock, so the loop relies on the list not changing while
    	// it is held.
    	synchronized (listeners) {
			int sz = listeners.size();
			for (int i = 0; i < sz; i++) {
				FilterEventListener l = (FilterEventListener) listeners.get(i);
				switch (event.getType()) {
				// Type 3 (per-slide) goes to onFilterEvent; every other type goes to
				// onDocumentEvent.
				case 3:		l.onFilterEvent(event);	break;
				default:				l.onDocumentEvent(event);	break;
				}
			}
		}

    }

    public void relinkHyperlinks() {
        // replaces "presentation://slide?id=*<n>" links by links to the n-th slide's index
        IdMap extObj = document.getExternalObjects();
        for(Integer external : (List<Integer>)extObj.getKeys()) {
            ExternalTarget target = (ExternalTarget) extObj.get(external);
            if(target instanceof HyperlinkTarget) {
                CTHyperlink hyperlink = ((HyperlinkTarget)target).getHyperlink();
                if(hyperlink.getTarget() instanceof URI) {
                    String url = ((URI)hyperlink.getTarget()).toString();
                    String PRESENTATION_PREFIX = "presentation://slide?id=";
                    if(url.startsWith(PRESENTATION_PREFIX + "*")) {
                        // The text after the first '*' must be an integer, or
                        // NumberFormatException ends the relinking.
                        Integer id = Integer.valueOf(url.substring(url.indexOf("*") + 1));
                        ShowModel slide = document.getSlide(id.intValue() - 1);
                        try {
							hyperlink.setTarget(new URI(PRESENTATION_PREFIX + slide.getIndex()));
						} catch (URISyntaxException e) {
				            ShowLog.warn(e);
						}
                    }
                }
            }
        }
    }

    private void attachBackground() {

        ContainerRecord background = null;
        try {
			background = reader.findBackgroundShape();
		} catch (IOException e) {
            ShowLog.warn(e);
		}
		
        if (background != null) {
	        document.setBackground(background);
        }
	}

    public Presentation createDocument() {

    	SlideList list = document.getMasterList();
    	// Without any master, no slide is created and the document is returned as is.
    	if (list.size() == 0)
    		return document;
    	
        ShapeSlot shape = (ShapeSlot)list.get(0);
		// The first master is used with the title layout, and the new slide is reported at index
		// 0.
		ShowModel slide = SlideUtils.createSlide(document, shape, DocumentType.TITLE_LAYOUT);
        document.addShape(slide);
		notifyListeners(3, slide, 0);
		return document;
    }
}
