package com.tf.showviewer.doc.anim;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents an XML Marker with name, attributes and child markers
 * 
 */
public class DocElement extends DocNode {
	/**
	 * The parent component, i.e. it can be set to null when the node is root
	 */
	private DocElement parent;

	/**
	 * The list of child nodes
	 */
	private final List children;

	/**
	 * The map of XML attributes
	 */
	private final DocAttributeMap attributes;

	/**
	 * Stores the text context of this element. This attribute may be set to
	 * <code>null</code>.
	 */
	private DocTextNode textNode;

	/**
	 * Creates an instance of a given name
	 * 
	 * @param name the name of this doc element.
	 */
	public DocElement(String name) {
		// The element starts with no parent; the parent link is set only when another element
		// adopts it through addChild, insertChild or setChildAt.
		this(name, null);
	}

	/**
	 * Creates an instance of a given name and parent.
	 * 
	 * @param name
	 *            the name of this doc element.
	 * @param parent
	 *            the parent of this element (can be null).
	 */
	public DocElement(String name, DocElement parent) {
		super(name);

		// This runs before children and attributes are assigned, but addChild only touches the
		// parent's list and this element's parent field, so the order is harmless.
		if (parent != null) {
			parent.addChild(this);
		}

		this.children = new ArrayList();
		this.attributes = new DocAttributeMap();
	}

	/**
	 * Gets the parent
	 * 
	 * @return DocElement parent
	 */
	public DocElement getParent() {
		return this.parent;
	}

	/**
	 * Checks whether the parent is set or not (only root element has no parent)
	 * 
	 * @return boolean true if the up exists and not null
	 */
	public boolean hasParent() {
		return this.parent != null;
	}

	/**
	 * Gets the list of child nodes
	 * 
	 * @return List list with all down, can b empty.
	 */
	public List getChildren() {
		// Returns the live backing list; changing it directly skips the parent-link updates.
		return this.children;
	}

	/**
	 * Gets the child in a given position
	 * 
	 * @param index
	 *            zero-based index from the array of children
	 * @return DocElement the child in a given position
	 */
	public DocElement getChild(int index) {
		// Throws IndexOutOfBoundsException for an index outside 0..size-1.
		return (DocElement) this.children.get(index);
	}

	/**
	 * Gets the list of children with a given name
	 * 
	 * @param childName
	 *            name of the down
	 * @return List the list of child nodes with a specified name.
	 */
	public List getChildrenByName(String childName) {
		List filtered = new ArrayList();

		Iterator iterator = this.children.iterator();
		while (iterator.hasNext()) {
			DocElement child = (DocElement) iterator.next();

			// A child named null here would throw a NullPointerException, but DocNode rejects null
			// names.
			if (child.getNodeName().equals(childName)) {
				filtered.add(child);
			}
		}

		return filtered;
	}

	/**
	 * Gets the first child with the given name or null if no such child exists
	 * 
	 * @param childName
	 *            name of the child
	 * @return DocElement doc element from the children or null
	 */
	public DocElement getChildByName(String childName) {
		DocElement child = null;

		Iterator iterator = this.children.iterator();
		while (iterator.hasNext()) {
			DocElement docElement = (DocElement) iterator.next();

			// Only the first match is returned. The typed getters in subclasses rely on this, so a
			// later child with the same name is hidden from them.
			if (docElement.getNodeName().equals(childName)) {
				child = docElement;
				break;
			}
		}

		return child;
	}

	/**
	 * Same as {@link #getChildByName(String)}.
	 */
	public DocElement getChildElement(String childName) {
		return getChildByName(childName);
	}

	/**
	 * Same as {@link #setChildByName(String, DocElement)}.
	 */
	public DocElement setChildElement(String name, DocElement newChild) throws DocException {
		return setChildByName(name, newChild);
	}

	/**
	 * Gets the first child of the element
	 * 
	 * @return DocElement the first child of the element
	 */
	public DocElement getFirstChild() {
		// Throws IndexOutOfBoundsException when the element has no children, rather than returning
		// null.
		return getChild(0);
	}

