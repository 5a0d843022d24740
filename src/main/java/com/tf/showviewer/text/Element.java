package com.tf.showviewer.text;

/**
 * An interface to an element (similar to what is known as a tree node in the
 * Swing tree support) which represents the structure of a document.
 */
public interface Element {

    /**
     * Returns the source this element belongs to.
     */
    TextSource getElementAttributes();
    
    /**
     * Returns the parent element.
     */
    Element getParentElement(); 

    /**
     * Returns the name of the element.
     */
    String getElementName();
    
	/**
	 * Returns the attributes of the element.
	 */
	AttributeReader getAttributes();

	/**
	 * Returns the document offset at which this Element begins. The 
	 * range is given with the lower offset inclusive and the 
	 * upper offset exclusive (i.e. [startOffset,endOffset)).
	 */
	int getStartOffset();
 
    /**
     * Returns Element End offset.
     */
    int getEndOffset();

	/**
	 * Returns the index of the child element containing pos
	 * @param pos
	 * @return the child index
	 */
	int getElementIndex(int pos);
     
    /**
    * Returns the number of child elements.
    *
    * @return the number of child elements >= 0
    */
    int getElementCount();

    /**
     * Returns the child element at the given index.
     *
     * @param index the child index
     * @return the child element
     */
    Element getElement(int index);

    /**
     * Returns true if the Element is a leaf,
     * false otherwise.
     *
     * @return true if this is a leaf element
     */
    boolean isLeaf();	
}
