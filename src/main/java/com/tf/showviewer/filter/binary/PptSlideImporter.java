/*
 * Converts the parsed binary presentation record tree into the Presentation model. convertSlide
 * reads the document-level record from the reader: page setup, external objects and hyperlinks,
 * text styles, sounds, group fill properties, animation tables, slide show options, slide
 * references and the background shape. convertMaster then fills each sheet with its background
 * info, transition, color scheme, timing, laid-out shapes and their pictures, and
 * convertShapesList builds one text model per shape record. The converter supplies the drawing and
 * text filters, and the reader supplies the document record and the stream that picture bytes are
 * read from. External objects and custom shows must be registered first, because later steps look
 * them up by id or name.
 */
package com.tf.showviewer.filter.binary;

import com.tf.common.util.PlatformUtil;
import com.tf.drawing.ArrayShapeList;
import com.tf.drawing.GroupShape;
import com.tf.drawing.ImageManager;
import com.tf.drawing.PenColor;
import com.tf.drawing.PropertyKey;
import com.tf.drawing.RectShapeStyle;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeBounds;
import com.tf.drawing.filter.DrawingFilter;
import com.tf.drawing.filter.FBCBody;
import com.tf.drawing.filter.ContainerRecord;
import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.FilterUtil;
import com.tf.drawing.filter.TextPropRecord;
import com.tf.drawing.filter.record.BlipStoreEntryRecord;
import com.tf.drawing.filter.record.BlipRecord;
import com.tf.drawing.filter.record.MetafileBlipRecord;
import com.tf.drawing.filter.record.OptionRecord;
import com.tf.drawing.util.ObjectMap;
import com.tf.drawing.util.RectangleUtil;
import com.tf.drawing.util.RotationUtil;
import com.tf.ole.compound.IStream;
import com.tf.showviewer.ShowDebug;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.common.image.ImageCacheFactory;
import com.tf.showviewer.doc.CustomShow;
import com.tf.showviewer.doc.ShapeOrder;
import com.tf.showviewer.doc.HeaderFooterFlags;
import com.tf.showviewer.doc.ShapeSlot;
import com.tf.showviewer.doc.NotesModel;
import com.tf.showviewer.doc.Presentation;
import com.tf.showviewer.doc.ShowType;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.doc.ShowType2;
import com.tf.showviewer.doc.SlideRefList;
import com.tf.showviewer.doc.PresentationOptions;
import com.tf.showviewer.doc.anim.CTHyperlink;
import com.tf.showviewer.doc.drawingmodel.MediaAutoShape;
import com.tf.showviewer.doc.external.UriReference;
import com.tf.showviewer.doc.external.IdPair;
import com.tf.showviewer.doc.external.ExternalTarget;
import com.tf.showviewer.doc.external.HyperlinkTarget;
import com.tf.showviewer.doc.external.ContainerTarget;
import com.tf.showviewer.doc.external.UriTarget;
import com.tf.showviewer.doc.sound.BuiltInSound;
import com.tf.showviewer.doc.sound.SoundFile;
import com.tf.showviewer.filter.binary.record.AnimationRecord;
import com.tf.showviewer.filter.binary.record.ColorSchemeRecord;
import com.tf.showviewer.filter.binary.record.ColorSchemeContainer;
import com.tf.showviewer.filter.binary.record.StyleRecord;
import com.tf.showviewer.filter.binary.record.TextBoxRecord;
import com.tf.showviewer.filter.binary.record.SlideShapeRecord;
import com.tf.showviewer.filter.binary.record.ChildListRecord;
import com.tf.showviewer.filter.binary.record.ExOleObjectRecord;
import com.tf.showviewer.filter.binary.record.FontNameTable;
import com.tf.showviewer.filter.binary.record.IntValueRecord;
import com.tf.showviewer.filter.binary.record.IndexContainer;
import com.tf.showviewer.filter.binary.record.IntegerArrayRecord;
import com.tf.showviewer.filter.binary.record.IntegerPairRecord;
import com.tf.showviewer.filter.binary.record.LongDimensionRecord;
import com.tf.showviewer.filter.binary.record.KeyedDataRecord;
import com.tf.showviewer.filter.binary.record.EmbeddedPictureRecord;
import com.tf.showviewer.filter.binary.record.IndexRecord;
import com.tf.showviewer.filter.binary.record.ShapeRecord;
import com.tf.showviewer.filter.binary.record.TextOptionsRecord;
import com.tf.showviewer.filter.binary.record.BinaryDataRecord;
import com.tf.showviewer.filter.binary.record.StringRecord;
import com.tf.showviewer.filter.binary.record.LongRecord;
import com.tf.showviewer.filter.util.DocumentFilter;
import com.tf.showviewer.filter.util.FilterRecordFactory;
import com.tf.showviewer.mediasupport.MediaUtils;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.MutableAttributeSet;
import com.tf.showviewer.text.CharClassifier;
import com.tf.showviewer.text.DocumentModel;
import javax.swing.text.Style;
import javax.swing.text.TabStop;
import javax.swing.text.TabSet;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.TextUtils;
import com.tf.showviewer.util.ShowViewerUtils;
import com.tf.showviewer.util.UnitConverter;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class PptSlideImporter implements DocumentFilter{

    /**
     * Property key under which a shape may carry a rectangle; applyShapeBounds swaps that
     * rectangle together with the shape's own bounds when the rotation needs a swap.
     */
    public static final PropertyKey PPT_BOUNDS_KEY = new PropertyKey("TempKey", "PptBounds");
    
	/**
	 * Source of the drawing filter used for layout and of the shape text filter used to build text
	 * models.
	 */
	private PresentationConverter converter;
	
    public PptSlideImporter(PresentationConverter converter){
    	this.converter = converter;
    }
    
    private DrawingFilter getDrawingFilter(){
    	return converter.getDrawingFilter();
    }
    
    private ShapeTextFilter getTextFilter(){
    	return converter.getShapeFactory();
    }
    
    /**
     * Steps run in a fixed order: applyActions registers hyperlink targets before applyAnimations
     * resolves interactive links against them. addNamedShows registers custom shows before
     * applySlideShowSettings matches a show by name. Some steps run only when ShowDebug.USE_XSHOW
     * is set.
     */
    protected void convertSlide(Presentation doc, PptBinaryReader reader){
    	SlideShapeRecord slide = reader.getDocumentRecord();
    	IStream stream = reader.getStream();
    	
    	// The blip cache is refreshed from the stream, and the slide cache from the document
    	// record's count, before any record is converted.
    	ImageCacheFactory.updateBlipCacheByStream(stream);
    	ImageCacheFactory.updateSlideCache(reader.getDocumentRecord().getVxCount());
    	applyPageSetup(doc, slide);
    	if( ShowDebug.USE_XSHOW ){
			addNamedShows(doc, slide);
    	}
    	applyActions(doc, reader);
    	applyTextStyles(doc, slide);
    	if( ShowDebug.USE_XSHOW ){
			addSoundEvents(doc, slide);
    	}
    	applyPictureFills(doc, slide, stream);
    	applyAnimations(doc, slide);
    	applySlideShowSettings(doc, slide);
    	addSlideRefs(doc, slide);
    	
    	// Record 1001 is cast to TextBoxRecord. A non-zero createdTime is used as a record id to
    	// locate the background shape; if the lookup throws, the warning is logged and the
    	// background is set to null.
    	TextBoxRecord options = (TextBoxRecord)slide.findChild(1001);
    	
    	if (options.createdTime != 0){
    		ContainerRecord shapeRecord = null;
			try {
				shapeRecord = reader.findShapeByRecordId((int)options.createdTime);
			} catch (IOException e) {
				ShowLog.warn(e);
			}
			doc.setBackgroundRecord(shapeRecord);
    	}
    	applyPresentationFlags(doc, slide);
	}
    
    /**
     * Reads page metrics from record 1001. The origin pair gives the page width and height, and
     * the extent pair gives the orientation: for example, an extent of (10, 5) makes the page
     * landscape, while equal values keep the portrait default.
     */
    private void applyPageSetup(Presentation doc, SlideShapeRecord slide) {
    	TextBoxRecord options = (TextBoxRecord)slide.findChild(1001);
    	
    	double xo = options.origin.first;
    	double yo = options.origin.second;
    	short type = options.alignment;
    	
    	boolean isPortrait = true;// default
    	if(options.extent.first > options.extent.second){
    		isPortrait = false;
    	}
    	
    	// Each origin value is truncated to long and then converted to twips before it becomes the
    	// page dimension.
    	Dimension dim = new Dimension( UnitConverter.longToTwips((long)xo), UnitConverter.longToTwips((long)yo));

    	// An origin of exactly 8064 by 6048, in either orientation, overrides the stored alignment
    	// with type 7.
    	if((xo == 8064.0d && yo == 6048.0d) || (xo == 6048.0d && yo == 8064.0d)){
    		type = 7;
    	}
    	
    	
    	doc.getPageSetup().setPageSize(type, dim, isPortrait);
    	doc.getPageSetup().setScaleFactor(options.scaleFactor);
    	
    	doc.setFlagged(options.wrap);
	}

    /*
     * External Object
     */
	private void applyActions(Presentation doc, PptBinaryReader reader) {
    	SlideShapeRecord slide = reader.getDocumentRecord();
    	
    	if(slide.findChild(1033) == null){
    		return;
    	}
    	
    	FilterRecord[] children = ((ChildListRecord)slide.findChild(1033)).getChildren();
    	for (FilterRecord child : children) {
    		if(child != null){
    			switch (child.getHeader().getType()) {
				case 4044:
        			addExternalObject(doc, (ContainerRecord)child, reader);
					break;
				case 4055:
					if( ShowDebug.USE_XSHOW ){
						addHyperlinkAction(doc, (ContainerRecord)child);
					}
					break;
				case 4074 :
				case 4102 :
				case 4103 :
				case 4109 :
				case 4110 :
				case 4112 :
					if( ShowDebug.USE_XSHOW ){
						addMediaAction(doc, (ContainerRecord)child, child.getHeader().getType());
					}
					break;
				case 4111:
					if( ShowDebug.USE_XSHOW ){
						addMediaAction(doc, (ContainerRecord)child, child.getHeader().getType());
					}
					break;
				
				default:
					break;
				}
    		}
		}
	}

	/**
	 * Registers a ContainerTarget only when the notes record looked up by the atom's height is
	 * found. The atom's top value becomes the key in the document's external object map, and a
	 * lookup failure is logged and skips registration.
	 */
	private void addExternalObject(Presentation doc, ContainerRecord child,  PptBinaryReader reader) {
		ExOleObjectRecord externalRecord = (ExOleObjectRecord)child.getChild(4035);
		if(externalRecord != null){
			int externalIndex = externalRecord.height;
			
			KeyedDataRecord nextSlide = null;
			try {
				nextSlide = reader.findNotesRecord(externalIndex);
			} catch (IOException e) {
				ShowLog.warn(e);
			}
			if(nextSlide != null){
				int id = externalRecord.top;
				ContainerTarget externalObject = new ContainerTarget(child, nextSlide);
				doc.putExternalObject(id, externalObject);
			}
		}
	}	
	
	/**
	 * Collects up to four strings from type 4026 children into a slot array indexed by each
	 * child's header instance, so that instance must be 0 to 3. The link is stored under the value
	 * of the 4051 atom as a click hyperlink.
	 */
	private void addHyperlinkAction(Presentation parent, ContainerRecord child) {
		IntValueRecord hyper = (IntValueRecord)child.getChild(4051);
		if(hyper != null){
			Integer idx = hyper.value;
			String[] targets = {null, null, null, null};
			
			FilterRecord[] hyperChildren = child.getChildren();
			for(FilterRecord item : hyperChildren){
				// A later string with the same instance overwrites the earlier one.
				if(item != null && item.getType() == 4026){
					targets[item.getHeader().getInstance()] = ((StringRecord)item).text;
				}
			}
			 
			CTHyperlink action = new CTHyperlink("hlinkClick");
			
			action.setTargets(targets);
			
			parent.putExternalObject(idx, new HyperlinkTarget(action));
		}
	}
	
	/**
	 * Scans the container for an id (4100), a name (4026) and a size atom (4115); when several are
	 * present, the last one read wins. Nested containers are handled by a recursive call with the
	 * same type, so each of them can register its own entry as well.
	 */
	private void addMediaAction(Presentation parent, ContainerRecord child, int type) {
		String name = null;
		IntegerPairRecord sizeAtom = null;
		Long id = null; 
		
		for (FilterRecord item : child.getChildren()) {
			if(item != null){
				
				if(item instanceof ContainerRecord){
					addMediaAction(parent, (ContainerRecord)item, type);
				}
				
				if(item.getHeader().getType() == 4100){
					id = ((LongDimensionRecord)item).id;
				}else if(item.getHeader().getType() == 4026){
					name = ((StringRecord)item).text;
				}else if(item.getHeader().getType() == 4115){
					sizeAtom = (IntegerPairRecord)item;
				}
			}
		}
		
		if(id != null ){
			
            //convert external media path according to OS
            if(name != null){
            	// Separators are rewritten only when the first foreign separator sits past index
            	// 0. For example, on Windows "media/a.wav" becomes "media\a.wav", but
            	// "/media/a.wav" keeps its slashes because indexOf returns 0.
            	if (PlatformUtil.isWindows()) {
    				if (name.indexOf("/") > 0) {
    					name = name.replace("/", File.separator);
    				}
    			} else {
    				if (name.indexOf("\\") > 0) {
    					name = name.replace("\\", File.separator);
    				}
    			}
            	
            	// make the path absolute
            	if(!name.startsWith(File.separator)){
            		name = File.separator + name; 
            	}
            }
			
			// Types 4074, 4102 and 4103 become UriTarget; types 4109, 4110 and 4112 become
			// UriReference; type 4111 becomes an IdPair, and only when a size atom was found.
			// Nothing is stored when no target results.
			if(name != null || sizeAtom != null){
				ExternalTarget ext = null;
				switch(type){
				case 4074 :
				case 4102 :
				case 4103 :
					URI url = MediaUtils.toMediaUri(name);
					if(url != null){
						ext = new UriTarget(url);
					}
					break;
				case 4109 :
				case 4110 :
				case 4112 :
					URI url1 = MediaUtils.toMediaUri(name);
					if(url1 != null){
						ext = new UriReference(url1);
					}
					break;
				case 4111:
					if(sizeAtom != null){
						ext = new IdPair(sizeAtom.first, sizeAtom.last);
					}
					break;
				}
				
				if(ext != null){
					parent.putExternalObject(id.intValue(), ext);	
				}
			}
		}
	}
	
	/*
	 * Text Styles
	 */

	private void applyTextStyles(Presentation parent, SlideShapeRecord slide) {
		// Reads default text formatting from container 1010. Its font table (2005) is cloned into
		// the document, its character defaults (4004) and paragraph defaults (4005) become the
		// document's default font and paragraph sets, and its 4003 record defines the per-level
		// default text style.
		ContainerRecord style = (ContainerRecord)slide.findChild(1010);
		
		FontNameTable fonts = (FontNameTable)style.getChild(2005);
		
		parent.setDocumentRecord((FontNameTable)fonts.clone());
		//attributes
		
		MutableAttributeSet pf = new SimpleAttributeSet();
		
		TextPropRecord defPF = (TextPropRecord)style.getChild(4004);
		if(defPF != null){
			applyParagraphProperties(defPF, pf, parent);
		}
		parent.setDefaultFont(pf);
		
		MutableAttributeSet paraPf = new SimpleAttributeSet();
		defPF = (TextPropRecord)style.getChild(4005);
		if(defPF != null){
			// Two units are skipped before the paragraph values are decoded. Passing type -1 keeps
			// the outline indent branch of applyParagraphExtras from applying.
			defPF.skip(2);
			applyParagraphExtras(defPF, paraPf, parent, -1);
		}
		
		parent.setDefaultParagraph(paraPf);
		
		//Paragraph Levels
		
		TextPropRecord levels = (TextPropRecord)style.getChild(4003);
		// Master is null here, so this relies on the record's instance selecting the type 4
		// branch, which stores the result as the document's default text style without touching
		// master.
		applyParagraphLevels(parent, null, levels);
		
		
		// The level-0 default style fills in whatever the 4004 record left unset. The boolean
		// effects are copied only when that style holds true, and each of those attributes must be
		// present there, because the casts unbox them. Font size and alignment are copied whenever
		// they are absent.
		Style defParagraph = parent.getDefaultTextStyle().getStyle(ShapeSlot.getLevelName(0));
		
		if (pf.getAttribute(TextAttributes.BOLD) == null
			&& (Boolean)defParagraph.getAttribute(TextAttributes.BOLD)){
			
			TextAttributes.setBold(pf, true);
		}
		
		if (pf.getAttribute(TextAttributes.ITALIC) == null
			&& (Boolean)defParagraph.getAttribute(TextAttributes.ITALIC)){
			
			TextAttributes.setItalic(pf, true);
		}
		
		if (pf.getAttribute(TextAttributes.UNDERLINE) == null
			&& (Boolean)defParagraph.getAttribute(TextAttributes.UNDERLINE)){
			
			TextAttributes.setUnderline(pf, true);
		}
		
		if (pf.getAttribute(TextAttributes.SHADOW) == null
			&& (Boolean)defParagraph.getAttribute(TextAttributes.SHADOW)){
			
			TextAttributes.setShadow(pf, true);
		}
		
		if (pf.getAttribute(TextAttributes.FONT_SIZE) == null){
			TextAttributes.setFontSize(pf, (Integer)defParagraph.getAttribute(TextAttributes.FONT_SIZE));
		}		
		
		if (paraPf.getAttribute(TextAttributes.ALIGNMENT) == null){
			TextAttributes.setAlignment(paraPf, (Integer)defParagraph.getAttribute(TextAttributes.ALIGNMENT));
		}
		
	}

	/**
	 * Builds the sound map from table 2020. Each 2022 entry reads its string children by header
	 * instance: 0 is the name, 1 the extension, 2 the sound index and 3 the built-in id.
	 */
	private void addSoundEvents(Presentation parent, SlideShapeRecord slide) {
		ContainerRecord soundTable = (ContainerRecord)slide.findChild(2020);
		
		if(soundTable != null){
    		ObjectMap soundMap = new ObjectMap(false, false);
    		for(FilterRecord item : soundTable.getChildren()){
    			if(item != null && item.getHeader().getType() == 2022 ){
    				SoundFile event = new SoundFile();
    				for(FilterRecord soundProp : ((ContainerRecord)item).getChildren()){
    					if(soundProp != null && soundProp instanceof StringRecord){
    						String value;
    						switch (soundProp.getHeader().getInstance()) {
	    					case 0 :
	    	    				value = ((StringRecord)soundProp).text;
	    	    				event.name = value;
	    	    				break;
	    					case 1 :
	    	    				value = ((StringRecord)soundProp).text;
	    	    				event.extension = value;
	    	    				break;
	    					case 2 :
	    	    				value = ((StringRecord)soundProp).text;
	    	    				// Integer.valueOf throws NumberFormatException on non-numeric
	    	    				// text, and this method does not catch it.
	    	    				event.soundIndex = Integer.valueOf(value);
	    	    				break;
	    					case 3 :
	    	    				value = ((StringRecord)soundProp).text;
	    	    				event.builtInId = Integer.valueOf(value);
	    	    				break;
    						}
    					}
    				}
    				
    				// A sound counts as internal when its name does not match a built-in sound, or
    				// when an explicit built-in id was given.
    				if(BuiltInSound.find(event.name) == null || event.builtInId != null){
    					event.setInternal(true);
    				}
    				
    				// Only entries carrying a 2023 data record are stored and handed to the audio
    				// support for import; entries without data are dropped from the map.
    				FilterRecord soundData = ((ContainerRecord)item).getChild(2023);
					if( soundData != null){
						try {
							event.saveBytes(((BinaryDataRecord)soundData).getData());
						} catch (IOException e) {
							e.printStackTrace();
						}
						
						soundMap.put(event.soundIndex, event);
						
						parent.getAudioSupport().startImport(event.soundIndex, event.getPath());
					}
    			}
    		}
    		
    		parent.setSoundMap(soundMap);
		}
	}
	
	/*
   * Slide References
   */

	protected void addSlideRefs(Presentation parent,  SlideShapeRecord slide) {
		FilterRecord[] children = slide.getChildren();
		
		for(int i=0; i<slide.getChildCount(); i++){
			if(children[i].getType() == 4057){
				if(children[i].getHeader().getInstance() == 3){
					parent.addSlideRefs(new SlideRefList((ContainerRecord)children[i]));
				}else if(children[i].getHeader().getInstance() == 4){
					parent.addExtraSlideRefs(new SlideRefList((ContainerRecord)children[i]));
				}
			}
		}

	}
	
	/*
	 * Custom Shows
	 */
	private void addNamedShows(Presentation parent, SlideShapeRecord slide) {
		// Each 1041 entry inside container 1040 yields a CustomShow only when it holds both a name
		// string and an id array. If an entry repeats either record, the last one read is used.
		FilterRecord customShowList = slide.findChild(1040);
		if(customShowList !=null && customShowList instanceof ContainerRecord){
    		for(FilterRecord item : ((ContainerRecord)customShowList).getChildren()){
    			if(item != null && item instanceof ContainerRecord && item.getType() == 1041){
    				

        			String name = null;
        			Integer[] ids = null;
        			for(FilterRecord itemChild : ((ContainerRecord)item).getChildren()){
        				if(itemChild instanceof StringRecord){
        					name = ((StringRecord)itemChild).text;
        				}else if(itemChild instanceof IntegerArrayRecord){
        					ids = ((IntegerArrayRecord)itemChild).items;
        				}
        			}
        			
        			if(name != null && ids != null ){
        				CustomShow csi = new CustomShow(name, ids);
						parent.putCustomShow(csi);
        			}
    			}
    		}
    	}
	}

	/**
	 * For a sheet, only 4057 lists with instance 0 are added as slide references.
	 */
	protected void addMasterRefs(ShowModel master, ContainerRecord masterRecord) {
    	FilterRecord[] children = masterRecord.getChildren();
		
		for(int i=0; i<masterRecord.getChildCount(); i++){
			if(children[i].getType() == 4057 && children[i].getHeader().getInstance() == 0){
				 master.addSlideRefs(new SlideRefList((ContainerRecord)children[i]));
			}
		}

    }
	
	/*
    * Fill Pictures
    */
    private void applyPictureFills(Presentation parent, SlideShapeRecord slide, IStream stream){
    	// Expects container 1035 to hold a 61440 container. The first OptionRecord found there
    	// supplies group properties for the document-wide property set, and later option records
    	// are ignored.
    	ContainerRecord drawingControl = (ContainerRecord)((ContainerRecord)slide.findChild(1035)).getChild(61440);
    	
    	OptionRecord object = null;
    	
    	FilterRecord[] children = drawingControl.getChildren();
    	for(int i=0; i<drawingControl.getChildCount(); i++){
    		if(children[i] instanceof OptionRecord){
    			object = (OptionRecord)children[i];
    			break;
    		}
    	}
    	
    	if(object != null){
    		ShowFilter.applyGroupProperties(object, parent.getProperties());
    	}
	}
    
    
    /*
     * Animations
     */
    
    
    protected void applyAnimations(Presentation parent, SlideShapeRecord slide) {
		// Walks table 2000. A 1018 container with header version 0xF becomes the print filter and
		// one with version 0x1F the preview filter; 5000 containers are searched for interactive
		// link nodes.
		ContainerRecord animationTable = (ContainerRecord)slide.findChild(2000);
		FilterRecord[] children = animationTable.getChildren();
		
		for(int i=0; i<animationTable.getChildCount(); i++){
			if(children[i].getType() == 1018){
				if(children[i].getHeader().getVersion() == 0xF){
					parent.setPrintFilter((ContainerRecord)children[i]);
				}else if(children[i].getHeader().getVersion() == 0x1F){
					parent.setPreviewFilter((ContainerRecord)children[i]);	
				}
				
			}else if(children[i].getType() == 5000){
				applyTimingNodes(parent, (ContainerRecord)children[i]);
			}
		}
    }
	
	/**
	 * Descends the path 5002, then 5003, then 4068, skipping nulls and other record types at each
	 * level, and hands each 4068 container to applyInteractiveLinks.
	 */
	private void applyTimingNodes(Presentation parent, ContainerRecord container){
		for(FilterRecord children : container.getChildren()){
			if(children == null || children.getType() != 5002){
				continue;
			}
			for(FilterRecord childrens : ((ContainerRecord)children).getChildren()){
				if(childrens == null || childrens.getType() != 5003){
					continue;
				}
				for(FilterRecord grandChildrens : ((ContainerRecord)childrens).getChildren()){
					if(grandChildrens == null || grandChildrens.getType() != 4068){
						continue;
					}
					
					applyInteractiveLinks(parent, (ContainerRecord)grandChildrens);
				}
			}
		}	
	}

	/**
	 * Pairs the hyperlink target found through the 4051 id with the action text in 4026. The
	 * action is set only when both are present and the id resolves to a HyperlinkTarget registered
	 * earlier by addHyperlinkAction. The 4120 event value selects no behavior.
	 */
	private void applyInteractiveLinks(Presentation parent, ContainerRecord container) {
		HyperlinkTarget hyperlink = null;
		String action = null;
		for(FilterRecord iShape : container.getChildren()){
			if(iShape == null){
				continue;
			}
			if(iShape.getType() == 4051){
				int id = ((IntValueRecord)iShape).value;
				ExternalTarget external = parent.getExternalObject(id);
				if(external instanceof HyperlinkTarget){
					hyperlink = (HyperlinkTarget)external;
				}
				
			}else if(iShape.getType() == 4026){
				action = ((StringRecord)iShape).text;
				
			}else if(iShape.getType() == 4120){
				int event = (int) ((LongRecord)iShape).timestamp;
				
				switch (event) {
					case 0:
						
						break;
					case 1:
						
						break;
					case 2:
						
						break;
					case 3:
						
						break;
					case 4:
						
						break;
					case 5:
						
						break;
					case 6:
						 
						break;
				}
			}
		}
		
		if(hyperlink != null && action != null){
			hyperlink.getHyperlink().setAction(action);
		}
	}

    
    /*
     * Shapes
     */

    public ArrayList convertShapesList(int sheetId, ArrayList shapes, Presentation  doc, PptBinaryReader reader) {
    	SlideShapeRecord slide= reader.getDocumentRecord();
    	ArrayList<DocumentModel> texts = new ArrayList<DocumentModel>();
    	for(int i=0; i<shapes.size(); i++){
    		ContainerRecord sp = (ContainerRecord) shapes.get(i);
    		
    		boolean hasTextAnimation = false;
    		if(sheetId != -1 && i != -1){
    			AnimationRecord animationSet = slide.getAnimationSet();
    			if(animationSet != null){
    				// Whether the shape's text is animated is decided before the text is built,
    				// because buildText takes that answer as an input.
    				hasTextAnimation = animationSet.containsAnimation(sheetId, i, BinaryTextFilterUtil.getTextRecordValue(sp), doc);	
    			}
      		}
    		
    		DocumentModel text = getTextFilter().buildText(sp, null, hasTextAnimation);
    		text.setTextRecordValue(BinaryTextFilterUtil.getTextRecordValue(sp));
    		if(sheetId != -1 && i != -1){
    			AnimationRecord animationSet = slide.getAnimationSet();
    			if(animationSet != null){
    				animationSet.applyToText(sheetId, i, BinaryTextFilterUtil.getTextRecordValue(sp), text, doc);
    				
    				// When an animation set exists but the shape lacks child 4001, the whole text
    				// range gets ex-bullet index 0 so that later bullet lookups have a defined
    				// value.
    				if(sp.getChild(4001) == null){
    					SimpleAttributeSet def = new SimpleAttributeSet();
    					TextAttributes.setExBulletIndex(def, 0);
    					text.applyAttributes(0, text.getLength(), def, false);
    				}
    			}
    		}
    		
    	    texts.add(text);
    	}
    	
    	getTextFilter().setTextList(texts);
    	
    	return texts;
    	
	}

    
    /*
     * Slide Show Settings
     */
    
    private void applySlideShowSettings(Presentation doc, SlideShapeRecord slide){
    	
    	// With USE_XSHOW, the flags of record 1025 are mapped onto the view state; otherwise a
    	// clone of the record is stored as it is.
    	TextOptionsRecord slideShowInfo = (TextOptionsRecord)slide.findChild(1025);
		if(slideShowInfo != null){
			if( ShowDebug.USE_XSHOW ){
				
				PresentationOptions vs = doc.getViewState();
				
				ShowType type = ShowType.PRESENTER;
				
				if(slideShowInfo.isFlagE()){
					type = ShowType.BROWSE;
					
					if (slideShowInfo.isFlagI()) {
						vs.setBrowseShowScrollbar(Boolean.valueOf(false));
					}
					else {
						vs.setBrowseShowScrollbar(Boolean.valueOf(true));
					}
					
				}else if(slideShowInfo.isFlagF()){
					type = ShowType.KIOSK;
				}
				
				vs.setShowType(type);
				// Narration and animation are shown when flags G and B are clear, so these two
				// values are inverted.
				vs.setLoop(Boolean.valueOf(slideShowInfo.isFlagH()));
				vs.setShowNarration(Boolean.valueOf(! slideShowInfo.isFlagG()));
				vs.setShowAnimation(Boolean.valueOf(! slideShowInfo.isFlagB()));
				
				// Flag C takes precedence over flag D: a slide range with explicit start and end,
				// then a custom show, else all slides.
				if(slideShowInfo.isFlagC()){
					vs.setSlideListChoice(ShowType2.SLIDE_RANGE);
					vs.setSlideListRangeStart(Integer.valueOf(slideShowInfo.getStartIndex()));
					vs.setSlideListRangeEnd(Integer.valueOf(slideShowInfo.getEndIndex()));
					
				}else if(slideShowInfo.isFlagD()){
					vs.setSlideListChoice(ShowType2.CUSTOM_SHOW);
				}else{
					vs.setSlideListChoice(ShowType2.ALL_SLIDES);
				}
				String customShowName = slideShowInfo.getName().trim();
				
				// The first custom show whose name starts with the trimmed stored name wins. For
				// example, a stored name "Demo" matches "Demo 2" if that id is iterated first.
				if(customShowName !=null && customShowName.length() > 0 ){
					for(Integer customShowId : doc.getCustomShowIds()){
						if(doc.getCustomShow(customShowId).getName().startsWith(customShowName)){
							vs.setCustomShowId(customShowId);
							break;
						}
					}
				}
				
				vs.setUseTiming(Boolean.valueOf(slideShowInfo.isFlagA()));
	            
				// The options value is narrowed to int and used as the pen color.
				vs.setPenColor(new PenColor((int)slideShowInfo.getOptions()));
				
			}else{
				doc.setSlideShowOptions((TextOptionsRecord)(slideShowInfo.clone()));
			}
		}
    }
    
    /*
     * Paragraphs 
     */

	protected void applyLevelParagraphs(Presentation doc,ShapeSlot master,
			ColorSchemeContainer olds, ContainerRecord colorContainer){
    	// Applies every 4003 paragraph-level record except instance 4, which holds the document
    	// default handled in applyTextStyles. Each record's instance is also the key used to find
    	// matching bullet settings in the container.
    	FilterRecord[] children = olds.getChildren();
    	
    	for(int i=0; i<olds.getChildCount();i++){
    		if(children[i].getType() == 4003){
    			TextPropRecord paragraphs = (TextPropRecord)children[i];
    			
    			int type = paragraphs.getHeader().getInstance();
    			if(type == 4){
    				continue;
    			}
    			
    			applyParagraphLevels(doc, master, paragraphs);
    			
    			TextPropRecord bulletLists = (TextPropRecord) olds.findEntryByIndex(type);
				if( bulletLists != null){
	    			applyBulletSettings(doc, master, type, colorContainer, bulletLists);
	    		}
    			
    		}
    	}
    }
    
    /**
     * Only the color schemes of the container are copied to the slot.
     */
    protected void applyLevelHeaders(	Presentation doc, ShapeSlot master,
			ColorSchemeContainer olds) {
    	
    	master.setColorSchemes(olds.getColorSchemes());
    	
    }
    
    /*
     * Master Records
     */
    
    public void convertMaster(Presentation doc, ShowModel sheet, PptBinaryReader reader, ContainerRecord record){
    	
		// set master index
    	if (record instanceof IndexContainer) {
			sheet.setIndex(((IndexContainer) record).getIndex());
		}
		
    	applyMasterBackgroundInfo(sheet, record);
    	applySlideTransition(sheet, record);
    	applyMasterStyle(sheet, record);
    	
    	boolean hasAnimation = false;
    	if( ShowDebug.USE_XSHOW ){
    		hasAnimation = applyTimingFromTags(doc, sheet, record);
    	}
    	
    	applyMasterLayout(doc, sheet, reader, record);
    	
    	if( ShowDebug.USE_XSHOW ){
        	if(! hasAnimation){
        		applyTimingFromShapes(doc, sheet, record);
        	}
    	}

    	addMasterRefs(sheet, record);
    	TextUtils.restoreTextRuns(sheet);
    	
    	if (record instanceof IndexContainer) {
			sheet.setIndex(((IndexContainer) record).getIndex());
		}
    	
    	applySheetImportFlags(doc, record);
    }

    /**
     * Record 1007 supplies both the shape order and the header and footer flags for the sheet.
     */
    private void applyMasterBackgroundInfo(ShowModel master, ContainerRecord record) {
    	ShapeRecord info = (ShapeRecord)record.getChild(1007);
    	master.setSettings(buildShapeOrder(info));
    	master.setViewSettings(buildLayoutMetrics(info));
    	
	}

	/**
	 * Drops zero entries from the adjust values, keeping the original order. For example, {3, 0,
	 * 5} gives an order of {3, 5}; null adjust values give a null order.
	 */
	private static ShapeOrder buildShapeOrder(ShapeRecord info) {
		int id = info.shapeId;
		
		int[] order = null;
		short[] handles = info.adjustValues;
		
		List shapeList = new ArrayList();
		
		if (handles != null) {
			// keep only the non-zero entries
			for (int j = 0; j < handles.length; j++) {
				if (handles[j] != 0) {
					shapeList.add(new Short(handles[j]));
				}
			}
			
			order = new int[shapeList.size()];
			for (int j = 0; j < shapeList.size(); j++) {
				order[j] = ((Short) shapeList.get(j)).intValue();
			}
		}
		
		return new ShapeOrder(id, order);
	}
	
	/**
	 * Passes the atom's rotation and zOrder fields, together with its locked, grouped and visible
	 * flags, as the five header and footer arguments, in that order.
	 */
	private static HeaderFooterFlags buildLayoutMetrics(ShapeRecord info) {
		int columns = info.rotation;
		int columnMargin = info.zOrder;
		boolean showDate = info.isLocked();
		boolean showFooter = info.isGrouped();
		boolean showSlideNumber = info.isVisible();
		
		return new HeaderFooterFlags(columns, columnMargin, showDate, showFooter, showSlideNumber);
	}
	
    /**
     * When a 1017 record exists, a transition is built from it under USE_XSHOW, or else its
     * compatibility info is copied. Either way, a locked record hides the sheet.
     */
    private void applySlideTransition(ShowModel master, ContainerRecord record) {

    	StyleRecord compat = (StyleRecord)record.getChild(1017);
		if (compat != null) {
			if( ShowDebug.USE_XSHOW ){
				master.setSlideTransition(TransitionFactory.createTransition(compat));
				
			}else{
				master.getCompatibilityInfo().copyFrom(compat);
			}

			master.setVisible(compat.isLocked() ? false  : true);
			
		}
	}

	/**
	 * A locked sheet that is not notes takes a clone of the container's active scheme; this
	 * requires the sheet to be a ShapeSlot and the record to be a ColorSchemeContainer. Any other
	 * sheet takes a clone of its local 2032 scheme.
	 */
	private void applyMasterStyle(ShowModel info, ContainerRecord record) {

		if(info.isLocked() && !((ShapeSlot)info).isNotes()){
			info.setColorScheme((ColorSchemeRecord)((ColorSchemeContainer)record).getActiveColorScheme().clone());	
		}else{
			//local scheme
			info.setColorScheme((ColorSchemeRecord)((ColorSchemeRecord)record.getChild(2032)).clone());
		}
		
	}

	/**
	 * Timing is assigned only when the builder finds it. The return value tells convertMaster
	 * whether the shape-based fallback is needed.
	 */
	private boolean applyTimingFromTags(Presentation doc,ShowModel info, ContainerRecord record){
		TimingBuilder builder = new TimingBuilder(record, doc.getNotesShapes(), info.getColorScheme());
		if(builder.isTimingFound()){
			info.setTiming(builder.getTiming());
		}
		
		return builder.isTimingFound();
	}
	
	private void applyTimingFromShapes(Presentation doc,ShowModel info, ContainerRecord record){
		
		AnimationTimingBuilder builder = new AnimationTimingBuilder(info);
		
		info.setTiming(builder.getTiming());

	}


    /**
     * Expects the path 1036 then 61442. The drawing filter builds the sheet's shapes from that
     * payload, and convertShapes then loads the pictures they reference.
     */
    public void applyMasterLayout(Presentation doc, ShowModel master , PptBinaryReader reader, ContainerRecord shapesRecord){
		ContainerRecord drawing = (ContainerRecord)shapesRecord.getChild(1036);
		ContainerRecord payload = (ContainerRecord)drawing.getChild(61442);
		
		getDrawingFilter().applyLayout(payload, master);
		
		convertShapes(doc, master, reader);
	}

	/**
	 * The atom's zOrder is used as the shape id of the notes drawing. A failed lookup, whether it
	 * throws or returns null, leaves the sheet without notes.
	 */
	public void applyNotes(ShowModel notes, ContainerRecord slideRecord, PptBinaryReader reader) {
		
		ShapeRecord slideAtom = (ShapeRecord)slideRecord.getChild(1007);
		
		ContainerRecord shapeRoot = null;
		
		try {
			shapeRoot = reader.getShapeById(slideAtom.zOrder);
		} catch (IOException e) {
			ShowLog.warn(e);
		}
		
		if(shapeRoot == null){
			return;
		}
		
		NotesModel notesDoc = new NotesModel();
    	
    	// The group at 1036, then 61442, then 61443 holds the note shapes. Each shape is offered
    	// to applyNotesText, so a later matching shape replaces earlier text.
    	ContainerRecord group = (ContainerRecord)((ContainerRecord)((ContainerRecord)shapeRoot.getChild(1036)).getChild(61442)).getChild(61443);
		
		FilterRecord[] items = group.getChildren();
		for(int i=0; i<group.getChildCount(); i++){
			applyNotesText(notesDoc, (ContainerRecord)items[i]);
		}
		
		notes.setNotes(notesDoc);
	}

	/**
	 * Text is taken only from a shape that has a 61457 placeholder whose 3011 atom has kind 0x0C
	 * and that has a 61453 text body; any other shape returns early.
	 */
	private void applyNotesText(NotesModel notes, ContainerRecord item){
		
		ContainerRecord placeholder = (ContainerRecord)item.getChild(61457);
		if(placeholder == null){
			return;
		}
		
		IndexRecord option = (IndexRecord)placeholder.getChild(3011);
		if(option == null){
			return;
		}
		
		if(option.kind != 0x0C){
			return;
		}
		
		ContainerRecord body = (ContainerRecord)item.getChild(61453);
		if(body == null){
			return;
		}
		
		notes.setText(BinaryTextFilterUtil.getTextString(body));
	}

	/**
	 * The record's header instance selects the style type, and its first value gives the number of
	 * levels. An ArrayIndexOutOfBoundsException while reading ends the loop, and the levels built
	 * so far are kept.
	 */
	private void applyParagraphLevels( Presentation doc, ShapeSlot master, TextPropRecord paragraphs) {
    	
		int type = paragraphs.getHeader().getInstance();
		int count = paragraphs.getCount();

		DocumentModel style = new DocumentModel();
		
		for(int i=0; i<count; i++){
			try{
				applyLevelParagraph(doc,paragraphs, style, i, type, master);
			}catch(ArrayIndexOutOfBoundsException absent){
				break;
			}
		}
		
		if(type == 4){
			doc.setDefaultTextStyle(style);
		}else{
			master.putTextStyle(style, type);
		}
    }
	
	private void applyLevelParagraph(Presentation doc, TextPropRecord paragraphs, DocumentModel olds, int level,
			int type, ShapeSlot master) {
		// Each level gets a style named "level" plus its index, whose parent chain carries
		// inherited attributes.
		String styleName = "level"+level;
		
		Style parent = null;
		
		// Types 0, 1, 2 and 4 chain each level to the previous level of the same style; types 5, 7
		// and 8 inherit from master style type 1 at the same level, and type 6 from master style
		// 0, level 0. These reads keep the record's cursor aligned with the level layout.
		switch (type) {
		case 0:
		case 1:
		case 2:
		case 4:
			if(level != 0){
				parent = olds.getStyle(ShapeSlot.getLevelName(level-1));
			}
			break;
		case 5:
		case 7:
		case 8:
			parent = master.getStyle(1, level);
			paragraphs.getCount();// value is read and discarded
			break;
		case 6:
			paragraphs.getCount();// value is read and discarded
			parent = master.getStyle(0, 0);
			break;
		default:
			break;
		}
		
		Style oldStyle = olds.addStyle(styleName, parent);
		TextAttributes.setLevel(oldStyle, level);

		switch (type) {
		case 0:
		case 1:
		case 2:
		case 4:
			if( level == 0){
				TextAttributes.setBulletNumberedOn(oldStyle, false);	
			}
			break;
		default:
			break;
		}
		
 		// Paragraph fields are read before character fields because the record stores them in that
 		// order, and each read advances through the record.
 		applyParagraphExtras(paragraphs, oldStyle, doc, type);
		
		applyParagraphProperties(paragraphs, oldStyle, doc);

	}
	
	/**
	 * Each flag bit that is set consumes the next value from the record, so the checks must stay
	 * in this order. A set 0x400 bit or any bit in the low byte reads one value for font effects.
	 */
	private void applyParagraphProperties(TextPropRecord paragraphs, MutableAttributeSet old, Presentation doc){

		int flags = paragraphs.getFlags();
		
		if((flags & 0xFF) != 0 || BinaryTextFilterUtil.hasFlag(flags, 0x400)){
			int  ff = paragraphs.getCount(); 
			BinaryTextFilterUtil.applyFontEffects(old, flags , ff);
		}
		
		if(BinaryTextFilterUtil.hasFlag(flags, 0x10000)){
			int  fontIndex = paragraphs.getCount(); 
			TextAttributes.setFontIndexLatin(old, fontIndex);			
		}
		
		if(BinaryTextFilterUtil.hasFlag(flags, 0x200000)){
			int  fontIndex = paragraphs.getCount(); 
			
			// If the font index is void, apply the fallback font.
			if (! CharClassifier.isValid(doc.getFontIndex(doc.getFontIndex(fontIndex)))) {
				fontIndex = doc.getFallbackFontIndex(ShowViewerUtils.getDataLocale());
			}
			TextAttributes.setFontIndexAsia(old, fontIndex);			
		}

		if(BinaryTextFilterUtil.hasFlag(flags, 0x400000)){
			int  fontIndex = paragraphs.getCount(); 
			TextAttributes.setFontIndexCs(old, fontIndex);			
		}

		if(BinaryTextFilterUtil.hasFlag(flags, 0x800000)){
			int  fontIndex = paragraphs.getCount(); 
			TextAttributes.setFontIndexSymbol(old, fontIndex);			
		}
		
		if(BinaryTextFilterUtil.hasFlag(flags, 0x20000)){
			int  size = paragraphs.getCount(); 
			TextAttributes.setFontSize(old, size);			
		}
		
		if(BinaryTextFilterUtil.hasFlag(flags, 0x40000)){
				// Colors are read with readColor and compressed to an index before being stored.
				TextAttributes.setFontColorIndex(old, FilterRecordFactory.compressId(paragraphs.readColor()));			
		}
		
		if(BinaryTextFilterUtil.hasFlag(flags, 0x80000)){
			int  percent = paragraphs.getCount(); //percent
			TextAttributes.setScriptPercent(old, percent);

		}
		
	}
	
	/**
	 * Same bit-per-field reading as applyParagraphProperties, for the paragraph fields. The order
	 * of the checks follows the record layout and must not change.
	 */
	private void applyParagraphExtras(TextPropRecord paragraphs, MutableAttributeSet old, Presentation doc, int type){

		int flags = paragraphs.getFlags();
		
		if((flags & 0xF) != 0 ){
	
			int fontStyle = paragraphs.getCount(); 
			BinaryTextFilterUtil.applyFontStyle(old, flags, fontStyle);
		}
		
		if(BinaryTextFilterUtil.hasFlag(flags, 0x80)){
			int bullet = paragraphs.getCount(); 
			TextAttributes.setBulletChar(old, bullet);
		}
		
		if(BinaryTextFilterUtil.hasFlag(flags, 0x10)){
			int fontIndex = paragraphs.getCount(); 
			TextAttributes.setBulletFontIndex(old, fontIndex);
		}
		
		if(BinaryTextFilterUtil.hasFlag(flags, 0x40)){
			int size = paragraphs.getCount(); 
			TextAttributes.setBulletSize(old, size);
		}
		
		if(BinaryTextFilterUtil.hasFlag(flags, 0x20)){
			TextAttributes.setBulletColorIndex(old, FilterRecordFactory.compressId(paragraphs.readColor()));
		}
		
		if(BinaryTextFilterUtil.hasFlag(flags, 0x800)){
			TextAttributes.setAlignment(old, paragraphs.getCount());
		}
		
		if(BinaryTextFilterUtil.hasFlag(flags, 0x1000)){
			int spacing = paragraphs.getCount(); 
			TextAttributes.setLineSpacing(old, spacing);
		}
		
		if(BinaryTextFilterUtil.hasFlag(flags, 0x2000)){
			int space = paragraphs.getCount(); 
			TextAttributes.setSpaceAbove(old, space);
		}
		
		if(BinaryTextFilterUtil.hasFlag(flags, 0x4000)){
			int space = paragraphs.getCount(); 
			TextAttributes.setSpaceBelow(old, space);
		}
		
		// For the outline type 5, when only the 0x100 bit is set, one value serves as the left
		// indent. Otherwise 0x100 and 0x400 each read their own value, for the left and first-line
		// indents.
		if (type == 5 && BinaryTextFilterUtil.hasFlag(flags, 0x100) && ! BinaryTextFilterUtil.hasFlag(flags, 0x400)) {
			//Outline(type==5) indent(left===first line indent) 처리.
			int indent = paragraphs.getCount(); 
			int intPoints = toPoints(indent);
			TextAttributes.setLeftIndent(old, intPoints);	
		}
		else {
			if(BinaryTextFilterUtil.hasFlag(flags, 0x100)){
				int indent = paragraphs.getCount(); 
				int intPoints = toPoints(indent);
				TextAttributes.setLeftIndent(old, intPoints);		
			}
			
			if(BinaryTextFilterUtil.hasFlag(flags, 0x400)){
				int indent = paragraphs.getCount(); 
				TextAttributes.setFirstLineIndent(old, toPoints(indent));
			}
		}
		
		if(BinaryTextFilterUtil.hasFlag(flags, 0x8000)){
			int defaultTab = paragraphs.getCount(); 
			TextAttributes.setDefaultTabStop(old, toPoints(defaultTab));
		}
		
		// A tab list is a count followed by a position and type pair for each stop. For example, a
		// count of 2 reads four more values, and a count of 0 reads nothing further.
		if(BinaryTextFilterUtil.hasFlag(flags, 0x100000)){
			int count = paragraphs.getCount(); 
			if (count > 0) {
				List<TabStop> stops = new ArrayList<TabStop>();
				for (int j=0; j<count; j++) {
					int pos = paragraphs.getCount();
					int type1 = paragraphs.getCount();
					stops.add(new TabStop(toPoints(pos), type1, TabStop.LEAD_NONE));
				}
				TextAttributes.setTabSet(old, new TabSet(stops.toArray(new TabStop[stops.size()])));
			}
		}
		
		if (BinaryTextFilterUtil.hasFlag(flags, 0x10000)) {
			paragraphs.getCount(); // value is read and discarded
		}
		
		// A single value covers the three bits. When 0x40000 is set, bit 2 of that value being set
		// disallows Korean word breaks; otherwise they are allowed.
		if (BinaryTextFilterUtil.hasFlag(flags, 0x20000)
				|| BinaryTextFilterUtil.hasFlag(flags, 0x40000)
				|| BinaryTextFilterUtil.hasFlag(flags, 0x80000)) {
			int overflow = paragraphs.getCount();	//whole value
			
			if (BinaryTextFilterUtil.hasFlag(flags, 0x40000)) {
				if ((overflow & 0x00000002) == 2) {
					TextAttributes.setAllowKoreanWordBreak(old, false); 
				}
				else {
					TextAttributes.setAllowKoreanWordBreak(old, true); 
				}
			}
		}
		
		if (BinaryTextFilterUtil.hasFlag(flags, 0x200000)) {
			TextAttributes.setFontAlignment(old, paragraphs.getCount()); 
		}
		
	}

	/**
	 * Uses UnitConverter.longToTwips, the same conversion applyPageSetup applies to the page size.
	 */
	private int toPoints(int old){
		return UnitConverter.longToTwips(old);
	}
	
	/**
	 * The first value gives the number of levels, and each level consumes its flags, an optional
	 * image index, an optional number kind, an optional start value and one trailing value.
	 */
	private void applyBulletSettings(Presentation doc, ShapeSlot master, int type, ContainerRecord colorContainer, TextPropRecord bulletInfo){
		int level = bulletInfo.getCount();
		for(int i=0; i<level; i++){
			Style style = master.getStyle(type, i);
		
			int flags = bulletInfo.getFlags();
			if(BinaryTextFilterUtil.hasFlag(flags, 0x800000)){//image
				int index = bulletInfo.getCount();
				TextAttributes.setBulletImageIndex(style, index);
				// An image index of -1 means no picture. Otherwise the index selects a child of
				// the color container, whose picture bytes are stored in the document under that
				// index.
				if(index != -1 && colorContainer != null){
					FilterRecord[] children = colorContainer.getChildren();
					TextAttributes.setBulletImageOn(style, true);
					EmbeddedPictureRecord picture = (EmbeddedPictureRecord)children[index];
					doc.putImage(index, FilterUtil.toPictureType(picture.left), 
							picture.getPictureBytes());
				}
			}else{
				TextAttributes.setBulletImageOn(style, false);
			}
			
			if(BinaryTextFilterUtil.hasFlag(flags, 0x1000000)){
				int bullets = bulletInfo.getFlags();
				// Numbering is switched on for a kind of 0 or any odd kind other than -1. For
				// example, 3 turns it on, while 2 leaves the inherited setting as it is.
				if(bullets != -1 && ((bullets & 1) == 1 || bullets == 0)){
					TextAttributes.setBulletNumberedOn(style, true);	
				}
				TextAttributes.setBulletNumberKind(style, bullets);
			}else{
				TextAttributes.setBulletNumberedOn(style, false);	
			}
			
			if(BinaryTextFilterUtil.hasFlag(flags, 0x2000000)){
				int startValue = bulletInfo.getCount();
				TextAttributes.setBulletNumberStart(style, startValue);
			}
			
			bulletInfo.getFlags();// value is read and discarded
		}
	}
    
    /*
     * Actual Shapes
     */

	public void convertShapes(Presentation doc, ShowModel master, PptBinaryReader reader) {
		SlideShapeRecord slide = reader.getDocumentRecord();
		IStream stream = reader.getStream();
		ImageManager table = doc.getImageManager();
		int len = master.getShapes().getCount();
		
		boolean bg = master.isLocked();
		
		for(int i=0; i<len; i++){
			Shape2 preShape = master.getShapes().getShape(i);
			
			if(preShape instanceof GroupShape){
				convertGroupShapes((GroupShape)preShape, slide, stream, table, bg);
			}else{
				
				//Fill picture
				int nBIPID = preShape.getFillFormat().getBlipId();
				if(nBIPID > 0){
				
					BlipStoreEntryRecord record = slide.getBlip(nBIPID);
					if(record != null){
						convertPictureData(table, record, stream, nBIPID, bg);
					}
				}
				
				//Line picture..
				int nLineBIPID = preShape.getLineFormat().getBlipId();
				if(nLineBIPID > 0 ){
					BlipStoreEntryRecord record = slide.getBlip(nLineBIPID);
					if(record != null){
						convertPictureData(table, record, stream, nLineBIPID, bg);
					}
				}

				//PictureFormat
				int nImage = preShape.getPictureFormat().getBlipId();
				
				if(nImage > 0){
					
					BlipStoreEntryRecord record = slide.getBlip(nImage);
					
					if(record != null){
						convertPictureData(table, record, stream, nImage, bg);
						
					}
				}else{
					// Only for top-level shapes: a shape without a picture blip has its alternate
					// id reset to 0.
					if (preShape.getPictureFormat().getAltId() != 0) {
						// workaround for a picture that has no image
						preShape.getPictureFormat().setAltId(0);
					}
				}
			}
			//setBounds
			RectShapeStyle rectStyle = (RectShapeStyle)preShape.getStyle();
			Rectangle bounds = rectStyle.getBounds();
			
			applyShapeBounds(preShape, bounds, null);
						
			if(preShape instanceof MediaAutoShape){
				Integer id = ((MediaAutoShape)preShape).getMediaId();
				// The external object was registered earlier by applyActions; this lookup may
				// return null when nothing was stored under the id.
				ExternalTarget extraValue = doc.getExternalObject(id);
				doc.getMediaSupport().registerExternal(id, (MediaAutoShape)preShape, extraValue);
			}

		}

		// The root shape tree's fill picture is loaded after every shape, and finish is called
		// last.
		int nImage = master.getRootShapeTree().getFillFormat().getBlipId();
		if(nImage > 0){
			BlipStoreEntryRecord record = slide.getBlip(nImage);
			if(record != null){
				convertPictureData(table, record, stream, nImage, bg);
			}
		}
		
		master.finish();
	}
	
	/**
	 * When the rotation needs a swap, the width and height are swapped, along with any rectangle
	 * stored under PPT_BOUNDS_KEY. A top-level shape then gets absolute bounds, and a child gets
	 * bounds relative to its enclosing group's rectangle.
	 */
	private void applyShapeBounds(Shape2 shape, Rectangle bounds, Rectangle enclosing){
		double rotate = shape.getRotation();
		Rectangle noneRotateBounds = new Rectangle(bounds);
		if(RotationUtil.needsSwap(rotate)){
			//Rotate bounds
			RotationUtil.swap(noneRotateBounds);
			
			if( shape.hasProperty(PPT_BOUNDS_KEY)){
				Rectangle temp = (Rectangle) shape.getProperty(PPT_BOUNDS_KEY);
				RotationUtil.swap(temp);
				shape.setProperty(PPT_BOUNDS_KEY, new Rectangle(temp));
			}
			
			
			if(enclosing == null){
				shape.setStyle(new RectShapeStyle(noneRotateBounds));
			}else {
				//apply Child bounds
				shape.setStyle(new ShapeBounds(RectangleUtil.toRelative(enclosing, noneRotateBounds)));
			}
		}
		// Children are placed relative to the group's rectangle after any swap, and the group then
		// receives a fresh list built from those children.
		if(shape instanceof GroupShape){
			ArrayShapeList children = ((GroupShape) shape).getChildren();
			for(int i=0; i<children.getCount(); i++){
				Shape2 child = children.getShape(i);
				applyShapeBounds(child, ShowViewerUtils.getShapeBounds(child), noneRotateBounds);
			}
			// the children placed, a table builds its grid from them
			((GroupShape) shape).attachShapes(new ArrayShapeList(children));
		}		
	}
	
	/**
	 * Same picture loading as convertShapes, applied recursively inside groups, without the
	 * alternate id reset, bounds or media registration.
	 */
	private void convertGroupShapes(GroupShape shapes, SlideShapeRecord slide, IStream stream, ImageManager table, boolean bg){
		int len = shapes.getShapes().getCount();
		
		for(int i=0; i<len; i++){
			Shape2 preShape = shapes.getShapes().getShape(i);
			
			if(preShape instanceof GroupShape){
				convertGroupShapes((GroupShape)preShape, slide, stream, table, bg);
			}else{
				//Fill picture
				int nBIPID = preShape.getFillFormat().getBlipId();
				if(nBIPID > 0){
				
					BlipStoreEntryRecord record = slide.getBlip(nBIPID);
					if(record != null){
						convertPictureData(table, record, stream, nBIPID, bg);
					}
				}
				
				//Line picture..
				int nLineBIPID = preShape.getLineFormat().getBlipId();
				if(nLineBIPID > 0 ){
					BlipStoreEntryRecord record = slide.getBlip(nLineBIPID);
					if(record != null){
						convertPictureData(table, record, stream, nLineBIPID, bg);
					}
				}

				//PictureFormat
				int nImage = preShape.getPictureFormat().getBlipId();
				
				if(nImage > 0){
					
					BlipStoreEntryRecord record = slide.getBlip(nImage);
					
					if(record != null){
						convertPictureData(table, record, stream, nImage, bg);
						
					}
				}
			}

		}
	}


    /**
     * A zero length, or a blip that ends past the stream, stores an empty entry with type -1. For
     * example, an offset of 900 plus a length of 200 in a 1000-byte stream gives 1100, which
     * exceeds 1000.
     */
    private void convertPictureData(ImageManager table, BlipStoreEntryRecord record,
			IStream stream, int bipIndex, boolean bg) {
		
    	try{
			if(record.length == 0){
				table.putImage(bipIndex, -1, null);
				return;
			}
			if (stream.length() < record.offset + record.length) {
				table.putImage(bipIndex, -1, null);//empty image
				return;
			}
			
			stream.seek(record.offset);
			byte[] bytes = new byte[(int)record.length];
			stream.read(bytes);//Raw data.
			FBCBody body = new FBCBody(bytes);
			// Only the first record in the bytes is parsed; any other record type leaves the table
			// unchanged. Any exception is logged, and the conversion goes on.
			FilterRecord record2 = body.readRecord();
			if(record2 instanceof BlipRecord || record2 instanceof MetafileBlipRecord){
				record.setData((BlipRecord)record2);
				table.putImage(bipIndex, ((BlipRecord)record2).getPicture(), record.getData());
				
			}
    	}catch(Exception e){
			ShowLog.warn(e);
    	}
    	
	}
    
	/**
	 * Runs only when USE_XSHOW is off, and adds a flag for each feature found: 64 for a sound
	 * table, 128 for custom shows, and 512 or 1024 when the action container holds a 4109 or 4103
	 * child.
	 */
	private void applyPresentationFlags(Presentation doc, SlideShapeRecord slide) {

		if( ShowDebug.USE_XSHOW ){
			return;
		}
		
		if (slide.findChild(2020) != null) {
			doc.addImportFlags(64);
		}
		if (slide.findChild(1040) != null) {
			doc.addImportFlags(128);
		}
		ContainerRecord action = (ContainerRecord)slide.findChild(1033);
		if (action != null) {
			if(action.getChild(4109) != null){
				doc.addImportFlags(512);
			}
			if(action.getChild(4103) != null){
				doc.addImportFlags(1024);
			}
		}		
		
	}
    

	/**
	 * Walks 5000, then 5002, then 5003 in the sheet's timing. Each 5003 group with a 12000 child
	 * adds flag 32, and, when USE_XSHOW is off, each group with a 61764 child adds flag 1.
	 */
	protected void applySheetImportFlags(Presentation doc, ContainerRecord master) {
		ContainerRecord timingContainer = (ContainerRecord)master.getChild(5000);
		if (timingContainer == null) {
			return;
		}

		FilterRecord[] atoms = timingContainer.getChildren();
		for (int i = 0; i < timingContainer.getChildCount(); i++) {
			if(atoms[i].getType() == 5002){
				
				ContainerRecord con = (ContainerRecord)atoms[i];
				
				FilterRecord[] prop = con.getChildren();
				for(int j=0; j<con.getChildCount(); j++){
					if(prop[j].getType() == 5003){
					
						ContainerRecord group = (ContainerRecord)prop[j];
						
						if ((ContainerRecord)group.getChild(12000) != null) {
							doc.addImportFlags(32);
						}
						
						if ( !ShowDebug.USE_XSHOW ){
							if ((ContainerRecord)group.getChild(61764) != null) {
								doc.addImportFlags(1);
							}
						}
					}
				}
				
			}
		}	
	}
}
