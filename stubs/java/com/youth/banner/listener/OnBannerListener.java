/* Stand-in for com.youth.banner (Banner 1.x): a small working replacement written for this project (called members only). */
package com.youth.banner.listener;

/** Called with the index (into the list given to setImages) of the page the user tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
