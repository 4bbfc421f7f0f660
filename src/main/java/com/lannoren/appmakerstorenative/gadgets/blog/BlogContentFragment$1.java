package com.lannoren.appmakerstorenative.gadgets.blog;

import android.app.Activity;
import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;

class BlogContentFragment$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    final BlogContentFragment fragment;

    BlogContentFragment$1(BlogContentFragment paramBlogContentFragment) {
        this.fragment = paramBlogContentFragment;
    }

    @Override
    public void onGlobalLayout() {
        if (!this.fragment.imageLoaded) {
            this.fragment.imageLoaded = true;

            Glide.with((Activity) this.fragment.getActivity())
                    .load(fragment.imageUrl)
                    .into(this.fragment.imageView);
        }
    }
}
