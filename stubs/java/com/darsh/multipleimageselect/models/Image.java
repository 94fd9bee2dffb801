// Stand-in for multipleimageselect's com.darsh.multipleimageselect.models.Image, which no reachable
// registry serves. Only the members the app's code reads (album.adapter.ImageAdapter).
package com.darsh.multipleimageselect.models;

/**
 * An image file and whether the user has selected it.
 */
public class Image {
    public String path;
    public boolean isSelected;

    public Image(String path, boolean isSelected) {
        this.path = path;
        this.isSelected = isSelected;
    }
}
