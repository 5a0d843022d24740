package com.tf.showviewer.doc.anim;

/* package */ class AnimPercentage$1 {
}
