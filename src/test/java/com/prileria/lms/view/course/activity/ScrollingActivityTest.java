/*
 * Robolectric test for the downloads screen, which lists the files under the app's folder and
 * deletes those the user checks. The test writes two one-byte files into the folder, one of them
 * inside a subfolder. It opens ScrollingActivity on that folder and checks that both files are
 * listed. It then checks the nested file's row and runs the delete menu action. On disk only the
 * unchecked file is left, and after the looper runs the list shows only that file.
 */
package com.prileria.lms.view.course.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prileria.lms.LmsHost;
import com.prileria.lms.R;
import com.prileria.webservice.release.ReleaseInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScrollingActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LmsHost.start();
    }

    @Test
    public void listsTheDownloadedFilesAndDeletesTheCheckedOnes() throws Exception {
        LmsHost.signIn(LmsHost.USER, LmsHost.PASSWORD);
        // The folder sits under the app's external files dir and takes its name from ReleaseInfo's
        // app name, which is also the folder handed to the activity.
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), ReleaseInfo.getInfo().appName());
        File kept = new File(folder, "notes.pdf"), deleted = new File(folder, "course/lesson.mp4");
        // mkdirs returns false when the directories already exist, so this assert also requires a
        // fresh sandbox in which no earlier run left the folder behind.
        assertTrue(deleted.getParentFile().mkdirs());
        Files.write(kept.toPath(), new byte[]{1});
        Files.write(deleted.toPath(), new byte[]{2});

        // The File goes in as the "Folder" extra; File is Serializable, so putExtra stores it as a
        // Serializable.
        ScrollingActivity downloads = Robolectric.buildActivity(ScrollingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScrollingActivity.class).putExtra("Folder", folder)).setup().get();
        shadowOf(getMainLooper()).idle();
        // The fragment's root view is itself the RecyclerView, so its children are the rows.
        RecyclerView list = (RecyclerView) downloads.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView();
        // Two rows means the nested lesson.mp4 is listed next to notes.pdf, not left out because
        // it sits in a subfolder.
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only the row whose item_date_tv shows lesson.mp4 is clicked, which checks that row
            // for deletion.
            if (((TextView) row.findViewById(R.id.item_date_tv)).getText().toString().equals(deleted.getName()))
                row.performClick();
        }
        shadowOf(downloads).clickMenuItem(R.id.action_delete);

        assertFalse(deleted.exists());
        // Deleting the only file in course also removes that now-empty folder.
        assertFalse(deleted.getParentFile().exists());
        assertTrue(kept.exists());
        // The list refreshes through posted work, so the main looper must run before its rows are
        // counted again.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals(kept.getName(), ((TextView) list.getChildAt(0).findViewById(R.id.item_date_tv)).getText().toString());
    }
}
