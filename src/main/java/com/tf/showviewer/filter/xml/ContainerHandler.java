package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.SlideTimingHolder;
import com.tf.showviewer.doc.SlideTransitionHolder;

/**
 * Tracks the timing and transition holders at the current parse position. Both are null until set
 * and again after reset.
 */
public class ContainerHandler extends ElementHandler {

    ContainerHandler(PresentationHandler2 context) {
        super(context, new String[] {});
    }
    
    /** 
     * 현재 파서 위치의 애니메이션 단위
     */
    private SlideTimingHolder currentUnit;

    /** 
     * 현재 파서 위치의 애니메이션 보기
     */
    private SlideTransitionHolder currentView;

    void reset() {
        currentUnit = null;
        currentView = null;
    }
    
    SlideTimingHolder getCurrentUnit() {
        return currentUnit;
    }
    
    void setCurrentUnit(SlideTimingHolder currentUnit) {
        this.currentUnit = currentUnit;
    }

    SlideTransitionHolder getCurrentView() {
        return currentView;
    }

    void setCurrentView(SlideTransitionHolder currentView) {
        this.currentView = currentView;
    }

}
