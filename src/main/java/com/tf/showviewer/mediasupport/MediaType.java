package com.tf.showviewer.mediasupport;

/**
 * The kind of a media object on a slide.
 */
public enum MediaType {
    Audio("audio"),
    Video("video");

    private final String name;

    private MediaType(String name) {
        this.name = name;
    }

    /**
     * @return the lower-case name of the kind ("audio", "video")
     */
    public String getName() {
        return name;
    }

    /**
     * Copies a media type (null stays null); an enum constant is its own copy.
     */
    public static MediaType copy(MediaType type) {
        // Returning the argument is enough, since enum constants are singletons and null passes
        // through.
        return type;
    }
}
