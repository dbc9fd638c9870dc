package com.bramerel.shape.editor.bost;

/**
 * An item of a server category. CatagoryType is 0 for a background, 1 for an overlay and 2 for a
 * sticker.
 */
public class DataForGrid {

    private String ImageThumb;
    private String ImageOrignal;
    private Integer CatagoryType;

    public String getImageThumb() {
        return ImageThumb;
    }

    public void setImageThumb(String imageThumb) {
        ImageThumb = imageThumb;
    }

    public String getImageOrignal() {
        return ImageOrignal;
    }

    public void setImageOrignal(String imageOrignal) {
        ImageOrignal = imageOrignal;
    }

    public Integer getCatagoryType() {
        return CatagoryType;
    }

    public void setCatagoryType(Integer catagoryType) {
        CatagoryType = catagoryType;
    }
}
