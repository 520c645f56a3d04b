/*
 * Loads typefaces from the app's assets. overrideFont replaces one of Typeface's static font
 * fields, such as DEFAULT or SERIF, with an asset font, so later code that reads that field gets
 * the custom font.
 */
package com.evvalia.jiodataplans.utility;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public class FontUtils {

    public static final String DEFAULT_FONT = "cagliostro_regular.ttf";

    /**
     * Each call creates a new Typeface from the asset file.
     */
    public static Typeface getDefaultFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), DEFAULT_FONT);
    }

    // replaces one of Typeface's static default fonts via reflection
    public static void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
        // Any failure, such as a missing asset, an unknown field name or a denied reflective
        // access, is swallowed and the existing font stays in place.
        try {
            final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);

            final Field defaultTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
            defaultTypefaceField.setAccessible(true);
            // The target is null because the field is static.
            defaultTypefaceField.set(null, customFontTypeface);
        } catch (Exception e) {
        }
    }
}
