/*
 * Robolectric tests checking that the compat helpers produce the same values the platform APIs
 * give directly. They cover content info builders, hour-cycle ordinals, application info flags,
 * the chosen component in an intent, back events, and window inset bounding rects. Each test
 * builds inputs with platform classes, runs them through a helper and reads the result back
 * through the platform getters.
 */
package com.cyronor.libs.compat;

import static org.junit.Assert.*;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.graphics.Rect;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.WindowInsets;
import android.window.BackEvent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatHelpersTest {
    @Test
    public void contentInfoBuilderCarriesWhatIsSet() {
        ClipData clip = ClipData.newPlainText("l", "text");
        // Built with SOURCE_APP, so the setSource call below must override it.
        ContentInfo.Builder builder = ContentInfoHelpers.newContentInfoBuilder(clip, ContentInfo.SOURCE_APP);
        ContentInfoHelpers.setSource(builder, ContentInfo.SOURCE_CLIPBOARD);
        ContentInfoHelpers.setFlags(builder, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        ContentInfoHelpers.setLinkUri(builder, Uri.parse("https://example.test/a"));
        // The copy goes through newContentInfoBuilderFrom, so every field checked below must
        // survive it.
        ContentInfo copy = ContentInfoHelpers.newContentInfoBuilderFrom(builder.build()).build();
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, copy.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, copy.getFlags());
        assertEquals("https://example.test/a", copy.getLinkUri().toString());
        assertEquals("text", copy.getClip().getItemAt(0).getText().toString());
    }

    @Test
    public void dateAndIntentHelpersAnswerFromThePlatform() {
        // The four hour cycles map to consecutive ordinals starting at 0.
        assertEquals(0, DateAndIntentHelpers.hourCycle11Ordinal());
        assertEquals(1, DateAndIntentHelpers.hourCycle12Ordinal());
        assertEquals(2, DateAndIntentHelpers.hourCycle23Ordinal());
        assertEquals(3, DateAndIntentHelpers.hourCycle24Ordinal());
        assertEquals(PackageManager.GET_META_DATA, DateAndIntentHelpers.getApplicationInfoFlags().getValue());

        ComponentName chosen = new ComponentName("p", "p.C");
        Intent intent = new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, chosen);
        assertEquals(chosen, DateAndIntentHelpers.getChosenComponent(intent));
        // A String stored under the key gives null instead of a ComponentName.
        assertNull(DateAndIntentHelpers.getChosenComponent(new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, "p.C")));
    }

    @Test
    public void backEventAndBoundingRectsReachThePlatform() {
        // Touch x, progress and swipe edge are read back below; touch y is not checked.
        BackEvent event = RequestAndInsetHelpers.newBackEvent(3f, 4f, 0.5f, BackEvent.EDGE_RIGHT);
        assertEquals(3f, event.getTouchX(), 0f);
        assertEquals(0.5f, event.getProgress(), 0f);
        assertEquals(BackEvent.EDGE_RIGHT, event.getSwipeEdge());

        int type = WindowInsets.Type.statusBars();
        // the platform keeps bounding rects only beside insets of the same kind
        WindowInsets.Builder builder = new WindowInsets.Builder()
                .setInsets(type, Insets.of(0, 5, 0, 0)).setInsetsIgnoringVisibility(type, Insets.of(0, 5, 0, 0));
        WindowInsetsHelpers.setBoundingRects(builder, type, List.of(new Rect(0, 0, 10, 5)));
        // Different widths, 10 and 20, show each setter fills its own list.
        WindowInsetsHelpers.setBoundingRectsIgnoringVisibility(builder, type, List.of(new Rect(0, 0, 20, 5)));
        WindowInsets insets = builder.build();
        assertEquals(List.of(new Rect(0, 0, 10, 5)), insets.getBoundingRects(type));
        assertEquals(List.of(new Rect(0, 0, 20, 5)), insets.getBoundingRectsIgnoringVisibility(type));
    }
}
