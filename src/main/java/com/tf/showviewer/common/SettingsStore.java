/*
 * Loads and saves one ShowSettings object, kept in static state, from presentation.ini in the
 * manager's home directory. load runs once: it creates the settings, opens the IniFile, applies
 * saved values only if the file already existed, and then stamps a session seed into the settings'
 * selected file. save writes every setting back and flushes, and does nothing unless load found a
 * home directory. Recent files take two routes: reading hands them to ShowApplicationManager,
 * while writing takes them from the ShowSettings list.
 */
package com.tf.showviewer.common;

import com.tf.common.filesystem.util.FileSystemUtil;
import com.tf.common.manager.ManagerUtil;
import com.tf.common.util.FileUtil;
import com.tf.common.util.IniFile;
import com.tf.common.util.TextUtils;
import com.tf.io.XFile;
import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.util.ShowViewerUtils;
import com.tf.showviewer.util.UnitConverter;

import java.awt.Rectangle;
import java.io.File;

public class SettingsStore {
	public static final String INI_FILE_NAME = "presentation.ini";

	private static final String INI_APP_NAME = "Sample Slides";

	public static final String SECTION_WINDOW = "Window";
	public static final String KEY_X = "x";
	public static final String KEY_Y = "y";
	public static final String KEY_WIDTH = "width";
	public static final String KEY_HEIGHT = "height";
	public static final String KEY_MAXIMIZED = "Maximized";

	public static final String SECTION_RECENT_DOCS = "RecentDocs";
	public static final String KEY_FILE_NAMES = "FileNames"; // recent doc

	public static final String SECTION_OPTION = "Option";
	public static final String KEY_RECENT_FILES = "RecentFiles"; // count of
	// recent docs
	public static final String KEY_AUTO_SAVE_ENABLED = "AutoSaveEnabled";
	public static final String KEY_AUTO_SAVE_TIME = "AutoSaveTime";

	public static final String KEY_TASK_PANE_VISIBLE = "TaskPaneVisible";
	public static final String KEY_SLIDE_LAYOUT_VISIBLE = "SlideLayoutVisible";
	public static final String KEY_STATUS_VISIBLE = "StatusVisible";

	public static final String KEY_WEB_COLOR = "WebColor";
	public static final String KEY_WEB_SCREEN_SIZE = "WebScreenSize";

	public static final String KEY_DEFAULT_WORK_DIR = "DefaultWorkDirectory";

	public static final String SECTION_GRID_AND_GUIDES = "GridAndGuides";
	public static final String KEY_GRID_SPACING = "GridSpacing";
	public static final String KEY_SNAP_TO_GRID = "SnapToGrid";
	public static final String KEY_DISPLAY_GRID = "DisplayGrid";
	public static final String KEY_SNAP_TO_GUIDES = "SnapToGuides";
	public static final String KEY_SNAP_TO_OBJECT = "SnapToObject";

	public static final String SECTION_PRINT_OPTION = "PrintOption";
	public static final String KEY_PRINT_USE_IMAGE = "PrintUseImage";

	public static final String SECTION_CUSTOM_ANIMATION = "CustomAnimation";
	public static final String KEY_AUTO_PREVIEW = "AutoPreview";
	public static final String KEY_PREVIEW_EFFECT = "PreviewEffect";

	/**
	 * Null when there is no home directory; save, applySettings and removeRecentFile then return
	 * without touching the file.
	 */
	private static IniFile iniFile;
	/**
	 * Created once by load; getSettings returns null until load has run.
	 */
	private static ShowSettings settings = null;

	public static ShowSettings getSettings() {
		return settings;
	}

	public static void load() {
		// Later calls keep the already loaded settings, so the file is read at most once.
		if (settings != null) {
			return;
		}

		// Settings exist from here on even when no ini file can be used, so getSettings then
		// yields the ShowSettings defaults.
		settings = ShowSettings.create();

		String homeDir = ManagerUtil.getManager().getHomeDir();
		String fileName = null;
		if (homeDir != null) {

			fileName = homeDir + File.separator + INI_FILE_NAME;
		}
		boolean fileExists = FileUtil.exists(fileName);
		iniFile = (fileName == null) ? null : new IniFile(fileName, INI_APP_NAME);
		// no home directory
		if (iniFile == null) {
			return;
		}

		try {
			iniFile.load();
			// For a new file applySettings is skipped and ShowSettings keeps its field defaults.
			if (fileExists) {
				applySettings();
			}
			assignSessionId();

		} catch (Throwable t) {
			// A failure while loading or applying is logged after flushing; settings applied
			// before the failure remain.
			iniFile.flush();
			ShowLog.warn(t);
		}
	}

