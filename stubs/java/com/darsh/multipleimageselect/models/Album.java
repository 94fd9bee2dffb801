// Stand-in for multipleimageselect's com.darsh.multipleimageselect.models.Album, which no reachable
// registry serves. Only the members the app's code reads (album.adapter.AlbumAdapter).
package com.darsh.multipleimageselect.models;

/**
 * An image folder: its name and the path of its cover image.
 */
public class Album {
    public String name;
    public String cover;

    public Album(String name, String cover) {
        this.name = name;
        this.cover = cover;
    }
}
