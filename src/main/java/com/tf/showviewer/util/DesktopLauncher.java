package com.tf.showviewer.util;

import com.tf.showviewer.ShowLog;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;

/**
 * This class is wrapper for java.awt.Desktop class.
 * The methods of java.awt.Desktop are called using reflection.
 *
 */
public class DesktopLauncher extends ReflectiveWrapper {

	/** Singleton instance */
	private static DesktopLauncher instance2;

	/**
	 * Only used for singleton.
	 */
	private DesktopLauncher() throws Exception {
		// Resolves the Desktop object through the static getDesktop() call; any failure here
		// propagates to getInstance(), which logs it and leaves the instance null.
		super("java.awt.Desktop", "getDesktop", null, (Object[]) null);
	}

	/**
	 * Returns the {@link DesktopLauncher} instance.
	 * It might be null when the Desktop class is not available.
	 */
	public static DesktopLauncher getInstance() {
		// Lazy creation without synchronization; a failed construction is retried on every later
		// call because the field stays null.
		if (instance2 == null) {
			try {
				instance2 = new DesktopLauncher();
			} catch (Exception e) {
				ShowLog.warn(e);
			}
		}
		return instance2;
	}

	/**
	 * Returns false instead of throwing when the Desktop class or its method cannot be reached.
	 */
	public static boolean isSupported() {
		// Calls Desktop.isDesktopSupported() via reflection.
		boolean supported = false;
		try {
			Object res = ReflectionHelper.callStatic("java.awt.Desktop", //$NON-NLS-1$
					"isDesktopSupported", null); //$NON-NLS-1$
			// Only an actual Boolean true counts as supported; a null or non-Boolean result leaves
			// the answer false.
			if (res instanceof Boolean && (Boolean) res) {
				supported = true;
			}
		} catch (Exception e) {
			// Desktop is not available; report it as unsupported.
		}
		return supported;
	}

	public void openFile(File file) throws IllegalArgumentException,
			NoSuchMethodException, IllegalAccessException,
			InvocationTargetException {
		// Calls Desktop.open(file) via reflection.
		invoke("open", new Object[] { file }); //$NON-NLS-1$
	}

	public void editFile(File file) throws IllegalArgumentException,
			NoSuchMethodException, IllegalAccessException,
			InvocationTargetException {
		// Calls Desktop.edit(file) via reflection.
		invoke("edit", new Object[] { file }); //$NON-NLS-1$
	}

	public void printFile(File file) throws IllegalArgumentException,
			NoSuchMethodException, IllegalAccessException,
			InvocationTargetException {
		// Calls Desktop.print(file) via reflection.
		invoke("print", new Object[] { file }); //$NON-NLS-1$
	}

	public void browse(URI uri) throws IllegalArgumentException,
			NoSuchMethodException, IllegalAccessException,
			InvocationTargetException {
		// Calls Desktop.browse(uri) via reflection.
		invoke("browse", new Object[] { uri }); //$NON-NLS-1$
	}

	public void mail() throws IllegalArgumentException, NoSuchMethodException,
			IllegalAccessException, InvocationTargetException {
		// Calls Desktop.mail() via reflection.
		invoke("mail", null); //$NON-NLS-1$
	}

	public void mailTo(URI uri) throws IllegalArgumentException,
			NoSuchMethodException, IllegalAccessException,
			InvocationTargetException {
		// Calls Desktop.mail(uri) via reflection.
		invoke("mail", new Object[] { uri }); //$NON-NLS-1$
	}
}