	/**
	 * for set session ID
	 */
	private static void assignSessionId() {
		// Builds '_' plus the first three digits and the three digits before the last one of the
		// current millisecond time; e.g. 1234567890123 gives "_123012".
		String currentTimeStr = String.valueOf(System.currentTimeMillis());

		String sessionSeed = "_";
		sessionSeed += currentTimeStr.substring(0, 3);
		sessionSeed += currentTimeStr.substring(currentTimeStr.length() - 4,
				currentTimeStr.length() - 1);

		settings.setSelectedFile(sessionSeed);
	}

	/**
	 * Applies the previously saved values to the settings
	 */
	private static void applySettings() {

		if (iniFile == null) {
			return;
		}

		// Starts from default bounds and overwrites all four fields; setBounds then clamps x,
		// width and height to the screen.
		Rectangle bounds = TextUtils.getDefaultBounds();
		bounds.x = iniFile.readInt(SECTION_WINDOW, KEY_X);
		bounds.y = iniFile.readInt(SECTION_WINDOW, KEY_Y);
		bounds.width = iniFile.readInt(SECTION_WINDOW, KEY_WIDTH);
		bounds.height = iniFile.readInt(SECTION_WINDOW, KEY_HEIGHT);

		settings.setBounds(bounds);
		
		// The Maximized key feeds the visible flag, defaulting to true.
		Boolean bool = iniFile.getBoolean(SECTION_WINDOW, KEY_MAXIMIZED, true);
		settings.setVisibleFlag(bool.booleanValue());
		

		// The saved count is the limit the recent files are read with.
		int n = iniFile.readInt(SECTION_OPTION, KEY_RECENT_FILES);
		// Only a non-negative count replaces the limit, which otherwise stays at the ShowSettings
		// default of 4.
		if (n >= 0) {
			settings.setRecentFileLimit(n);
		}

		int fileCount = settings.getRecentFileLimit();
		String key = KEY_FILE_NAMES;
		String value = null;
		// Walks indexes downward from the limit to 0 inclusive; with limit 4 it looks up
		// FileNames4, FileNames3 and so on down to FileNames0, adding each entry found and
		// skipping absent keys.
		for (int i = fileCount; i >= 0; --i) {
			key = KEY_FILE_NAMES + i;

			value = iniFile.getString(SECTION_RECENT_DOCS, key, null);

			if (value != null) {
				// The stored string is split into path and name before being handed to the
				// application manager.
				String[] pathAndName = ShowViewerUtils.splitPathAndName(value);
				ShowApplicationManager.getInstance().addRecentFile(pathAndName[0],
						pathAndName[1]);
			}
		}

		// Each lookup passes its own fallback for a missing key; some differ from the ShowSettings
		// field initializers, e.g. AutoPreview falls back to true here while the field starts as
		// false.
		settings.setAutoSaveEnabled(iniFile.getBoolean(SECTION_OPTION, KEY_AUTO_SAVE_ENABLED, true));
		settings.setAutoSaveTime(iniFile.getInt(SECTION_OPTION, KEY_AUTO_SAVE_TIME, 10));
		settings.setTaskPaneVisible(iniFile.getBoolean(SECTION_OPTION, KEY_TASK_PANE_VISIBLE, false));
		settings.setSlideLayoutVisible(iniFile.getBoolean(SECTION_OPTION, KEY_SLIDE_LAYOUT_VISIBLE, true));
		settings.setStatusVisible(iniFile.getBoolean(SECTION_OPTION, KEY_STATUS_VISIBLE, true));
		settings.setDefaultWorkDir(readDefaultWorkDir());
		settings.setWebColor(iniFile.getInt(SECTION_OPTION, KEY_WEB_COLOR, 0));
		settings.setWebScreenSize(iniFile.getInt(SECTION_OPTION, KEY_WEB_SCREEN_SIZE, 1));

		// Spacing is stored as text; a missing key falls back to the same expression ShowSettings
		// uses, and a non-numeric value throws NumberFormatException, ending applySettings early
		// in load's catch.
		double defaultValue = UnitConverter.convertDouble(1 / 5.0, 1, 2);
		String str = iniFile.getString(SECTION_GRID_AND_GUIDES, KEY_GRID_SPACING, String
				.valueOf(defaultValue));
		settings.setGridSpacing(Double.valueOf(str).doubleValue());
		settings.setSnapToGrid(iniFile.getBoolean(SECTION_GRID_AND_GUIDES, KEY_SNAP_TO_GRID, true));
		settings.setDisplayGrid(iniFile.getBoolean(SECTION_GRID_AND_GUIDES, KEY_DISPLAY_GRID, false));
		settings.setSnapToGuides(iniFile.getBoolean(SECTION_GRID_AND_GUIDES, KEY_SNAP_TO_GUIDES, false));
		settings.setSnapToObject(iniFile.getBoolean(SECTION_GRID_AND_GUIDES, KEY_SNAP_TO_OBJECT, false));

		settings.setPrintUseImage(iniFile.getBoolean(SECTION_PRINT_OPTION, KEY_PRINT_USE_IMAGE, false));

		settings.setAutoPreview(iniFile.getBoolean(SECTION_CUSTOM_ANIMATION, KEY_AUTO_PREVIEW, true));
		settings.setPreviewEffect(iniFile.getBoolean(SECTION_CUSTOM_ANIMATION, KEY_PREVIEW_EFFECT, true));
	}

