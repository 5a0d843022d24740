package com.tf.showviewer.uistate;

import com.tf.showviewer.IShowApplication;

/**
 * SlideSelectedCondition.java<br>
 * 
 * 선택된 아이템이 있는지를 판단한다.<br>
 */
public class SlideSelectedCondition extends UIStateCondition
{

    public SlideSelectedCondition(IShowApplication application)
    {
        super(application);
    }

    /**
     * No change filter: listeners hear every update, so they can react to a new selection even
     * when the count stays above zero.
     */
    @Override
    protected boolean supportsChangeFilter()
    {
        return false;
    }

    /**
     * 선택된 아이템이 하나 이상이면 true 를 반환한다
     */
    @Override
    public boolean checkAvailable()
    {
        boolean slideCount = false;

        // 선택 갯수 > 0
        if (getApplication().getIBasePane().getEventHandler().getSelectedItems().size() > 0)
        {
            slideCount = true;
        }
        return slideCount;
    }
}
