/*
 * Shows a list of images full screen in a ViewPager, one page per image, with a counter text kept
 * in step with the current page. The caller must put an ArrayList of Image under "images" and the
 * start index under "position" in the arguments before showing it, since newInstance sets neither
 * and onCreateView reads both. The list read there is shared by the pager adapter and showCount,
 * so it has to be read before the adapter is set.
 */
package com.zennezo.developer.renteasy.activity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennezo.developer.renteasy.R;
import com.zennezo.developer.renteasy.model.Image;

import java.util.ArrayList;

/**
 * Full-screen slideshow of a product's images, opened at the "position" argument with the list
 * under "images".
 */
public class SlideshowDialogFragment extends DialogFragment {

    private ArrayList<Image> images;
    private TextView countView;

    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, so the dialog opens on a black
        // full-screen theme with no title bar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slideshow, container, false);
        ViewPager viewPager = view.findViewById(R.id.slideshow_view_pager);
        countView = view.findViewById(R.id.slideshow_count);

        // Throws if no arguments were set before the fragment was shown.
        images = (ArrayList<Image>) getArguments().getSerializable("images");
        int position = getArguments().getInt("position");

        viewPager.setAdapter(new SlidePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        // false jumps straight to the start page without a scroll animation.
        viewPager.setCurrentItem(position, false);
        // Called directly because the pager reports no selection when the start page is already
        // the current one, 0, and the counter would then stay blank. For example, position 1 in a
        // list of 2 images passes 2 and 2 to the counter string.
        showCount(position);
        return view;
    }

    private void showCount(int position) {
        countView.setText(getString(R.string.slideshow_count, position + 1, images.size()));
    }

    private class SlidePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide.with(fragment) ties the load to this fragment's lifecycle.
            Glide.with(SlideshowDialogFragment.this).load(images.get(position).getUrl()).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not reused; instantiateItem builds a new ImageView when a position comes
            // back into range.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object for each page is the ImageView itself, so identity is the match.
            return view == object;
        }
    }
}
