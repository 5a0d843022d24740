/*
 * Base Swing action for the viewer; it ties its enabled state to named UI state conditions and to
 * an ACL check. bindUIStates() registers the action on each condition named in stateNames, and
 * every condition change then arrives at onConditionChanged(). That method routes through the
 * overridden setEnabled(), so an ACL denial keeps the action disabled. findApplication() walks
 * from an event source up to the owning IShowApplication.
 */
package com.tf.showviewer.action;

import com.tf.common.control.TFControl;
import com.tf.common.security.TFAclManager;
import com.tf.common.swing.BaseAction;
import com.tf.common.swing.IconLoader;
import com.tf.common.util.ComponentUtil;
import com.tf.drawing.ui.DrawingControl;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ui.ViewerMenuBar;
import com.tf.showviewer.uistate.UIStateCondition;
import com.tf.showviewer.uistate.UIStateListener;

import java.awt.Component;
import java.util.ArrayList;
import java.util.EventObject;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

public abstract class ShowAction extends BaseAction implements UIStateListener {

	public static final String ROLLOVER_ICON_KEY = "RolloverIcon";
	public static final String DISABLED_ICON_KEY = "DisabledIcon";
	public static final int ICON_SIZE = 18;

	private boolean forced = false;

	protected ArrayList stateNames;
	
	public ShowAction() {
	    // init() runs from the constructor, before a subclass's own field initializers have
	    // executed.
	    init();
	}
	
	protected void init() {
	}
	
	/**
	 * register this action to condition whether this can be enable/disable or
	 * not
	 * 
	 * @param showApplication
	 */
	public void bindUIStates(IShowApplication showApplication) {
		// A null list binds nothing; names with no matching condition are skipped.
		if (stateNames != null) {
			int size = stateNames.size();
			for (int i = 0; i < size; i++) {
				String stateName = stateNames.get(i).toString();
				UIStateCondition state = showApplication.getUIStateManager()
						.getCondition(stateName);
				if (state != null) {
					state.addListener(this);
				}
			}
		}
	}

	/**
	 * set all icons
	 * 
	 * @param name
	 *            icon file name
	 * @param size
	 *            icon size
	 */
	public void setIcons(String name, int size) {
		// Expects at least three icons, in the order normal, rollover, disabled.
		Icon[] icons = IconLoader.loadIcons(name, size, getClass());
		putValue(Action.SMALL_ICON, icons[0]);
		putValue(ROLLOVER_ICON_KEY, icons[1]);
		putValue(DISABLED_ICON_KEY, icons[2]);

		icons = null;
	}

	/**
	 * Finds 'IShowApplication' from the event's source.
	 * 
	 * @param event
	 *            The action event
	 * @return IShowApplication - the belonging IShowApplication
	 */
	public IShowApplication findApplication(EventObject event) {
		// The event source must be a Component, because it is cast without a check.
		Component comp = (Component) event.getSource();
		while (!(comp instanceof IShowApplication)) {
			if (comp instanceof DrawingControl) {
				comp = ((DrawingControl) comp).getOwnerComponent();
				continue;
			}

			if (comp instanceof TFControl) {
				comp = ((TFControl) comp).getOwnerComponent();
				continue;
			}
			if(comp instanceof JPopupMenu) {
				comp = ((JPopupMenu) comp).getInvoker();
				continue;
			}
			if (comp instanceof JToolBar) {
				comp = (Component) ((JToolBar) comp).getParent();
				continue;
			}
			if (comp instanceof ViewerMenuBar) {
				// A menu bar restarts the search from the root of the original event source rather
				// than from its parent.
				comp = (Component) ComponentUtil.findRootComponent((Component)event.getSource());
				continue;
			}
			// Running off the top of the hierarchy ends the search with null.
			if (comp == null) {
				return null;
			}
			comp = comp.getParent();
		}
		return (IShowApplication) comp;
	}

	public boolean isForced() {
		return forced;
	}

	public void setForced(boolean forced) {
		this.forced = forced;
	}

	protected boolean isAclDenied() {
		// Requires ACTION_COMMAND_KEY to be set, since toString() is called on it; the permission
		// lookup is keyed by that command string.
		final String ACL = getValue(Action.ACTION_COMMAND_KEY) . toString();
		return (TFAclManager.getInstance(3). getPermission(ACL)
			== 4) ;
	}

	/*
     * (non-Javadoc)
	 * @see Action#setEnabled(boolean)
	 */
	@Override
	public void setEnabled(boolean b) {
		// While denied, the action can only be turned off; otherwise an unchanged value is
		// skipped, so no redundant enabled change is fired.
		if (isAclDenied()) {
			if (isEnabled()) {
				super.setEnabled(false);
			}
			return;

		} else {
			if (b == isEnabled()) {
				return;
			}
			super.setEnabled(b);
		}

	}
	
    public synchronized void onConditionChanged(UIStateCondition state) {
		if (isAclDenied()) {
			if (isEnabled()) {
				this.setEnabled(false);
			}
			return;
		}
		if (this.isEnabled() != state.isEnabled()) {
			// Selection is cleared before disabling, so a disabled action is not left selected.
			if (!state.isEnabled() && isSelected()) {
				setSelected(false);
			}
			this.setEnabled(state.isEnabled());
		}
	}
}
