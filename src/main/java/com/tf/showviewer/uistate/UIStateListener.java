package com.tf.showviewer.uistate;

/**
 * UI 상태가 변할 때, 영향을 받는 객체들을 notify 하기 위해서 사용된다.
 */
public interface UIStateListener
{
    /**
     * 상태 변화
     *
     * @param condition
     *        변화된 UI 상태
     */
    public void onConditionChanged(UIStateCondition condition);
}
