/*
 * Builds a centered hint dialog that outside touches do not dismiss. The nested builder keeps the
 * context. Its create method makes a new dialog, inflates the layout, finds both buttons and turns
 * off dismissal by outside touch. It then attaches a dismiss listener to each button and installs
 * the layout in the window. create returns the dialog without showing it, so the caller still has
 * to call show.
 */
package com.syvonix.yanheng.somurgic.ui.bindcontroller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.syvonix.yanheng.somurgic.R;

public class BindCollectorHintDialog extends Dialog {

    public BindCollectorHintDialog ( @NonNull Context context ) {
        super (context, R.style.custom_dialog);
    }

    public static class builder {
        private BindCollectorHintDialog mCommonTextDialog;
        private Context                 mContext;
        private TextView                closeBtn,bind_collector_hint_ok;

        public builder (Context mContext) {
            this.mContext = mContext;
        }

        public BindCollectorHintDialog create () {
            mCommonTextDialog = new BindCollectorHintDialog (mContext);
            View v = LayoutInflater.from (mContext).inflate (R.layout.layout_bind_collector_hint_dialog, null);
            closeBtn = (TextView) v.findViewById (R.id.dialog_close);
           bind_collector_hint_ok = (TextView) v.findViewById (R.id.bind_collector_hint_ok);
            mCommonTextDialog.setCanceledOnTouchOutside (false);
            // setControl must follow the findViewById calls, because it attaches listeners to the
            // views they found.
            setControl ();
            setWindow (v);
            return mCommonTextDialog;
        }


        private void setWindow ( View v ) {
            Window win = mCommonTextDialog.getWindow ();
            win.setGravity (Gravity.CENTER);

            mContext.getResources ().getDimension (R.dimen.px80dp);

            // Zero padding on the decor view leaves the size of the dialog to the inflated layout
            // and its own margins.
            win.getDecorView ().setPadding (0, 0, 0, 0);
            mCommonTextDialog.setContentView (v);
        }

        // 设置事件
        private void setControl () {
            closeBtn.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick ( View v ) {
                    mCommonTextDialog.dismiss ();
                }
            });
            bind_collector_hint_ok.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick ( View v ) {
                    mCommonTextDialog.dismiss ();
                }
            });
        }
    }
}
