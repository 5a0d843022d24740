package com.tf.showviewer.doc.table;

import com.tf.drawing.LineFormat;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.MutableAttributeSet;

import java.util.Arrays;

import javax.swing.undo.UndoableEdit;

/**
 * A node in a tree of cell attribute editors. Each node holds its own
 * attributes and may have child nodes.
 */
public class CellAttributeEditor implements AttributeKeys {
	
	/**
	 * Shared hidden line format. Every user sees this same instance, so it must not be modified.
	 */
	protected static final LineFormat DEFAULT_ATTRIBUTES = new LineFormat();
	 static {
		 DEFAULT_ATTRIBUTES.setVisible(false);
	 }

	private MutableAttributeSet attributes = new SimpleAttributeSet();

	private CellAttributeEditor parent;

	private CellAttributeEditor[] children;

	/**
	 * Creates an empty <code>CellAttributeEditor</code>.
	 */
	protected CellAttributeEditor(CellAttributeEditor parent) {
		this.parent = parent;
	}

	protected CellAttributeEditor(CellAttributeEditor parent,
			AttributeSet reader) {
		this(parent);
		attributes.addAttributes(reader);
	}

	/**
	 * @return The parent to this <code>CellAttributeEditor</code>.
	 */
	protected CellAttributeEditor getParent() {
		return parent;
	}
	/**
	 * Gets the child <code>CellAttributeEditor</code> for the specified <code>index</code>.
	 * @param index
	 * @return The child CellAttributeEditor.
	 */
	protected CellAttributeEditor getChild(int index) {
		return children[index];
	}
	/**
	 * Returns the number of children of this <code>CellAttributeEditor</code>.
	 */
	protected int getChildCount() {
		return children.length;
	}

	/**
	 * The array is stored by reference, not copied, so later changes the caller makes to it show
	 * up here.
	 */
	protected UndoableEdit setChildren(CellAttributeEditor[] newChildren) {
		CellArrayUndoEdit edit = new CellArrayUndoEdit(this, newChildren, null);
		children = newChildren;
		return edit;
	}

	////////////////////////////////////
	////////    ATTRIBUTES
	////////////////////////////////////
	
	/**
	 * Gets the attribute for the specified <code>key</code>.
	 * @param key
	 * @return The attribute.
	 */
	protected Object getAttribute(Object key) {
		return attributes.getAttribute(key);
	}

	protected UndoableEdit setAttribute(Object key, Object value) { 
		// Returns null when the value is unchanged, so callers must accept a null edit;
		// CompoundEdit2.addEdit skips it.
		if (value != null && value.equals(getAttribute(key))) {
			return null;
		}
		PropertyUndoableEdit edit = new PropertyUndoableEdit(this, key, value, null);
		attributes.addAttribute(key, value);
		return edit;
	}

	////////////////////////////////////
	////////    SIBLING METHODS
	////////////////////////////////////
	
	/**
	 * Returns the <code>CellAttributeEditor</code>'s next sibling.
	 * @return The next sibling.
	 * @see <code>getPreviousSibling()</code>
	 */
	protected CellAttributeEditor getNextSibling() {
		// Siblings are found by identity among the parent's children. Returns null for the last
		// child, for a root, or for a node absent from its parent.
		if (parent == null) {
			return null;
		}
		for (int i = 0; i < parent.getChildCount() - 1; i++) {
			if (parent.getChild(i) == this) {
				return parent.getChild(i + 1);
			}
		}
		return null;
	}

	/**
	 * Returns the <code>CellAttributeEditor</code>'s previous sibling.
	 * @return The previous sibling.
	 * @see <code>getNextSibling()</code>
	 */
	protected CellAttributeEditor getPreviousSibling() {
		if (parent == null) {
			return null;
		}
		for (int i = 1; i < parent.getChildCount(); i++) {
			if (parent.getChild(i) == this) {
				return parent.getChild(i - 1);
			}
		}
		return null;
	}

	////////////////////////////////////
	////////    CLONING / COPY METHODS
	////////////////////////////////////
	
	public CellAttributeEditor copy() {
		CellAttributeEditor node = null;
		try {
			node = (CellAttributeEditor) super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
		// Attributes are cloned, but the new child array holds the same child nodes, so children
		// are shared with the original.
		node.attributes = (MutableAttributeSet) attributes.copyAttributes();
		if (children != null) {
			node.children = new CellAttributeEditor[children.length];
			System.arraycopy(children, 0, node.children, 0, children.length);
		}
		return node;
	}
	
	////////////////////////////
	////////    MISC   /////////
	////////////////////////////
	
	public LineFormat getBorder(Object border) {
		return (LineFormat)attributes.getAttribute(border);
	}
	
	public int getInt(Object attr){
		Integer value = (Integer) attributes.getAttribute(attr);
		// A missing attribute yields UNSET (-1). A value that is not an Integer throws
		// ClassCastException.
		return value!=null?value:UNSET;
	}
	
	////////////////////////////////////
	////////    EQUALITY METHODS
	////////////////////////////////////

	public boolean attributesEqual(CellAttributeEditor other) {
		return attributes.equals(other.attributes);
	}
	
	public boolean childrenEqual(CellAttributeEditor other) {
		return Arrays.equals(children, other.children);
	}
	
	public boolean equals(Object obj) {
		// An exact class match is required, so a subclass instance never equals a base instance.
		if (obj.getClass().equals(getClass()) && obj instanceof CellAttributeEditor) {
			CellAttributeEditor other = (CellAttributeEditor) obj;
			if(!attributesEqual(other))
				return false;
			if(!childrenEqual(other))
				return false;
		} else return false;
		
		return true;
	}

	/////////////////////////////////////////////////////
	////////    PACKAGE ACCESS TO PRIVATE STATE
	/////////////////////////////////////////////////////
	
	static CellAttributeEditor[] getCells(CellAttributeEditor node) {
		return node.children;
	}

	/**
	 * Replaces the children without creating an undo edit, unlike setChildren.
	 */
	static CellAttributeEditor[] setCells(CellAttributeEditor node, CellAttributeEditor[] children) {
		node.children = children;
		return children;
	}

	static MutableAttributeSet attributesOf(CellAttributeEditor node) {
		return node.attributes;
	}

}
