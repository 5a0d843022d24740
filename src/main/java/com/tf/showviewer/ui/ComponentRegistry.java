package com.tf.showviewer.ui;

import java.util.HashMap;

/**
 * The component map of a ShowViewContext: the panes and views of the base pane registered under
 * the static keys below, so that each part can find the others.
 */
public class ComponentRegistry extends HashMap {

    /**
     * Keys are the string constants below. The map is raw, so the values are not type-checked and
     * callers must cast them.
     */
    private static final long serialVersionUID = 1L;

    /** the slide editor canvas (SlideEditor) */
    public static final String editorKey = "editor";
    /** the editor's scroll panel (EditorScrollPanel) */
    public static final String editorPaneKey = "editorPane";
    /** the horizontal split of the normal view (LayoutSplitPane) */
    public static final String normalHSplitKey = "normalHSplit";
    /** the vertical split of the normal view (LayoutSplitPane) */
    public static final String normalVSplitKey = "normalVSplit";
    /** the right panel of the normal view holding the vertical split */
    public static final String normalRightPanelKey = "normalRightPanel";
    /** the notes pane (NoteInputPanel) */
    public static final String noteInputPaneKey = "noteInputPane";
    /** the outline view (OutlinePanel) */
    public static final String outlineKey = "outline";
    /** the outline container (OutlineContainer) */
    public static final String outlinePaneKey = "outlinePane";
    /** the card panel of the restore pane */
    public static final String restoreCenterPanelKey = "restoreCenterPanel";
    /** the tab separator on top of the restore pane (TabSeparatorPanel) */
    public static final String restoreNorthPanelKey = "restoreNorthPanel";
    /** the Outline tab (ImageToggleButton) */
    public static final String restoreOutlineButtonKey = "restoreOutlineButton";
    /** the panel holding the tabs (RestoreButtonPanel) */
    public static final String restorePaneButtonsKey = "restorePaneButtons";
    /** the outline/slides pane (OutlineSlidesPanel) */
    public static final String restorePaneKey = "restorePane";
    /** the Slides tab (ImageToggleButton) */
    public static final String restoreSlidesButtonKey = "restoreSlidesButton";
    /** the slides view of the left pane (SlideSorterPanel) */
    public static final String slidesKey = "slides";
    /** the slides container of the left pane (SlideSorterContainer) */
    public static final String slidesPaneKey = "slidesPane";
    /** the slide sorter view (SlideSorterView) */
    public static final String sorterKey = "sorter";
}
