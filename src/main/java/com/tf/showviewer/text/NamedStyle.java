package com.tf.showviewer.text;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.EventListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleContext;


/**
 * A named style that notifies its style listeners of attribute changes.
 */
public class NamedStyle implements Style, Serializable {

	/**
	 * Holds class and listener pairs; see notifyListeners.
	 */
	protected EventListenerList listenerList;

	/**
	 * Created on the first notification and reused for every later one.
	 */
	protected transient ChangeEvent changeEvent;

	final AbstractDocument.AttributeContext context;

	/**
	 * Create a style
	 * 
	 * @param aContext
	 *            AbstractDocument.AttributeContext
	 * @param name
	 *            for the style
	 * @param parent
	 *            Style to be the backing store for to-be-created style.
	 */
	public NamedStyle(AbstractDocument.AttributeContext aContext, String name, Style parent) {
		context = aContext;
		listenerList = new EventListenerList();
		changeEvent = null;

		// initialize to empty set
		attributes = context.getEmptySet();

		// The name and parent are stored as attributes. Setting them notifies, but no listener can
		// be registered yet.
		if (name != null) {
			setName(name);
		}
		if (parent != null) {
			// The parent is kept under the RESOLVER attribute.
			setResolveParent(parent);
		}
	}

	public NamedStyle(AbstractDocument.AttributeContext aContext, Style parent) {
		this(aContext, null, parent);
	}

	public NamedStyle(AbstractDocument.AttributeContext aContext) {
		context = aContext;
		listenerList = new EventListenerList();
		changeEvent = null;

		// initialize to empty set
		attributes = context.getEmptySet();
	}

	@Override
    public String toString() {
		// Prints "null" as the name when none is set.
		return "NamedStyle:" + getName() + " " + attributes;
	}

	/**
	 * Returns the name of the style, or null if none is set.
	 */
    public String getName() {
		if (isDefined(TextAttributes.NAME)) {
			// Returns the string form of whatever value is stored under NAME.
			return getAttribute(TextAttributes.NAME).toString();
		}
		return null;
	}

	/**
	 * Set the name of the style.
	 * 
	 * @param name
	 *            the name to set for the style
	 */
    public void setName(String name) {
		// A null name is ignored, so an existing name stays.
		if (name != null) {
			addAttribute(TextAttributes.NAME, name);
		}
	}

	/**
	 * Add a style listener.
	 * 
	 * @param l
	 *            The listener to add
	 */
    public void addChangeListener(ChangeListener l) {
		listenerList.add(ChangeListener.class, l);
	}

	/**
	 * Remove a style listener.
	 * 
	 * @param l
	 *            The listener to remove
	 */
    public void removeChangeListener(ChangeListener l) {
		listenerList.remove(ChangeListener.class, l);
	}

	/**
	 * Return an array of all the style listeners registered on this style.
	 */
    public ChangeListener[] getChangeListeners() {
	    return (ChangeListener[])listenerList.getListeners(ChangeListener.class);
	}

