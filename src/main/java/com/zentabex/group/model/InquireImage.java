/*
 * Pairs a Fresco SimpleDraweeView with an integer index and a path string in a plain mutable
 * holder, with no parceling or JSON mapping.
 */
package com.zentabex.group.model;

import com.facebook.drawee.view.SimpleDraweeView;

public class InquireImage {
    private SimpleDraweeView imageView;
    private int index;
    private String path;

    public InquireImage() {

    }

    /**
     * The tag argument becomes the index, and path stays null until setPath is called.
     */
    public InquireImage(int tag, SimpleDraweeView view) {
        index = tag;
        imageView = view;
    }

    public SimpleDraweeView getImageView() {
        return imageView;
    }

    public int getIndex() {
        return index;
    }

    public String getPath() {
        return path;
    }

    public void setImageView(SimpleDraweeView imageView) {
        this.imageView = imageView;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        // The view is printed through its own toString.
        return "InquireImage{" +
                "imageView=" + imageView +
                ", index=" + index +
                ", path='" + path + '\'' +
                '}';
    }
}
