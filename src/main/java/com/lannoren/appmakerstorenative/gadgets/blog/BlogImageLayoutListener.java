/*
 * Loads the blog fragment's image with Glide the first time the layout is drawn, marking the
 * fragment's imageLoaded flag so later layout passes do nothing.
 */
package com.lannoren.appmakerstorenative.gadgets.blog;

import android.app.Activity;
import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;

class BlogImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BlogContentFragment fragment;

    BlogImageLayoutListener(BlogContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // onGlobalLayout fires on every layout pass, and the flag is set before loading so the
        // image is requested only once.
        if (!this.fragment.imageLoaded) {
            this.fragment.imageLoaded = true;

            Glide.with((Activity) this.fragment.getActivity())
                    .load(fragment.imageUrl)
                    .into(this.fragment.imageView);
        }
    }
}
