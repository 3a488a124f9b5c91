/*
 * Lets the user pick how the person being bound relates to them, using a two-level options picker,
 * and passes the choice to the host BindCollectorSecondStepActivity through its getRelation and
 * setRelation. onCreateView inflates and binds the layout, shows any relation already stored on
 * the activity, then rebuilds the picker's two label lists. Tapping the text view opens the
 * picker, whose callback writes the chosen label to the view and to the activity. One instance is
 * kept in a static field until clear() drops it.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.collector;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.dialog.CommonTextDialog;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every use of getActivity() here casts to BindCollectorSecondStepActivity, so any other host
 * activity makes those calls throw ClassCastException.
 */
public class BindCollectorOneFragment extends Fragment {
    private static final String TAG = "FindFragment";
    @BindView(R.id.textview_fragement_collectorbindbone_relationselect)
    AppCompatTextView relationselectFragementCollectorbindboneTv;
    private View view;
    private ArrayList<Relationship> options1Items = new ArrayList<>();
    /**
     * Shared instance returned by getInstance; it outlives any one view, so onCreateView can run
     * again on the same object, which is why initRelation clears its lists first.
     */
    private static BindCollectorOneFragment mBindCollectorOneFragment;

    /**
     * First-level picker labels; entry i pairs with entry i of relationoptions2Items, so both
     * lists must always grow together.
     */
    private List<String> relationoptions1Items = new ArrayList<>();
    /**
     * Second-level labels for each first-level entry; an empty list means the first-level label
     * itself is the chosen relation.
     */
    private List<List<String>> relationoptions2Items = new ArrayList<>();

    Unbinder unbinder;

