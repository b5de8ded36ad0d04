/*
 * Stand-in for FilePicker (com.vincent.filepicker, MultiTypeFilePicker; not served): the keys of the
 * pickers' extras and results.
 */
package com.vincent.filepicker;

public class Constant {
    public static final String MAX_NUMBER = "MaxNumber";
    public static final String RESULT_PICK_IMAGE = "ResultPickImage";
    public static final String RESULT_PICK_VIDEO = "ResultPickVideo";
    public static final String RESULT_PICK_FILE = "ResultPickFILE";
}
