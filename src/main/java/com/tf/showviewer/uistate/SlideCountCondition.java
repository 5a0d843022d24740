package com.tf.showviewer.uistate;

import com.tf.showviewer.IShowApplication;

/**
 * 슬라이드(마스터 뷰에서는 마스터)가 적어도 한장 존재한다면 이 조건을 만족한다고 정의한다.
 */
public class SlideCountCondition extends UIStateCondition
{

    /**
     * Constructor
     */
    public SlideCountCondition(IShowApplication application)
    {
        super(application);
    }

    /**
     * @see com.tf.showviewer.uistate.UIStateCondition#checkAvailable()
     *
     *      최소한 한장의 슬라이드가 있으면 사용할 수 있다.
     */
    @Override
    public boolean checkAvailable()
    {
        boolean slideCount = false;
        // Counts masters in master view and slides otherwise, so switching views needs an update()
        // to refresh it.
        if (getApplication().getIBasePane().isReady())
        {
            slideCount = getApplication().getShowDocument().getMasterCount() > 0;
        }
        else
        {
            slideCount = getApplication().getShowDocument().getSlideCount() > 0;
        }
        return slideCount;
    }
}
