/* Stand-in for com.zhouwei.mzbanner (MZBannerView): a small working replacement written for this project (called members only). */
package com.zhouwei.mzbanner.holder;

/** Makes a new view holder for each banner page. */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
