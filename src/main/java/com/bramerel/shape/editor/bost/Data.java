/*
 * Holds one store category as read from the server reply: its ID as text, its name, its download
 * count and its thumbnail path. BOSTActivity fills it from the categories reply, then passes it
 * back when fetching that category's items and when downloading it, where the ID is parsed to an
 * int.
 */
package com.bramerel.shape.editor.bost;

/**
 * A category of the server's store.
 */
public class Data {

    private String CatagoryID;
    private String CatagoryName;
    private Integer DownloadCount;
    private String ImageThumb;

    public String getCatagoryID() {
        return CatagoryID;
    }

    public void setCatagoryID(String catagoryID) {
        CatagoryID = catagoryID;
    }

    public String getCatagoryName() {
        return CatagoryName;
    }

    public void setCatagoryName(String catagoryName) {
        CatagoryName = catagoryName;
    }

    public Integer getDownloadCount() {
        return DownloadCount;
    }

    public void setDownloadCount(Integer downloadCount) {
        DownloadCount = downloadCount;
    }

    public String getImageThumb() {
        return ImageThumb;
    }

    public void setImageThumb(String imageThumb) {
        ImageThumb = imageThumb;
    }
}
