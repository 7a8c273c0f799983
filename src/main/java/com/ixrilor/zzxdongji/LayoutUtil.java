/*
 * Static helpers that build views in code instead of XML: they look up resources by name in the
 * app's own package, load asset images, convert sizes and place an ImageView in a FrameLayout.
 * getImageView loads through getBitMapFromAssets, so a missing asset gives an empty ImageView
 * rather than an exception.
 */
package com.ixrilor.zzxdongji;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class LayoutUtil {

    /** 悬浮窗口：不抢焦点，窗口以外的触摸交给下面的窗口 */
    public static int windowManagerFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

    public static ViewGroup getDecorView(Activity activity) {
        // The cast holds for an Activity's standard window, whose decor view is a FrameLayout
        // subclass.
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    public static int getLayoutResourceId(Context ctx, String name) {
        // getIdentifier returns 0 when no layout of that name exists, so callers must check for 0
        // before inflating.
        return ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName());
    }

    public static int getIdResourceId(Context ctx, String name) {
        return ctx.getResources().getIdentifier(name, "id", ctx.getPackageName());
    }

    /** null when the asset is missing */
    public static Bitmap getBitMapFromAssets(Context ctx, String file) {
        try {
            InputStream stream = ctx.getAssets().open(file);
            try {
                return BitmapFactory.decodeStream(stream);
            } finally {
                // Closed in finally, so the stream is released even if decoding throws;
                // decodeStream gives null for data it cannot decode, so null can also mean a bad
                // image.
                stream.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static BitmapDrawable getBitMapDrawableFromAssets(Context ctx, String file) {
        Bitmap bitmap = getBitMapFromAssets(ctx, file);
        // Passing the resources lets the drawable scale for the screen density; a null bitmap
        // passes through as null.
        return bitmap == null ? null : new BitmapDrawable(ctx.getResources(), bitmap);
    }

    public static int dip2px(Context ctx, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 40 dp at density 2.625 is 105.0,
        // giving 105, and 3 dp at 1.5 is 4.5 + 0.5, giving 5.
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context ctx) {
        // Width in physical pixels for the current orientation, not in dp.
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * An ImageView of the asset, sized and placed for the parent (a FrameLayout such as the decor
     * view); margins are left, top, right, bottom. The caller adds it.
     */
    public static ImageView getImageView(Activity act, String asset, int width, int height, int gravity, int[] margins, ViewGroup parent) {
        ImageView imageView = new ImageView(act);
        imageView.setImageBitmap(getBitMapFromAssets(act, asset));
        // FrameLayout params, so gravity only applies inside a FrameLayout parent; width and
        // height take pixels or MATCH_PARENT and WRAP_CONTENT.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height, gravity);
        // margins needs at least four entries, or this throws ArrayIndexOutOfBoundsException.
        lp.setMargins(margins[0], margins[1], margins[2], margins[3]);
        imageView.setLayoutParams(lp);
        return imageView;
    }
}