	/**
	 * Gets the last child of the element
	 * 
	 * @return DocElement the last child of the element
	 */
	public DocElement getLastChild() {
		// With no children this computes getChild(-1), which throws.
		return getChild(getChildCount() - 1);
	}

	/**
	 * Checks whether the node contains at least one down
	 * 
	 * @return boolean true if this doc element has a child; false otherwise.
	 */
	public boolean hasChildren() {
		return !this.children.isEmpty();
	}

	/**
	 * Gets the child count of this element.
	 * 
	 * @return int the number of child.
	 */
	public int getChildCount() {
		return this.children.size();
	}

	/**
	 * Gets the sibling at the given position
	 * 
	 * @param siblingIndex
	 *            the index of the desired sibling.
	 * @return DocElement the sibling, or null if this element has no parent.
	 */
	public DocElement getSiblingAt(int siblingIndex) {
		DocElement sibling = null;

		if (this.parent != null) {
			// A null parent gives null, but a bad index throws rather than returning null.
			sibling = this.parent.getChild(siblingIndex);
		}

		return sibling;
	}

	/**
	 * Gets the previous sibling of this element
	 * 
	 * @return previous sibling or null if this element has no parent
	 */
	public DocElement getPreviousSibling() {
		DocElement sibling = null;

		if (this.parent != null) {
			// indexOf uses equals, so an earlier sibling that is equal to this one yields that
			// sibling's index.
			int index = this.parent.children.indexOf(this);
			// For the first child there is no previous sibling, so null is returned.
			if (index > 0) {
				sibling = this.parent.getChild(index - 1);
			}
		}

		return sibling;
	}

	/**
	 * Gets the next sibling of this element
	 * 
	 * @return next sibling or null if this element has no parent
	 */
	public DocElement getNextSibling() {
		DocElement sibling = null;

		if (this.parent != null) {
			int index = this.parent.children.indexOf(this);
			// For the last child there is no next sibling, so null is returned.
			if (index + 1 < this.parent.getChildCount()) {
				sibling = this.parent.getChild(index + 1);
			}
		}

		return sibling;
	}

	/**
	 * Gets whether this element has a parent that has children.
	 * 
	 * @return Boolean true if the parent exists and has children; false
	 *         otherwise.
	 */
	public boolean hasSiblings() {
		// Whenever a parent is set it holds at least this element, so this reduces to hasParent.
		return this.parent != null && this.parent.hasChildren();
	}

	/**
	 * Gets the list of attributes of this doc element.
	 * 
	 * @return List the list of attributes of an node, can be empty
	 */
	public List getAttributes() {
		// Returns the live attribute list; adding to it directly skips the replace-by-name logic
		// and can create duplicate names.
		return this.attributes.getAttributes();
	}

	/**
	 * Gets an attribute by its name, return null if no such attribute exists
	 * 
	 * @param attributeName the name of the desired attribute.
	 * @return the attribute's value if the attribute exists
	 */
	public Object getAttribute(String attributeName) {
		return getAttributeValue(attributeName);
	}

	/**
	 * Gets an attribute value by its name, return null if no such attribute
	 * exists, note, null value is not distinguished from a nonexistent
	 * attribute
	 * 
	 * @param attributeName the name of the desired attribute.
	 * @return Object if exists
	 */
	public Object getAttributeValue(String attributeName) {
		// Null covers both a missing attribute and a stored null.
		return this.attributes.getValue(attributeName);
	}

	/**
	 * Checks whether this doc element has any attributes.
	 * 
	 * @return boolean returns true if this doc element has any attributes.
	 */
	public boolean hasAttributes() {
		return !this.attributes.isEmpty();
	}

	/**
	 * Returns the text node of this element. The method returns null if this
	 * element does not have any text.
	 * 
	 * @return DocTextNode the value
	 */
	public DocTextNode getTextNode() {
		return this.textNode;
	}

