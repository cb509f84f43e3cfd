/*
 * Reuses GalleryAdapter's binding and only reshapes each item, so thumbnails sit side by side in a
 * row.
 */
package com.zennezo.developer.renteasy.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.zennezo.developer.renteasy.model.Image;

import java.util.List;

/**
 * The gallery of the photos picked for a new product: the same items as {@link GalleryAdapter},
 * as square thumbnails side by side.
 */
public class EditGalleryAdapter extends GalleryAdapter {

    public EditGalleryAdapter(Context context, List<Image> images) {
        super(context, images);
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageHolder holder = super.onCreateViewHolder(parent, viewType);
        // Copies the list's layout height into the item's width; with the MATCH_PARENT height set
        // by the superclass, each item is as wide as the list is tall, a square.
        holder.itemView.getLayoutParams().width = parent.getLayoutParams().height;
        return holder;
    }
}
