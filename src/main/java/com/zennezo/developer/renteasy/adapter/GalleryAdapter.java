/*
 * Binds each Image's URL into a bare ImageView per item through Glide. The adapter keeps the
 * caller's list itself, so that list's size and order are what is shown. RecyclerTouchListener
 * stands apart from the adapter: once attached to a RecyclerView, it watches touches on the items
 * and reports taps and long presses, with the item's adapter position, to a ClickListener.
 */
package com.zennezo.developer.renteasy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zennezo.developer.renteasy.model.Image;

import java.util.List;

/**
 * Shows a product's images, one full-width picture per item, loaded with Glide.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ImageHolder> {

    private final Context mContext;
    private final List<Image> images;

    public GalleryAdapter(Context context, List<Image> images) {
        mContext = context;
        this.images = images;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Both dimensions are MATCH_PARENT, so each item fills the list's viewport.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole view and crops what overflows rather than leaving bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // The holder's itemView is the ImageView made in onCreateViewHolder, so the cast holds.
        Glide.with(mContext).load(images.get(position).getUrl()).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Reports a tap or a long press on an item of the RecyclerView, with the item's position.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetector gestureDetector;
        private final ClickListener clickListener;

        /**
         * The RecyclerView is kept so that a long press, which the detector reports later on its
         * own, can still find the child under the finger.
         */
        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true is what lets onInterceptTouchEvent recognise a finished tap
                    // on the finger's up event.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses come from the detector's timer, not through
                    // onInterceptTouchEvent, so the child is looked up again here.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The detector only sees events that land on an item while a listener is set; it
            // returns true for a tap's up event, and that fires onClick.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Always false, so the RecyclerView and its children still get every event and
            // scrolling keeps working.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
