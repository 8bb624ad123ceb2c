/*
 * Mostly thin static wrappers that pass their arguments straight to one platform call, chiefly the
 * setters and constructors of ContentInfo.Builder. The rest shape text to find a font, turn on
 * seamless picture-in-picture resizing, or make an unchecked cast. The class is abstract and keeps
 * no state, so its methods are called on the class itself in any order.
 */
package com.cyronor.libs.compat;

import android.app.PictureInPictureParams;
import android.content.ClipData;
import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;

public abstract class ContentInfoHelpers {
    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    /**
     * Returns the font of glyph index 0, so the shaped run must hold at least one glyph, which
     * shapeSpace's single-space run is expected to give.
     */
    public static Font getFirstFont(PositionedGlyphs positionedGlyphs) {
        return positionedGlyphs.getFont(0);
    }

    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Shapes only the one space: text range 0 to 1, context 0 to 1, origin (0, 0), left to
        // right. This gives the font and layout that paint picks for a space.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    /**
     * Unchecked cast: null passes through, and any other non-OutcomeReceiver object throws
     * ClassCastException here.
     */
    public static OutcomeReceiver castOutcomeReceiver(Object obj) {
        return (OutcomeReceiver) obj;
    }

    /**
     * source is passed on unchanged and should be one of ContentInfo's SOURCE constants.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static ContentInfo.Builder newContentInfoBuilderFrom(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }

    // Intentionally empty.
    public static void doNothing() {
    }

    public static void enableSeamlessResize(PictureInPictureParams.Builder builder) {
        builder.setSeamlessResizeEnabled(true);
    }

    public static void setSource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static void setClip(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
