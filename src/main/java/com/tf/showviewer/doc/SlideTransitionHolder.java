/*
 * Wraps a slide's root transition element. Getters return null when no root exists, and every
 * setter first creates a root named "transition". The effect element is the first child not named
 * "sndAc" or "extLst", and setElement swaps it. Sound action, speed, advance-on-click and duration
 * pass through to the root's own accessors.
 */
package com.tf.showviewer.doc;

import com.tf.showviewer.doc.anim.CTSlideTransition;
import com.tf.showviewer.doc.anim.CTTransitionSoundAction;
import com.tf.showviewer.doc.anim.DocElement;
import com.tf.showviewer.doc.anim.STTransitionSpeed;

import java.util.Iterator;
import java.util.List;

public class SlideTransitionHolder implements Cloneable {

    private CTSlideTransition transition;

    /** @return the root transition element */
    public CTSlideTransition getTransition() {
        return transition;
    }

    /** Sets the root slide transition element */
    public void setTransition(final CTSlideTransition transition) {
        this.transition = transition;
    }

    public boolean hasElement() {
        return getElement() != null;
    }

    /**
     * Scans the children in order, skipping sound-action and extension-list children, and returns
     * the first other child. Example: children [sndAc, fade] give fade; [sndAc] alone or no root
     * gives null.
     */
    public DocElement getElement() {
        if (transition != null) {
            final List children = transition.getChildren();
            final Iterator it = children.iterator();
            while (it.hasNext()) {
                final DocElement child = (DocElement) it.next();
                final String name = child.getElementName();
                if ("sndAc".equals(name) || "extLst".equals(name)) {
                    continue;
                } else {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Removes the current effect child, if any, then appends the new one; null only removes. The
     * new child goes after any sndAc or extLst children already present, so getElement still finds
     * it.
     */
    public void setElement(final DocElement element) {
        if (transition == null) {
            transition = new CTSlideTransition("transition");
        }
        final DocElement oldElement = getElement();
        if (oldElement != null) {
            transition.removeChild(oldElement);
        }
        if (element != null) {
            transition.addChild(element);
        }
    }

    public CTTransitionSoundAction getSoundAction() {
        if (transition != null) {
            return transition.getSndAc();
        }
        return null;
    }

    /** Sets the sound action */
    public void setSoundAction(final CTTransitionSoundAction sndAc) {
        if (transition == null) {
            transition = new CTSlideTransition("transition");
        }
        transition.setSndAc(sndAc);
    }

    public STTransitionSpeed getSpeed() {
        if (transition != null) {
            return transition.getSpd();
        }
        return null;
    }

    /** Sets the speed */
    public void setSpeed(final STTransitionSpeed speed) {
        if (transition == null) {
            transition = new CTSlideTransition("transition");
        }
        transition.setSpd(speed);
    }

    public Boolean getAdvanceOnClick() {
        if (transition != null) {
            return transition.getAdvClick();
        }
        return null;
    }

    /** Sets the advance on click */
    public void setAdvanceOnClick(final Boolean value) {
        if (transition == null) {
            transition = new CTSlideTransition("transition");
        }
        transition.setAdvClick(value);
    }

    /**
     * The duration is the root's advTm value; null when there is no root or it is unset.
     */
    public Long getDuration() {
        if (transition != null) {
            return transition.getAdvTm();
        }
        return null;
    }

    /** Sets the duration */
    public void setDuration(final Long value) {
        if (transition == null) {
            transition = new CTSlideTransition("transition");
        }
        transition.setAdvTm(value);
    }

    @Override
    public Object clone() {
        // Builds a new holder instead of calling super.clone, so no CloneNotSupportedException is
        // declared; the root is copied through CTSlideTransition.clone.
        final SlideTransitionHolder clone = new SlideTransitionHolder();
        if (this.transition != null) {
            clone.transition = (CTSlideTransition) this.transition.clone();
        }
        return clone;
    }

}
