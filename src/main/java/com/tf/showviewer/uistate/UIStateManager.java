/*
 * Keeps named UI conditions in an insertion-ordered map and re-evaluates them on request, letting
 * each condition notify its own listeners. The constructor fills the map through createConditions.
 * Callers then look conditions up by the string keys below, re-check a named group through the
 * update*State methods, or re-check every entry through evaluateAll or refreshAll. Selection
 * changes in SelectionManager reach here through updateCondition and updateSlideCountState. The
 * map is the only shared state, and dispose ends its use.
 */
package com.tf.showviewer.uistate;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowActionConstant;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * UI 상태 변화를 관리, notify 하기 위해서 사용한다.
 */
public class UIStateManager implements ShowActionConstant
{
    /******************************* identifiers *******************************/
    public static final String FILTER_CONDITION = "FilterCondition";
    /**
     * These strings serve only as map keys for conditions; createConditions registers six of them,
     * and a key with no registered condition makes getCondition return null.
     */
    public static final String SLIDE_COUNT_CONDITION = "SlideCountCondition";
    public static final String NOT_MASTER_CONDITION = "NotMasterCondition";
    public static final String SHAPE_EDITABLE_VIEW_CONDITION = "ShapeEditableViewCondition";
    public static final String MASTER_SELECT_CONDITION = "MasterSelectCondition";
    public static final String SLIDE_SELECT_CONDITION = "SlideSelectCondition";

    public static final String SELECT_CONDITION = "SelectCondition";
    public static final String DUPLICATABLE_CONDITION = "DuplicatableCondition";
    public static final String PASTABLE_CONDITION = "PastableCondition";
    public static final String SELECTABLE_CONDITION = "SelectableCondition";
    public static final String TEXT_EDITABLE_CONDITION = "TextEditableCondition";
    public static final String SHAPE_INSERTABLE_CONDITION = "ShapeInsertableCondition";
    public static final String SHAPE_SELECTED_CONDITION = "ShapeSelectedCondition";
    public static final String TEXT_EDITING_CONDITION = "TextEditingCondition";
    public static final String ALL_HAVE_TEXT_CONDITION = "AllHaveTextCondition";
    public static final String INDENTABLE_CONDITION = "IndentableCondition";
    public static final String RIBBON_CONDITION="RibbonCondition";

    public static final String UNDO_REDO_CONDITION = "UndoRedoCondition";
    public static final String CLEAR_CONDITION = "ClearCondition";
    public static final String NOTE_PAGE_CONDITION = "NotePageCondition";
    public static final String INPUT_NOTE_CONDITION = "InputNoteCondition";
    public static final String SLIDE_SORTER_CONDITION = "SlideSorterCondition";
    public static final String SLIDE_IMAGE_SELECT_CONDITION = "SlideImageSelectCondition";

    /** 표 도구의 상태 */
    public static final String TABLE_TOOLBAR_CONDITION = "TableToolbarCondition";

    public static final String DELETE_SLIDE_CONDITION = "DeleteSlideCondition";
    public static final String IMAGE_SELECT_CONDITION = "ImageSelectCondition";
    public static final String HYPERLINK_EDITABLE_CONDITION = "HyperlinkEditableCondition";

    /******************************* variables *******************************/

    protected LinkedHashMap conditions = new LinkedHashMap();
    /**
     * Handed to every condition built in createConditions; each reads document and view state
     * through it.
     */
    protected IShowApplication application;

    /******************************* methods *******************************/

    /**
     * Constructor
     */
    public UIStateManager(IShowApplication application)
    {
        // The application must be set before createConditions runs, because each condition is
        // constructed with it.
        this.application = application;
        createConditions();
    }

