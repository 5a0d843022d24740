package com.tf.showviewer.doc;

import com.tf.drawing.Shape2;
import com.tf.drawing.filter.DrawingFilter;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.text.DocumentModel;
import javax.swing.text.Style;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.util.DrawingModelUtil;
import com.tf.showviewer.filter.binary.record.ColorSchemeRecord;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class maintains the set of drawing shapes which represents a slide,
 * together with its text styles and color schemes.
 */
public class ShapeSlot extends ShowModel {

    /**
     * Cached list of Integer slide indexes; null means it must be rebuilt by getSlideIds.
     */
    protected ArrayList slideIds = null;    /// maintains slide IDs used by master.
    
    private ArrayList filters = new ArrayList();
    /**
     * Zero doubles as "no master", so hasMaster() is false for a master id of 0.
     */
    private int masterId = 0;   /// 0 when the slide has no master.
    /**
     * Keyed by the text type as a String, for example "1" for type 1, so lookups must use
     * String.valueOf.
     */
    private Hashtable textStyles = new Hashtable();
    private ArrayList colorSchemes = new ArrayList(); 

    /**
     * create uninitialized instance.
     */
    public ShapeSlot() {
    }
    
    public ShapeSlot(Presentation container, int viewValue) {
        super(container);
        initialize(viewValue);
    }

    /**
     * @return the last shape whose placeholder type is the given one
     */
    private Shape2 findShapeByType(int idx) {
        // The loop does not stop at the first match, so with duplicate placeholder types the last
        // one in shape order wins.
        Shape2 shape2 = null;
        for (int i=0; i < shapes.getShapeCount(); i++) {
            Shape2 tempShape = shapes.getShape(i);
            if (DrawingModelUtil.getPlaceholderType(tempShape) == idx) {
                shape2 = tempShape;
            }
        }
        return shape2;
    }
    
    /**
     * @return the title shape
     */
    public Shape2 getTitle() {
        return findShapeByType(0);
    }

    /**
     * @return the body shape
     */
    public Shape2 getBody() {
        return findShapeByType(1);
    }
    
    /**
     * @return whether this slide is notes or not.
     */
    public boolean isNotes() {
        return false;
    }

    public boolean isSlide() {
        return true;
    }
    
    /**
     * Dropping the list forces the next getSlideIds call to rescan the presentation.
     */
    public void clearSlideIds(){
            if(slideIds != null){
                slideIds.clear();
                slideIds = null;
            }
    }
    
    /**
     * get slide ids related with this master.
     * note : slide IDs are cached.
     * @return slide id list
     */
    public ArrayList getSlideIds() {
        
        // The cache is built once and is not refreshed when slides are added or removed; callers
        // clear it with clearSlideIds.
        if (slideIds == null) {
            
            slideIds = new ArrayList();
            int size = container.getSlideCount(); 
            for (int i = 0; i < size; i++) {
                // A slide belongs to this master when its view value equals this master's index.
                if (container.getSlide(i).getViewValue() == getIndex()) {
                    slideIds.add(new Integer(container.getSlide(i).getIndex()));
                }
            }
        }
        
        return slideIds;
    }

    public void addFilter(DrawingFilter filter) {
        filters.add(filter);
    }

    public ArrayList getFilters() {
        return filters;
    }
    
	public boolean hasMaster() {
		if (masterId != 0) {
			return true;
		} else {
			return false;
		}
	}
    
    /**
     * @return id of master for this slide.
     */
    public int getMasterId() {
        return masterId;
    }

    public void setMasterId(int master) {
        masterId = master;
    }

    public ShapeSlot getMaster() {
        return container.findMasterById(masterId);
    }
    
    /**
     * insert a new text style.
     * @param textStyle DocumentModel
     * @param textType the styles type.(title, body, other, several quarters, several halfs,...)
     */    
	public void putTextStyle(DocumentModel textStyle, int textType) {
		// A second call with the same type replaces the earlier style.
		textStyles.put(String.valueOf(textType), textStyle);
	}
    
    
	
