/* Stand-in for com.zhouwei.mzbanner (MZBannerView): a small working replacement written for this project (called members only). */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes the view of one banner page and binds one data item to it. */
public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