	/**
	 * Gets the text of this element's text node. The method returns the empty
	 * string "" if this element does not have any text.
	 * 
	 * @return Object the value
	 */
	public String getText() {
		String text = "";
		if (this.textNode != null) {
			// The text node itself may hold null text, so this can still return null.
			text = this.textNode.getText();
		}
		return text;
	}

	/**
	 * Sets the parent
	 * 
	 * @param parent
	 *            the parent to set
	 * @return DocElement the old value
	 * @throws DocException
	 */
	private DocElement setParent(DocElement parent) throws DocException {
		DocElement oldParent = this.parent;
		// This only records the new parent; it never removes this element from an old parent's
		// child list.
		this.parent = parent;
		return oldParent;
	}

	/**
	 * Inserts child at a given position
	 * 
	 * @param index
	 *            zero-based index from the array of children
	 * @param child
	 *            the child to be added to tree
	 * @return DocElement the child previously at the given position
	 * @throws DocException
	 */
	public DocElement insertChild(int index, DocElement child) throws DocException {

		// A null child is rejected before the list is touched, so the tree stays unchanged.
		if (child == null) {
			throw new DocException(new IllegalArgumentException());
		}

		// Inserting at index == size, meaning append, has no previous child, so null is
		// returned. The returned element ends up shifted to index + 1.
		DocElement oldChild = index < this.children.size() ? (DocElement) this.children.get(index) : null;
		this.children.add(index, child);
		child.setParent(this);

		return oldChild;
	}

	/**
	 * Adds a new children to the end of the list of children
	 * 
	 * @param newChild
	 *            new node element being added.
	 * @return DocElement child
	 * @throws DocException
	 */
	public DocElement addChild(DocElement newChild) throws DocException {

		if (newChild == null) {
			throw new DocException(new IllegalArgumentException());
		}

		// The child is not detached from a previous parent. Adding it under a second parent leaves
		// it in both child lists, with only the newer one recorded as its parent.
		this.children.add(newChild);
		newChild.setParent(this);

		return newChild;
	}

	/**
	 * Adds a child node to a specific index of the list of children. If the
	 * given <code>newChild</code> is null or an exception had been thrown, this
	 * may cause the tree to be in an inconsistent state.
	 * 
	 * @param index
	 *            zero-based index from the array of children
	 * @param newChild
	 *            node being appended.
	 * @return DocElement the old child node that was replaced.
	 * @throws DocException
	 */
	public DocElement setChildAt(int index, DocElement newChild) throws DocException {
		DocElement oldChild = null;

		// Only an existing slot can be replaced; appending must use addChild.
		if ((index >= 0) && (index < this.children.size())) {
			oldChild = (DocElement) this.children.set(index, newChild);

			if (oldChild != null) {
				// The replaced child is detached so its getParent no longer points here.
				oldChild.setParent(null);
			}

			// A null newChild has already been stored in the list, so this throws a
			// NullPointerException and leaves a null entry in children.
			newChild.setParent(this);
		} else {
			throw new DocException(new IndexOutOfBoundsException());
		}

		return oldChild;
	}

	/**
	 * Sets a child node which has the specified <code>name</code>. If the given
	 * <code>newChild</code> is null or an exception had been thrown, this
	 * may cause the tree to be in an inconsistent state.
	 * 
	 * @param name
	 *            name of the child node to be set at the specified position.
	 * @param newChild
	 *            new child node being added.
	 * @return DocElement the old child node that was replaced.
	 * @throws DocException
	 */
	public DocElement replaceChildByName(String name, DocElement newChild) throws DocException {
		DocElement oldChild = null;
		DocElement child = getChildByName(name);
		// A missing child gives indexOf(null) = -1, which falls through to addChild; the new child
		// is appended at the end.
		int index = this.children.indexOf(child);

		if ((index >= 0) && (index < this.children.size())) {
			// Replacing in place keeps the child's position, which keeps the child order of the
			// XML output stable.
			oldChild = setChildAt(index, newChild);
		} else {
			addChild(newChild);
		}

		return oldChild;
	}

