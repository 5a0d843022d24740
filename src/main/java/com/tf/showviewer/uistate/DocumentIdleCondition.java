package com.tf.showviewer.uistate;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.common.DocumentController;

/**
 * busy 상태이거나 filter 조건일 때 <tt>false</tt> 를 반환하는 조건이다.
 */
public class DocumentIdleCondition extends UIStateCondition
{
    /**
     * Reports false while busy or while the document controller reports a filter condition.
     */
    public DocumentIdleCondition(IShowApplication application)
    {
        super(application);
    }

    /*
     * (non-Javadoc)
     * @see com.tf.showviewer.uistate.UIStateCondition#isBypassingDocumentCheck()
     */
    @Override
    public boolean isBypassingDocumentCheck()
    {
        // Must bypass the busy check in update(), or it could never switch to false while busy.
        return true;
    }

    /**
     * @see com.tf.showviewer.uistate.UIStateCondition#checkAvailable()
     *
     *      busy 상태도 아니고 filter 조건도 아닐 때 사용할 수 있다.
     */
    @Override
    public boolean checkAvailable()
    {
        DocumentController docController = getApplication().getDocumentController();

        boolean busyCursor = getApplication().getUIContainerManager().isBusy();
        // The controller is dereferenced only when not busy, but a null controller then throws
        // NullPointerException.
        boolean filterCondition = !busyCursor && docController.isFilterCondition();
        return !busyCursor && !filterCondition;// 둘다 어떤 하나라도 true일경우, false를 반환한다.

    }
}
