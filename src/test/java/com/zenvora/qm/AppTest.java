/*
 * Robolectric tests that check the app's packaged resources at runtime: the package name, the
 * manifest label and icon, the release build flag, that the R constants map back to their own
 * resource names, two colour values, the views of a notification layout, and that a raw sound
 * resource can be read. All four tests read from one shared application context, and none depends
 * on another running first.
 */
package com.zenvora.qm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startsWithLabelAndIconFromManifest() {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals("com.zenvora.qm", context.getPackageName());
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.icon, info.icon);
        assertEquals(context.getString(R.string.app_name), info.loadLabel(context.getPackageManager()).toString());
        // This fails whenever the tests run against a debug build variant.
        assertFalse(BuildConfig.DEBUG);
    }

    @Test
    public void everyFieldOfRNamesItsResource() throws Exception {
        Resources resources = context.getResources();
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // For example, a field icon in the nested class drawable gives
                // "com.zenvora.qm:drawable/icon".
                String name = "com.zenvora.qm:" + type.getSimpleName() + "/" + field.getName();
                // getInt(null) works here because the fields of R are static.
                assertEquals(name, resources.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // This counts the public fields across every nested R class, so adding or removing any
        // resource breaks the test.
        assertEquals(79, count);
        // Colours are ARGB values, and the leading 0xFF means fully opaque.
        assertEquals(0xFF008000, resources.getColor(R.color.gc_green, null));
        assertEquals(0xFF000000, resources.getColor(R.color.gc_black, null));
        assertTrue(resources.getString(R.string.g_class_name).length() > 0);
    }

    @Test
    public void notificationLayoutInflatesItsTwoViews() {
        View layout = LayoutInflater.from(context).inflate(R.layout.notification_message_pic, null);
        assertTrue(layout.findViewById(R.id.notification_img) instanceof ImageView);
        assertTrue(layout.findViewById(R.id.notification_content) instanceof TextView);
    }

    @Test
    public void openingSoundOpensAndReads() throws Exception {
        try (InputStream sound = context.getResources().openRawResource(R.raw.opening_sound)) {
            // read returns -1 when the stream is empty, so a positive count shows the resource has
            // content.
            assertTrue(sound.read(new byte[16]) > 0);
        }
    }
}