	/**
	 * Sets a child node which has the specified <code>name</code>, or removes
	 * it if <code>newChild</code> is null.
	 * 
	 * @param name
	 *            name of the child node to be set at the specified position.
	 * @param newChild
	 *            new child node being added.
	 * @return DocElement the old child node that was replaced.
	 * @throws DocException 
	 */
	public DocElement setChildByName(String name, DocElement newChild) throws DocException {
		DocElement oldChild;
		// Null is treated as a request to remove, so the typed setters never store null children.
		if (newChild != null) {
			oldChild = replaceChildByName(name, newChild);
		} else {
			oldChild = removeChildByName(name);
		}
		return oldChild;
	}

	/**
	 * Removes the child node in the specified <code>index</code>
	 * 
	 * @param index
	 *            index of the child to be removed.
	 * @return DocElement The previous child; or <code>null</code> if it not exists.
	 * @throws DocException
	 */
	public DocElement removeChildAt(int index) throws DocException {
		// Throws IndexOutOfBoundsException for a bad index; the list never holds null through
		// addChild, so the null check only covers entries put in directly.
		DocElement oldChild = (DocElement) this.children.remove(index);
		if (oldChild != null) {
			oldChild.setParent(null);
		}
		return oldChild;
	}

	/**
	 * Removes the child node which is specified by the given
	 * <code>childToRemove</code>. This implementation does a linear search for
	 * the target child, costing extra <i>O(n)</i> in the best case, where
	 * <i>n</i> is the child count. To avoid extra searching, use
	 * {@link #removeChildAt(int)} instead if you already know the index of the
	 * child to be removed.
	 * 
	 * @param childToRemove
	 *            the child node to be removed
	 * @return DocElement the removed child node.
	 * @throws DocException 
	 */
	public DocElement removeChild(DocElement childToRemove) throws DocException {
		// List.remove uses equals, so it may remove a different child that is equal to this one,
		// while the given object is the one detached and returned. It is returned even when it was
		// not a child.
		this.children.remove(childToRemove);

		if (childToRemove != null) {
			childToRemove.setParent(null);
		}

		return childToRemove;
	}

	/**
	 * Removes the child node which has the specified <code>name</code>
	 * specified by the name of the element.
	 * 
	 * @param name
	 *            name of the child node to be removed.
	 * @return List of the removed child node; or empty list if it not exists.
	 * @throws DocException 
	 */
	public List removeChildrenByName(String name) throws DocException {
		List removedChildren = new ArrayList();

		Iterator iterator = this.children.iterator();
		while (iterator.hasNext()) {
			DocElement child = (DocElement) iterator.next();

			if (child.getNodeName().equals(name)) {
				// This check is always true here, because child was already dereferenced by
				// getNodeName on the line before.
				if (child != null) {
					removedChildren.add(child);
					// Removing through the iterator avoids a ConcurrentModificationException while
					// scanning.
					iterator.remove();
					child.setParent(null);
				}
			}
		}

		return removedChildren;
	}

	/**
	 * Removes the child node which has the specified <code>name</code>
	 * specified by the name of the element. This implementation does a linear
	 * search for the target child, costing extra <i>O(n)</i> in the best case,
	 * where <i>n</i> is the child count.To avoid extra searching, use
	 * {@link #removeChildAt(int)} instead if you already know the index of the
	 * child to be removed.
	 * 
	 * @param name
	 *            name of the child node to be removed.
	 * @return DocElement The previous child; or <code>null</code> if it not exists.
	 * @throws DocException
	 */
	public DocElement removeChildByName(String name) throws DocException {
		DocElement removedChild = null;

		Iterator iterator = this.children.iterator();
		while (iterator.hasNext()) {
			DocElement child = (DocElement) iterator.next();

			// Only the first child with the given name is removed; later ones stay.
			if (child.getNodeName().equals(name)) {
				removedChild = child;
				break;
			}
		}

		if (removedChild != null) {
			// remove(Object) uses equals, so an earlier child that is equal to this one is removed
			// instead.
			this.children.remove(removedChild);
			removedChild.setParent(null);
		}

		return removedChild;
	}

