/*
 * Fragment that inflates the fragment_ngene layout, runs two setup hooks once its view exists, and
 * hands out one shared instance through a lazily filled static field.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.ngene;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.utils.view.BaseFragment;

public class NGeneFragment extends BaseFragment {

    private static NGeneFragment    mGeneFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would give the view a parent twice.
        View fragmentView = inflater.inflate(R.layout.fragment_ngene, container,
                false);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVeiw();
        initListener();
    }


    private void initVeiw(){

    }

    private void initListener(){

    }

    /**
     * The first call creates the instance and later calls return that same object, so whatever it
     * holds is shared by every caller.
     */
    public static NGeneFragment getInstance(){
        if (mGeneFragment == null){
            mGeneFragment = new NGeneFragment();
        }
        return mGeneFragment;
    }

}
