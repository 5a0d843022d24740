/*
 * Builds Swing Action objects for the viewer's menus, toolbars and key bindings from a numeric
 * action id. getActionParams maps each id to a seven-slot array (class name, command, icon path,
 * name, short and long description, mnemonic), and createAction or createMenuAction read that
 * array by position: createAction loads the named class by reflection and fills in its properties,
 * while createMenuAction always builds a MenuAction. Menu-backed commands come from getMenuPath,
 * which lowercases a slash-joined path of fallback menu labels, and that command string is also
 * the key for every ACL permission check. getImageSize reads the numeric size out of the icon file
 * name, and isToggleAction picks the ids marked forced, whose names gain an ellipsis. The mnemonic
 * helpers add or strip a "(X)" suffix in locales that show mnemonics in parentheses, except in
 * read-only mode.
 */
package com.tf.showviewer.action;

import com.tf.common.i18n.LocaleUtil;
import com.tf.common.security.TFAclManager;
import com.tf.drawing.action.DrawingActionUtils;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.util.ShowViewerUtils;

import java.util.Vector;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Factory for {@link ShowAction} instances, keyed by numeric action id.
 * <p>
 * An action whose command has ACL permission 2 is not created, one with
 * permission 4 is created disabled.
 */
public class ShowActionCreater implements ShowActionConstant {

    /**
     * Returns a configured ShowAction for actionId, or null when the command's ACL permission is 2
     * or the class cannot be found or instantiated. Ids whose class entry is "MenuAction" are
     * handed to createMenuAction, which returns before the permission-4 step at the end of this
     * method and applies that step itself. isSpreadsheet only chooses which class name is tried
     * first; every later step is the same. Exceptions inside the try are logged, so a failure
     * part-way through returns an action carrying only the properties set before it failed.
     */
    public static ShowAction createAction(int actionId, final boolean isSpreadsheet) {
	ShowAction sa = null;
	// getActionParams builds a fresh array and looks up every localized string on each call, and
	// it runs before the try, so an exception it throws reaches the caller. Slot 1, the command,
	// doubles as the ACL key, so an action with a null command is never blocked by permission.
	Object[] params = getActionParams(actionId);
	// The permission comes from ACL manager instance 3, keyed by the command string. A value of 2
	// skips this whole block and leaves sa null; any other value, or a null command, lets creation
	// proceed. An empty command, as used by several ribbon ids and by the default case, is not
	// null and is still looked up.
	if (params[1] == null || TFAclManager.getInstance(3).getPermission(params[1].toString()) != 2) {
	    Object theOClazz = params[0];
	    Object theOCMD = params[1];
	    Object theOIcon = params[2];
	    // Computed before the class is known because it depends only on the icon path in slot 2.
	    // It is 0 when there is no icon or the file name holds no parsable size, and it is only
	    // used when an icon path exists.
	    final int imgSize = getImageSize(actionId);
	    Object theOName = params[3];
	    Object theOShortD = params[4];
	    Object theOLongD = params[5];
	    Object theOMn = params[6];
	    // Fetched for every id before the try, so a failure in the accelerator factory reaches the
	    // caller here, unlike in createMenuAction. The accelerator step near the end treats a
	    // keystroke with key code 0 and no modifiers as no accelerator.
	    KeyStroke accKS = ShowAcceleratorKeyFactory.getKeyStroke(actionId);

	    // Ids mapped to "MenuAction" (197, 251, 255 and every unlisted id through the default
	    // case) get a MenuAction instead of a reflectively loaded class. This early return skips
	    // the permission-4 check at the end of this method, which createMenuAction performs on its
	    // own.
	    if ("MenuAction".equals(theOClazz))
		return createMenuAction(actionId);
	    // Class lookup, instantiation and every property setter share one try, so a single failure
	    // is logged rather than thrown.
	    try {
		Class<?> theClazz = null;
		// System is loaded by the bootstrap loader, so this usually returns null and the
		// Class.forName branches are the ones taken; Class.forName then resolves through the
		// loader that defined ShowActionCreater.
		ClassLoader cl = System.class.getClassLoader();
		// A null class name, as for the menu-header ids 161 to 174, 176 and 177, leaves theClazz
		// null and ends in the exception below, so createAction returns null for them;
		// createMenuAction ignores the class slot and can build those ids.
		if (theOClazz != null) {
		    final String className = theOClazz.toString();
		    String theQCN = "";
		    // Two naming schemes exist. For "file.NewAction", getActionClassName gives
		    // "com.tf.show.action.file.NewAction" and getSvActionClassName gives
		    // "com.tf.showviewer.action.file.SVNewAction"; isSpreadsheet picks the SV form first,
		    // otherwise the plain form.
		    if (isSpreadsheet) {
			theQCN = getSvActionClassName(className);
		    } else {
			theQCN = getActionClassName(className);
		    }
		    try {
			if (cl == null) { // from BootstrapClassLoader
			    theClazz = Class.forName(theQCN);
			} else {
			    theClazz = cl.loadClass(theQCN);
			}
		    } catch (ClassNotFoundException ex) {
			// When the first name cannot be loaded, the SV form is tried next, so a request with
			// isSpreadsheet false can still resolve to a class such as
			// "com.tf.showviewer.action.file.SVNewAction".
			theQCN = getSvActionClassName(className);
			try {
			    if (cl == null) { // from BootstrapClassLoader
				theClazz = Class.forName(theQCN);
			    } else {
				theClazz = cl.loadClass(theQCN);
			    }
			} catch (ClassNotFoundException ex1) {
			    // Both lookups failed; the null check below turns this into a logged exception
			    // carrying the id and the short class entry.
			    theClazz = null;
			}
		    }
		}
		if (theClazz == null) {
		    // The message names the id and the unqualified class entry; a menu-header id passed
		    // here yields "Can't find action class ::: ID=161 , NAME=null", and sa stays null.
		    throw new Exception("Can't find action class ::: ID=" + actionId + " , NAME=" + theOClazz);
		}
		// newInstance needs an accessible no-argument constructor. A class that is not a
		// ShowAction fails the cast with ClassCastException, which the catch below logs while sa
		// is still null.
		sa = (ShowAction) theClazz.newInstance();
		// put actionCommand
		if (theOCMD != null) {
		    // ACTION_COMMAND_KEY carries the command: for most menu items the lowercased menu path
		    // from getMenuPath, for others a literal such as "prevpage" or "insertTable".
		    sa.putValue(Action.ACTION_COMMAND_KEY, theOCMD.toString());
		}

		// icons
		if (theOIcon != null) {
		    // setIcons receives the resource path together with the size parsed from it, e.g.
		    // "com/tf/common/images/common_Undo_18.png" with 18.
		    sa.setIcons(theOIcon.toString(), imgSize);
		}

		// check isForced
		sa.setForced(isToggleAction(actionId));

		// name
		// add mnemonic character to display the Action
		if (theOName != null) {
		    // The visible name is built in three steps: the localized label, then "(X)" when the
		    // locale shows parenthesized mnemonics and read-only mode is off, then "..." for
		    // forced ids. With a label "Save As", mnemonic 'A' and forced id 4, the result would
		    // be "Save As(A)...".
		    String name = theOName.toString();
		    if (theOMn != null && LocaleUtil.usesParenthesizedMnemonic(LocaleUtil.getLocale()) && !ShowViewerUtils.isReadOnlyMode()) {
			// theOMn is an Integer holding the character code taken by charAt(0), so its string
			// form is decimal digits; parsing and casting back recovers that character, e.g.
			// Integer 70 gives "70", then 70, then 'F'. A non-numeric value would throw
			// NumberFormatException, which the catch below logs.
			char mnemonic = (char) Integer.parseInt(theOMn.toString().toUpperCase());
			name = name + "(";
			name = name + mnemonic;
			name = name + ")";
		    }
		    // The forced flag must already be set for the ellipsis to appear, and it is appended
		    // after the mnemonic suffix, so the suffix always sits before the dots.
		    if (sa.isForced()) {
			name = appendEllipsis(name);
		    }
		    // NAME is set only when the id has a label, so ids such as 181, 182 and the drawing
		    // ids show no text from this factory.
		    sa.putValue(Action.NAME, name);
		}
		
		// short description
		if (theOShortD != null) {
		    // Descriptions are stored as given, so the empty strings used by ids 221 to 232 are
		    // set as empty values rather than left absent.
		    sa.putValue(Action.SHORT_DESCRIPTION, theOShortD);
		}
		
		// long description
		if (theOLongD != null) {
		    sa.putValue(Action.LONG_DESCRIPTION, theOLongD);
		}


		// mnemonic
		if (theOMn != null && !ShowViewerUtils.isReadOnlyMode())
		    sa.putValue(Action.MNEMONIC_KEY, theOMn);

		// accelerator
		if (accKS.getKeyCode() != 0 || accKS.getModifiers() != 0)
		    sa.putValue(Action.ACCELERATOR_KEY, accKS);

	    } catch (Exception ex) {
		// Every failure inside the try, from class lookup to a bad mnemonic, is only logged; the
		// method still returns whatever sa holds, which is null if instantiation never happened
		// and a partly configured action otherwise.
		ShowLog.warn(ex);
	    }
	}

	// Permission 4 keeps the action but disables it. This runs after all properties are set, so a
	// disabled action still has its name, icons and accelerator.
	if (params[1] != null && TFAclManager.getInstance(3).getPermission(params[1].toString()) == 4) {
	    sa.setEnabled(false);
	}

	return sa;
    }

