/*
 * Keeps one shared static list of downloaded files, filled by walking a folder tree and emptied by
 * deleting checked items or a whole folder. Each file becomes a FiledlItem through LoadFiles, and
 * deleteselected refreshes the given adapter after removing items.
 */
package com.prileria.lms.view.course.activity;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the list of downloaded files shown to the user.
 */
public class DownloadFileContent {

    /**
     * Loading never clears this list, so loading the same folder twice lists each file twice.
     */
    static final List<FiledlItem> ITEMS = new ArrayList<FiledlItem>();


    public static void loadDownloadedFiles(File myDir) {

        if (myDir.exists()) {
            File[] files  =  myDir.listFiles();

            // Descends into subfolders so that only plain files become items.
            for(File f : files) {
                if(f.isDirectory()){
                    loadDownloadedFiles(f);
                } else {
                    LoadFiles(f);
                }

            }
        }
    }


    public static void deleteselected(RecyclerView.Adapter adapter) {

        // Removal goes through the iterator, which allows dropping items while looping.
        for( Iterator<FiledlItem> i = ITEMS.iterator(); i.hasNext(); ) {
            FiledlItem item = i.next();
            if(item.ischecked) {
                File f = new File(item.absPath);

                if(f.exists() && f.canWrite()) {
                    f.delete();

                    // A folder left empty is removed too; an item whose file is missing or not
                    // writable stays listed and checked.
                    if(f.getParentFile().listFiles().length==0){
                        f.getParentFile().delete();
                    }
                    i.remove();
                }
            }

        }
        adapter.notifyDataSetChanged();
    }

    public static  void deleteSavedImages(File myDir) {

        if (myDir.exists()) {
            File[] files  =  myDir.listFiles();

            // Only direct entries are deleted, and a subfolder only if already empty, yet the list
            // is cleared regardless.
            for(File f : files) {
                String path = f.getAbsolutePath();
                path.substring(path.lastIndexOf("."));
                // deleting all files in the directory
                f.delete();
            }
        }
        ITEMS.clear();
    }

    public static void LoadFiles(File f) {
        FiledlItem filedlItem = new FiledlItem();
        filedlItem.uri  = Uri.fromFile(f);
        filedlItem.itemName = f.getName();
        filedlItem.ischecked = false;
        filedlItem.absPath = f.getAbsolutePath();
        addItem(filedlItem);
    }


    private static void addItem(FiledlItem item) {
        ITEMS.add(item);

    }


}
