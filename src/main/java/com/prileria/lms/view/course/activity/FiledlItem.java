/*
 * Mutable record of one listed file: name, path, uri, checked state.
 */
package com.prileria.lms.view.course.activity;

import android.net.Uri;

class FiledlItem {
    public boolean ischecked;
    public String  itemName;
    public String  desc;
    public Uri uri;
    public  String absPath;
}
