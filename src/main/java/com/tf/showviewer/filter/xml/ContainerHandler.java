/*
 * Keeps the timing and transition holders for the parser's current position as mutable state that
 * other code sets and reads through package-private accessors; reset drops both back to null,
 * after which each getter returns null until its setter runs again.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.SlideTimingHolder;
import com.tf.showviewer.doc.SlideTransitionHolder;

public class ContainerHandler extends ElementHandler {

    ContainerHandler(PresentationHandler2 context) {
        // Passes no element names to TagAction.
        super(context, new String[] {});
    }
    
    /** 
     * 현재 파서 위치의 애니메이션 단위
     */
    private SlideTimingHolder currentTiming;

    /** 
     * 현재 파서 위치의 애니메이션 보기
     */
    private SlideTransitionHolder currentTransition;

    void reset() {
        currentTiming = null;
        currentTransition = null;
    }
    
    SlideTimingHolder getCurrentTiming() {
        return currentTiming;
    }
    
    void setCurrentTiming(SlideTimingHolder currentTiming) {
        this.currentTiming = currentTiming;
    }

    SlideTransitionHolder getCurrentTransition() {
        return currentTransition;
    }

    void setCurrentTransition(SlideTransitionHolder currentTransition) {
        this.currentTransition = currentTransition;
    }

}
