package com.tf.showviewer.doc.anim;

/**
 * Abstract representation of the list of DocElement
 * 
 *
 */
public abstract class DocElementList extends DocElement {
	
	/**
	 * Creates a list element with the given name
	 * 
	 * @param name name of the element
	 */
	public DocElementList(String name) {
		super(name);
	}
	
	/**
	 * Gets the child at a given position
	 * 
	 * @param position position of the child
	 * @return DocElement
	 */
	public DocElement getChildAt(int position) {
		// Throws IndexOutOfBoundsException for a bad position.
		return getChild(position);
	}
	
	/**
	 * Gets the number of children
	 * 
	 * @return number the number of children
	 */
	public int countChildren() {
		return getChildCount();
	}
	
	/**
	 * Checks whether list has no children
	 * 
	 * @return <code>true</code> if list has no children
	 */
	public boolean hasNoChildren() {
		// True for zero children; hasChildren gives the same answer negated.
		return countChildren() < 1;
	}
	
	/**
	 * Adds a child node to the list
	 * 
	 * @param child
	 *            the child to append of list.
	 */
	public void appendChild(DocElement child) {
		// A null child throws DocException.
		super.addChild(child);
	}
	
	/**
	 * Removes the child from list
	 * 
	 * @param child
	 *            the child to remove
	 */
	public void removeChildNode(DocElement child) {
		// Matching uses equals, as in DocElement.removeChild.
		super.removeChild(child);
	}
	
}
