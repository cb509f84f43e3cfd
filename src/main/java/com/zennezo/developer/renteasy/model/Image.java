/*
 * Serializable, so a list of them can travel in a Bundle, as the slideshow reads its "images"
 * argument.
 */
package com.zennezo.developer.renteasy.model;

import java.io.Serializable;

/**
 * One product image, by the URL or file URI it loads from.
 */
public class Image implements Serializable {

    private final String url;

    public Image(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