    /**
     * get the style by the text type and level.
     * @param textType the text's type.
     * @param level the text's level. Zero-based index.
     */	
	public Style getStyle(int textType, int level) {
		
		DocumentModel model = findTextStyle(textType);
		if(model != null){
			// Levels outside 0 to 4 map to an empty level name.
			String strLevel = getLevelName(level);
			return model.getStyle(strLevel);
		}
		
		return null;
	}

    /**
     * @return the text style of the given text type; type 4 (other) uses the presentation's default.
     */
	public DocumentModel findTextStyle(int textType) {
		
		// Type 4 never reads textStyles, so putTextStyle with type 4 has no effect on lookups.
		if (textType == 4) {
			return container.getDefaultTextStyle();
        } else {
            return (DocumentModel) textStyles.get(String.valueOf(textType));
        }
        
	}

    /**
     * set the master to this slide.
     * @param master ShapeSlot will be the master of this slide.
     */
    public void linkToMaster(ShapeSlot master) {
        
        // A master without an index takes this slide's index plus one, for example 7 becomes 8,
        // and then both refer to the same id.
        if (master.getIndex() == 0) {
            
            masterId = getIndex() + 1;
            master.setIndex(masterId);
            
        } else {
            masterId = master.getIndex();
        }
        
        // The list comes from the cache, so it may reflect slides as they were when it was last
        // built.
        ArrayList idList = getSlideIds(); 
        
        for (int i = 0; i < idList.size(); i++) {
            ShowModel slide = container.findSlideById(
                    ((Integer) idList.get(i)).intValue());
            
            // Only slides whose settings value is 0 follow the new master; the others keep their
            // view value.
            if (slide.getSettingsValue() == 0) {
                slide.setViewValue(master.getIndex());
            }
        }

    }
    
    /**
     * remove the master of this slide.
     * @param master the master whose slides are moved to this slide.
     */
    public void unlinkFromMaster(ShapeSlot master) {
        
        // The loop calls findSlideById for each cached id and uses the result directly, so every
        // id must still resolve to a slide.
        ArrayList slides = master.getSlideIds(); 
        int size = slides.size();
        
        for (int i = 0; i < size; i++) {
            int sid = ((Integer)slides.get(i)).intValue();
            container.findSlideById(sid).setViewValue(getIndex());
        }
        
        // The master id is cleared only after the slides have been reassigned to this slide.
        masterId = 0;
    }

    /**
     * @return colorSchemes
     */
    public ArrayList getColorSchemes() {
        return colorSchemes;
    }

    /**
     * @param colorSchemes Set colorSchemes.
     */
    public void setColorSchemes(ArrayList colorSchemes) {
        this.colorSchemes = colorSchemes;
    }
    
    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public Shape2 getRootShape() {
        return rootShape;
    }
    
    @Override
    public ColorSchemeRecord getColorScheme() {
        return colorScheme;
    }
    
    public void copyFrom(ShapeSlot source) {
        // Color schemes are cloned so that later edits on either slot do not affect the other.
        super.setSlideTransition(source);
        copyColorSchemes(source);
        
        Shape2 shape = getTitle();
        if (shape != null && source.getTitle() != null) {
            shape.setBounds(source.getTitle().getBounds());
        }
        shape = getBody();
        if (shape != null && source.getBody() != null) {
            shape.setBounds(source.getBody().getBounds());
        }
        
        // default text styles
        textStyles.clear();
        
        // Every listed type must exist on the source; findTextStyle returning null would fail on
        // copy().
        putTextStyle(source.findTextStyle(0).copy(), 0);
        putTextStyle(source.findTextStyle(1).copy(), 1);
        putTextStyle(source.findTextStyle(2).copy(), 2);
        putTextStyle(source.findTextStyle(5).copy(), 5);
        putTextStyle(source.findTextStyle(6).copy(), 6);
        putTextStyle(source.findTextStyle(7).copy(), 7);
        putTextStyle(source.findTextStyle(8).copy(), 8);

        // Fonts are copied after the styles have been replaced, so they are written into the new
        // copies. Type 4 comes last and goes through the presentation default.
        copyStyles(0, source.container, source);
        copyStyles(1, source.container, source);
        copyStyles(2, source.container, source);
        copyStyles(5, source.container, source);
        copyStyles(6, source.container, source);
        copyStyles(7, source.container, source);
        copyStyles(8, source.container, source);
        copyStyles(4, source.container, source);
    }
    
