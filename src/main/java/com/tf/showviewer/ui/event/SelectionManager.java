package com.tf.showviewer.ui.event;

import com.tf.showviewer.doc.ShapeSlot;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.uistate.UIStateManager;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps one selection per pane. A lead item (an unlocked model), a lead master (a locked model,
 * cast to ShapeSlot) and an optional list of several items are tracked separately. Every change is
 * pushed to SelectionListeners and then to the UI conditions.
 */
public class SelectionManager
{
    /**
     * Records the selected items when several items are selected.
     */
    private java.util.List selectedItems;

    // The current selected item.
    private ShowModel selectedItem;

    // The current selected master.
    private ShapeSlot selectedMaster;

    /** ui state */
    private UIStateManager uiState;

    /**
     * 선택 변동 listener
     */
    private java.util.List listeners;

    /**
     * Constructor
     */
    public SelectionManager(UIStateManager uiState)
    {
        listeners = new LinkedList();
        this.uiState = uiState;
    }

    /**
     * Adds a selection event listener.
     */
    public void addListener(SelectionListener listener)
    {
        listeners.add(listener);
    }

    /**
     * Remove an selection event listener from listeners.
     */
    public void removeListener(SelectionListener listener)
    {
        listeners.remove(listener);
    }

    /**
     * Uses this manager as the event source.
     */
    public void setSelection(ShowModel targetItem)
    {
        setSelection(targetItem, this);
    }

    /**
     * 지정된 item 을 선택한다.
     *
     * @param targetItem
     *        새로운 선택 item
     */
    public void setSelection(ShowModel targetItem, Object source)
    {
        // A single-item selection passes a null list, so the multi-item list is cleared unless the
        // target is locked.
        setSelection(null, targetItem, source);
    }

    /**
     * 지정된 아이템들을 선택한다.
     */
    public void setSelection(java.util.List items, ShowModel targetItem)
    {
        setSelection(items, targetItem, this);
    }

    /**
     * 지정된 아이템들을 선택하고, 선택변동을 발생시킨다.
     */
    public void setSelection(java.util.List items, ShowModel targetItem, Object source)
    {
        // 내부 변수 셋팅을 한다.
        if (selectedItems == null)
        {
            selectedItems = new LinkedList();
        }

        // A null target always clears the lead item and always fires an event, even when nothing
        // was selected. The lead master and the item list are kept.
        if (targetItem != null)
        {

            // current selection과 다를 때만 변경한다.
            if (isSelectionChanged(items, targetItem))
            {
                // 선택 변경을 처리한다.
                if (targetItem.isLocked() == false)
                {
                    java.util.List newItems = (items != null) ? new LinkedList(items) : null;

                    // 초기화
                    selectedItems.clear();

                    if (newItems != null && newItems.size() > 0)
                    {
                        selectedItems.addAll(newItems);
                    }
                }

                // 선택 대상을 설정한다. 복수개의 아이템이 선택되었다고 해도 기준 아이템은 하나다.
                if (targetItem.isLocked())
                {
                    // Locked targets are assumed to be ShapeSlot instances; any other locked model
                    // throws ClassCastException here.
                    selectedMaster = (ShapeSlot) targetItem;
                }
                else
                {
                    selectedItem = targetItem;
                }
                // 선택 변동을 알린다.
                notifyListeners(SelectionEvent.SELECTION_CHANGED, source);
            }
        }
        else
        {
            selectedItem = null;
            notifyListeners(SelectionEvent.SELECTION_CHANGED, source);
        }
    }

    /**
     * With no multi-selection, this returns a new one-element list: the lead item if set,
     * otherwise the lead master. It may also be empty. Otherwise it returns the internal list
     * itself, so changes to it alter the selection.
     */
    public List getSelectedItems()
    {
        if (selectedItems == null)
        {
            selectedItems = new LinkedList();
        }

        if (selectedItems.size() == 0)
        {
            List selected = new LinkedList();

            if (selectedItem != null)
            {
                selected.add(selectedItem);
            }
            else if (selectedMaster != null)
            {
                selected.add(selectedMaster);
            }
            return selected;
        }
        else
        {
            return selectedItems;
        }
    }

    /**
     * Returns the internal item list whenever it is non-empty, even if it holds no masters.
     */
    public List getSelectedSlots()
    {
        if (selectedItems == null)
        {
            selectedItems = new LinkedList();
        }

        if (selectedItems.size() == 0)
        {
            List selected = new LinkedList();

            if (selectedMaster != null)
            {
                selected.add(selectedMaster);
            }
            return selected;
        }
        else
        {
            return selectedItems;
        }
    }

    /**
     * Counts only the multi-item list, so a single lead item with no list gives 0. For that case,
     * use getSelectedItems().size() instead.
     */
    public int getSelectionCount()
    {
        return selectedItems == null? 0 : selectedItems.size();
    }

    /**
     * 현재 선택된 기준 슬라이드를 반환한다.
     */
    public ShowModel getSelectedSlide()
    {
        return selectedItem;
    }

    /**
     * 현재 선택형 마스터를 반환한다.
     */
    public ShapeSlot getSelectedMaster()
    {
        return selectedMaster;
    }

    public boolean hasSelection()
    {
        if (selectedMaster != null || selectedItem != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Compares only against the lead item, not the lead master. Reselecting the same locked master
     * therefore still counts as a change while selectedItem differs from it. Must run after
     * selectedItems has been created.
     */
    private boolean isSelectionChanged(List items, ShowModel targetItem)
    {
        // 선택되는 아이템이 있을 때
        if (items != null)
        {
            // Compares as sets, so [a, a, b] against [a, b, b] counts as equal.
            if (selectedItems.size() == items.size() && selectedItems.containsAll(items))
            {
                // 개수, 내용 모두 같다면, item 만 다를 경우가 있다.
                if ((selectedItem == null && targetItem == null) || selectedItem == targetItem)
                {
                    // selectedItem 과 targetItem 이 모두 null 이거나 같다면 선택 변동이 없다고 판단한다.
                    return false;
                }
            }
        }
        else
        {
            // 선택되는 아이템이 없을 경우는 개수만 비교하면 된다.
            if (selectedItems.size() == 0)
            {
                if ((selectedItem == null && targetItem == null) || selectedItem == targetItem)
                {
                    // selectedItem 과 targetItem 이 모두 null 이거나 같다면 선택 변동이 없다고 판단한다.
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Fire event
     */
    private void notifyListeners(int type, Object source)
    {

        // The size is read once, so a listener that adds or removes listeners during the loop can
        // cause skipped calls or an IndexOutOfBoundsException.
        int size = listeners.size();

        for (int i = 0; i < size; i++)
        {
            ((SelectionListener) listeners.get(i)).onSelectionChanged(new SelectionEvent(source, type));
        }

        // 선택변동에 따른 UI 상태 갱신
        uiState.updateCondition(UIStateManager.DUPLICATABLE_CONDITION);
        // Runs after the listeners, so conditions see the selection state the listeners may have
        // already adjusted.
        uiState.updateSlideCountState();
    }

}
