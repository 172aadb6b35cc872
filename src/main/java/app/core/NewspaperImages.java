/*
 * Shows newspaper covers in ImageViews and composes cover bitmaps for newspapers the user added
 * manually. Bundled newspapers load through Glide from a raw resource named after their image, or
 * from their full image URL when no such resource exists. Manually added ones first try a PNG in
 * the app cache directory named by the newspaper id; otherwise a remote image is fetched and
 * framed on a tinted mask, or, with no image URL, a cover with the name's initials is drawn.
 * Generated covers are written back to that cache so later loads decode the file instead of
 * redrawing.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Diario;
import com.tachanfil.nederlandsekranten.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import androidx.core.graphics.ColorUtils;

public abstract class NewspaperImages {
    public static void loadCover(Diario diario, ImageView view) {
        final Context context = DiariosApplication.getInstance().getAppContext();
        // The loading drawable is set before any async work so the view never shows a stale cover
        // while Glide runs.
        showLoading(view);
        if (diario.getAddedManually()) {
            Bitmap cache = loadCachedCover(diario, context);
            if (cache != null) {
                view.setImageBitmap(cache);
            } else if (diario.getImagenUrl().isEmpty()) {
                generateCover(view, diario, context);
            } else {
                Glide
                    .with(view.getContext())
                    .setDefaultRequestOptions(new RequestOptions().placeholder(new ColorDrawable(Color.TRANSPARENT)))
                        .asBitmap()
                        .load(diario.getImagenUrl())
                        .into(new SimpleTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            try {
                                // Composition runs inside try so any failure while building or
                                // saving falls back to the initials cover.
                                Bitmap cover = buildCover(resource, diario.getNombre(), context);
                                view.setImageBitmap(cover);

                                saveCover(cover, diario, context);
                            } catch (Exception e) {
                                drawDefaultCover(view, diario, context);
                            }
                          }

                          @Override
                          public void onLoadFailed(Drawable errorDrawable) {
                            // A failed download is handled the same way as a failed composition:
                            // an initials cover is drawn and cached.
                            drawDefaultCover(view, diario, context);
                          }
                        });
            }
        } else {
            // getIdentifier returns 0 when no raw resource with that name exists, which selects
            // the remote URL in the load call below.
            int resourceId = context.getResources().getIdentifier("img_" + diario.imageNameWithoutExtension(), "raw", context.getPackageName());
            Glide
                .with(view.getContext())
                .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.newspaper_loading))
                .asBitmap()
                .load(resourceId != 0 ? (Object) resourceId : (Object) diario.fullImageURL())
                .into(view);
        }
    }

    public static void showLoading(ImageView view) {
        view.setVisibility(View.VISIBLE);
        view.setImageResource(R.drawable.newspaper_loading);
    }

    public static void generateCover(ImageView view, Diario newspaper, Context context) {
        Bitmap cover = drawCover(null, newspaper.getNombre(), context);
        view.setImageBitmap(cover);

        writeCoverToCache(cover, newspaper, context);
    }

    public static void deleteCachedCover(Diario newspaper, Context context) {
        try {
            // Removing the cached file forces the next loadCover for a manual newspaper to rebuild
            // its cover; errors are ignored.
            File coverFile = new File(context.getCacheDir(), newspaper.getId() + ".png");
            if (coverFile.exists()) {
                coverFile.delete();
            }
        } catch (Exception ignored) { }
    }


    ///Compute and store functions

    public static Bitmap buildCover(Bitmap newspaperImage, String name, Context context) {
        return drawCover(newspaperImage, name, context);
    }

    public static void saveCover(Bitmap cover, Diario newspaper, Context context) {
        writeCoverToCache(cover, newspaper, context);
    }

    public static void drawDefaultCover(ImageView view, Diario diario, Context context) {
        generateCover(view, diario, context);
    }

    public static Bitmap drawCover(Bitmap newspaperImage, String name, Context context) {
        // The mask sets the cover size, and every layer is drawn at the origin, so the overlay and
        // shadow drawables are expected to match the mask's dimensions.
        Bitmap mask = BitmapFactory.decodeResource(context.getResources(), R.drawable.newspaper_mask);
        Bitmap cover = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas coverCanvas = new Canvas(cover);
        Bitmap overlay = BitmapFactory.decodeResource(context.getResources(), R.drawable.newspaper_shadow);
        Bitmap shadow = BitmapFactory.decodeResource(context.getResources(), R.drawable.newspaper_overlay_shadow);

        Paint paint = new Paint();

        //Background

        int color = newspaperImage != null ? extractDominantColor(newspaperImage, context) : context.getResources().getColor(R.color.background_manual_newspaper);

        // SRC_IN paints the chosen color only where the mask is opaque, so the background takes
        // the mask's shape.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        coverCanvas.drawBitmap(mask, 0f, 0f, paint);

        //Center Image

        if (newspaperImage != null) {
            // The image is fitted inside a box 65% of the mask in each direction, keeping aspect,
            // then centered; e.g. a 200x300 mask gives a 130x195 box.
            Bitmap scaledNewspaperImage = scaleBitmap(newspaperImage, (int)Math.round(mask.getWidth() * 0.65), (int)Math.round(mask.getHeight() * 0.65));
            coverCanvas.drawBitmap(scaledNewspaperImage, (mask.getWidth() - scaledNewspaperImage.getWidth()) / 2f, (mask.getHeight() - scaledNewspaperImage.getHeight()) / 2f, new Paint());
        } else {
            Paint text = new Paint();
            text.setColor(Color.WHITE);
            text.setTextAlign(Paint.Align.CENTER);
            text.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            // Text is 40% of the cover height with its baseline at 60%, which roughly centers
            // capital letters vertically.
            text.setTextSize(coverCanvas.getHeight() * 0.4f);

            coverCanvas.drawText(getInitials(name), coverCanvas.getWidth() / 2f, coverCanvas.getHeight() * 0.6f, text);
        }

        //Shadows

        coverCanvas.drawBitmap(overlay, 0f, 0f, new Paint());
        // Overlay and shadow are drawn last so they sit above both the image and the initials.
        coverCanvas.drawBitmap(shadow, 0f, 0f, new Paint());

        return cover;
    }

    public static int extractDominantColor(Bitmap bmp, Context context) {
        // if all corners are the same color return that
        int color0 = bmp.getPixel(0, 0);
        // Samples the four corners; a single shared non-transparent color is taken as a solid
        // background and returned without running Palette.
        int color1 = bmp.getPixel(bmp.getWidth() - 1, 0);
        int color2 = bmp.getPixel(bmp.getWidth() - 1, bmp.getHeight() - 1);
        int color3 = bmp.getPixel(0, bmp.getHeight() - 1);
        if (color0 == color1 && color0 == color2 && color0 == color3 && color0 != Color.TRANSPARENT)
            return color0;

        // Palette getters use white as the fallback, so white also means no matching swatch was
        // found.
        Palette palette = Palette.from(bmp).generate();
        int primary = palette.getDominantColor(Color.WHITE);
        int secondary = palette.getVibrantColor(Color.WHITE);
        int tertiary = palette.getLightVibrantColor(Color.WHITE);
        if (primary == Color.WHITE) {
            // With no usable dominant color, a dark vibrant color (luminance below 0.5) gives a
            // white background; otherwise the app's manual-newspaper color.
            return ColorUtils.calculateLuminance(secondary) < 0.5 ? Color.WHITE : context.getResources().getColor(R.color.background_manual_newspaper);
        } else {
            // Contrast ratios of dominant against vibrant and vibrant against light vibrant; both
            // under 2.6 means the palette is too uniform, and the same luminance rule is used,
            // otherwise the vibrant color is returned.
            double primaryTertiaryDiff = ColorUtils.calculateContrast(primary, secondary);
            double secondaryTertiaryDiff = ColorUtils.calculateContrast(secondary, tertiary);
            if (primaryTertiaryDiff < 2.6 && secondaryTertiaryDiff < 2.6)
                return ColorUtils.calculateLuminance(secondary) < 0.5 ? Color.WHITE : context.getResources().getColor(R.color.background_manual_newspaper);
            else
                return secondary;
        }
    }

    public static String getInitials(String title) {
        try {
            // Two or more words give both first letters uppercased, e.g. "Het Parool" gives "HP";
            // one word gives its first letter uppercased and its second as is, e.g. "Trouw" gives
            // "Tr".
            String[] firstRow = title.split("\\s+");
            if (firstRow.length > 1) {
                return String.format("%S%S", firstRow[0].charAt(0), firstRow[1].charAt(0));
            } else {
                return String.format("%S%s", firstRow[0].charAt(0), firstRow[0].charAt(1));
            }
        } catch (Exception ex) {
            // A one-letter name makes charAt(1) throw, so only its first letter is returned,
            // uppercased.
            return String.format("%S", title.charAt(0));
        }
    }

    public static Bitmap loadCachedCover(Diario newspaper, Context context) {
        try {
            File coverFile = new File(context.getCacheDir(), newspaper.getId() + ".png");

            if (coverFile.exists()) {
                // decodeFile returns null for an unreadable file, which callers treat the same as
                // no cached cover.
                return BitmapFactory.decodeFile(coverFile.getAbsolutePath());
            } else
                return null;
        } catch (Exception ex) {
            return null;
        }
    }

    public static Bitmap scaleBitmap(Bitmap image, int desiredWidth, int desiredHeight){
        if (desiredHeight > 0 && desiredWidth > 0) {
            // Shrinks whichever side would overflow to keep the aspect ratio; e.g. a 400x200 image
            // in a 130x195 box has ratio 2, 130/195 is smaller, so height becomes 65 and the
            // result is 130x65.
            float ratio = (float)image.getWidth() / image.getHeight();
            if (desiredWidth / (float)desiredHeight > ratio)
                desiredWidth = (int)(desiredHeight * ratio);
            else
                desiredHeight = (int) (desiredWidth / ratio);

            // Non-positive target sizes skip scaling and return the input bitmap.
            image = Bitmap.createScaledBitmap(image, desiredWidth, desiredHeight, true);
        }

        return image;
    }

    public static void writeCoverToCache(Bitmap cover, Diario newspaper, Context context) {
        try {
            File coverFile = new File(context.getCacheDir(), newspaper.getId() + ".png");
            // createNewFile is a no-op when the file exists; the FileOutputStream below truncates
            // it anyway.
            coverFile.createNewFile();

            //Convert bitmap to byte array

            Bitmap bitmap = cover;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument is ignored by compress.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0 , bos);
            byte[] bitmapdata = bos.toByteArray();

            //write the bytes in file
            try (FileOutputStream fos = new FileOutputStream(coverFile)) {
                fos.write(bitmapdata);
                fos.flush();
            }
        } catch (Exception e) {
            // Failures are only logged; the cover already set on the view is unaffected.
            e.printStackTrace();
        }
    }
}