    /**
     * Title types 0 and 6 copy one level; the other types copy five, levels 0 to 4.
     */
    private void copyStyles(int type, Presentation presentation, ShapeSlot source) {
        int len;
        // title types have a single level
        if (type == 0 || type == 6) {
            len = 1;
        } else {
            len = 5;
        }
        for (int i = 0; i < len; i++) {
            Style sourceLevelStyle = source.getStyle(type, i);
            Style levelStyle = getStyle(type, i);
            copyStyle(levelStyle, sourceLevelStyle, presentation, source);
        }
    }

    private void copyStyle(Style destStyle,
                           Style sourceStyle,
                           Presentation presentation,
                           ShapeSlot source)
    {
        // Font indexes are resolved to a face name through the given presentation and then back to
        // an index in this slot's container, because the two tables may number fonts differently.
        if (sourceStyle.isDefined(TextAttributes.FONT_INDEX_LATIN)) {
            String face
                = presentation.getString(TextAttributes.getFontIndex(sourceStyle));
            TextAttributes.setFontIndexLatin(destStyle, container.getFontIndex(face));
        }
        if (sourceStyle.isDefined(TextAttributes.FONT_INDEX_ASIA)) {
            String face
                = presentation.getString(TextAttributes.getFontIndexAsia(sourceStyle));
            TextAttributes.setFontIndexAsia(destStyle, container.getFontIndex(face));
        }
        if (sourceStyle.isDefined(TextAttributes.FONT_INDEX_CS)) {
            String face
                = presentation.getString(TextAttributes.getFontIndexCs(sourceStyle));
            TextAttributes.setFontIndexCs(destStyle, container.getFontIndex(face));
        }
        if (sourceStyle.isDefined(TextAttributes.FONT_INDEX_SYMBOL)) {
            String face
                = presentation.getString(TextAttributes.getFontIndexSymbol(sourceStyle));
            TextAttributes.setFontIndexSymbol(destStyle, container.getFontIndex(face));
        }
        if (sourceStyle.isDefined(TextAttributes.BULLET_FONT_INDEX)) {
            String face
                = presentation.getString(TextAttributes.getBulletFontIndex(sourceStyle));
            TextAttributes.setBulletFontIndex(destStyle, container.getFontIndex(face));
        }
    }
    
    private void copyColorSchemes(ShapeSlot source) {
        // Existing schemes are discarded, not merged.
        colorSchemes.clear();
        ArrayList schemes = source.getColorSchemes();
        for (int i = 0; i < schemes.size(); i++) {
            ColorSchemeRecord scheme = (ColorSchemeRecord)schemes.get(i);
            colorSchemes.add(scheme.clone());
        }
    }

