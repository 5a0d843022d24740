package com.tf.showviewer.ui.event;

/**
 * 선택변동 event 를 처리한다.
 */
public interface SelectionListener
{

    /**
     * Selection 이 변화된 후 호출된다.
     *
     * @param se
     *        선택 변동 이벤트
     */
    public void onSelectionChanged(final SelectionEvent se);

}
