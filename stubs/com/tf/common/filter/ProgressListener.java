/*
 * Stand-in for the office framework's progress listener (com.tf.common.filter.ProgressListener),
 * which can't be had: told how far a print or export job has come.
 */
package com.tf.common.filter;

public interface ProgressListener
{
    /** @param progress the number of pages done so far */
    public void onProgress(int progress);
}
