package com.tf.showviewer.doc.anim;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This acts as attribute holding entity of an doc element.
 * 
 *
 */
final class DocAttributeMap extends AbstractCollection {
    /**
     * Defines a constant which specifies that no attribute was found with the given name.
     */
    private static final int NOT_FOUND = -1;
    
    /**
     * Stores the attribute list.
     */
    private final List attributes;

    /**
     * Create a new instance.
     */
    DocAttributeMap() {
        // The ArrayList keeps insertion order, which sets the attribute order in the XML output;
        // lookups are linear scans.
        this.attributes = new ArrayList();
    }

    /**
     * Gets the list view of attributes.
     * 
     * @return the list of attributes.
     */
    List getAttributes() {
        return this.attributes;
    }

    /**
     * Gets the value of the attribute which has the same specified <code>attributeName</code>.
     * 
     * @param attributeName
     *            the attribute name of the desired attribute.
     * @return the value of the attribute with the specified <code>name</code>; or <code>null</code> if there is no
     *         attribute with the given <code>name</code>.
     */
    Object getValue(String attributeName) {
        Object value = null;
        // A missing attribute and an attribute stored with a null value both return null.
        DocAttribute attribute = getAttribute(attributeName);
        if (attribute != null) {
            value = attribute.getValue();
        }
        return value;
    }

    /**
     * Gets the attribute whose name matches the specified <code>attributeName</code>; or <code>null</code> if no
     * matched attribute is found.
     * 
     * @param attributeName
     *            the attribute name of the desired attribute.
     * @return the attribute with the specified <code>name</code>; or <code>null</code> if there is no attribute with
     *         the given <code>name</code>.
     */
    DocAttribute getAttribute(String attributeName) {
        DocAttribute attribute = null;
        Iterator iterator = this.attributes.iterator();
        while (iterator.hasNext()) {
            DocAttribute attr = (DocAttribute) iterator.next();
            // Returns the first match. Duplicate names cannot arise through setAttribute, but they
            // can through the list returned by getAttributes. A null attributeName never matches.
            if (attr.getNodeName().equals(attributeName)) {
                attribute = attr;
                break;
            }
        }
        return attribute;
    }

    /**
     * Sets the <code>value</code> of the specified attribute <code>name</code>; or if the attribute does not exist
     * this method adds it automatically
     * 
     * @param attributeName
     *            the attribute name of the desired attribute.
     * @param value
     *            new value of the attribute.
     * @return the old value of the attribute. This method might return <code>null</code> as the old value if the
     *         specified attribute <code>name</code> does not exist.
     */
    Object setValue(String attributeName, Object value) {
        Object oldValue = null;
        // The call always wraps the value in a new DocAttribute, so a null value is stored as an
        // entry instead of removing the attribute.
        DocAttribute oldAttribute = setAttribute(new DocAttribute(attributeName, value));
        if (oldAttribute != null) {
            oldValue = oldAttribute.getValue();
        }
        return oldValue;
    }

    /**
     * Sets the specified <code>attribute</code> to this document node; or if the attribute does not exist this method
     * adds it automatically
     * 
     * @param attribute
     *            the attribute to be set to this node.
     * @return the old attribute value; or <code>null</code> if an old attribute doesn't exist.
     */
    DocAttribute setAttribute(DocAttribute attribute) {
        DocAttribute oldAttribute = null;
        int index = indexOfAttribute(attribute.getNodeName());
        // Replacing in place keeps the attribute's original position; only new names are appended
        // at the end.
        if (isValidIndex(index)) {
            oldAttribute = (DocAttribute) this.attributes.set(index, attribute);
        } else {
            this.attributes.add(attribute);
        }
        return oldAttribute;
    }

    /**
     * Remove the attribute which has the specified <code>attributeName</code>; or does nothing if it does not exist.
     * 
     * @param attributeName
     *            name of the attribute to be removed.
     * @return The old attribute; or <code>null</code> if it does not exists.
     */
    DocAttribute removeAttribute(String attributeName) {
        DocAttribute removed = null;
        int index = indexOfAttribute(attributeName);
        // Only the first attribute with that name is removed.
        if (isValidIndex(index)) {
            removed = (DocAttribute) this.attributes.remove(index);
        }
        return removed;
    }

    /**
     * Checks whether this attribute list has the attribute which has the specified <code>attributeName</code>.
     * 
     * @param attributeName
     *            the attribute name of the desired attribute.
     * @return <code>true</code> if the attribute with the specified <code>name</code> exists in this attribute list;
     *         <code>false</code> otherwise.
     */
    boolean hasAttribute(String attributeName) {
        // Uses the same first-match search as the setters.
        return indexOfAttribute(attributeName) != NOT_FOUND;
    }

    /**
     * Checks whether the given <code>index</code> is valid in the context of attribute index in this map to find the
     * attribute properly.
     * 
     * @param index
     *            the index to be checked for its validity.
     * @return <code>true</code> if the index is valid to find the attribute; <code>false</code> otherwise.
     */
    private boolean isValidIndex(int index) {
        // The NOT_FOUND check repeats what index >= 0 already excludes, since NOT_FOUND is -1.
        return (index >= 0 && index < this.attributes.size() && index != NOT_FOUND);
    }

    /**
     * Seeks the index of the specified <code>name</code>.
     * 
     * @param attributeName
     *            the attribute name of the desired attribute.
     * @return the index of the attribute in the attribute list if found; or the {@link #NOT_FOUND} if it could not be
     *         found.
     */
    private int indexOfAttribute(String attributeName) {
        int index = NOT_FOUND;
        if (!isEmpty()) {
            // After the loop the index equals size() when nothing matched; that value is mapped to
            // NOT_FOUND below.
            for (index = 0; index < this.attributes.size(); index++) {
                DocAttribute attr = (DocAttribute) this.attributes.get(index);
                if (attr.getNodeName().equals(attributeName)) {
                    break;
                }
            }
            // Example: with 3 attributes and no match, the loop ends at 3, so the result is -1.
            index = index < this.attributes.size() ? index : NOT_FOUND;
        }
        return index;
    }

    /**
     * {@inheritDocs}
     */
    @Override
    public Iterator iterator() {
        return this.attributes.iterator();
    }

    /**
     * {@inheritDocs}
     */
    @Override
    public int size() {
        return this.attributes.size();
    }

    /**
     * {@inheritDocs}
     */
    @Override
    public Object clone() {
        DocAttributeMap copy = new DocAttributeMap();
        // AbstractCollection.add is unsupported, so fill the backing list directly
        copy.attributes.addAll(this.attributes);
        return copy;
    }

    /**
     * {@inheritDocs}
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DocAttributeMap) {
            DocAttributeMap map = (DocAttributeMap) obj;
            // The comparison depends on order: the same attributes set in a different order are
            // not equal. hashCode is not overridden to match.
            return this.attributes.equals(map.attributes);
        } else {
            return false;
        }
    }

    /**
     * {@inheritDocs}
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < this.attributes.size(); i++) {
            DocAttribute attribute = (DocAttribute) this.attributes.get(i);
            // Attributes are separated by single spaces, with no leading space; appendStartTag
            // adds its own spaces instead.
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(attribute);
        }
        return builder.toString();
    }

}
