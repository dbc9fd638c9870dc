package com.bramerel.shape.editor.bost;

/**
 * A saved item: the category's fields, plus its full-size file (PathOrignal) when it is not
 * bundled.
 */
public class ArrayListForCheckBOSTItem extends ArrayListForCheckBOSTCatagory {

    private String PathOrignal;

    public String getPathOrignal() {
        return PathOrignal;
    }

    public void setPathOrignal(String pathOrignal) {
        PathOrignal = pathOrignal;
    }
}
