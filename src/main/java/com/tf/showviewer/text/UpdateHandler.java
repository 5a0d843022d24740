package com.tf.showviewer.text;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.awt.Shape;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;

import com.tf.showviewer.text.view.BaseView;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Position.Bias;

/**
 * Forwards property and document changes of the text container to its views
 * and lays out the components that were added with a view as constraint.
 * When the container is laid out, each tracked component is given the bounds
 * of the allocation of its view.
 */
class UpdateHandler implements
		PropertyChangeListener, DocumentListener, LayoutManager2, TextComponentListener {

	/** The entire text container*/
	final BasicTextUI owner;

    /** Whether i18n is enabled */
    private boolean i18nEnabled;

	/** Mapping between components (keys) and views (values) */
	private Hashtable layoutComponents;

	/**
	 * Creates a new handler for the given container.
	 */
	UpdateHandler(BasicTextUI owner) {
		this.owner = owner;
        i18nEnabled = false;
	}

	/**
	 * Invoked by the text container when a property changed.
	 */
	public final void propertyChange(PropertyChangeEvent e) {
		Object oldValue = e.getOldValue();
		Object newValue = e.getNewValue();
		String propertName = e.getPropertyName();
		// A DocumentModel on either side means the document was replaced. The listener moves to the
		// new one and the views are rebuilt.
		if ((oldValue instanceof DocumentModel) ||
				(newValue instanceof DocumentModel)) {
			// One side is null when a document is first set or removed.
			if (oldValue != null) {
				// remove old listener
				((DocumentModel)oldValue).removeDocumentListener(this);
			}
			if (newValue != null) {
				// add new listener
				((DocumentModel)newValue).addDocumentListener(this);
			}
			owner.rebuildRootView();
		}

		// Focus accelerator changes only update the accelerator. Orientation and font changes
		// rebuild the root view.
		if ("focusAcceleratorKey".equals(propertName)) {
			owner.updateFocusAccelerator(true);
		} else if ("componentOrientation".equals(propertName)) {
			owner.rebuildRootView();
		} else if ("font".equals(propertName)) {
			owner.rebuildRootView();
		}
		// Forwarded for every property, after the handling above.
		owner.handlePropertyChange(e);
	}

	// --- DocumentListener methods --------------------------------

	/**
	 * Rebuilds the views when the "i18n" property of the document changed,
	 * otherwise forwards the change to the root view.
	 *
	 * @param e the change information from the associated document
	 */
	public final void insertUpdate(DocumentEvent e) {
		// Only a Boolean value counts. A toggle rebuilds all views and returns, skipping the
		// incremental update.
		Object o = e.getDocument().getProperty("i18n");
		if (o instanceof Boolean) {
			Boolean b = (Boolean)o;
			if (b.booleanValue() != i18nEnabled) {
				i18nEnabled = b.booleanValue();
				owner.rebuildRootView();
				return;
			}
		}

		// No allocation is passed until the container has been painted.
		Rectangle alloc = (owner.painted) ? owner.getEditorRect() : null;
		owner.rootView.insertUpdate(e, alloc, owner.rootView.getViewFactory() );
	}

	/**
	 * Forwards the change to the root view.
	 *
	 * @param e the change information from the associated document
	 */
	public final void removeUpdate(DocumentEvent e) {
		Rectangle alloc = (owner.painted) ? owner.getEditorRect() : null;
		owner.rootView.removeUpdate(e, alloc, owner.rootView.getViewFactory());
	}

	/**
	 * Forwards the change to the root view.
	 *
	 * @param e the change information from the associated document
	 */
	public final void changedUpdate(DocumentEvent e) {
		Rectangle alloc = (owner.painted) ? owner.getEditorRect() : null;
		owner.rootView.changedUpdate(e, alloc, owner.rootView.getViewFactory());
	}

	// --- LayoutManager methods --------------------------------

	/**
	 * Not used by this class.
	 */
	public void addLayoutComponent(String name, Component comp) {
	}

	/**
	 * Removes a component if it is tracked independently by
	 * this layout Manager
	 */
	public void removeLayoutComponent(Component comp) {
		// Null until the first component with a view constraint is added.
		if (layoutComponents !=  null) {
			layoutComponents.remove(comp);
		}
	}

	/**
	 * Not computed by this layout manager; returns null.
	 */
	public Dimension preferredLayoutSize(Container c) {
		return null;
	}

	/**
	 * Not computed by this layout manager; returns null.
	 */
	public Dimension minimumLayoutSize(Container c) {
		return null;
	}

	/**
	 * Sets the bounds of the tracked components from the allocations of
	 * their views, with the document read-locked.
	 */
	public void layoutContainer(Container c) {
		// With no tracked components the document is never locked.
		if (layoutComponents == null || layoutComponents.isEmpty()) {
			return;
		}
		Rectangle alloc = owner.getEditorRect();
		if (alloc != null) {
			// allocation is valid
			DocumentModel textSource = owner.editor.getTextSource();
			if (textSource instanceof DocumentModel) {
				textSource.readLock();
			}
			try {
				// The root view is sized to the editor area before child allocations are read from
				// it.
				owner.rootView.setSize(alloc.width, alloc.height);
				for (Enumeration cK = layoutComponents.keys(); cK.hasMoreElements();) {
					Component comp = (Component)cK.nextElement();
					Shape compAlloc = computeShape(alloc, (BaseView)layoutComponents.get(comp));
					if (compAlloc != null) {
						// Non-rectangular allocations use their bounding box.
						comp.setBounds((compAlloc instanceof Rectangle) ?
							(Rectangle)compAlloc : compAlloc.getBounds());
					}
				}
			} finally {
				if (textSource instanceof DocumentModel) {
					textSource.readUnlock();
				}
			}
		}
	}

    /**
     * Walks down the view tree towards the given view and returns its
     * allocation, or null if the walk ended without a child view.
     */
    Shape computeShape(Shape a, BaseView view) {
        // Each step picks the child holding the view's start offset and narrows the allocation to
        // it.
        int viewOriginIndex = view.getStartOffset();
        BaseView parentView = null;
        for (BaseView currentView = owner.rootView; 
				currentView != null && currentView != view; 
				currentView = parentView) {
            int i = currentView.getViewIndex(viewOriginIndex, Bias.Forward);
            a = currentView.getChildAllocation(i, a);
            parentView = currentView.getView(i); 
        }
        // Also null when the target is the root view itself or the root is null, since no step was
        // taken.
        if (parentView == null) {
            a = null;
        }
        return a;
    }

	/**
	 * Adds the component to the layout Container. Components added with a
	 * view as constraint are tracked and laid out by this LayoutManager.
	 * @param name the constraints that describe the component
	 */
	public void addLayoutComponent(Component comp, Object name) {
		// Components added with any other constraint are not tracked.
		if (name instanceof BaseView) {
			if (layoutComponents == null) {
				// Created on first use.
				layoutComponents = new Hashtable(7);
			}
			layoutComponents.put(comp, name);
		}
	}

	/**
	 * Not computed by this layout manager; returns null.
	 */
	public Dimension maximumLayoutSize(Container c) {
		return null;
	}

	/**
	 * Indicates the container prefers to be aligned to the center of
	 * other components.
	 */
	public float getLayoutAlignmentX(Container target) {
		// 0.5 is the center on this axis.
		return 0.5f;
	}

	/**
	 * Indicates the container prefers to be aligned to the center of
	 * other components.
	 */
	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}
}