	/**
	 * Skipped when load never ran or found no home directory; failures while writing or flushing
	 * are logged, not thrown.
	 */
	public static void save() {
		if (iniFile == null || settings == null) {
			return;
		}

		try {
			writeSettings();
			iniFile.flush();
		} catch (Throwable e) {
			ShowLog.warn(e);
		}
	}

	private static void writeSettings() {
		/* save recent list */
		int nNumRecents = settings.getRecentFileLimit();
		iniFile.setInt(SECTION_OPTION, KEY_RECENT_FILES, nNumRecents);
		// Writes FileNames0 up to FileNames(limit-1); getRecentFile yields null past the end of
		// the list, so with limit 4 and two files only FileNames0 and FileNames1 are set.
		for (int i = 0; i < nNumRecents; i++) {
			String recent = settings.getRecentFile(i);
			if (recent != null) {
				iniFile.setString(SECTION_RECENT_DOCS, KEY_FILE_NAMES + i, recent);
			}
		}

		/* save window's position */
		Rectangle bounds = settings.getBounds();

		iniFile.setInt(SECTION_WINDOW, KEY_X, bounds.x);
		iniFile.setInt(SECTION_WINDOW, KEY_Y, bounds.y);
		iniFile.setInt(SECTION_WINDOW, KEY_WIDTH, bounds.width);
		iniFile.setInt(SECTION_WINDOW, KEY_HEIGHT, bounds.height);
		// The visible flag goes back to the Maximized key that applySettings read it from.
		iniFile.setBoolean(SECTION_WINDOW, KEY_MAXIMIZED, settings.isVisibleFlag());

		/* save Options values */
		iniFile.setBoolean(SECTION_OPTION, KEY_AUTO_SAVE_ENABLED, settings.isAutoSaveEnabled());
		iniFile.setInt(SECTION_OPTION, KEY_AUTO_SAVE_TIME, settings.getAutoSaveTime());
		iniFile.setString(SECTION_OPTION, KEY_DEFAULT_WORK_DIR, settings.getDefaultWorkDir());
		// While ManagerUtil.isPaneDisabled() is true the two pane getters return false, so false
		// is saved whatever the stored field holds.
		iniFile.setBoolean(SECTION_OPTION, KEY_TASK_PANE_VISIBLE, settings.isTaskPaneVisible());
		iniFile.setBoolean(SECTION_OPTION, KEY_SLIDE_LAYOUT_VISIBLE, settings.isSlideLayoutVisible());
		iniFile.setBoolean(SECTION_OPTION, KEY_STATUS_VISIBLE, settings.isStatusVisible());
		iniFile.setInt(SECTION_OPTION, KEY_WEB_COLOR, settings.getWebColor());
		iniFile.setInt(SECTION_OPTION, KEY_WEB_SCREEN_SIZE, settings.getWebScreenSize());

		iniFile.setString(SECTION_GRID_AND_GUIDES, KEY_GRID_SPACING, String.valueOf(settings
				.getGridSpacing()));
		iniFile.setBoolean(SECTION_GRID_AND_GUIDES, KEY_SNAP_TO_GRID, settings.isSnapToGrid());
		iniFile.setBoolean(SECTION_GRID_AND_GUIDES, KEY_DISPLAY_GRID, settings.isDisplayGrid());
		iniFile.setBoolean(SECTION_GRID_AND_GUIDES, KEY_SNAP_TO_GUIDES, settings.isSnapToGuides());
		iniFile.setBoolean(SECTION_GRID_AND_GUIDES, KEY_SNAP_TO_OBJECT, settings.isSnapToObject());

		iniFile.setBoolean(SECTION_PRINT_OPTION, KEY_PRINT_USE_IMAGE, settings.isPrintUseImage());

		iniFile.setBoolean(SECTION_CUSTOM_ANIMATION, KEY_AUTO_PREVIEW, settings.isAutoPreview());
		iniFile.setBoolean(SECTION_CUSTOM_ANIMATION, KEY_PREVIEW_EFFECT, settings.isPreviewEffect());
	}

	/**
	 * Falls back to the file system's default directory when the saved path does not exist.
	 */
	private static String readDefaultWorkDir() {
		String dir = iniFile.readString(SECTION_OPTION, KEY_DEFAULT_WORK_DIR);

		if (!new XFile(dir).exists()) {
			dir = FileSystemUtil.getDefaultDirectory();
		}
		return dir;
	}

	/**
	 * Drops one FileNames entry by index; without an ini file nothing happens.
	 */
	private static void removeRecentFile(int index) {
		if (iniFile == null) {
			return;
		}

		iniFile.remove(SECTION_RECENT_DOCS, KEY_FILE_NAMES + index);
	}
}
