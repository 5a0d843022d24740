/*
 * Stand-in for the office framework's ImageStore: an image manager that may keep decoded
 * pictures in a cache (the project's common.image.ImageCache extends it).
 */
package com.tf.drawing;

public interface ImageStore extends ImageManager {

    /**
     * Drops the cached pictures; a store without a cache has nothing to drop.
     */
    default void clearCache() {
    }

    /**
     * Turns caching on; a store without a cache ignores it.
     */
    default void enableCache() {
    }
}
