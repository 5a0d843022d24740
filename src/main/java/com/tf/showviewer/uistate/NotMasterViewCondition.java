package com.tf.showviewer.uistate;

import com.tf.showviewer.IShowApplication;

/**
 * 현재 보고 있는 페이지가 마스터가 아닐 경우 이다.
 */
public class NotMasterViewCondition extends UIStateCondition
{
    /**
     * Constructor
     */
    public NotMasterViewCondition(IShowApplication application)
    {
        super(application);
    }

    /**
     * 현재 마스터 뷰가 아닌지 여부
     */
    @Override
    public boolean checkAvailable()
    {
        boolean isMaster = false;
        // The local holds the negation: it is true when not in master view.
        isMaster = !getApplication().getIBasePane().isReady();
        
        return isMaster;
    }
}
