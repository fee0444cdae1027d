/*
 * ListView adapter that turns a list of image addresses into full-width, fixed-height image views,
 * each filled by ImageLoader. Views are created once and reused by ListView, and only the loaded
 * image changes between rows.
 */
package com.syrania.zyy.residentapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.syrania.zyy.residentapp.common.ImageLoader;

import java.util.List;

/**
 * 巡检记录的图片
 */
public class XunJianImageAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> imgList;

    public XunJianImageAdapter(Context context, List<String> imgList) {
        mContext = context;
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object getItem(int position) {
        return imgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only ImageViews ever come back from this method, so a recycled convertView is always
        // safe to cast.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            // Half of the 400dp list each, so that two photos show without scrolling.
            int height = (int) (200 * mContext.getResources().getDisplayMetrics().density);
            // The density factor turns 200dp into pixels, e.g. 400 px at density 2.0.
            imageView.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // CENTER_CROP fills the fixed height and trims the overflow, so photos of any shape
            // keep the same row size.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Runs for recycled views too, so each view is pointed at the current row's address every
        // time.
        ImageLoader.showImage(mContext, imageView, imgList.get(position));
        return imageView;
    }
}
