// Stand-in for the youth banner 1.x OnBannerClickListener: only the member this app calls.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    /** position is 1-based: the first image is 1. */
    void OnBannerClick(int position);
}
