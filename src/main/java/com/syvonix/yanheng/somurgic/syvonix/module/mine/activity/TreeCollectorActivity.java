/*
 * Hosts a single fragment in a frame and picks it from the int extra "tab_type". A value of 1
 * shows the collector list with a white title bar and the return icon. Any other value, including
 * a missing extra, shows the gene fragment with the share icon visible. Both fragments are created
 * every time, so the back key, the back icon, results and sharing all consult the gene fragment
 * whichever one is attached. The activity finishes only when the gene fragment's canback() returns
 * false.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector.TreeCollectorListFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector.TreeGeneFragment;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.GeneTreePagerAdapter;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.utils.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TreeCollectorActivity extends BaseActivity {
    /**
     * Receives exactly one fragment in initFragment, the one that gets attached.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    @BindView(R.id.tv_my_collector_title)
    TextView tv_my_collector_title;
    @BindView(R.id.fl_fragment_tree)
    FrameLayout fl_fragment_tree;
    @BindView(R.id.back_view)
    ImageView back_view;
    @BindView(R.id.my_collect_tree_title)
    RelativeLayout my_collect_tree_title;
    @BindView(R.id.activity_webview_gene_share)
    ImageView activity_webview_gene_share;
    private GeneTreePagerAdapter adapter;
    private TreeCollectorListFragment treeCollectorListFragment;
    private FragmentTransaction fragmentTransaction;
    private TreeGeneFragment treeGeneFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tree_collector);
        ButterKnife.bind(this);
        initFragment();
        initListener();
    }

    /**
     * Must run after ButterKnife.bind, since it writes to the bound title, icon and bar views.
     */
    private void initFragment() {

        Intent intent = getIntent();
        // The default of 0 sends a launch without the extra to the else branch. For example, no
        // tab_type gives 0, so the gene fragment is shown.
        int tabType = intent.getIntExtra("tab_type", 0);
        String title = intent.getStringExtra("title");
        String no_title = intent.getStringExtra("no_title");
        tv_my_collector_title.setText(title);
        treeCollectorListFragment = new TreeCollectorListFragment();
        treeGeneFragment = new TreeGeneFragment();
        // Everything is added in one transaction and committed once below.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (1 == tabType) {
            fragments.add(treeCollectorListFragment);
            back_view.setImageResource(R.drawable.icon_return);
            my_collect_tree_title.setBackgroundColor(Color.WHITE);
            fragmentTransaction.add(R.id.fl_fragment_tree, treeCollectorListFragment);
            fragmentTransaction.show(treeCollectorListFragment);
        } else {
            fragments.add(treeGeneFragment);
            treeGeneFragment.setHide(true);
            activity_webview_gene_share.setVisibility(View.VISIBLE);
            fragmentTransaction.add(R.id.fl_fragment_tree, treeGeneFragment);
            fragmentTransaction.show(treeGeneFragment);
        }
        fragmentTransaction.commit();

        // The url goes to the gene fragment even when tab type 1 attached the list fragment
        // instead.
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            treeGeneFragment.setmUrl(url);
        }

    }
    private void initListener() {
        back_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid repeat tap returns here without finishing.
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
                // initFragment creates the gene fragment for both tab types, so the fragment's
                // canback() result decides whether the activity closes.
                if (treeGeneFragment != null) {
                    if (!treeGeneFragment.canback()) {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-downs skip super.onKeyDown, so finishing depends only on canback().
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (treeGeneFragment != null) {
                if (!treeGeneFragment.canback()) {
                    finish();
                }
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1001 is passed up to this activity's caller before closing, so the same code
        // reaches the screen further back.
        if (resultCode == 1001) {
            setResult(1001);
            finish();
        } else if (resultCode == 1002) {
            // Both fragments are refreshed, whichever one was added to the frame.
            treeGeneFragment.reFresh();
            treeCollectorListFragment.reFresh();
        }

    }


    /**
     * The generated binding wires this to the share icon through a debouncing listener.
     */
    @OnClick(R.id.activity_webview_gene_share)
    public void sharedTreeView()
    {
        if(treeGeneFragment!=null)
        {
            treeGeneFragment.sharedTreeView();
        }
    };


}
