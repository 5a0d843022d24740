/*
 * Mutable set of viewer preferences with defaults in field initializers, filled and read back by
 * SettingsStore. Most members are plain accessors. The exceptions are setBounds, which clamps to
 * the screen; getCustomWorkDir, which falls back to the default directory; and the two pane
 * getters, which report false while panes are disabled. The recent file list is static, so every
 * instance shares it.
 */
package com.tf.showviewer.common;

import com.tf.common.awt.AwtUtil;
import com.tf.common.filesystem.util.FileSystemUtil;
import com.tf.common.manager.ManagerUtil;
import com.tf.common.util.TextUtils;
import com.tf.showviewer.ShowLog;
import com.tf.showviewer.util.UnitConverter;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.LinkedList;

public class ShowSettings implements ShowConstants {
	private boolean visibleFlag = true;
	private Rectangle bounds = TextUtils.getDefaultBounds();

	/**
	 * Static and shared by all instances; getRecentFilesList hands out this list itself, and
	 * getRecentFile reads from it.
	 */
	protected static LinkedList recentFiles = new LinkedList();
	/**
	 * Number of recent file slots SettingsStore reads and writes; it is not tied to the list's
	 * actual size.
	 */
	private int recentFileLimit = 4;

	private boolean autoSaveEnabled = true;
	private int autoSaveTime = 10;

	private boolean taskPaneVisible = false;
	private boolean slideLayoutVisible = true;
	private boolean statusVisible = true;

	private int webColor = 0;
	private int webScreenSize = 1;

	private String defaultWorkDir = FileSystemUtil.getDefaultDirectory();

	/**
	 * SettingsStore uses the same expression as its fallback for a missing GridSpacing key.
	 */
	private double gridSpacing = UnitConverter.convertDouble(1 / 5.0, 1, 2);
	private boolean snapToGrid = true;
	private boolean displayGrid = false;
	private boolean snapToGuides = false;
	private boolean snapToObject = false;

	private boolean printUseImage = false;

	/**
	 * Both start false, but SettingsStore.applySettings falls back to true for missing keys, so
	 * false stays only when no saved file was applied.
	 */
	private boolean autoPreview = false;
	private boolean previewEffect = false;

	/**
	 * Defaults reuse the MODE_ constants: zoom level 3 and view mode 1.
	 */
	private int zoomLevel = MODE_3;
	private int viewMode = MODE_1;

	/**
	 * Initializers run in declaration order, so these copy defaultWorkDir as computed above; a
	 * later setDefaultWorkDir does not change them.
	 */
	private String customWorkDir = defaultWorkDir;
	private String lastWorkDir = defaultWorkDir;
	private String saveWorkDir = defaultWorkDir;
	/**
	 * Both start at 1 through MODE_1.
	 */
	private int recentFileIndex = MODE_1;
	private int recentFileCount = MODE_1;

	/**
	 * SettingsStore.load stores its session seed here, e.g. "_123012".
	 */
	private String selectedFile = null;

	private String documentName = null;

	public static ShowSettings create() {
		ShowSettings showSettings = new ShowSettings();
		return showSettings;
	}

	/**
	 * Mutates and keeps the given Rectangle: an x outside 0 to screen width becomes 0, width and
	 * height are capped at the screen size, and y is kept. E.g. on a 1920x1080 screen (2000, 50,
	 * 2500, 900) becomes (0, 50, 1920, 900).
	 */
	public void setBounds(Rectangle r) {
		Dimension d = AwtUtil.getScreenSize();

		if (r.x < 0 || r.x > d.width) {
			r.x = 0;
		}
		if (r.width > d.width) {
			r.width = d.width;
		}
		if (r.height > d.height) {
			r.height = d.height;
		}

		bounds = r;
	}

	public Rectangle getBounds() {
		return bounds;
	}
	
	public void setVisibleFlag(boolean flag) {
		visibleFlag = flag;
	}
	
	public boolean isVisibleFlag() {
		return visibleFlag;
	}

	public void setZoomLevel(int value) {
		zoomLevel = value;
	}

	public int getZoomLevel() {
		return zoomLevel;
	}

	public void setViewMode(int value) {
		viewMode = value;
	}

	public int getViewMode() {
		return viewMode;
	}

	/**
	 * Repairs a null custom directory on first read by logging a warning and copying the default
	 * directory into it, so the result is null only when the default is null too.
	 */
	public String getCustomWorkDir() {
		if (customWorkDir == null) {
			ShowLog.warn("The CustomWorkDir is null");
			ShowLog.warn("DefaultDir", getDefaultWorkDir());
			setCustomWorkDir(getDefaultWorkDir());
		}

		return customWorkDir;
	}

