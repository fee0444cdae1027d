/*
 * Static helpers that put images into ImageViews. One helper reads a file from disk and decodes it
 * synchronously into a BitmapDrawable. The others hand a resource id or URL string to Glide. Most
 * Glide helpers first ask AndroidLifecycleUtils.canLoadImage about the context and return without
 * loading when it says no. The placeholder overloads of showImage and both showRoundedImage
 * variants also return early on a null or empty URL.
 */
package com.syrania.zyy.residentapp.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.suning.sports.modulepublic.utils.LogUtil;
import com.suning.utils.AndroidLifecycleUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoader {
    /**
     * Reads the whole file into memory, then decodes the bytes. It returns null when the file does
     * not exist, or when opening or reading throws, after printing the stack trace. A null path
     * throws from the File constructor. Bytes that BitmapFactory cannot decode give a null Bitmap,
     * which is still wrapped in the drawable.
     */
    public static BitmapDrawable getImageDrawable(Context context, String path) {
        File imgFile = new File(path);
        if (!imgFile.exists()) {
            return null;
        }

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        InputStream fis = null;
        byte[] temp = new byte[4096];
        int temlen = 0;
        try {
            fis = new FileInputStream(imgFile);
            // read returns -1 at end of stream, and each pass copies only temlen bytes, so a short
            // final read adds no stale buffer bytes: a 10000-byte file is read as 4096, 4096 and
            // 1808.
            while ((temlen = fis.read(temp)) != -1) {
                os.write(temp, 0, temlen);
            }
            // At this point the file content is held twice, once in the stream and once in the
            // copied bmpData array.
            byte[] bmpData = os.toByteArray();
            Bitmap mBitmap = BitmapFactory.decodeByteArray(bmpData, 0,
                    bmpData.length);
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(),
                    mBitmap);
            return drawable;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on both failure paths. Close errors are printed and swallowed,
            // so they never replace the value already being returned.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only after a caught exception, since the try block returns on success.
        return null;

    }

    public static void loadLocalGifImage(@NonNull Context context, @NonNull ImageView imageView, @DrawableRes Integer locationGifPath ) {
        // Returns without loading when canLoadImage reports false for this context, the same guard
        // most helpers here start with.
        if (!AndroidLifecycleUtils.canLoadImage(context)) {
            return;
        }
            Glide.with(context)
                 .load(locationGifPath)
                 .into(imageView);
    }
    public static void loadLocalImage(@NonNull Context context, @NonNull ImageView imageView, @DrawableRes Integer locasrionImgPath ) {
        if (!AndroidLifecycleUtils.canLoadImage(context)) {
            return;
        }
        Glide.with(context)
               .load(locasrionImgPath)
               .into(imageView);
    }


    /**
     * asBitmap makes Glide decode the source as a still image, so an animated source shows a
     * single frame. The context comes from the view itself, and no lifecycle check is made here.
     */
    public static void showCircleHead(String url, ImageView mImgHead) {
        Glide.with(mImgHead.getContext()).asBitmap().load(url).into(mImgHead);
    }

    public static void showCropCircleImage(@NonNull Context context, @NonNull ImageView imageView,@Nullable String url, @DrawableRes int placeholder) {
        if (!AndroidLifecycleUtils.canLoadImage(context)) {
            return;
        }
        {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static void showCropRoundedImage(@NonNull Context context, @NonNull ImageView imageView, int width, int height, @Nullable String url, @DrawableRes int placeholder) {
        if (!AndroidLifecycleUtils.canLoadImage(context)) {
            return;
        }
        {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static void showCropRoundedTypeImage(@NonNull Context context, @NonNull ImageView imageView, int width, int height, @Nullable String url, @DrawableRes int placeholder) {
        if (!AndroidLifecycleUtils.canLoadImage(context)) {
            return;
        }
        {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static void showGifImage(@NonNull Context context, @NonNull ImageView imageView, @Nullable String url) {
        if (!AndroidLifecycleUtils.canLoadImage(context)) {
            return;
        }
            Glide.with(context).load(url).into(imageView);
    }

    public static void showGifImage(@NonNull Context context, @NonNull ImageView imageView, @Nullable String url, @DrawableRes int placeholder) {
        if (!AndroidLifecycleUtils.canLoadImage(context)) {
            return;
        }
            Glide.with(context).load(url).into(imageView);
    }


    /**
     * Unlike the placeholder overloads, this one does not test imgPath for emptiness; after the
     * lifecycle check the path goes straight to Glide.
     */
    public static void showImage(Context context, ImageView imageView, String imgPath) {
        if (!AndroidLifecycleUtils.canLoadImage(context)) {
            return;
        }
        Glide.with(context).load(imgPath).into(imageView);

    }


    /**
     * 显示一般的图片
     *
     * @param imageView
     * @param url
     * @param placeholder
     */
    public static void showImage(@NonNull Context context, @NonNull ImageView imageView, @Nullable String url, @DrawableRes final int placeholder) {
        // The check runs here and again in the five-argument overload, which receives placeholder
        // as both the loading image and the error image.
        if (!AndroidLifecycleUtils.canLoadImage(context)) {
            return;
        }
        showImage(context, imageView, url, placeholder, placeholder);
    }

    /**
     * Shared path for the placeholder overloads. A null or empty URL returns before logging or
     * loading, so the view keeps whatever image it already shows. Glide is started from the view's
     * context; the context argument is used only for the lifecycle check.
     */
    public static void showImage(Context context, @NonNull ImageView imageView, @Nullable String url, @DrawableRes final int placeholder, final @DrawableRes int error) {
        if (!AndroidLifecycleUtils.canLoadImage(context)) {
            return;
        }
        if (TextUtils.isEmpty(url)) return;
        LogUtil.info("ImageLoader"," http url= "+url);
        // This is a substring match, so "a.gif?size=2" also takes the first branch. Both branches
        // apply the same placeholder and error options.
        if (url.contains(".gif")){
            Glide.with(imageView.getContext()).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(imageView);
        }else {
            Glide.with(imageView.getContext()).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(imageView);
        }
    }

    /**
     * Takes the URL before the view, unlike the other showImage overloads, and loads with Glide's
     * default options.
     */
    public static void showImage(Context context,@Nullable String url, ImageView mMerchantImg , int drawable) {
        if (!AndroidLifecycleUtils.canLoadImage(context)) {
            return;
        }
        Glide.with(context).load(url).into(mMerchantImg);

    }

    /**
     * 显示图片
     *
     * @param imageView   imageView
     * @param url         url
     * @param placeholder placeholder
     */
    public static void showImageBinding(@NonNull Context context, @NonNull ImageView imageView, @Nullable String url, @DrawableRes final int placeholder) {
        // No check happens here; the five-argument overload performs the lifecycle and empty-URL
        // checks.
        showImage(context, imageView, url, placeholder, placeholder);
    }


    /**
     * 显示图片圆角
     * @param imageView
     * @param url
     * @param radius
     */
    public static void showRoundedImage(@NonNull Context context, @NonNull ImageView imageView, @Nullable String url, @DrawableRes int radius) {
        if (!AndroidLifecycleUtils.canLoadImage(context)) {
            return;
        }
        if (TextUtils.isEmpty(url)) return;

        // Requests rounded corners of radius pixels, a centre crop and a fixed 300 by 300 target
        // size, whatever size the view has.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).centerCrop().override(300,300);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 显示图片圆角
     * @param imageView
     * @param url
     * @param radius
     */
    public static void showRoundedImage(@NonNull Context context, @NonNull ImageView imageView, @Nullable String url, @DrawableRes int radius, int WIDTH, int HEIGHT) {
        if (!AndroidLifecycleUtils.canLoadImage(context)) {
            return;
        }
        if (TextUtils.isEmpty(url)) return;

        // Same request with a caller-chosen size: WIDTH 200 and HEIGHT 120 ask Glide for a 200 by
        // 120 image.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).centerCrop().override(WIDTH,HEIGHT);
        Glide.with(context).load(url).apply(options).into(imageView);
    }




}