    /**
     * Creates a {@link MenuAction} for the given action id.
     */
    public static ShowAction createMenuAction(int actionId) {
	// Uses the same permission rules as createAction but always constructs MenuAction directly, so
	// the class slot is ignored and no class loading happens. Unlike createAction it never
	// consults the forced list or appends an ellipsis, and it sets icons as the last step.
	ShowAction sa = null;
	Object[] params = getActionParams(actionId);
	// Permission 2 skips construction and returns null; a null command, as for ids 251 and 255, is
	// never checked.
	if (params[1] == null || TFAclManager.getInstance(3).getPermission(params[1].toString()) != 2) {
	    try {
		// Constructing first means sa is non-null from here on, so the disabling steps after the
		// try have an object to act on even if a later setter throws.
		sa = new MenuAction();

		Object theOCMD = params[1];
		// Fetched inside the try here, so a failure in the accelerator factory is logged instead
		// of reaching the caller.
		KeyStroke accKS = ShowAcceleratorKeyFactory.getKeyStroke(actionId);
		// put actionCommand
		if (theOCMD != null)
		    sa.putValue(Action.ACTION_COMMAND_KEY, theOCMD.toString());

		// name
		// add mnemonic character to display the Action
		Object theOName = params[3];
		Object theOShortD = params[4];
		Object theOLongD = params[5];
		Object theOMn = params[6];

		// Same name rule as createAction without the ellipsis: header id 161 with a label "File"
		// and mnemonic 'F' would become "File(F)" in a parenthesized-mnemonic locale, and stay
		// "File" elsewhere or in read-only mode.
		if (theOName != null) {
		    String name = theOName.toString();
		    if (theOMn != null && LocaleUtil.usesParenthesizedMnemonic(LocaleUtil.getLocale()) && !ShowViewerUtils.isReadOnlyMode()) {
			char mnemonic = (char) Integer.parseInt(theOMn.toString().toUpperCase());
			name = name + "(";
			name = name + mnemonic;
			name = name + ")";
		    }
		    sa.putValue(Action.NAME, name);
		}
		
		// short description
		if (theOShortD != null) {
		    sa.putValue(Action.SHORT_DESCRIPTION, theOShortD);
		}
		
		// long description
		if (theOLongD != null) {
		    sa.putValue(Action.LONG_DESCRIPTION, theOLongD);
		}

		// mnemonic
		if (theOMn != null && !ShowViewerUtils.isReadOnlyMode())
		    sa.putValue(Action.MNEMONIC_KEY, theOMn);

		// accelerator
		if (accKS.getKeyCode() != 0 || accKS.getModifiers() != 0)
		    sa.putValue(Action.ACCELERATOR_KEY, accKS);

		// icons
		if (params[2] != null)
		    sa.setIcons(params[2].toString(), ShowActionCreater.getImageSize(actionId));
	    } catch (Exception ex) {
		// Only logged; sa is the MenuAction with whatever properties were set before the failure,
		// since construction is the first step in the try.
		ShowLog.warn(ex);
	    }
	}
	// Permission 4 disables the menu action after it has been fully configured.
	if (params[1] != null && TFAclManager.getInstance(3).getPermission(params[1].toString()) == 4) {
	    sa.setEnabled(false);
	}
	// Id 5 is also disabled in read-only mode; the null check covers the permission-2 path, where
	// no action was built.
	if (sa != null && actionId == 5 && ((ShowViewerUtils.isReadOnlyMode())))
	    sa.setEnabled(false);
	return sa;
    }

    /**
     * Adds the "(X)" suffix to an existing action's NAME from its MNEMONIC_KEY, under the same
     * locale and read-only conditions as the factory methods, and writes NAME back in every case.
     * NAME must be set, since its toString is called unconditionally. An existing suffix is not
     * detected, so calling this twice on the same action yields a name such as "Edit(E)(E)".
     */
    public static Action appendMnemonic(Action sa) {
	String name = sa.getValue(Action.NAME).toString();
	if (sa.getValue(Action.MNEMONIC_KEY) != null && LocaleUtil.usesParenthesizedMnemonic(LocaleUtil.getLocale()) && !ShowViewerUtils.isReadOnlyMode()) {
	    // MNEMONIC_KEY holds an Integer character code, as createAction stores it, so its decimal
	    // string parses back to that code; 83 becomes 'S'.
	    char mnemonic = (char) Integer.parseInt(sa.getValue(Action.MNEMONIC_KEY).toString());
	    name = name + "(";
	    name = name + mnemonic;
	    name = name + ")";
	}
	sa.putValue(Action.NAME, name);
	return sa;
    }

    /**
     * Returns "(X)" for the character whose code is keyCode, or "" when the locale does not use
     * parenthesized mnemonics or read-only mode is on; keyCode 72 gives "(H)". The char cast keeps
     * only the low 16 bits, so keyCode is expected to be a character code.
     */
    public static String mnemonicSuffix(int keyCode) {
	String mnemoSuffix = "";

	if (LocaleUtil.usesParenthesizedMnemonic(LocaleUtil.getLocale()) && !ShowViewerUtils.isReadOnlyMode()) {
	    char mnemonic = (char) keyCode;
	    mnemoSuffix = mnemoSuffix + "(";
	    mnemoSuffix = mnemoSuffix + mnemonic;
	    mnemoSuffix = mnemoSuffix + ")";
	}

	return mnemoSuffix;
    }

    /**
     * Removes a one-letter "(X)" suffix from a name, reversing the factory's name rule. The text
     * changes only when exactly one ASCII letter sits between the first '(' and the first ')';
     * "Save(S)..." becomes "Save...", while "Print(1)" and names without any parentheses come back
     * unchanged.
     */
    public static String stripMnemonic(String name) {

	// A null name is returned as null rather than throwing.
	if (name == null)
	    return null;

	// Only the first '(' and ')' count, so in "A(b) (C)" the "(b)" is removed and the result is "A
	// (C)".
	int mnemoStart = name.indexOf("(");
	int mnemoEnd = name.indexOf(")");

	// A difference of 2 means the parentheses enclose a single character; in "Open(O)" '(' is at 4
	// and ')' at 6.
	if (mnemoEnd - mnemoStart == 2) {
	    char mnemo = name.charAt(mnemoStart + 1);
	    // Letters only, so digit or symbol mnemonics and localized characters outside A to Z stay
	    // in the name.
	    if (mnemo >= 'a' && mnemo <= 'z' || mnemo >= 'A' && mnemo <= 'Z')
		return name.substring(0, mnemoStart) + name.substring(mnemoEnd + 1, name.length());
	}

	return name;
    }

    // private stuff
    private static String getSvActionClassName(String className) {
	// Inserts "SV" before the simple class name and prefixes the viewer action package:
	// "view.ZoomAction" splits at the last dot into "view." and "ZoomAction" and becomes
	// "com.tf.showviewer.action.view.SVZoomAction". With no dot, lastIndexOf is -1, the parent
	// part is empty, and "GroupAction" becomes "com.tf.showviewer.action.SVGroupAction".
	String theQCN = "com.tf.showviewer.action.";

	// class and parent package name.
	int dot = className.lastIndexOf(".");
	String parents = className.substring(0, dot + 1);
	String child = className.substring(dot + 1);
	// The prefix goes on the simple name only; the package part keeps its dots and case.
	theQCN = theQCN + parents + "SV" + child;

	return theQCN;
    }

    private static String getActionClassName(String className) {
	// Prefixes the show action package and leaves the entry unchanged, so "drawing.GroupAction"
	// resolves to "com.tf.show.action.drawing.GroupAction".
	String theQCN = "com.tf.show.action.";

	return theQCN + className;
    }

    /**
     * Maps an action id to its seven properties and packs them with buildParams in a fixed order
     * that every reader indexes by position. Slots a case does not assign stay null, so the
     * consumers skip that property. Localized text is fetched from ShowStrings on every call, and
     * each mnemonic is the first character of its *_MNEMONIC string boxed as an Integer, which
     * requires that string to be non-empty, since charAt(0) on an empty string throws.
     */
    private static Object[] getActionParams(int actionId) {
	String aValue0 = null; // action class
	String aValue1 = null; // action command
	String aValue2 = null; // icon file name
	String aValue3 = null; // name
	String aValue4 = null; // short description
	String aValue5 = null; // long description
	Integer aValue6 = null; // mnemonic

	switch (actionId) {
	// //////////////////////////////////
	// File
	// //////////////////////////////////
	case 0:
	    // File ids 0 to 14 take their command from getMenuPath, so the command and the ACL key
	    // follow the fallback menu labels; id 10 has no case and falls to the default. Slot 4
	    // becomes SHORT_DESCRIPTION, which Swing shows as a tooltip.
	    aValue0 = "file.NewAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_New_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_FILE_NEW");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_NEW");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_NEW");
	    // The mnemonic slot is the character code of the string's first character; if that string
	    // were "N" the slot would hold Integer 78.
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FILE_NEW_MNEMONIC").charAt(0));
	    break;

