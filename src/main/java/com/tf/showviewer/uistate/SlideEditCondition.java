package com.tf.showviewer.uistate;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.doc.ShapeSlot;
import com.tf.showviewer.documentview.DocumentView2;
import com.tf.showviewer.documentview.sorter.SlideSorterView;

/**
 * 마스터 선택 및 슬라이드 삭제 가능 여부를 검사하는 조건이다.
 */
public class SlideEditCondition extends UIStateCondition
{

    /**
     * Its enabled value is always true. It exists mainly to notify listeners on every update and
     * to host the master and slide editing queries below.
     */
    public SlideEditCondition(IShowApplication application)
    {
        super(application);
    }

    @Override
    protected boolean supportsChangeFilter()
    {
        return false;
    }

    /**
     * @see com.tf.showviewer.uistate.UIStateCondition#checkAvailable()
     *
     *      항상 사용할 수 있다.
     */
    @Override
    public boolean checkAvailable()
    {
        return true;
    }

    /**
     * 마스터를 삭제, 복사, 삽입할 수 있는 컨디션인지 검사한다
     *
     * @return boolean 마스터를 삭제, 복사, 삽입할 수 있으면 true, 아니면 false
     */
    public boolean isMasterSelectable()
    {
        boolean framework_IsMasterSelectable = false;

        // In master view, this assumes a master is selected; a null selected master throws
        // NullPointerException.
        if (getApplication().getIBasePane().isReady())
        {
            // 선택된 마스터가 노트가 아니고 상위 마스터가 없을 때만 true
            ShapeSlot currentMaster = getApplication().getIBasePane().getEventHandler().getSelectedMaster();

            if (!currentMaster.isNotes() && !currentMaster.hasMaster())
            {
                framework_IsMasterSelectable = true;
            }
        }
        else
        {
            // 슬라이드 모드에서는 선택 가능하다.
            framework_IsMasterSelectable = true;
        }

        return framework_IsMasterSelectable;
    }

    /**
     * 슬라이드 및 마스터를 삭제할 수 있는 컨디션인지 검사한다.
     * 
     * @return boolean 슬라이드 및 마스터를 삭제할 수 있으면 true, 아니면 false
     */
    public boolean isSlideDeletable()
    {
        boolean isSlideDeletable = false;

        // In master view only notes masters can be deleted, except in sorter mode 1. Non-notes
        // masters give false.
        if (getApplication().getIBasePane().isReady())
        {
            if (getApplication().getIBasePane().getEventHandler().getSelectedMaster().isNotes())
            {
                DocumentView2 currentContents = getApplication().getIBasePane().getDocumentView();

                if (currentContents.isSorterView())
                {
                    if (((SlideSorterView) currentContents).getMode() == 1)
                    {
                        isSlideDeletable = false;
                    }
                    else
                    {
                        isSlideDeletable = true;
                    }
                }
                else
                {
                    isSlideDeletable = true;
                }
            }
        }
        else
        {
            // Slide 모드일 때
            UIStateManager uiManager = getApplication().getUIStateManager();
            // In slide view, this relies on DELETE_SLIDE_CONDITION being registered, or it throws
            // NullPointerException.
            UIStateCondition condition = uiManager.getCondition(UIStateManager.DELETE_SLIDE_CONDITION);
            isSlideDeletable = condition.isEnabled();
        }

        return isSlideDeletable;
    }
}
