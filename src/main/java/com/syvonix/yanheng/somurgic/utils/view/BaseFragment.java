/*
 * Keeps login info and a refresh flag in static fields, so every fragment that extends this class
 * reads and writes the same values. Each fragment fills an empty login slot from its host activity
 * when it is attached and again when it resumes. It also inflates a shared base layout.
 */
package com.syvonix.yanheng.somurgic.utils.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.syvonix.SyvonixActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class BaseFragment extends RxFragment {

    /**
     * This is static, so a value set through any fragment instance is seen by all of them.
     */
    private static boolean isRefresh;
    private static LoginInfo mloginInfo;

    public static boolean isIsRefresh() {
        return isRefresh;
    }

    public static void setIsRefresh(boolean isRefresh) {
        BaseFragment.isRefresh = isRefresh;
    }

    /**
     * 获取LoginInfo的值
     */
    public static LoginInfo getLoginInfo() {
        // Both branches return the field, so null means no login info has been set yet or it has
        // been cleared.
        if (mloginInfo != null) {
            return mloginInfo;
        } else {
            return null;
        }
    }

    public static void setLoginInfo(LoginInfo loginInfo) {
        // A null argument is ignored, so clearLoginInfo is the only way to empty the slot.
        if (loginInfo != null) {
            mloginInfo = loginInfo;
        }
    }

    public static void clearLoginInfo() {
        mloginInfo = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fills only an empty slot from the host, which must be a SyvonixActivity or the cast
        // throws.
        if (mloginInfo == null) {
            mloginInfo = ((SyvonixActivity) getActivity()).getLoginInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This refills the slot if clearLoginInfo ran while the fragment was not in front, using
        // the same host cast as onAttach.
        if (mloginInfo == null) {
            mloginInfo = ((SyvonixActivity) getActivity()).getLoginInfo();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_base, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