	/**
	 * Sets the specified <code>attribute</code> to this node; or if the
	 * attribute does not exist this method adds it automatically.
	 * 
	 * @param attribute
	 *            the attribute to be set to this node.
	 * @return DocAttribute the old attribute value; or <code>null</code> if an
	 *         old attribute doesn't exist.
	 * @throws DocException
	 */
	public DocAttribute setAttribute(DocAttribute attribute) throws DocException {
		return this.attributes.setAttribute(attribute);
	}

	/**
	 * Sets the <code>value</code> of the specified attribute <code>name</code>;
	 * or if the attribute does not exist this method adds it automatically.
	 * 
	 * @param name
	 *            the attribute name of the desired attribute.
	 * @param value
	 *            new value of the attribute.
	 * @return Object the old value of the attribute. This method might return
	 *         <code>null</code> as the old value if the specified attribute
	 *         <code>name</code> does not exist.
	 * @throws DocException
	 */
	public Object setAttributeValue(String name, Object value) throws DocException {
		// Null values are stored as entries; use removeAttributeByName to delete an attribute.
		return this.attributes.setValue(name, value);
	}

	/**
	 * Same as {@link #setAttributeValue(String, Object)}.
	 */
	public Object setAttribute(String name, Object value) throws DocException {
		return setAttributeValue(name, value);
	}

	/**
	 * Removes the <code>attribute</code> from this doc element. If there is no
	 * such attribute for doc node, this method returns <code>null</code>.
	 * 
	 * @param attribute
	 *            the attribute to be removed.
	 * @return the attribute being removed; or <code>null</code> if the
	 *         <code>attribute</code> does not exist in this doc node.
	 * @throws DocException
	 */
	public DocAttribute removeAttribute(DocAttribute attribute) throws DocException {
		// The attribute is matched by name only, so its value need not be equal.
		return this.attributes.removeAttribute(attribute.getNodeName());
	}

	/**
	 * Removes the attribute which has the specified <code>name</code> from this
	 * doc element. If there is no such attribute for doc node, this method
	 * returns <code>null</code>.
	 * 
	 * @param name
	 *            the name of the attribute to be removed.
	 * @return the attribute being removed; or <code>null</code> if the
	 *         <code>attribute</code> does not exist in this doc node.
	 * @throws DocException
	 */
	public DocAttribute removeAttributeByName(String name) throws DocException {
		return this.attributes.removeAttribute(name);
	}

	/**
	 * Sets the <code>textNode</code> for this element. If the given
	 * <code>textNode</code> is null or an exception had been thrown, this may
	 * cause the element to be in an inconsistent state.
	 * 
	 * @param textNode
	 *            the new value of the element.
	 * @return DocTextNode the old value. This method might return
	 *         <code>null</code> as the old value if this element previously did
	 *         not have any text context.
	 */
	public DocTextNode setTextNode(DocTextNode textNode) {
		DocTextNode oldValue = this.textNode;
		// Null is accepted and clears the text; getText then returns "".
		this.textNode = textNode;
		return oldValue;
	}

	/**
	 * Sets the text context for this element, this is a convenient method to
	 * {@link #setTextNode(DocTextNode)}, note that this method always create
	 * a new object of {@link DocTextNode} using the given <code>text</code>.
	 * 
	 * @param text
	 *            the text context for this element.
	 * @return Object the old value. This method might return the empty string
	 *         "" as the old value if this element previously did not have any
	 *         text context.
	 */
	public String setText(String text) {
		// Always creates a new node, even for null text; a null argument produces a node whose
		// getText returns null.
		DocTextNode oldTextNode = setTextNode(new DocTextNode(text));
		return oldTextNode != null ? oldTextNode.getText() : "";
	}