    /**
     * Lazily creates the shared fragment with no locking; it only checks the static field for
     * null.
     */
    public static BindCollectorOneFragment getInstance() {
        if (null == mBindCollectorOneFragment) {
            mBindCollectorOneFragment = new BindCollectorOneFragment();
        }
        return mBindCollectorOneFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the showing branch does work: it reloads the relation stored on the activity, so a
        // value changed while hidden appears; an empty or null value keeps the current text.
        if (hidden) {
            // 不在最前端显示 相当于调用了onPause();
            return;
        } else {
            // 在最前端显示 相当于调用了onResume();
            if (!TextUtils.isEmpty(((BindCollectorSecondStepActivity) getActivity()).getRelation())) {
                relationselectFragementCollectorbindboneTv.setText(((BindCollectorSecondStepActivity) getActivity()).getRelation());
            }
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view must be bound before initRelation fills the lists that the click listener's
        // picker reads.
        setConvertView(inflater, container);
        initRelation();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setConvertView(LayoutInflater inflater, ViewGroup container) {

        view = inflater.inflate(R.layout.fragment_collectorbind_one, container, false);
        ButterKnife.bind(this, view);

        // Restores a relation already chosen, for example when the view is recreated; empty or
        // null keeps the layout's default text.
        if (!TextUtils.isEmpty(((BindCollectorSecondStepActivity) getActivity()).getRelation())) {
            relationselectFragementCollectorbindboneTv.setText(((BindCollectorSecondStepActivity) getActivity()).getRelation());
        }

        relationselectFragementCollectorbindboneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isNotFastClick returns false for a tap judged too soon after the last one, so
                // the picker is not opened twice.
                if (!FastClickUtils.isNotFastClick()) {
                    return;
                }
                showPickerView();
            }
        });
    }

    public void parseData() {
        String[] languages = {"我自己", "子女", "爸爸", "妈妈", "伴侣", "兄弟姐妹", "伴侣爸爸", "伴侣妈妈", "其他"};
        ArrayList<Relationship> list = new ArrayList<>();
        for (String language : languages) {
            list.add(new Relationship(language));
        }

        /**
         * 添加用户的分类
         */
        options1Items.addAll(list);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void showPickerView() {// 弹出选择器
        // A new picker is built on every call; its callback sets the text view and then stores the
        // same label on the activity via setRelation.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String opt2Tx;
                // options1 indexes the first level; with no children the first-level label is
                // used. Example: options1=1 gives "伴侣", while options1=2 with options2=1 gives
                // "女儿".
                if (relationoptions2Items.get(options1).size() == 0) {
                    opt2Tx = relationoptions1Items.get(options1);
                } else {
                    //返回的分别是三个级别的选中位置
                    opt2Tx = relationoptions2Items.get(options1).get(options2);
                }

                // The "我自己" entry has one empty-string child, so selecting it yields "" and falls
                // back here to "我自己".
                if (TextUtils.isEmpty(opt2Tx)) {
                    opt2Tx = relationoptions1Items.get(options1);
                }

                relationselectFragementCollectorbindboneTv.setText(opt2Tx);

                //非本人时显示提示弹窗

                if (!TextUtils.equals(opt2Tx, "我自己")) {
                    // Any relation other than "我自己" shows a CommonTextDialog built from the
                    // activity alone.
                    CommonTextDialog.builder dialog = new CommonTextDialog.builder(getActivity());
                    dialog.create().show();
                }

                ((BindCollectorSecondStepActivity) getActivity()).setRelation(opt2Tx);
            }
        })
                .setTitleColor(getResources().getColor(R.color.text_blue))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.text_blue))
                .setCancelColor(getResources().getColor(R.color.text_blue))
                .build();

        // Both lists must have the same length, otherwise options1 could index past
        // relationoptions2Items in the callback.
        pvOptions.setPicker(relationoptions1Items, relationoptions2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Drops the shared instance so the next getInstance call creates a new fragment.
     */
    public static void clear() {
        mBindCollectorOneFragment = null;
    }

    /**
     * Picker item whose displayed text is its name.
     */
    private class Relationship implements IPickerViewData {
        private String name;

        public Relationship(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return this.name;//这里用来显示穿梭框的内容
        }
    }

    /**
     * Rebuilds the thirteen first-level entries and their child lists in matching order; clearing
     * first stops repeated onCreateView calls from duplicating entries.
     */
    private void initRelation() {
        relationoptions1Items.clear();
        relationoptions2Items.clear();
        relationoptions1Items.add("我自己");
        ArrayList<String> options2Items_01 = new ArrayList<String>();
        // Unlike the empty lists below, this child is one empty string; the callback's isEmpty
        // check maps it back to "我自己".
        options2Items_01.add("");
        relationoptions2Items.add(options2Items_01);
        relationoptions1Items.add("伴侣");
        ArrayList<String> options2Items_02 = new ArrayList<String>();
        relationoptions2Items.add(options2Items_02);
        relationoptions1Items.add("子女");
        ArrayList<String> options2Items_03 = new ArrayList<String>();
        options2Items_03.add("儿子");
        options2Items_03.add("女儿");
        relationoptions2Items.add(options2Items_03);
        relationoptions1Items.add("爸爸");
        ArrayList<String> options2Items_04 = new ArrayList<String>();
        relationoptions2Items.add(options2Items_04);
        relationoptions1Items.add("妈妈");
        ArrayList<String> options2Items_05 = new ArrayList<String>();
        relationoptions2Items.add(options2Items_05);
        relationoptions1Items.add("爷爷");
        ArrayList<String> options2Items_06 = new ArrayList<String>();
        relationoptions2Items.add(options2Items_06);
        relationoptions1Items.add("奶奶");
        ArrayList<String> options2Items_07 = new ArrayList<String>();
        relationoptions2Items.add(options2Items_07);
        relationoptions1Items.add("外公");
        ArrayList<String> options2Items_08 = new ArrayList<String>();
        relationoptions2Items.add(options2Items_08);
        relationoptions1Items.add("外婆");
        ArrayList<String> options2Items_09 = new ArrayList<String>();
        relationoptions2Items.add(options2Items_09);
        relationoptions1Items.add("伴侣爸爸");
        ArrayList<String> options2Items_10 = new ArrayList<String>();
        relationoptions2Items.add(options2Items_10);
        relationoptions1Items.add("伴侣妈妈");
        ArrayList<String> options2Items_11 = new ArrayList<String>();
        relationoptions2Items.add(options2Items_11);
        relationoptions1Items.add("兄弟姐妹");
        ArrayList<String> options2Items_12 = new ArrayList<String>();
        options2Items_12.add("兄弟");
        options2Items_12.add("姐妹");
        relationoptions2Items.add(options2Items_12);
        relationoptions1Items.add("亲戚朋友");
        ArrayList<String> options2Items_13 = new ArrayList<String>();
        options2Items_13.add("朋友");
        options2Items_13.add("姑父");
        options2Items_13.add("姑妈");
        options2Items_13.add("舅舅");
        options2Items_13.add("舅妈");
        options2Items_13.add("姨夫");
        options2Items_13.add("姨妈");
        options2Items_13.add("姐夫");
        options2Items_13.add("妹夫");
        options2Items_13.add("嫂嫂");
        options2Items_13.add("弟媳");
        options2Items_13.add("侄子");
        options2Items_13.add("侄女");
        options2Items_13.add("外甥");
        options2Items_13.add("外甥女");
        options2Items_13.add("孙子");
        options2Items_13.add("孙女");
        options2Items_13.add("外孙");
        options2Items_13.add("外孙女");
        options2Items_13.add("表兄");
        options2Items_13.add("表弟");
        options2Items_13.add("表姐");
        options2Items_13.add("表妹");
        options2Items_13.add("堂兄");
        options2Items_13.add("堂弟");
        options2Items_13.add("堂姐");
        options2Items_13.add("堂妹");
        options2Items_13.add("其他");

        // Added last, keeping index 12 paired with "亲戚朋友".
        relationoptions2Items.add(options2Items_13);
    }
}