    /**
     * Protected so a subclass can register more keys; because it runs from the constructor, it
     * executes before any subclass constructor body or field initializer. Insertion order here
     * fixes the order in which evaluateAll and refreshAll visit conditions: the idle filter first,
     * slide-select last.
     */
    protected void createConditions()
    {
        UIStateCondition filterCondition = null;
        filterCondition = new DocumentIdleCondition(application);
        conditions.put(FILTER_CONDITION, filterCondition);

        UIStateCondition slideCountCondition = null;
        slideCountCondition = new SlideCountCondition(application);
        conditions.put(SLIDE_COUNT_CONDITION, slideCountCondition);

        UIStateCondition notMasterCondition = null;
        notMasterCondition = new NotMasterViewCondition(application);
        conditions.put(NOT_MASTER_CONDITION, notMasterCondition);

        UIStateCondition shapeEditableCondition = null;
        shapeEditableCondition = new ShapeEditableCondition(application);
        conditions.put(SHAPE_EDITABLE_VIEW_CONDITION, shapeEditableCondition);

        UIStateCondition masterSelectCondition = null;
        // The master-select key maps to SlideEditCondition, whose checkAvailable is always true
        // and which turns off the change filter, so each update of it notifies its listeners.
        masterSelectCondition = new SlideEditCondition(application);
        conditions.put(MASTER_SELECT_CONDITION, masterSelectCondition);

        UIStateCondition slideSelectedCondition = null;
        // SlideSelectedCondition also turns off the change filter, so it notifies on every update
        // even when the selection count stays above zero.
        slideSelectedCondition = new SlideSelectedCondition(application);
        conditions.put(SLIDE_SELECT_CONDITION, slideSelectedCondition);

    }

    /**
     * 모든 조건을 다시 평가하고, 그 결과를 notify 한다.
     */
    public void refreshAll()
    {
        Iterator it = conditions.keySet().iterator();
        while (it.hasNext())
        {
            UIStateCondition condition = (UIStateCondition) conditions.get(it.next());
            // setEnabledAndNotify skips both the busy check and the change filter inside update,
            // so every listener hears from every condition even when nothing changed.
            condition.setEnabledAndNotify(condition.checkAvailable());
        }
    }

    /**
     * 모든 조건을 평가한다. 변경되는 조건은 notify 된다.
     */
    public void evaluateAll()
    {
        Iterator it = conditions.keySet().iterator();
        while (it.hasNext())
        {
            UIStateCondition condition = (UIStateCondition) conditions.get(it.next());
            // update returns early while the UI container is busy, unless the condition bypasses
            // the document check as DocumentIdleCondition does. Otherwise it notifies only on
            // change: a SlideCountCondition that was enabled and still sees one slide stays
            // silent, while one that now sees zero slides flips to false and notifies.
            condition.update();
        }
    }

    /**
     * Each update*State method calls update on its keys in a fixed order with no null check, so
     * every key it names must be registered in the map before the method runs.
     */
    public void updateNormalViewState()
    {
        UIStateCondition condition = null;
        condition = getCondition(ALL_HAVE_TEXT_CONDITION);
        condition.update();
        condition = getCondition(DUPLICATABLE_CONDITION);
        condition.update();
        condition = getCondition(SELECTABLE_CONDITION);
        condition.update();
        condition = getCondition(SELECT_CONDITION);
        condition.update();
        condition = getCondition(SHAPE_SELECTED_CONDITION);
        condition.update();
        condition = getCondition(CLEAR_CONDITION);
        condition.update();
        condition = getCondition(TEXT_EDITABLE_CONDITION);
        condition.update();
        condition = getCondition(TEXT_EDITING_CONDITION);
        condition.update();
        condition = getCondition(RIBBON_CONDITION);
        condition.update();

        condition=getCondition(SLIDE_SELECT_CONDITION);
        condition.update();
        condition=getCondition(IMAGE_SELECT_CONDITION);
        condition.update();
    }

    public void updateEditState()
    {
        UIStateCondition condition = null;
        condition = getCondition(SLIDE_COUNT_CONDITION);
        condition.update();
        condition = getCondition(NOT_MASTER_CONDITION);
        condition.update();
        condition = getCondition(SHAPE_SELECTED_CONDITION);
        condition.update();
        condition = getCondition(SHAPE_EDITABLE_VIEW_CONDITION);
        condition.update();
        condition = getCondition(SHAPE_INSERTABLE_CONDITION);
        condition.update();
        condition = getCondition(TEXT_EDITING_CONDITION);
        condition.update();
        condition = getCondition(PASTABLE_CONDITION);
        condition.update();
        condition = getCondition(CLEAR_CONDITION);
        condition.update();
        condition = getCondition(INDENTABLE_CONDITION);
        condition.update();

        condition = getCondition(IMAGE_SELECT_CONDITION);
        condition.update();
        condition = getCondition(MASTER_SELECT_CONDITION);
        condition.update();

    }

