package com.tf.showviewer.doc;

import java.util.Arrays;

/**
 * ShapeOrder is a class for supporting the shape order type.
 */
public class ShapeOrder {
    private int type;
    private int[] placeholders;

    /**
     *  default order.
     */
    public ShapeOrder() {
        // The default is a blank layout with no placeholders.
        this(ShapeProvider.LAYOUT_BLANK, null);
    }

    public ShapeOrder(int type, int[] placeholders) {
        setType(type);
        setPlaceholders(placeholders);
    }

    /**
     *  type of layout.
     */
    public int getType() {
        return type;
    }

    /**
     * @return the layout type (same as {@link #getType()})
     */
    public int getMode() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int[] getPlaceholders() {
        return placeholders;
    }

    /**
     * The array is kept by reference, so changing it later also changes this order.
     */
    public void setPlaceholders(int[] placeholders) {
        this.placeholders = placeholders;
    }

    /**
     *  i'th placeholders.
     * @param i index of the placeholder
     * @return the i'th placeholder, or 0 if there is none
     */
    public int getPlaceholderType(int i) {
        // An out-of-range index or a null array yields 0 instead of throwing.
        int result = 0;

        if (placeholders != null && 0 <= i && i < placeholders.length) {
            result = placeholders[i];
        }

        return result;
    }

    /**
     *  the count of placeholders
     * @return the count of placeholders
     */
    public int getCount() {
        int result = 0;

        if (placeholders != null) {
            result = placeholders.length;
        }

        return result;
    }

    /**
     *  whether the defined placeholder is included in the order.
     * @param ph placeholder to look for
     * @return correctness
     */
    public boolean containsType(int ph) {
        boolean result = false;

        if (placeholders != null) {
            for (int i = 0; i < placeholders.length; i++) {
                if (ph == placeholders[i]) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }
    
    /**
	 * Compares the type and the placeholder array instead of the instance object.
	 */
	@Override
	public boolean equals(Object object) {
		// Identity is checked first; when it fails, orders are compared by type and placeholder
		// contents.
		boolean result = super.equals(object);
		
		if(!result && object instanceof ShapeOrder){
			ShapeOrder comparing = (ShapeOrder)object;
			// Two orders with null placeholders and the same type compare equal.
			result = (type == comparing.type) & Arrays.equals(placeholders, comparing.placeholders);
		}
		
		return result;
	}
	
    @Override
    public Object clone() {
		// The placeholder array is deep-copied so the clone does not share it with the shared
		// constants.
		int[] clonedPlcs = null;
		if(placeholders != null){
			clonedPlcs = new int[placeholders.length];
			System.arraycopy(placeholders, 0, clonedPlcs, 0, placeholders.length);
		}
		
		return new ShapeOrder(type, clonedPlcs);
    }

    @Override
    public String toString() {
	  // Only three layouts have names; every other layout prints as "layout_other".
	  String typeStr;
	  
	  if(equals(DocumentType.ORDER_TITLE_SLIDE))
		  typeStr= "titleSlide";
	  else if(equals(DocumentType.ORDER_TITLE_AND_TEXT))
		  typeStr= "titleAndText";
	  else if(equals(DocumentType.ORDER_TITLE_AND_2_COLUMN_TEXT))
		  typeStr= "titleAnd2ColumnText";
	  else
		  typeStr= "other";
	  
	  return "layout_"+typeStr;
    }

}