	/**
	 * {@inheritDocs}
	 */
	@Override
	public Object clone() {
		// super.clone builds the copy through the public String constructor, so every subclass
		// needs one. If it is missing, the copy is null and the next line throws.
		DocElement copy = (DocElement) super.clone();

		Iterator iterator = this.attributes.iterator();
		while (iterator.hasNext()) {
			DocAttribute attribute = (DocAttribute) iterator.next();
			// Each attribute is cloned, so the copy shares no DocAttribute objects with the
			// original.
			copy.setAttribute((DocAttribute) attribute.clone());
		}

		iterator = this.children.iterator();
		while (iterator.hasNext()) {
			DocElement child = (DocElement) iterator.next();
			// Children are cloned recursively and re-parented to the copy; the copy itself keeps
			// no parent.
			copy.addChild((DocElement) child.clone());
		}

		if (this.textNode != null) {
			copy.setTextNode((DocTextNode) this.textNode.clone());
		}

		return copy;
	}

	/**
	 * {@inheritDocs}
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DocElement) {
			DocElement node = (DocElement) obj;
			// The parent is left out of the comparison, which avoids endless recursion up the
			// tree. Children are compared in order and recursively, and hashCode is not
			// overridden.
			return super.equals(node) && attributes.equals(node.attributes) && children.equals(node.children)
					&& (this.textNode == null ? node.textNode == null : this.textNode.equals(node.textNode));
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDocs}
	 */
	@Override
	public String toString() {
		// Calling toString renders the whole subtree, so its cost grows with the size of the tree.
		return toXml();
	}

	/**
	 * Converts this document tree to XML markup.
	 * 
	 * @return the XML markup of this document tree.
	 */
	public String toXml() {
		StringBuilder builder = new StringBuilder();
		appendTo(builder, 0);
		return builder.toString();
	}

	/**
	 * Append the XML markup of this element the specified
	 * <code>builder</code>.
	 * 
	 * @param builder
	 *            the XML markup string builder.
	 * @param indent
	 *            the indent level.
	 */
	protected void appendTo(StringBuilder builder, int indent) {
		builder.append('\n');
		appendStartTag(builder, indent);

		// Children take precedence: when an element has children, its text node is not written
		// out.
		if (!this.children.isEmpty()) {
			// This node element has children.
			appendChildren(builder, indent + 1);
		} else if (textNode != null) {
			// No children but a text.
			builder.append(this.textNode);
		}

		// The end tag always goes on a new line, so even an empty element prints as a start and
		// end tag pair.
		builder.append('\n');
		appendEndTag(builder, indent);
	}

	protected void appendStartTag(StringBuilder builder, int indent) {
		appendIndent(builder, indent);
		builder.append('<').append(getNodeName());

		Iterator iterator = this.attributes.iterator();
		while (iterator.hasNext()) {
			DocAttribute attribute = (DocAttribute) iterator.next();
			builder.append(' ').append(attribute);
		}
		builder.append('>');
	}

	protected void appendEndTag(StringBuilder builder, int indent) {
		appendIndent(builder, indent);
		builder.append("</").append(getNodeName()).append('>');
	}

	/**
	 * Appends the children to the given <code>builder</code> as XML markup.
	 * 
	 * @param builder
	 *            the XML markup string builder.
	 * @param indent
	 *            the indent level.
	 */
	private void appendChildren(StringBuilder builder, int indent) {
		Iterator iterator = this.children.iterator();
		while (iterator.hasNext()) {
			DocElement child = (DocElement) iterator.next();
			child.appendTo(builder, indent);
		}
	}

	/**
	 * Appends the indent to the given <code>builder</code> as white space.
	 * 
	 * @param builder
	 *            the XML markup string builder.
	 * @param indent
	 *            the indent level.
	 */
	private void appendIndent(StringBuilder builder, int indent) {
		int spaceCount = 2;

		indent *= spaceCount;
		// Each level is two spaces; for example, indent 3 gives 6 spaces.
		for (int i = 0; i < indent; i++) {
			builder.append(' ');
		}
	}

	/**
	 * Same as {@link #removeChildrenByName(String)}.
	 */
	public List removeChildren(String name) throws DocException {
		return removeChildrenByName(name);
	}
}