	case 1:
	    aValue0 = "file.OpenAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_Open_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_FILE_OPEN");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_OPEN");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_OPEN");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FILE_OPEN_MNEMONIC").charAt(0));
	    break;

	// No icon, so getImageSize returns 0 and neither factory calls setIcons for this id.
	case 2:
	    aValue0 = "file.CloseAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_FILE_CLOSE");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FILE_CLOSE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FILE_CLOSE_MNEMONIC").charAt(0));
	    break;

	case 3:
	    aValue0 = "file.SaveAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_Save_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_FILE_SAVE");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_SAVE");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_SAVE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FILE_SAVE_MNEMONIC").charAt(0));
	    break;

	case 4:
	    aValue0 = "file.SaveAsAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_FILE_SAVEAS");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_SAVEAS");
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FILE_SAVEAS");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FILE_SAVEAS_MNEMONIC").charAt(0));
	    break;

	case 5:
	    aValue0 = "file.SaveAsPDFAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_SaveAsPDF_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_FILE_SAVEASPDF");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_SAVEPDF");
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FILE_SAVEASPDF");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FILE_SAVEASPDF_MNEMONIC").charAt(0));
	    break;

	case 6:
	    aValue0 = "file.SaveAsImageAction";
	    aValue1 = getMenuPath(actionId);
	    // Viewer-specific icons come from ShowViewerUtils.getImagesPath, called with false here
	    // and true in most other cases; getImageSize still reads 18 from the "_18.png" tail as
	    // long as the first '.' in the full path comes after its last '_'.
	    aValue2 = ShowViewerUtils.getImagesPath(false) + "show_SaveAsImage_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_FILE_SAVEASIMAGE");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_SAVEASIMAGE");
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FILE_SAVEASIMAGE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FILE_SAVEASIMAGE_MNEMONIC").charAt(0));
	    break;

	case 7:
	    aValue0 = "file.ExportToIPod";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_FILE_EXPORTTOIPOD");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_SAVEPDF");
	    aValue5 = ShowStrings.getString("IDS_TOOLBAR_EXPORTTOIPOD");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FILE_EXPORTTOIPOD_MNEMONIC").charAt(0));
	    break;

	case 8:
	    aValue0 = "file.SendToMailAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_Mail_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_FILE_SENDTOMAIL");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FILE_SENDTOMAIL");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FILE_SENDTOMAIL_MNEMONIC").charAt(0));
	    break;

	case 9:
	    aValue0 = "file.PageSetupAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_FILE_PAGESETUP");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FILE_PAGESETUP");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FILE_PAGESETUP_MNEMONIC").charAt(0));
	    break;

	case 11:
	    aValue0 = "file.PrintDlgAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_DoPrint_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_FILE_PRINT");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_PRINT");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_PRINT");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FILE_PRINT_MNEMONIC").charAt(0));
	    break;

	// Same labels, icon and menu path as id 11 but a different class and no mnemonic, so it gets
	// no "(X)" and no MNEMONIC_KEY. Sharing the menu path gives both print ids one command and one
	// ACL key; both are in the forced list, so this name still ends in "...".
	case 12:
	    aValue0 = "file.PrintAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_DoPrint_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_FILE_PRINT");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_PRINT");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_PRINT");
	    aValue6 = null;
	    break;

	case 13:
	    aValue0 = "file.PropertiesAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_FILE_PROPERTIES");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FILE_PROPERTIES");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FILE_PROPERTIES_MNEMONIC").charAt(0));
	    break;

	case 14:
	    aValue0 = "file.ExitAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_FILE_EXIT");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FILE_EXIT");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FILE_EXIT_MNEMONIC").charAt(0));
	    break;

	// //////////////////////////////////
	// Edit
	// //////////////////////////////////
	case 21:
	    // Edit ids 21 to 25 have common icons and toolbar strings; 26 to 29 and 32 are menu-only
	    // with no icon, and 30 has an icon but no tooltip. Their commands are lowercased Edit-menu
	    // paths from getMenuPath.
	    aValue0 = "edit.UndoAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_Undo_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_EDIT_UNDO");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_UNDO");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_UNDO");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_EDIT_UNDO_MNEMONIC").charAt(0));
	    break;

	case 22:
	    aValue0 = "edit.RedoAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_Redo_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_EDIT_REDO");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_REDO");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_REDO");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_EDIT_REDO_MNEMONIC").charAt(0));
	    break;

	case 23:
	    aValue0 = "edit.CutAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_Cut_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_EDIT_CUT");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_CUT");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_CUT");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_EDIT_CUT_MNEMONIC").charAt(0));
	    break;

	case 24:
	    aValue0 = "edit.CopyAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_Copy_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_EDIT_COPY");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_COPY");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_COPY");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_EDIT_COPY_MNEMONIC").charAt(0));
	    break;

	case 25:
	    aValue0 = "edit.PasteAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_Paste_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_EDIT_PASTE");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_PASTE");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_PASTE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_EDIT_PASTE_MNEMONIC").charAt(0));
	    break;

	case 26:
	    aValue0 = "edit.ClearAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_EDIT_CLEAR");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_EDIT_CLEAR");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_EDIT_CLEAR_MNEMONIC").charAt(0));
	    break;

	case 27:
	    aValue0 = "edit.SelectAllAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_EDIT_SELECTALL");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_EDIT_SELECTALL");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_EDIT_SELECTALL_MNEMONIC").charAt(0));
	    break;

	case 28:
	    aValue0 = "edit.DuplicateAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_EDIT_DUPLICATE");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_EDIT_DUPLICATE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_EDIT_DUPLICATE_MNEMONIC").charAt(0));
	    break;

	case 29:
	    aValue0 = "edit.DeleteSlideAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_EDIT_DELETESLIDE");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_EDIT_DELETESLIDE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_EDIT_DELETESLIDE_MNEMONIC").charAt(0));
	    break;

	case 30:
	    aValue0 = "edit.FindAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_Find_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_EDIT_FIND");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_EDIT_FIND");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_EDIT_FIND_MNEMONIC").charAt(0));
	    break;

	// Every display slot is null, so the action gets only a command (the lowercased Edit label
	// followed by "/_____") and the forced flag; with no name the ellipsis step does not run.
	case 31:
	    aValue0 = "edit.FindRepeatAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = null;
	    aValue4 = null;
	    aValue5 = null;
	    aValue6 = null;
	    break;

	case 32:
	    aValue0 = "edit.ReplaceAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_EDIT_REPLACE");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_EDIT_REPLACE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_EDIT_REPLACE_MNEMONIC").charAt(0));
	    break;

	// //////////////////////////////////
	// View
	// //////////////////////////////////
	case 41:
	    // View ids use getImagesPath(true) for their viewer icons, and 41 to 45 pair them with
	    // toolbar tooltip and status strings.
	    aValue0 = "view.NormalViewAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_NormalView_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_SLIDE");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_SLIDEVIEW");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_SLIDEVIEW");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_VIEW_SLIDE_MNEMONIC").charAt(0));
	    break;

	case 42:
	    aValue0 = "view.SlideSorterAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_SorterView_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_SLIDESORTER");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_SORTERVIEW");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_SORTERVIEW");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_VIEW_SLIDESORTER_MNEMONIC").charAt(0));
	    break;

	case 43:
	    aValue0 = "view.ViewSlideShowAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_SlideShow_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_SLIDESHOW");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_SLIDESHOW");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_SLIDESHOW");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_VIEW_SLIDESHOW_MNEMONIC").charAt(0));
	    break;

	case 44:
	    aValue0 = "view.NoteViewAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_NoteView_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_SLIDENOTE");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_NOTEVIEW");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_NOTEVIEW");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_VIEW_SLIDENOTE_MNEMONIC").charAt(0));
	    break;

	// getMenuPath gives this id a three-level path (View, then the master submenu, then the slide
	// master item), which serves as both command and ACL key.
	case 45:
	    aValue0 = "view.SlideMasterAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_MasterView_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_SLIDEMASTER");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_MASTERVIEW");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_MASTERVIEW");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_VIEW_SLIDEMASTER_MNEMONIC").charAt(0));
	    break;

	case 46:
	    aValue0 = "view.TaskPaneAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_TASKPANE");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_TASKPANE");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_TASKPANE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_VIEW_TASKPANE_MNEMONIC").charAt(0));
	    break;

	case 47:
	    // Toolbar toggles 47 to 51 assign null mnemonics, so neither the "(X)" suffix nor
	    // MNEMONIC_KEY is set; their paths in getMenuPath sit three levels deep under the toolbar
	    // submenu.
	    aValue0 = "view.StandardToolbarAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_STANDARDTOOLBAR");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_VIEW_STANDARDTOOLBAR");
	    aValue6 = null;
	    break;

	case 48:
	    aValue0 = "view.FormatToolbarAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_FORMATTOOLBAR");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_VIEW_FORMATTOOLBAR");
	    aValue6 = null;
	    break;

	case 49:
	    aValue0 = "view.ShowTableToolBarAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_TABLETOOLBAR");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_VIEW_TABLETOOLBAR");
	    aValue6 = null;
	    break;

	case 50:
	    aValue0 = "view.DrawingToolbarAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_DRAWINGTOOLBAR");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_VIEW_DRAWINGTOOLBAR");
	    aValue6 = null;
	    break;

	case 51:
	    aValue0 = "view.ShowPictureToolbarAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_PICTURETOOLBAR");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_VIEW_PICTURETOOLBAR");
	    aValue6 = null;
	    break;

	case 52:
	    aValue0 = "view.StatusbarAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_STATUSBAR");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_VIEW_STATUSBAR");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_VIEW_STATUSBAR_MNEMONIC").charAt(0));
	    break;

	case 53:
	    aValue0 = "view.RulerAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_RULER");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_VIEW_RULER");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_VIEW_RULER_MNEMONIC").charAt(0));
	    break;

	case 54:
	    aValue0 = "view.GridAndGuidesAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_GRIDANDGUIDES");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_VIEW_GRIDANDGUIDES");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_VIEW_GRIDANDGUIDES_MNEMONIC").charAt(0));
	    break;

	case 55:
	    aValue0 = "view.HeaderFooterAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_headerfooter_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_HEADERFOOTER");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_VIEW_HEADERFOOTER");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_VIEW_HEADERFOOTER_MNEMONIC").charAt(0));
	    break;

	// Zoom shares its menu path with id 197, so both actions carry the same command and read the
	// same ACL permission.
	case 56:
	    aValue0 = "view.ZoomAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_ZOOM");
	    aValue4 = ShowStrings.getString("IDS_RIBBON_ZOOM");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_ZOOM");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_VIEW_ZOOM_MNEMONIC").charAt(0));
	    break;

	// //////////////////////////////////
	// Insert
	// //////////////////////////////////
	case 61:
	    // Insert ids 61 to 69: 65 and 69 use common icons, 61, 67 and 68 use viewer images from
	    // getImagesPath(true), and 62 to 64 and 66 have none.
	    aValue0 = "insert.NewSlideAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_InsertNewSlide_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_INSERT_NEWSLIDE");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_NEWSLIDE");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_NEWSLIDE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_INSERT_NEWSLIDE_MNEMONIC").charAt(0));
	    break;

	case 62:
	    aValue0 = "insert.DuplicateSlideAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_INSERT_DUPLICATESLIDE");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_INSERT_DUPLICATESLIDE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_INSERT_DUPLICATESLIDE_MNEMONIC").charAt(0));
	    break;

	case 63:
	    aValue0 = "insert.DateAndTimeAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_INSERT_DATEANDTIME");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_INSERT_DATEANDTIME");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_INSERT_DATEANDTIME_MNEMONIC").charAt(0));
	    break;

	case 64:
	    aValue0 = "insert.SymbolAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_INSERT_SYMBOL");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_INSERT_SYMBOL");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_INSERT_SYMBOL_MNEMONIC").charAt(0));
	    break;

	case 65:
	    aValue0 = "insert.TableAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_Table_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_INSERT_TABLE");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_TABLE");
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_INSERT_TABLE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_INSERT_TABLE_MNEMONIC").charAt(0));
	    break;

	case 66:
	    aValue0 = "insert.SlideNumberAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_INSERT_SLIDENUMBER");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_INSERT_SLIDENUMBER");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_INSERT_SLIDENUMBER_MNEMONIC").charAt(0));
	    break;

	// Movie and sound take three-level commands under the movie-and-sound submenu in getMenuPath.
	case 67:
	    aValue0 = "insert.MovieAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_movie_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_INSERT_MOVIE");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_MOVIE");
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_INSERT_MOVIE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_INSERT_MOVIE_MNEMONIC").charAt(0));
	    break;

	case 68:
	    aValue0 = "insert.SoundAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_sound_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_INSERT_SOUND");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_SOUND");
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_INSERT_SOUND");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_INSERT_SOUND_MNEMONIC").charAt(0));
	    break;

	case 69:
	    aValue0 = "insert.HyperlinkAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_hyperlink_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_INSERT_HYPERLINK");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_HYPERLINK");
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_INSERT_HYPERLINK");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_INSERT_HYPERLINK_MNEMONIC").charAt(0));
	    break;

	// //////////////////////////////////
	// Format
	// //////////////////////////////////
	case 81:
	    aValue0 = "format.FontAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_FORMAT_FONT");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FORMAT_FONT");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FORMAT_FONT_MNEMONIC").charAt(0));
	    break;

	case 82:
	    // Bullet uses the same icon, tooltip and status strings as ribbon id 148 but a different
	    // class and a menu-path command, so the two have separate ACL keys.
	    aValue0 = "format.BulletAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_ListBullet_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_FORMAT_BULLET");
	    aValue4 = ShowStrings.getString("IDS_RIBBON_BULLET");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_BULLET");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FORMAT_BULLET_MNEMONIC").charAt(0));
	    break;

	// Alignment ids 83 to 87 get three-level commands under the alignment submenu and icons from
	// the common image folder.
	case 83:
	    aValue0 = "format.AlignLeftAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_AlignLeft_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_FORMAT_LEFT");
	    aValue4 = ShowStrings.getString("IDS_RIBBON_ALIGNLEFT");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_ALIGNLEFT");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FORMAT_LEFT_MNEMONIC").charAt(0));
	    break;

	case 84:
	    aValue0 = "format.AlignCenterAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_AlignCenter_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_FORMAT_CENTER");
	    aValue4 = ShowStrings.getString("IDS_RIBBON_CENTER");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_CENTER");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FORMAT_CENTER_MNEMONIC").charAt(0));
	    break;

	case 85:
	    aValue0 = "format.AlignRightAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_AlignRight_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_FORMAT_RIGHT");
	    aValue4 = ShowStrings.getString("IDS_RIBBON_ALIGNRIGHT");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_ALIGNRIGHT");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FORMAT_RIGHT_MNEMONIC").charAt(0));
	    break;

	case 86:
	    aValue0 = "format.AlignJustifyAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_AlignJustify_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_FORMAT_JUSTIFIED");
	    aValue4 = ShowStrings.getString("IDS_RIBBON_JUSTIFY");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_JUSTIFY");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FORMAT_JUSTIFIED_MNEMONIC").charAt(0));
	    break;

	case 87:
	    aValue0 = "format.AlignDistributedAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_AlignDistributed_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_FORMAT_DISTRIBUTED");
	    aValue4 = ShowStrings.getString("IDS_RIBBON_DISTRIBUTED");
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FORMAT_DISTRIBUTED");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FORMAT_DISTRIBUTED_MNEMONIC").charAt(0));
	    break;

	case 88:
	    aValue0 = "format.LineSpacingAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_FORMAT_LINESPACING");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FORMAT_LINESPACING");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FORMAT_LINESPACING_MNEMONIC").charAt(0));
	    break;

	case 89:
	    // Slide design, layout and colour scheme take their tooltips from the task-pane label
	    // strings (IDS_TASKLABEL_*).
	    aValue0 = "format.SlideDesignAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_SlideDesign_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_FORMAT_SLIDEDESIGN");
	    aValue4 = ShowStrings.getString("IDS_TASKLABEL_SLIDEDESIGN");
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FORMAT_SLIDEDESIGN");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FORMAT_SLIDEDESIGN_MNEMONIC").charAt(0));
	    break;

	case 90:
	    aValue0 = "format.SlideLayoutAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_SlideLayout_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_FORMAT_SLIDELAYOUT");
	    aValue4 = ShowStrings.getString("IDS_TASKLABEL_SLIDELAYOUT");
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FORMAT_SLIDELAYOUT");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FORMAT_SLIDELAYOUT_MNEMONIC").charAt(0));
	    break;

	case 91:
	    aValue0 = "format.SlideColorSchemeAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_FORMAT_COLORSCHEME");
	    aValue4 = ShowStrings.getString("IDS_TASKLABEL_SLIDECOLORSCHEME");
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FORMAT_COLORSCHEME");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FORMAT_COLORSCHEME_MNEMONIC").charAt(0));
	    break;

	case 92:
	    aValue0 = "format.BackgroundAction";
	    aValue1 = getMenuPath(actionId);
	    // A .gif icon; getImageSize still parses 18 from "show_Background_18.gif".
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_Background_18.gif";
	    aValue3 = ShowStrings.getString("IDS_MENU_FORMAT_BACKGROUND");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_BACKGROUND");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_BACKGROUND");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FORMAT_BACKGROUND_MNEMONIC").charAt(0));
	    break;

	// ////////////////////////////////////////
	// Tools
	// ////////////////////////////////////////
	case 101:
	    // Tools ids 101 to 104 are all in the forced list, so their names end in "...".
	    aValue0 = "tools.SpellAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_TOOLS_SPELLING");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_TOOLS_SPELLING");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_TOOLS_SPELLING_MNEMONIC").charAt(0));
	    break;

	case 102:
	    aValue0 = "tools.UserDicAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_TOOLS_DICTIONARY");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_TOOLS_DICTIONARY");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_TOOLS_DICTIONARY_MNEMONIC").charAt(0));
	    break;

	case 103:
	    aValue0 = "tools.AutoCorrectAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_Autocorrect_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_TOOLS_AUTOCORRECT");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_TOOLS_AUTOCORRECT");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_TOOLS_AUTOCORRECT_MNEMONIC").charAt(0));
	    break;

	case 104:
	    aValue0 = "tools.OptionsAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_TOOLS_OPTIONS");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_TOOLS_OPTIONS");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_TOOLS_OPTIONS_MNEMONIC").charAt(0));
	    break;

	// ////////////////////////////////////////
	// SlideShow
	// ////////////////////////////////////////
	case 111:
	    // Id 111 reuses the slide-show icon and tooltip strings of view id 43 but has its own
	    // class and menu path, so the two have separate commands and ACL keys.
	    aValue0 = "slideshow.SlideShowAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_SlideShow_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_SLIDESHOW_SLIDESHOW");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_SLIDESHOW");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_SLIDESHOW");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_SLIDESHOW_SLIDESHOW_MNEMONIC").charAt(0));
	    break;

	case 112:
	    aValue0 = "slideshow.SetupShowAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_SLIDESHOW_SETUPSHOW");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_SLIDESHOW_SETUPSHOW");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_SLIDESHOW_SETUPSHOW_MNEMONIC").charAt(0));
	    break;

	case 113:
	    aValue0 = "slideshow.CustomAnimationAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_Customanimation_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_SLIDESHOW_ANIMATION");
	    aValue4 = ShowStrings.getString("IDS_RIBBON_ANIMATION");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_ANIMATION");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_SLIDESHOW_ANIMATION_MNEMONIC").charAt(0));
	    break;

	case 114:
	    aValue0 = "slideshow.SlideTransitionAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_Transition_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_SLIDESHOW_TRANSITION");
	    aValue4 = ShowStrings.getString("IDS_TASKLABEL_SLIDETRANSITION");
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_SLIDESHOW_TRANSITION");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_SLIDESHOW_TRANSITION_MNEMONIC").charAt(0));
	    break;

	case 115:
	    // Ids 111 and 115 are the slide-show entries outside the forced list, so their names get
	    // no ellipsis.
	    aValue0 = "slideshow.HideSlideAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_HideSlide_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_SLIDESHOW_HIDESLIDE");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_SLIDESHOW_HIDESLIDE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_SLIDESHOW_HIDESLIDE_MNEMONIC").charAt(0));
	    break;

	case 116:
	    aValue0 = "slideshow.CustomShowsAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_SLIDESHOW_CUSTOMSHOWS");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_SLIDESHOW_CUSTOMSHOWS");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_SLIDESHOW_CUSTOMSHOWS_MNEMONIC").charAt(0));
	    break;

	// ////////////////////////////////////////
	// RIBBONS - Text
	// ////////////////////////////////////////
	case 141:
	    // Ribbon text ids 141 to 148 have no name and never assign the mnemonic slot, so only
	    // icon, tooltip and status text are set. Their commands are literals: "" for the size and
	    // indent actions, which is not null and is still passed to the ACL lookup, or short names
	    // such as "m_strong".
	    aValue0 = "ribbon.IncreaseFontAction";
	    aValue1 = "";
	    aValue2 = "com/tf/common/images/common_IncreaseFont_18.png";
	    aValue3 = null;
	    aValue4 = ShowStrings.getString("IDS_RIBBON_INCREASESIZE");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_INCREASESIZE");
	    break;

	case 142:
	    aValue0 = "ribbon.DecreaseFontAction";
	    aValue1 = "";
	    aValue2 = "com/tf/common/images/common_DecreaseFont_18.png";
	    aValue3 = null;
	    aValue4 = ShowStrings.getString("IDS_RIBBON_DECREASESIZE");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_DECREASESIZE");
	    break;

	case 143:
	    aValue0 = "ribbon.CharBoldAction";
	    aValue1 = "m_strong";
	    aValue2 = "com/tf/common/images/common_CharBold_18.png";
	    aValue3 = null;
	    aValue4 = ShowStrings.getString("IDS_RIBBON_BOLD");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_BOLD");
	    break;

	case 144:
	    aValue0 = "ribbon.CharItalicAction";
	    aValue1 = "m_italic";
	    aValue2 = "com/tf/common/images/common_CharItalic_18.png";
	    aValue3 = null;
	    aValue4 = ShowStrings.getString("IDS_RIBBON_ITALIC");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_ITALIC");
	    break;

	case 145:
	    aValue0 = "ribbon.CharUnderlineAction";
	    aValue1 = "m_undeline";
	    aValue2 = "com/tf/common/images/common_CharUnderline_18.png";
	    aValue3 = null;
	    aValue4 = ShowStrings.getString("IDS_RIBBON_UNDERLINE");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_UNDERLINE");
	    break;

	case 146:
	    aValue0 = "ribbon.DemoteAction";
	    aValue1 = "";
	    aValue2 = "com/tf/common/images/common_IndentDecrease_18.png";
	    aValue3 = null;
	    aValue4 = ShowStrings.getString("IDS_RIBBON_DEMOTE");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_DEMOTE");
	    break;

	case 147:
	    aValue0 = "ribbon.PromoteAction";
	    aValue1 = "";
	    aValue2 = "com/tf/common/images/common_IndentIncrease_18.png";
	    aValue3 = null;
	    aValue4 = ShowStrings.getString("IDS_RIBBON_PROMOTE");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_PROMOTE");
	    break;

	case 148:
	    aValue0 = "ribbon.BulletListAction";
	    aValue1 = "m_bullet";
	    aValue2 = "com/tf/common/images/common_ListBullet_18.png";
	    aValue3 = null;
	    aValue4 = ShowStrings.getString("IDS_RIBBON_BULLET");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_BULLET");
	    break;

	// paragraph direction
	case 149:
	    // Paragraph-direction ids use literal commands and .gif icons; getImageSize reads 18 from
	    // "show_LeftToRight_18.gif".
	    aValue0 = "format.ParaDirLTRAction";
	    aValue1 = "paraLTR";
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_LeftToRight_18.gif";
	    aValue3 = ShowStrings.getString("IDS_MENU_FORMAT_PARADIRECT_LTR");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FORMAT_PARADIRECT_LTR");
	    aValue6 = null;
	    break;

	case 150:
	    aValue0 = "format.ParaDirRTLAction";
	    aValue1 = "paraRTL";
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_RightToLeft_18.gif";
	    aValue3 = ShowStrings.getString("IDS_MENU_FORMAT_PARADIRECT_RTL");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FORMAT_PARADIRECT_RTL");
	    aValue6 = null;
	    break;

	// ////////////////////////////
	// menus
	// ////////////////////////////
	case 161:
	    // Menu-header ids 161 to 174, 176 and 177 have no class, so only createMenuAction builds
	    // them; createAction logs a missing-class exception and returns null for them. Their
	    // command is the lowercased path of the menu itself, for 161 just the File label.
	    aValue0 = null;
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_FILE");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FILE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FILE_MNEMONIC").charAt(0));
	    break;

	case 162:
	    aValue0 = null;
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_FILE_RECENT");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FILE_RECENT");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FILE_RECENT_MNEMONIC").charAt(0));
	    break;

	case 163:
	    aValue0 = null;
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_EDIT");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_EDIT");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_EDIT_MNEMONIC").charAt(0));
	    break;

	case 164:
	    aValue0 = null;
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_VIEW");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_VIEW_MNEMONIC").charAt(0));
	    break;

	case 165:
	    aValue0 = null;
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_MASTER");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_VIEW_MASTER");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_VIEW_MASTER_MNEMONIC").charAt(0));
	    break;

	case 166:
	    aValue0 = null;
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_TOOLBAR");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_VIEW_TOOLBAR");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_VIEW_TOOLBAR_MNEMONIC").charAt(0));
	    break;

	case 167:
	    aValue0 = null;
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_INSERT");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_INSERT");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_INSERT_MNEMONIC").charAt(0));
	    break;

	case 168:
	    aValue0 = null;
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_INSERT_PICTURE");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_INSERT_PICTURE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_INSERT_PICTURE_MNEMONIC").charAt(0));
	    break;

	case 169:
	    aValue0 = null;
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_INSERT_TEXTBOX");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_INSERT_TEXTBOX");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_INSERT_TEXTBOX_MNEMONIC").charAt(0));
	    break;

	case 170:
	    aValue0 = null;
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_FORMAT");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FORMAT");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FORMAT_MNEMONIC").charAt(0));
	    break;

	case 171:
	    aValue0 = null;
	    aValue1 = getMenuPath(actionId);
	    // The alignment submenu is the one header with an icon, so createMenuAction calls setIcons
	    // with size 18 parsed from "show_SetAlign_18.gif".
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_SetAlign_18.gif";
	    aValue3 = ShowStrings.getString("IDS_MENU_FORMAT_ALIGNMENT");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_FORMAT_ALIGNMENT");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_FORMAT_ALIGNMENT_MNEMONIC").charAt(0));
	    break;

	case 172:
	    aValue0 = null;
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_TOOLS");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_TOOLS");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_TOOLS_MNEMONIC").charAt(0));
	    break;

	case 173:
	    aValue0 = null;
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_SLIDESHOW");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_SLIDESHOW");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_SLIDESHOW_MNEMONIC").charAt(0));
	    break;

	case 174:
	    aValue0 = null;
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_WINDOW");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_WINDOW");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_WINDOW_MNEMONIC").charAt(0));
	    break;

	case 176:
	    aValue0 = null;
	    // getMenuPath has no entry for 176, the only id in this switch whose path lookup falls to
	    // the default, so its command and ACL key are "__default__".
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_TABLE_TABLEMENU");
	    aValue4 = null;
	    aValue5 = null;
	    aValue6 = new Integer(ShowStrings.getString("IDS_TABLE_TABLEMENU_MNEMONIC").charAt(0));
	    break;

	case 177:
	    aValue0 = null;
	    aValue1 = getMenuPath(actionId);
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MNU_INERT_MOVIEANDSOUND");
	    aValue4 = null;
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_INERT_MOVIEANDSOUND");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_INSERT_MOVIEANDSOUND").charAt(0));
	    break;

	// ////////////////////////////////////////
	// MISC
	// ////////////////////////////////////////
	case 181:
	    // Misc ids carry literal commands. 181 and 182 have icons and tooltips but no name; ids
	    // 183 to 192 set only class and command, so apart from the command only an accelerator
	    // from ShowAcceleratorKeyFactory can be attached to them.
	    aValue0 = "misc.PreviousPageAction";
	    aValue1 = "prevpage";
	    // getImageSize reads "prev_page_17.gif" by taking the text between the last '_' and the
	    // first '.', giving 17.
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "prev_page_17.gif";
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_PREVIOUSPAGE");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_PREVIOUSPAGE");
	    break;

	case 182:
	    aValue0 = "misc.NextPageAction";
	    aValue1 = "nextpage";
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "next_page_17.gif";
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_NEXTPAGE");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_NEXTPAGE");
	    break;

	case 183:
	// Ids 203 and 204 are aliases of 183 and 184: same class and command, hence the same ACL key;
	// only the accelerator looked up by id can differ.
	case 203:
	    aValue0 = "misc.GoToHomeAction";
	    aValue1 = "gotohome";
	    break;

	case 184:
	case 204:
	    aValue0 = "misc.GoToEndAction";
	    aValue1 = "gotoend";
	    break;

	case 185:
	    aValue0 = "misc.ArrowUpAction";
	    aValue1 = "arrowup";
	    break;

	case 186:
	    aValue0 = "misc.ArrowDownAction";
	    aValue1 = "arrowdown";
	    break;

	case 187:
	    aValue0 = "misc.ArrowLeftAction";
	    aValue1 = "arrowleft";
	    break;

	case 188:
	    aValue0 = "misc.ArrowRightAction";
	    aValue1 = "arrowright";
	    break;

	case 189:
	    aValue0 = "misc.NextWindowAction";
	    aValue1 = "nextwindow";
	    break;

	case 190:
	    aValue0 = "misc.PreviousWindowAction";
	    aValue1 = "previouswindow";
	    break;

	case 191:
	    aValue0 = "misc.FocusOnFontNameAction";
	    aValue1 = "focusonfontname";
	    break;

	case 192:
	    aValue0 = "misc.FocusOnFontSizeAction";
	    aValue1 = "focusonfontsize";
	    break;

	case 193:
	    // Page-view buttons 193 to 195 have a name but no mnemonic, and 196 has no name; their
	    // icons are size-17 gifs and their commands short literals.
	    aValue0 = "misc.PageViewNormal";
	    aValue1 = "normal";
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_SlideView_17.gif";
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_SLIDE");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_SLIDEVIEW");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_SLIDEVIEW");
	    break;

	case 194:
	    aValue0 = "misc.PageViewSorter";
	    aValue1 = "sorter";
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_SlideSorterView_17.gif";
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_SLIDESORTER");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_SORTERVIEW");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_SORTERVIEW");
	    break;

	case 195:
	    aValue0 = "misc.PageViewMaster";
	    aValue1 = "slidemaster";
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_SlideMasterView_17.gif";
	    aValue3 = ShowStrings.getString("IDS_MENU_VIEW_SLIDEMASTER");
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_MASTERVIEW");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_MASTERVIEW");
	    break;

	case 196:
	    aValue0 = "misc.PageViewSlideShow";
	    aValue1 = "slideShow";
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "show_SlideShow_17.gif";
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_SLIDESHOW");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_SLIDESHOW");

	    break;

	case 197:
	    // Marked "MenuAction", so createAction hands it to createMenuAction; it shares the zoom
	    // menu path with id 56.
	    aValue0 = "MenuAction";
	    aValue1 = getMenuPath(actionId);
	    aValue4 = ShowStrings.getString("IDS_RIBBON_ZOOM");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_ZOOM");
	    break;

	case 198:
	    aValue0 = "ribbon.CharFontNameAction";
	    // Font name and size controls have command "" and no icon or name, only tooltip and status
	    // text.
	    aValue1 = "";
	    aValue2 = null;
	    aValue4 = ShowStrings.getString("IDS_RIBBON_FONTTYPE");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_FONTTYPE");
	    break;

	case 199:
	    aValue0 = "ribbon.CharFontSizeAction";
	    aValue1 = "";
	    aValue2 = null;
	    aValue4 = ShowStrings.getString("IDS_RIBBON_FONTSIZE");
	    aValue5 = ShowStrings.getString("IDS_RIBBONSTATUS_FONTSIZE");
	    break;

	case 200:
	    aValue0 = "misc.WindowMaximizeAction";
	    // Window maximize, recovery and shape clearing set class and command only.
	    aValue1 = "maximize";
	    break;

	case 201:
	    aValue0 = "misc.RecoveryAction";
	    aValue1 = "recovery";
	    break;

	case 202:
	    aValue0 = "misc.ClearShapeAction";
	    aValue1 = "clearShape";
	    break;

	case 205:
	    aValue0 = "misc.GridAction";
	    // The command is the literal "show/hide grid", not a getMenuPath result, so it is used as
	    // the ACL key exactly as written, space and slash included.
	    aValue1 = "show/hide grid";
	    aValue2 = ShowViewerUtils.getImagesPath(false) + "show_grid_18.png";
	    aValue4 = ShowStrings.getString("IDS_TOOLBAR_GRID");
	    aValue5 = ShowStrings.getString("IDS_TOOLBARSTATUS_GRID");
	    break;

	case 206:
	    aValue0 = "misc.GuidesAction";
	    // Unlike grid, guides has no icon or text, so only its command and any accelerator apply.
	    aValue1 = "show/hide guides";
	    break;

	// ////////////////////////////////
	// Movie Play
	// ////////////////////////////////
	case 207:
	    // Media play and set have names and mnemonics but no descriptions; only 208 is in the
	    // forced list, so only its name gets "...".
	    aValue0 = "misc.MediaPlayAction";
	    aValue1 = "mediaPlay";
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_MISC_MEDIAPLAY");
	    aValue4 = null;
	    aValue5 = null;
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_MISC_MEDIAPLAY_MNEMONIC").charAt(0));
	    break;

	case 208:
	    aValue0 = "misc.MediaSetAction";
	    aValue1 = "mediaSet";
	    aValue2 = null;
	    aValue3 = ShowStrings.getString("IDS_MENU_MISC_MEDIASET");
	    aValue4 = null;
	    aValue5 = null;
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_MISC_MEDIASET_MNEMONIC").charAt(0));
	    break;

	// ////////////////////////////////
	// Hyperlink handling
	// ////////////////////////////////
	case 209:
	    // Reuses insert.HyperlinkAction from id 69 with a different label and a path under the
	    // insert-hyperlink label, so the two share a class but have distinct commands and ACL
	    // keys; the mnemonic string is the insert-hyperlink one.
	    aValue0 = "insert.HyperlinkAction";
	    aValue1 = getMenuPath(actionId);
	    aValue2 = "com/tf/common/images/common_hyperlink_18.png";
	    aValue3 = ShowStrings.getString("IDS_MENU_MISC_HYPERLINK_EDIT");
	    aValue4 = null;
	    aValue5 = null;
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_INSERT_HYPERLINK_MNEMONIC").charAt(0));

	    break;
	case 210:
	    // Open, copy and remove hyperlink never assign the icon slot, so it keeps its initial null
	    // and image size is 0.
	    aValue0 = "misc.OpenHyperlinkAction";
	    aValue1 = getMenuPath(actionId);
	    aValue3 = ShowStrings.getString("IDS_MENU_MISC_HYPERLINK_OPEN");
	    aValue4 = null;
	    aValue5 = null;
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_MISC_HYPERLINK_OPEN_MNEMONIC").charAt(0));

	    break;
	case 211:
	    aValue0 = "misc.CopyHyperlinkAction";
	    aValue1 = getMenuPath(actionId);
	    aValue3 = ShowStrings.getString("IDS_MENU_MISC_HYPERLINK_COPY");
	    aValue4 = null;
	    aValue5 = null;
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_MISC_HYPERLINK_COPY_MNEMONIC").charAt(0));

	    break;
	case 212:
	    aValue0 = "misc.RemoveHyperlinkAction";
	    aValue1 = getMenuPath(actionId);
	    aValue3 = ShowStrings.getString("IDS_MENU_MISC_HYPERLINK_REMOVE");
	    aValue4 = null;
	    aValue5 = null;
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_MISC_HYPERLINK_REMOVE_MNEMONIC").charAt(0));

	    break;

	// View area and task panel
	case 221:
	    // View-area and task-pane controls set both descriptions to "" rather than null, so
	    // SHORT_DESCRIPTION and LONG_DESCRIPTION are present but empty. "close_17.gif" parses to
	    // size 17 and "task_change_9.gif" to 9.
	    aValue0 = "misc.RestoreClose";
	    aValue1 = "restoreClose";
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "close_17.gif";
	    aValue3 = null;
	    aValue4 = "";
	    aValue5 = "";
	    break;

	case 222:
	    aValue0 = "misc.RestoreOutline";
	    aValue1 = "restoreOutline";
	    aValue2 = null;
	    aValue3 = null;
	    aValue4 = "";
	    aValue5 = "";
	    break;

	case 223:
	    aValue0 = "misc.RestoreSlides";
	    aValue1 = "restoreSlides";
	    aValue2 = null;
	    aValue3 = null;
	    aValue4 = "";
	    aValue5 = "";
	    break;

	case 231:
	    aValue0 = "misc.TaskClose";
	    aValue1 = "taskClose";
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "close_17.gif";
	    aValue3 = null;
	    aValue4 = "";
	    aValue5 = "";
	    break;

	case 232:
	    aValue0 = "misc.TaskChange";
	    aValue1 = "taskChange";
	    aValue2 = ShowViewerUtils.getImagesPath(true) + "task_change_9.gif";
	    aValue3 = null;
	    aValue4 = "";
	    aValue5 = "";
	    break;

	// ////////////////////////////
	// OUTLINE
	// ////////////////////////////
	case 241:
	    // Outline ids set name and mnemonic only; with no icon, image size is 0.
	    aValue0 = "outline.InsertTabAction";
	    aValue1 = "inserttab";
	    aValue3 = ShowStrings.getString("IDS_MENU_OUTLINE_INSERTTAB");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_OUTLINE_INSERTTAB_MNEMONIC").charAt(0));
	    break;

	case 242:
	    aValue0 = "outline.CollapseAction";
	    aValue1 = "collapse";
	    aValue3 = ShowStrings.getString("IDS_MENU_OUTLINE_COLLAPSE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_OUTLINE_COLLAPSE_MNEMONIC").charAt(0));
	    break;

	case 243:
	    aValue0 = "outline.ExpandAction";
	    aValue1 = "expand";
	    aValue3 = ShowStrings.getString("IDS_MENU_OUTLINE_EXPAND");
	    aValue6 = new Integer(ShowStrings.getString("IDS_MENU_OUTLINE_EXPAND_MNEMONIC").charAt(0));
	    break;

	// ////////////////////////////
	// DRAWING
	// ////////////////////////////
	case 251:
	    // Drawing ids 251 to 264 set only the class slot. With a null command they skip both ACL
	    // checks and get no ACTION_COMMAND_KEY; 251 and 255 resolve to MenuAction, and the rest
	    // are loaded by class name with no name or icon.
	    aValue0 = "MenuAction";
	    break;

	case 252:
	    aValue0 = "drawing.GroupAction";
	    break;

	case 253:
	    aValue0 = "drawing.UngroupAction";
	    break;

	case 254:
	    aValue0 = "drawing.RegroupAction";
	    break;

	case 255:
	    aValue0 = "MenuAction";
	    break;

	case 256:
	    aValue0 = "drawing.BringToFrontAction";
	    break;

	case 257:
	    aValue0 = "drawing.SendToBackAction";
	    break;

	case 258:
	    aValue0 = "drawing.BringForwardAction";
	    break;

	case 259:
	    aValue0 = "drawing.SendBackwardAction";
	    break;

	case 260:
	    aValue0 = "drawing.SetAutoshapeDefaultsAction";
	    break;

	case 261:
	    aValue0 = "drawing.FormatAutoshapeAction";
	    break;

	case 262:
	    aValue0 = "drawing.AddTextAction";
	    break;

	case 263:
	    // 263 and 264 are in the forced list but have no name, so no ellipsis is added.
	    aValue0 = "insert.ClipartAction";
	    break;

	case 264:
	    aValue0 = "insert.ImageAction";
	    break;

	case 265:
	    aValue0 = "insert.InsertFlickrImageAction";
	    aValue1 = "insertFlickr";
	    break;

	case 266:
	    aValue0 = "insert.TextBoxHorizontalAction";
	    aValue1 = "insertTextBox";
	    break;

	case 268:
	    aValue0 = "drawing.FillColorAction";
	    aValue1 = "FILLCOLOR";
	    // Fill and font colour take their tooltip from DrawingActionUtils, keyed by the same
	    // literal used as the command.
	    aValue4 = DrawingActionUtils.getToolTipText("FILLCOLOR"); // tool tip
	    break;

	case 270:
	    aValue0 = "drawing.FontColorAction";
	    aValue1 = "FONTCOLOR";
	    aValue4 = DrawingActionUtils.getToolTipText("FONTCOLOR"); // tool tip
	    break;

	case 271:
	    aValue0 = "drawing.SaveAsPictureAction";
	    aValue1 = "saveAsPicture";
	    // Name and mnemonic come from the drawing-menu strings; as a forced id its name ends in
	    // "...".
	    aValue3 = ShowStrings.getString("IDS_DRAWINGMENU_SAVEASPICTURE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_DRAWINGMENU_MNEMONIC_SAVEASPICTURE").charAt(0));
	    break;

	// ////////////////////////////
	// Table
	// ////////////////////////////
	case 281:
	    // Table ids use literal camel-case commands. 281 to 288 carry size-18 icons with names and
	    // mnemonics, and 287 and 288 also add tooltips.
	    aValue0 = "table.InsertColumnsToTheLeftAction";
	    aValue1 = "insertColumnsToTheLeft";
	    aValue2 = "com/tf/common/images/common_TableInsertColumnsLeft_18.png";
	    aValue3 = ShowStrings.getString("IDS_TABLE_INSERTCOLUMNSTOTHELEFT");
	    aValue6 = new Integer(ShowStrings.getString("IDS_TABLE_INSERTCOLUMNSTOTHELEFT_MNEMONIC").charAt(0));
	    break;

	case 282:
	    aValue0 = "table.InsertColumnsToTheRightAction";
	    aValue1 = "insertColumnsToTheRight";
	    aValue2 = "com/tf/common/images/common_TableInsertColumnsRight_18.png";
	    aValue3 = ShowStrings.getString("IDS_TABLE_INSERTCOLUMNSTOTHERIGHT");
	    aValue6 = new Integer(ShowStrings.getString("IDS_TABLE_INSERTCOLUMNSTOTHERIGHT_MNEMONIC").charAt(0));
	    break;

	case 283:
	    aValue0 = "table.InsertRowsAboveAction";
	    aValue1 = "insertRowsAbove";
	    aValue2 = "com/tf/common/images/common_TableInsertRowsAbove_18.png";
	    aValue3 = ShowStrings.getString("IDS_TABLE_INSERTROWSABOVE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_TABLE_INSERTROWSABOVE_MNEMONIC").charAt(0));
	    break;

	case 284:
	    aValue0 = "table.InsertRowsBelowAction";
	    aValue1 = "insertRowsBelow";
	    aValue2 = "com/tf/common/images/common_TableInsertRowsBelow_18.png";
	    aValue3 = ShowStrings.getString("IDS_TABLE_INSERTROWSBELOW");
	    aValue6 = new Integer(ShowStrings.getString("IDS_TABLE_INSERTROWSBELOW_MNEMONIC").charAt(0));
	    break;

	case 285:
	    aValue0 = "table.DeleteColumnsAction";
	    aValue1 = "deleteColumns";
	    aValue2 = "com/tf/common/images/common_TableDeleteColumns_18.png";
	    aValue3 = ShowStrings.getString("IDS_TABLE_DELETECOLUMNS");
	    aValue6 = new Integer(ShowStrings.getString("IDS_TABLE_DELETECOLUMNS_MNEMONIC").charAt(0));
	    break;

	case 286:
	    aValue0 = "table.DeleteRowsAction";
	    aValue1 = "deleteRows";
	    aValue2 = "com/tf/common/images/common_TableDeleteRows_18.png";
	    aValue3 = ShowStrings.getString("IDS_TABLE_DELETEROWS");
	    aValue6 = new Integer(ShowStrings.getString("IDS_TABLE_DELETEROWS_MNEMONIC").charAt(0));
	    break;

	case 287:
	    aValue0 = "table.MergeCellsAction";
	    aValue1 = "mergeCells";
	    aValue2 = "com/tf/common/images/common_TableMergeCells_18.png";
	    aValue3 = ShowStrings.getString("IDS_TABLE_MERGECELLS");
	    aValue4 = ShowStrings.getString("IDS_TABLE_MERGECELLS_TOOLTIP");
	    aValue6 = new Integer(ShowStrings.getString("IDS_TABLE_MERGECELLS_MNEMONIC").charAt(0));
	    break;

	case 288:
	    aValue0 = "table.SplitCellAction";
	    aValue1 = "splitCell";
	    aValue2 = "com/tf/common/images/common_TableSplitCell_18.png";
	    aValue3 = ShowStrings.getString("IDS_TABLE_SPLITCELL");
	    aValue4 = ShowStrings.getString("IDS_TABLE_SPLITCELL_TOOLTIP");
	    aValue6 = new Integer(ShowStrings.getString("IDS_TABLE_SPLITCELL_MNEMONIC").charAt(0));
	    break;

	case 289:
	    aValue0 = "table.SelectTableAction";
	    aValue1 = "selectTable";
	    // Selection ids 289 to 291 have name and mnemonic but no icon.
	    aValue3 = ShowStrings.getString("IDS_TABLE_SELECTTABLE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_TABLE_SELECTTABLE_MNEMONIC").charAt(0));
	    break;

	case 290:
	    aValue0 = "table.SelectColumnAction";
	    aValue1 = "selectColumn";
	    aValue3 = ShowStrings.getString("IDS_TABLE_SELECTCOLUMN");
	    aValue6 = new Integer(ShowStrings.getString("IDS_TABLE_SELECTCOLUMN_MNEMONIC").charAt(0));
	    break;

	case 291:
	    aValue0 = "table.SelectRowAction";
	    aValue1 = "selectRow";
	    aValue3 = ShowStrings.getString("IDS_TABLE_SELECTROW");
	    aValue6 = new Integer(ShowStrings.getString("IDS_TABLE_SELECTROW_MNEMONIC").charAt(0));
	    break;

	case 292:
	    // Cell alignment and distribute ids 292 to 296 have icon and tooltip only, with no name or
	    // mnemonic.
	    aValue0 = "table.AlignTopAction";
	    aValue1 = "alignTop";
	    aValue2 = "com/tf/common/images/common_TableCellAlignTop_18.png";
	    aValue4 = ShowStrings.getString("IDS_TABLE_ALIGNTOP_TOOLTIP");
	    break;
	case 293:
	    aValue0 = "table.AlignMiddleAction";
	    aValue1 = "alignMiddle";
	    aValue2 = "com/tf/common/images/common_TableCellAlignMiddle_18.png";
	    aValue4 = ShowStrings.getString("IDS_TABLE_ALIGNMIDDLE_TOOLTIP");
	    break;
	case 294:
	    aValue0 = "table.AlignBottomAction";
	    aValue1 = "alignBottom";
	    aValue2 = "com/tf/common/images/common_TableCellAlignBottom_18.png";
	    aValue4 = ShowStrings.getString("IDS_TABLE_ALIGNBOTTOM_TOOLTIP");
	    break;
	case 295:
	    aValue0 = "table.DistributeRowsAction";
	    aValue1 = "distributeRows";
	    aValue2 = "com/tf/common/images/common_TableDistributeRows_18.png";
	    aValue4 = ShowStrings.getString("IDS_TABLE_DISTRIBUTEROWS_TOOLTIP");
	    break;
	case 296:
	    aValue0 = "table.DistributeColumnsAction";
	    aValue1 = "distributeColumns";
	    aValue2 = "com/tf/common/images/common_TableDistributeColumns_18.png";
	    aValue4 = ShowStrings.getString("IDS_TABLE_DISTRIBUTECOLUMNS_TOOLTIP");
	    break;
	case 297:
	    // Same class and icon as Insert Table (id 65) but a literal "insertTable" command, so its
	    // permission is read under a different key than the menu entry.
	    aValue0 = "insert.TableAction";
	    aValue1 = "insertTable";
	    aValue2 = "com/tf/common/images/common_Table_18.png";
	    aValue3 = ShowStrings.getString("IDS_TABLE_INSERTTABLE");
	    aValue5 = ShowStrings.getString("IDS_MENUSTATUS_INSERT_TABLE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_TABLE_INSERTTABLE_MNEMONIC").charAt(0));
	    break;

	case 298:
	    // Borders-and-fill takes name and mnemonic from the drawing-menu table strings and, being
	    // in the forced list, ends in "...".
	    aValue0 = "table.BordersAndFillAction";
	    aValue1 = "bordersAndFill";
	    aValue3 = ShowStrings.getString("IDS_DRAWINGMENU_FORMATTABLE");
	    aValue6 = new Integer(ShowStrings.getString("IDS_DRAWINGMENU_MNEMONIC_FORMATTABLE").charAt(0));
	    break;

	case 311:
	    // Show and hide picture toolbar read mnemonic keys ending in "_MNEMOMIC"; the resource
	    // strings must keep that exact key spelling to be found.
	    aValue0 = "drawing.ShowPictureToolbarAction";
	    aValue1 = "showPictureToolbar";
	    aValue3 = ShowStrings.getString("IDS_PICTURE_SHOWTOOLBAR");
	    aValue6 = new Integer(ShowStrings.getString("IDS_PICTURE_SHOWTOOLBAR_MNEMOMIC").charAt(0));
	    break;

	case 312:
	    aValue0 = "drawing.HidePictureToolbarAction";
	    aValue1 = "hidePictureToolbar";
	    aValue3 = ShowStrings.getString("IDS_PICTURE_HIDETOOLBAR");
	    aValue6 = new Integer(ShowStrings.getString("IDS_PICTURE_HIDETOOLBAR_MNEMOMIC").charAt(0));
	    break;

	default:
	    // Any id not listed lands here, including gaps such as 10, 175 and 267, and becomes a
	    // MenuAction with an empty command; "" is not null, so the ACL lookup still runs with an
	    // empty key.
	    aValue0 = "MenuAction";
	    aValue1 = "";
	    aValue2 = null;
	    aValue3 = "";
	    aValue4 = "";
	    aValue5 = "";
	}

	// The argument order must match buildParams' parameter order, since every consumer reads the
	// result by index.
	return buildParams(aValue0, aValue1, aValue2, aValue3, aValue4, aValue5, aValue6);
    }

    /**
     * Packs the seven values in the index order every reader relies on: 0 class, 1 command, 2
     * icon, 3 name, 4 short description, 5 long description, 6 mnemonic. Nulls are kept as
     * elements, so the array always has length 7 and index lookups never run past its end.
     */
    private final static Object[] buildParams(String actionClass, String actionCommand, String iconPath, String name, String shortDesc, String longDesc, Integer mnemonic) {
	Vector temp = new Vector(7);
	temp.addElement(actionClass);
	temp.addElement(actionCommand);
	temp.addElement(iconPath);
	temp.addElement(name);
	temp.addElement(shortDesc);
	temp.addElement(longDesc);
	temp.addElement(mnemonic);

	// toArray returns a new Object[] of the Vector's size, here always 7.
	return temp.toArray();
    }

    /**
     * Reads the image size from the icon file name, the number between the
     * last '_' and the first '.'; 0 when there is no icon or no number.
     */
    public static final int getImageSize(int actionId) {
	int imgSize = 0;
	// Calls getActionParams again, so all localized strings for the id are resolved once more just
	// to read slot 2.
	Object[] params = getActionParams(actionId);
	String img = "";
	// Ids without an icon skip parsing and return 0 without a warning.
	if (params[2] != null) {
	    try {
		// For "com/tf/common/images/common_Cut_18.png" the last '_' sits just before "18" and the
		// first '.' is the extension dot, so the substring is "18" and the result 18.
		int offsetUntil = params[2].toString().lastIndexOf("_");
		// indexOf finds the first '.' of the whole path, so a dot anywhere before the last '_'
		// puts the end index before the start and substring throws, which the catch turns into 0.
		int offsetAfter = params[2].toString().indexOf(".");
		img = params[2].toString().substring(offsetUntil + 1, offsetAfter);
		// parseInt accepts only an optional sign and digits, so a name such as "icon_small.png"
		// throws here and yields 0.
		imgSize = Integer.parseInt(img);
	    } catch (Exception ex) {
		// The warning shows the id and whatever text was extracted, empty if substring itself
		// failed; 0 is then returned and passed on to setIcons by the callers.
		ShowLog.warn("Can't get image Size for action '" + actionId + "' : " + img);
		imgSize = 0;
	    }
	}

	return imgSize;
    }

    /**
     * Returns true for the listed ids; createAction stores this with setForced and appends "..."
     * to their names, while createMenuAction never consults it. Ids without a name, such as 31,
     * 263 and 264, get the flag but no ellipsis.
     */
    private static boolean isToggleAction(int actionID) {
	boolean returnValue = false;

	switch (actionID) {
	case 1:
	case 4:
	case 5:
	case 6:
	case 7:
	case 8:
	case 9:
	case 11:
	case 12:
	case 13:
	case 30:
	case 31:
	case 32:
	case 54:
	case 55:
	case 56:
	case 63:
	case 64:
	case 65:
	case 67:
	case 68:
	case 69:
	case 81:
	case 82:
	case 88:
	case 89:
	case 90:
	case 91:
	case 92:
	case 101:
	case 102:
	case 103:
	case 104:
	case 112:
	case 113:
	case 114:
	case 116:
	case 208:
	case 209:
	case 263:
	case 264:
	case 265:
	case 271:
	case 297:
	case 298:

	    // Every listed case falls through to this single assignment; any other id keeps false.
	    returnValue = true;
	}

	return returnValue;
    }

    /**
     * Appends three ASCII dots rather than a single ellipsis character, so "Open" becomes
     * "Open..."; a null argument yields "null..." through string concatenation.
     */
    public static String appendEllipsis(String name) {
	return name + "...";
    }

    /**
     * Builds the command for menu-backed ids by joining fallback labels with "/" and lowercasing
     * the result with the JVM default locale. If the fallback labels were "File" and "Save As", id
     * 4 would give "file/save as". Because the result is also the ACL key, changing a fallback
     * label changes which permission entry applies; ids without a case get "__default__".
     */
    public static String getMenuPath(int actionId) {
	StringBuffer stringBuffer = new StringBuffer();

	switch (actionId) {

	case 0:
	    // Commands use getFallbackString, while the display names in getActionParams use
	    // getString.
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE_NEW"));
	    break;
	case 1:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE_OPEN"));
	    break;
	case 2:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE_CLOSE"));
	    break;
	case 3:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE_SAVE"));
	    break;
	case 4:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE_SAVEAS"));
	    break;
	case 5:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE_SAVEASPDF"));
	    break;
	case 6:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE_SAVEASIMAGE"));
	    break;
	case 7:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE_EXPORTTOIPOD"));
	    break;
	case 8:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE_SENDTOMAIL"));
	    break;
	case 9:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE_PAGESETUP"));
	    break;
	case 11:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE_PRINT"));
	    break;
	// Same path as id 11, so both print actions share one command and ACL key.
	case 12:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE_PRINT"));
	    break;
	case 13:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE_PROPERTIES"));
	    break;
	case 14:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE_EXIT"));
	    break;

	case 21:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT_UNDO"));
	    break;
	case 22:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT_REDO"));
	    break;
	case 23:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT_CUT"));
	    break;
	case 24:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT_COPY"));
	    break;
	case 25:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT_PASTE"));
	    break;
	case 26:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT_CLEAR"));
	    break;
	case 27:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT_SELECTALL"));
	    break;
	case 28:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT_DUPLICATE"));
	    break;
	case 29:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT_DELETESLIDE"));
	    break;
	case 30:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT_FIND"));
	    break;
	case 31:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT"));
	    stringBuffer.append("/");
	    // A literal placeholder segment, so id 31's command is the Edit label followed by
	    // "/_____".
	    stringBuffer.append("_____");
	    break;
	case 32:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT_REPLACE"));
	    break;

	case 41:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_SLIDE"));
	    break;
	case 42:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_SLIDESORTER"));
	    break;
	case 43:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_SLIDESHOW"));
	    break;
	case 44:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_SLIDENOTE"));
	    break;
	case 45:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    // Three levels: View, then the master submenu, then the slide master item.
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_MASTER"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_SLIDEMASTER"));
	    break;
	case 46:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_TASKPANE"));
	    break;
	case 47:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_TOOLBAR"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_STANDARDTOOLBAR"));
	    break;
	case 48:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_TOOLBAR"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_FORMATTOOLBAR"));
	    break;
	case 49:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_TOOLBAR"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_TABLETOOLBAR"));
	    break;
	case 50:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_TOOLBAR"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_DRAWINGTOOLBAR"));
	    break;
	case 51:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_TOOLBAR"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_PICTURETOOLBAR"));
	    break;
	case 52:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_STATUSBAR"));
	    break;
	case 53:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_RULER"));
	    break;
	case 54:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_GRIDANDGUIDES"));
	    break;
	case 55:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_HEADERFOOTER"));
	    break;
	case 56:
	// Ids 56 and 197 fall through to the same zoom path and so share a command.
	case 197:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_ZOOM"));
	    break;

	case 61:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_NEWSLIDE"));
	    break;
	case 62:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_DUPLICATESLIDE"));
	    break;
	case 63:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_DATEANDTIME"));
	    break;
	case 64:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_SYMBOL"));
	    break;
	case 65:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_TABLE"));
	    break;
	case 66:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_SLIDENUMBER"));
	    break;
	case 67:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT"));
	    stringBuffer.append("/");
	    // Movie and sound sit one level deeper, under the movie-and-sound submenu.
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_MOVIEANDSOUND"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_MOVIE"));
	    break;
	case 68:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_MOVIEANDSOUND"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_SOUND"));
	    break;
	case 69:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_HYPERLINK"));
	    break;

	case 81:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_FONT"));
	    break;
	case 82:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_BULLET"));
	    break;
	case 83:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT"));
	    stringBuffer.append("/");
	    // Alignment items 83 to 87 nest under the alignment submenu, which is also the full path
	    // of header id 171.
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_ALIGNMENT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_LEFT"));
	    break;
	case 84:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_ALIGNMENT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_CENTER"));
	    break;
	case 85:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_ALIGNMENT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_RIGHT"));
	    break;
	case 86:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_ALIGNMENT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_JUSTIFIED"));
	    break;
	case 87:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_ALIGNMENT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_DISTRIBUTED"));
	    break;
	case 88:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_LINESPACING"));
	    break;
	case 89:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_SLIDEDESIGN"));
	    break;
	case 90:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_SLIDELAYOUT"));
	    break;
	case 91:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_COLORSCHEME"));
	    break;
	case 92:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_BACKGROUND"));
	    break;

	case 101:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_TOOLS"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_TOOLS_SPELLING"));
	    break;
	case 102:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_TOOLS"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_TOOLS_DICTIONARY"));
	    break;
	case 103:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_TOOLS"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_TOOLS_AUTOCORRECT"));
	    break;
	case 104:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_TOOLS"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_TOOLS_OPTIONS"));
	    break;

	case 111:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_SLIDESHOW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_SLIDESHOW_SLIDESHOW"));
	    break;
	case 112:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_SLIDESHOW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_SLIDESHOW_SETUPSHOW"));
	    break;
	case 113:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_SLIDESHOW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_SLIDESHOW_ANIMATION"));
	    break;
	case 114:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_SLIDESHOW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_SLIDESHOW_TRANSITION"));
	    break;
	case 115:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_SLIDESHOW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_SLIDESHOW_HIDESLIDE"));
	    break;
	case 116:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_SLIDESHOW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_SLIDESHOW_CUSTOMSHOWS"));
	    break;

	// ////////////////////////////
	// menus
	// ////////////////////////////
	case 161:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE"));
	    break;
	case 162:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FILE_RECENT"));
	    break;
	case 163:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_EDIT"));
	    break;
	case 164:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    break;
	case 165:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_MASTER"));
	    break;
	case 166:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_VIEW_TOOLBAR"));
	    break;
	case 167:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT"));
	    break;
	case 168:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_PICTURE"));
	    break;
	case 169:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_PICTURE"));
	    break;
	case 170:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT"));
	    break;
	case 171:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_FORMAT_ALIGNMENT"));
	    break;
	case 172:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_TOOLS"));
	    break;
	case 173:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_SLIDESHOW"));
	    break;
	case 174:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_WINDOW"));
	    break;
	case 177:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_MOVIEANDSOUND"));
	    break;

	// ////////////////////////////
	// Hyperlink handling
	// ////////////////////////////
	case 209:
	    // Hyperlink paths start from the insert-hyperlink label rather than the Insert menu label.
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_HYPERLINK"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_MISC_HYPERLINK_EDIT"));
	    break;
	case 210:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_HYPERLINK"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_MISC_HYPERLINK_OPEN"));
	    break;
	case 211:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_HYPERLINK"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_MISC_HYPERLINK_COPY"));
	    break;
	case 212:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_HYPERLINK"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_MISC_HYPERLINK_REMOVE"));
	    break;

	// ////////////////////////////
	// Insert picture and text box
	// ////////////////////////////
	case 263:
	    // Picture sources nest under Insert and then the picture submenu, three levels deep.
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_PICTURE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_CLIPART"));
	    break;
	case 264:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_PICTURE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_FROMFILE"));
	    break;
	case 265:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_PICTURE"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_FROMFLICKR"));
	    break;
	case 266:
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT"));
	    stringBuffer.append("/");
	    stringBuffer.append(ShowStrings.getFallbackString("IDS_MENU_INSERT_TEXTBOX"));
	    break;

	default:
	    // Unknown ids get a fixed marker that lowercasing leaves as "__default__"; it becomes the
	    // command of id 176.
	    stringBuffer.append("__Default__");
	    break;
	}

	// Lowercasing the whole path means labels that differ only in case produce the same command
	// and the same ACL key.
	return stringBuffer.toString().toLowerCase();
    }

    /**
     * Returns the command slot for an id without building an action: a menu path, a literal, ""
     * for the default and some ribbon ids, or null for ids such as the drawing actions that set
     * none. It is the same string createAction uses for ACTION_COMMAND_KEY and for the ACL lookup.
     */
    public static String getActionCommandKey(int actionId) {
	String actionCommandKey = null;
	// Rebuilds the whole parameter array, including every localized string, just to read slot 1.
	Object[] params = getActionParams(actionId);

	if (params[1] != null) {
	    actionCommandKey = params[1].toString();
	}

	return actionCommandKey;
    }

}
