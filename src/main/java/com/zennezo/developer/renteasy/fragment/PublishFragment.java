/*
 * Inflates the static publish layout with nothing wired to it; attachToRoot is false because the
 * fragment manager adds the returned view to the container itself.
 */
package com.zennezo.developer.renteasy.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennezo.developer.renteasy.R;

/**
 * The publish tab: it only tells the user to tap the edit button that MainActivity shows here.
 */
public class PublishFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_publish, container, false);
    }
}