    public void updateSlideSorterState()
    {
        UIStateCondition condition = null;
        condition = getCondition(SHAPE_INSERTABLE_CONDITION);
        condition.update();
        condition = getCondition(TEXT_EDITABLE_CONDITION);
        condition.update();
        condition = getCondition(TEXT_EDITING_CONDITION);
        condition.update();
        condition = getCondition(ALL_HAVE_TEXT_CONDITION);
        condition.update();
        condition = getCondition(SELECTABLE_CONDITION);
        condition.update();
        condition = getCondition(SELECT_CONDITION);
        condition.update();
        condition = getCondition(CLEAR_CONDITION);
        condition.update();
        condition = getCondition(DUPLICATABLE_CONDITION);
        condition.update();
        condition = getCondition(SHAPE_SELECTED_CONDITION);
        condition.update();
        condition = getCondition(NOTE_PAGE_CONDITION);
        condition.update();
        condition = getCondition(PASTABLE_CONDITION);
        condition.update();
        condition = getCondition(INPUT_NOTE_CONDITION);
        condition.update();
        condition = getCondition(SLIDE_SORTER_CONDITION);
        condition.update();
        condition = getCondition(SLIDE_IMAGE_SELECT_CONDITION);
        condition.update();
        // DELETE_SLIDE_CONDITION is updated before MASTER_SELECT_CONDITION; in slide mode
        // SlideEditCondition.isSlideDeletable returns the delete condition's enabled flag, so
        // listeners notified by the master-select update read the refreshed value.
        condition = getCondition(DELETE_SLIDE_CONDITION);
        condition.update();
        condition = getCondition(MASTER_SELECT_CONDITION);
        condition.update();
    }

    public void updateMasterViewState()
    {
        UIStateCondition condition = null;
        condition = getCondition(SLIDE_SELECT_CONDITION);
        condition.update();
        condition = getCondition(SHAPE_INSERTABLE_CONDITION);
        condition.update();
        condition = getCondition(SELECT_CONDITION);
        condition.update();
        condition = getCondition(DUPLICATABLE_CONDITION);
        condition.update();
        condition = getCondition(SLIDE_IMAGE_SELECT_CONDITION);
        condition.update();
        condition = getCondition(SLIDE_SORTER_CONDITION);
        condition.update();
        condition = getCondition(CLEAR_CONDITION);
        condition.update();
        condition = getCondition(DELETE_SLIDE_CONDITION);
        condition.update();
        condition = getCondition(MASTER_SELECT_CONDITION);
        condition.update();
    }

    /**
     * Called by SelectionManager after every selection change; it re-checks whether anything is
     * selected and whether at least one slide exists, or a master when the base pane is ready.
     */
    public void updateSlideCountState()
    {
        UIStateCondition condition = null;
        condition = getCondition(SLIDE_SELECT_CONDITION);
        condition.update();
        condition = getCondition(SLIDE_COUNT_CONDITION);
        condition.update();
    }

    /**
     * Unlike the update*State methods, this tolerates an unknown key: getCondition returns null
     * and nothing happens.
     */
    public void updateCondition(String uiConditionKey)
    {
        UIStateCondition condition = getCondition(uiConditionKey);

        if (condition != null)
        {
            condition.update();
        }
    }

    public void onStateReset()
    {

    }

    /**
     * Returns null for a key absent from the map.
     */
    public UIStateCondition getCondition(String conditionIdentifier)
    {
        return (UIStateCondition) conditions.get(conditionIdentifier);
    }

    /**
     * 모든 조건을 해제한다
     */
    public void dispose()
    {
        // After clearing, the map reference is dropped, so any later lookup, update or evaluation
        // throws NullPointerException; dispose must be the last call.
        conditions.clear();
        conditions = null;
    }

}