	/**
	 * Notify all listeners of an attribute change.
	 */
	protected void notifyListeners() {
		Object[] listeners = listenerList.getListenerList();

		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == ChangeListener.class) {
				if (changeEvent == null) {
					changeEvent = new ChangeEvent(this);
				}
				((ChangeListener) listeners[i + 1]).stateChanged(changeEvent);
			}
		}
	}

	/**
	 * Returns all listeners of the given type registered on this style.
	 * 
	 * @return the registered listeners
	 */
	public EventListener[] getListeners(Class listenerType) {
		return listenerList.getListeners(listenerType);
	}

	//
	// The following methods delegate to the current attribute set. Changes
	// are made through the AbstractDocument.AttributeContext and notify the listeners.
	//
	/**
	 * Gets the number of attributes that are defined.
	 * 
	 * @return the number of attributes >= 0
	 */
	public int getAttributeCount() {
		return attributes.getAttributeCount();
	}

	/**
	 * Checks whether a given attribute is defined.
	 * 
	 * @param attrName
	 *            the attribute name
	 * @return true if the attribute is defined
	 */
	public boolean isDefined(Object attrName) {
		return attributes.isDefined(attrName);
	}

	/**
	 * Checks the given attribute set against this one.
	 * 
	 * @param reader
	 *            the attribute set to compare
	 * @return the result of the delegate set
	 */
	public boolean containsAttributes(AttributeSet reader) {
		return attributes.containsAttributes(reader);
	}

	/**
	 * Copies a set of attributes.
	 * 
	 * @return the new set of attributes
	 */
	public AttributeSet copyAttributes() {
		// The copy shares the context but has its own empty listener list.
		NamedStyle newStyle = new NamedStyle(context);

		newStyle.attributes = attributes.copyAttributes();

		return newStyle;
	}

	/**
	 * Gets an attribute value.
	 * 
	 * @param attrName
	 *            the attribute name
	 * @return the attribute value
	 */
	public Object getAttribute(Object attrName) {
		return attributes.getAttribute(attrName);
	}

	/**
	 * Checks whether the attribute is defined with the given value.
	 */
	public boolean containsAttribute(Object name, Object value) {
		return attributes.containsAttribute(name, value);
	}

	/**
	 * Compares attributes.
	 * 
	 * @param attrSet
	 *            the set of attributes to pass on for matching
	 * @return true if all attributes exist with the specified values
	 */
	public boolean isEqual(AttributeSet attrSet) {
		return attributes.isEqual(attrSet);
	}

	/**
	 * Gets the names of all attributes in this set.
	 * 
	 * @return the attribute names as an enumeration
	 */
	public Enumeration getAttributeNames() {
		return attributes.getAttributeNames();
	}

	/**
	 * transient: not written by default serialization.
	 */
	private transient AttributeSet attributes;

	private void writeObject(ObjectOutputStream s) throws IOException {
		s.defaultWriteObject();
		StyleContext.writeAttributeSet(s, attributes);
	}

	private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
		s.defaultReadObject();
		attributes = context.getEmptySet();
		StyleContext.readAttributeSet(s, this);
	}

	/**
	 * Adds an attribute to the set.
	 * 
	 * @param name
	 *            the attribute name
	 * @param value
	 *            the attribute value
	 */
	public void addAttribute(Object name, Object value) {
		// The context returns a new set that replaces the current one. Listeners are notified on
		// every call, even if the value did not change.
		attributes = context.addAttribute(attributes, name, value);

		notifyListeners();
	}

	/**
	 * Adds a set of attributes to the element. If any of these attributes are
	 * already defined, they will be replaced.
	 * 
	 * @param attr
	 *            the attribute set
	 */
	public void addAttributes(AttributeSet attr) {
		attributes = context.addAttributes(attributes, attr);

		notifyListeners();
	}

	/**
	 * Merges a set of attributes into the element, overriding any of the
	 * attributes already in the set.
	 * 
	 * @param attr
	 *            the attribute set
	 */
	public void mergeAttributes(AttributeSet attr) {
		// Same operation as addAttributes.
		attributes = context.addAttributes(attributes, attr);
		notifyListeners();
	}

	/**
	 * Removes an attribute from the set.
	 * 
	 * @param name
	 *            the attribute name
	 */
	public void removeAttribute(Object name) {
		attributes = context.removeAttribute(attributes, name);

		notifyListeners();
	}

	/**
	 * Removes a set of attributes for the element.
	 * 
	 * @param names
	 *            the set of attribute names
	 */
	public void removeAttributes(Enumeration names) {
		attributes = context.removeAttributes(attributes, names);

		notifyListeners();
	}

	/**
	 * Removes a set of attributes for the element. Passing this style itself
	 * removes all attributes.
	 * 
	 * @param attrs
	 *            the set of attributes
	 */
	public void removeAttributes(AttributeSet attrs) {
		AbstractDocument.AttributeContext context = this.context;

		// Compared by identity: only this exact style clears everything. Any other set removes
		// just the attributes it holds.
		if (attrs == this) {
			attributes = context.getEmptySet();
		} else {
			attributes = context.removeAttributes(attributes, attrs);
		}

		notifyListeners();
	}

	/**
	 * Returns the attribute set of the delegate.
	 * 
	 * @return the attribute set
	 */
	public AttributeSet getResolveParent() {
		return attributes.getResolveParent();
	}

	/**
	 * Sets the parent of the set.
	 * 
	 * @param parent
	 *            the parent attribute set, or null to remove it
	 */
	public void setResolveParent(AttributeSet parent) {
		// A null parent removes the RESOLVER attribute.
		if (parent != null) {
			addAttribute(TextAttributes.RESOLVER, parent);
		} else {
			removeAttribute(TextAttributes.RESOLVER);
		}
	}
}