    public void dumpStyles() {
        // 각 TextType의 Style을 출력함.
        for (Enumeration ht = textStyles.keys();ht.hasMoreElements();) {
            Object htKey = ht.nextElement();
            Object htValue = textStyles.get(htKey);
            // Keys are parsed back to int; this relies on every key having been stored with
            // String.valueOf.
            ShowLog.info(" @@@@@@@@@@@@@@@@@@ text type : "+getTypeName(Integer.valueOf((String)htKey).intValue())+"]");
            
            DocumentModel txStyle = (DocumentModel)htValue;
            for (Enumeration e = txStyle.keys();e.hasMoreElements();) {
                Object key = e.nextElement();
                Style value = txStyle.getStyle((String)key);
                
                ShowLog.info(" ["+key+"]");
                
                // 하나의 text type 하위에 속하는 각 style을 출력함.
                ShowLog.info(value.toString());

                ShowLog.info("parent style : "+value.getResolveParent());
            }
            
            ShowLog.info(" ");

            // 각 TextType별 level값의 왼쪽 여백을 출력함.
            float[] leftMargin = txStyle.getLevelValues();

			for(int i=0 ; i<leftMargin.length; i++){
				ShowLog.info(" left level "+i+"]"+leftMargin[i]);
			}
			
			ShowLog.info(" ");
			// text style과 일치하는 color table을 출력함.
			Color[] colorTable = getColorScheme().getColors();
			for(int i=0 ; i< colorTable.length ; i++){
				ShowLog.info(" Color scheme "+i+"]"+colorTable[i]);				
			}
        }
    }

	public String getTypeName(int type){
		String typeName = " Not Defined ";
		
		switch(type){
			case 2 : return "Notes";
			case 4 : return "Other";
			case 0 : return "Title";
			case 1 : return "Body";
			case 5 : return "Centerbody";
			case 7 : return "Halfbody";
			case 8 : return "Quarterbody";
			case 6 : return "Centertitle";
		}
		
		return typeName;
	}
	
	public static String getLevelName(int level){
		// Unknown levels give "", which matches no named level style.
		String str = "";
		
		switch (level) {
		case 0: str = "level0";
			break;
		case 1: str = "level1";
			break;
		case 2: str = "level2";
			break;
		case 3: str = "level3";
			break;
		case 4: str = "level4";
			break;
		default: break;
		}
		
		return str;
	}


	/**
	 * @return the level style name (same as {@link #getLevelName(int)})
	 */
	public static String levelStyleName(int level) {
		return getLevelName(level);
	}

	public DocumentModel getTextStyles(int textType) {
		return findTextStyle(textType);
	}

	public void setTextStyles(DocumentModel textStyle, int textType) {
		putTextStyle(textStyle, textType);
	}

	/**
	 * @return the id slides use to follow this master or layout
	 */
	public int getMasterIndex() {
		return getIndex();
	}

	/**
	 * @return the background shape: the root shape
	 */
	public Shape2 getBackground() {
		return getRootShape();
	}

	/**
	 * Takes the given shape (a layout's master's, when the layout follows its background) as
	 * the background shape.
	 */
	public void setBackground(Shape2 background) {
		setRootShape(background);
	}

	public ArrayList getBackgroundShapes() {
		return backgroundShapes;
	}

	public void setBackgroundShapes(ArrayList backgroundShapes) {
		this.backgroundShapes = backgroundShapes;
	}

	public Object getMasterProperties() {
		return masterProperties;
	}

	public void setMasterProperties(Object masterProperties) {
		this.masterProperties = masterProperties;
	}

	/**
	 * Brings the master up to date after its shapes were replaced: the cached slide ids are
	 * dropped and every shape gets this master as its parent.
	 */
	public void updateLayout() {
		clearSlideIds();
		finish();
	}

	/**
	 * Logs the master's id, shape count and text styles.
	 */
	public void dump() {
		ShowLog.info(" id : " + getIndex() + " view value : " + getViewValue()
				+ " shapes : " + shapes.size());
		dumpStyles();
	}

	private ArrayList backgroundShapes = new ArrayList();

	private Object masterProperties;

	/**
	 * @return the shape whose bounds the layouts of slides are placed in: the body placeholder
	 */
	public Shape2 getLayoutShape() {
		return getBody();
	}

	/**
	 * @return whether this master is the title master (the master of title slides)
	 */
	public boolean isTitleMaster() {
		return getSettingsValue() == ShapeProvider.LAYOUT_TITLE_MASTER;
	}
}
