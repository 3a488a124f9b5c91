/*
 * Shows a three-tab screen whose pages are fragments in a ViewPager, with a row of tab headers
 * above it. onCreate binds the views, reads the member role from the launching intent, builds the
 * pager with the question page selected, and then listens for page changes. Both swipes and header
 * taps go through setViewpagerCollector, so the highlighted header follows the current page. Index
 * 0 is the attention page, 1 the question page and 2 the answer page, in both the fragment list
 * and the header switch.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine.activity.faqs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.syvonix.module.mine.adapter.MyFAQsAdapter;
import com.syvonix.yanheng.somurgic.ui.CommenTitleActivity;
import com.syvonix.yanheng.somurgic.utils.FastClickUtils;
import com.syvonix.yanheng.somurgic.widget.BorderViewpage;

import java.util.ArrayList;
import java.util.List;

public class MyFAQsActivity extends CommenTitleActivity {

  @BindView(R.id.attention_textview_my_faqs)
  TextView attentionTv;
  @BindView(R.id.question_textview_my_faqs)
  TextView questionTv;
  @BindView(R.id.answer_textview_my_faqs)
  TextView answerTv;
  @BindView(R.id.attention_imageview_my_faqs)
  ImageView attentionImageView;
  @BindView(R.id.question_imageview_my_faqs)
  ImageView questionImageView;
  @BindView(R.id.answer_imageview_my_faqs)
  ImageView answerImageView;
  @BindView(R.id.attention_view_my_faqs)
  LinearLayout attentionView;
  @BindView(R.id.question_view_my_faqs)
  LinearLayout questionView;
  @BindView(R.id.answer_view_my_faqs)
  LinearLayout answerView;
  @BindView(R.id.viewpager_my_faqs)
  BorderViewpage viewpager;
  @BindView(R.id.listview_my_faqs)
  LinearLayout listview;

  private MyFAQsAdapter mMyFAQsAdapter;
  private List<Fragment> fragments = new ArrayList<>();

  private FAQsAnswerFragment mFAQsAnswerFragment;
  private FAQsAttentionFragment mFAQsAttentionFragment;
  private FAQsQuestionFragment mFAQsQuestionFragment;


  /**
   * Static, so it holds the role from the latest launch and is shared by every reader of
   * MyFAQsActivity.memberRole rather than kept per instance.
   */
  public static int memberRole;

  /**
   * Starts the screen with the role stored under "member_role", the key initData reads back.
   */
  public static void actionMyFAQsActivity(Context context, int memberRole) {
    Intent intent = new Intent();
    intent.setClass(context, MyFAQsActivity.class);
    intent.putExtra("member_role", memberRole);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_faqs;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding comes after super.onCreate and before the init methods, which dereference the bound
    // views.
    ButterKnife.bind(this);
    initData();
    initFragment();
    initView();
    setTitle("我的问答");
  }

  private void initView() {
    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        setViewpagerCollector(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    initNoPermissionView();
  }

  private void initData() {
    // Falls back to 0 when the intent carries no role.
    memberRole = getIntent().getIntExtra("member_role",0);
  }

  private void initFragment() {
    mFAQsAnswerFragment = new FAQsAnswerFragment();
    mFAQsAttentionFragment = new FAQsAttentionFragment();
    mFAQsQuestionFragment = new FAQsQuestionFragment();

    // The order here defines the page indices used by the tab headers and by
    // setViewpagerCollector.
    fragments.add(mFAQsAttentionFragment);
    fragments.add(mFAQsQuestionFragment);
    fragments.add(mFAQsAnswerFragment);

    mMyFAQsAdapter = new MyFAQsAdapter(getSupportFragmentManager(), fragments);
    viewpager.setAdapter(mMyFAQsAdapter);
    // The highlight is set by hand because the page-change listener is only added later in
    // initView, so setCurrentItem(1) here triggers no onPageSelected.
    setViewpagerCollector(1);
    viewpager.setCurrentItem(1);
  }

  @OnClick({R.id.attention_view_my_faqs, R.id.question_view_my_faqs, R.id.answer_view_my_faqs})
  public void onViewClicked(View view) {
    // Taps that isNotFastClick rejects as too quick are ignored before any page change.
    if (!FastClickUtils.isNotFastClick()) {
      return;
    }
    Intent intent = new Intent();
    switch (view.getId()) {
      case R.id.attention_view_my_faqs:
        // The header is also updated directly, since selecting the page already shown raises no
        // onPageSelected.
        setViewpagerCollector(0);
        viewpager.setCurrentItem(0);
        break;
      case R.id.question_view_my_faqs:
        setViewpagerCollector(1);
        viewpager.setCurrentItem(1);
        break;
      case R.id.answer_view_my_faqs:
        setViewpagerCollector(2);
        viewpager.setCurrentItem(2);
        break;
    }

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      // A back press finishes the activity, and the key event is still passed on to the
      // superclass.
      finish();
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Resets all three headers to grey with their indicators hidden, then colours the chosen one
   * blue and shows its indicator; a position outside 0 to 2 leaves every header unhighlighted.
   */
  private void setViewpagerCollector(int position) {
    answerTv.setTextColor(Color.rgb(74,74,74));
    attentionTv.setTextColor(Color.rgb(74,74,74));
    questionTv.setTextColor(Color.rgb(74,74,74));
    answerImageView.setVisibility(View.GONE);
    attentionImageView.setVisibility(View.GONE);
    questionImageView.setVisibility(View.GONE);
    switch (position) {
      case 0:
        attentionTv.setTextColor(Color.rgb(38,146,255));
        attentionImageView.setVisibility(View.VISIBLE);
        break;
      case 1:
        questionTv.setTextColor(Color.rgb(38,146,255));
        questionImageView.setVisibility(View.VISIBLE);
        break;
      case 2:
        answerTv.setTextColor(Color.rgb(38,146,255));
        answerImageView.setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }
  }


  private void initNoPermissionView() {

  }
}