	public void setCustomWorkDir(String value) {
		customWorkDir = value;
	}

	public String getLastWorkDir() {
		return lastWorkDir;
	}

	public void setLastWorkDir(String value) {
		lastWorkDir = value;
	}

	public String getSaveWorkDir() {
		return saveWorkDir;
	}

	public void setSaveWorkDir(String value) {
		saveWorkDir = value;
	}

	public void setRecentFileIndex(int value) {
		recentFileIndex = value;
	}

	public int getRecentFileIndex() {
		return recentFileIndex;
	}

	public void setSelectedFile(String value) {
		selectedFile = value;
	}

	public String getSelectedFile() {
		return selectedFile;
	}

	/**
	 * Remembers the name of the document last opened in this window.
	 */
	public void setDocumentName(String value) {
		documentName = value;
	}

	public void setRecentFileCount(int value) {
		recentFileCount = value;
	}

	public int getRecentFileCount() {
		return recentFileCount;
	}

	public String getDefaultWorkDir() {
		return defaultWorkDir;
	}

	public void setDefaultWorkDir(String value) {
		defaultWorkDir = value;
	}

	public boolean isAutoSaveEnabled() {
		return autoSaveEnabled;
	}

	public void setAutoSaveEnabled(boolean autoSaveEnabled) {
		this.autoSaveEnabled = autoSaveEnabled;
	}

	public int getAutoSaveTime() {
		return autoSaveTime;
	}

	public void setAutoSaveTime(int autoSaveTime) {
		this.autoSaveTime = autoSaveTime;
	}

	public LinkedList getRecentFilesList() {
		return recentFiles;
	}

	public String getRecentFile(int index) {
		// Returns null for indexes at or past the end; a negative index still reaches
		// LinkedList.get, which throws IndexOutOfBoundsException.
		if (recentFiles.size() > index) {
			return ((String) recentFiles.get(index)).toString();
		}
		return null;
	}

	public int getRecentFileLimit() {
		return recentFileLimit;
	}

	public void setRecentFileLimit(int recentFileLimit) {
		this.recentFileLimit = recentFileLimit;
	}

	public boolean isTaskPaneVisible() {
	    
	    // A disabled pane setting overrides the stored flag, which also makes SettingsStore save
	    // false for it.
	    if (ManagerUtil.isPaneDisabled()) {
            return false;
        }
	    
		return taskPaneVisible;
	}

	public void setTaskPaneVisible(boolean taskPaneVisible) {
		this.taskPaneVisible = taskPaneVisible;
	}

	public boolean isSlideLayoutVisible() {
	    // Same override as isTaskPaneVisible.
	    if (ManagerUtil.isPaneDisabled()) {
            return false;
        }
	    
		return slideLayoutVisible;
	}

	public void setSlideLayoutVisible(boolean slideLayoutVisible) {
		this.slideLayoutVisible = slideLayoutVisible;
	}

	public boolean isStatusVisible() {
		return statusVisible;
	}

	public void setStatusVisible(boolean statusVisible) {
		this.statusVisible = statusVisible;
	}

	public int getWebColor() {
		return webColor;
	}

	public void setWebColor(int i) {
		webColor = i;
	}

	public int getWebScreenSize() {
		return webScreenSize;
	}

	public void setWebScreenSize(int webScreenSize) {
		this.webScreenSize = webScreenSize;
	}

	public boolean isDisplayGrid() {
		return displayGrid;
	}

	public void setDisplayGrid(boolean displayGrid) {
		this.displayGrid = displayGrid;
	}

	public double getGridSpacing() {
		return gridSpacing;
	}

	public void setGridSpacing(double gridSpacing) {
		this.gridSpacing = gridSpacing;
	}

	public boolean isSnapToGrid() {
		return snapToGrid;
	}

	public void setSnapToGrid(boolean snapToGrid) {
		this.snapToGrid = snapToGrid;
	}

	public boolean isSnapToGuides() {
		return snapToGuides;
	}

	public void setSnapToGuides(boolean snapToGuides) {
		this.snapToGuides = snapToGuides;
	}

	public boolean isSnapToObject() {
		return snapToObject;
	}

	public void setSnapToObject(boolean snapToObject) {
		this.snapToObject = snapToObject;
	}

	public boolean isPrintUseImage() {
		return printUseImage;
	}

	public void setPrintUseImage(boolean value) {
		this.printUseImage = value;
	}

	public boolean isAutoPreview() {
		return autoPreview;
	}

	public void setAutoPreview(boolean value) {
		this.autoPreview = value;
	}

	public boolean isPreviewEffect() {
		return previewEffect;
	}

	public void setPreviewEffect(boolean value) {
		this.previewEffect = value;
	}
}
