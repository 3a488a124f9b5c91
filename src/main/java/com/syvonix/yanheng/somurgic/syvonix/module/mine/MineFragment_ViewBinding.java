/*
 * The constructor finds 25 clickable views in the source layout. It casts 22 of them into
 * MineFragment fields and gives each of the 25 its own debounced listener that calls
 * onViewClicked(View) with the clicked view. Nine more views are stored without listeners. Each
 * clickable view is also kept in a field of this binder, because unbind nulls the fragment's 31
 * fields first and then needs its own references to detach the 25 listeners. A missing id or a
 * wrong type makes the constructor throw, and the views bound before that point stay set on the
 * fragment.
 */
package com.syvonix.yanheng.somurgic.syvonix.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

/**
 * Binds MineFragment's views into its fields and sends every row click to onViewClicked. unbind
 * releases them, and it can run only once per instance.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * There is one reference per clickable view, in binding order. Each exists only so unbind can
   * remove that view's listener, and unbind clears it afterwards.
   */
  private View view_fragment_find_mine_user;
  private View view_fragment_find_mine_title;
  private View view_fragment_mine_score_text;
  private View view_fragment_mine_score_earn;
  private View view_fragment_mine_score_use;
  private View view_fragment_mine_red_pacekt_tv;
  private View view_view_my_money;
  private View view_view_mine_integration;
  private View view_view_mine_tree;
  private View view_rv_my_invite;
  private View view_fragment_find_mine_collector;
  private View view_fragment_find_mine_order;
  private View view_fragment_find_mine_inspectionVoucher;
  private View view_fragment_find_mine_setting;
  private View view_fragment_find_mine_callPhone;
  private View view_fragment_find_mine_healthexam;
  private View view_fragment_find_mine_exit;
  private View view_fragment_find_mine_upload;
  private View view_fragment_find_mine_question;
  private View view_fragment_find_mine_FAQs;
  private View view_fragment_find_mine_news;
  private View view_fragment_find_service_news;
  private View view_fragment_find_mine_start;
  private View view_fragment_find_mine_menu;
  private View view_fragment_find_mine_pay;

  /**
   * Binding runs in a fixed order: the 25 clickable views first, then the nine display-only views.
   * Because every lookup is required, a layout change that drops or retypes any of these ids
   * breaks the whole fragment here, not when the view is first used.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The avatar is bound as AppCompatImageView, and castView throws if the layout's element is
    // not that class or a subclass of it.
    view = Utils.findRequiredView(source, R.id.fragment_find_mine_user, "field 'fragmentFindMineUser' and method 'onViewClicked'");
    target.fragmentFindMineUser = Utils.castView(view, R.id.fragment_find_mine_user, "field 'fragmentFindMineUser'", AppCompatImageView.class);
    view_fragment_find_mine_user = view;
    // Every listener below is a new DebouncingOnClickListener that passes its view to
    // onViewClicked(View). That method therefore receives all 25 kinds of click and has to branch
    // on which view arrived.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is also a click target; it is bound as AppCompatTextView and sent to the same
    // onViewClicked as the avatar.
    view = Utils.findRequiredView(source, R.id.fragment_find_mine_title, "field 'fragmentFindMineTitle' and method 'onViewClicked'");
    target.fragmentFindMineTitle = Utils.castView(view, R.id.fragment_find_mine_title, "field 'fragmentFindMineTitle'", AppCompatTextView.class);
    view_fragment_find_mine_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three score views are bound as AppCompatTextView under the names scoreText, scoreEarn
    // and scoreUse, which do not follow their ids.
    view = Utils.findRequiredView(source, R.id.fragment_mine_score_text, "field 'scoreText' and method 'onViewClicked'");
    target.scoreText = Utils.castView(view, R.id.fragment_mine_score_text, "field 'scoreText'", AppCompatTextView.class);
    view_fragment_mine_score_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_score_earn, "field 'scoreEarn' and method 'onViewClicked'");
    target.scoreEarn = Utils.castView(view, R.id.fragment_mine_score_earn, "field 'scoreEarn'", AppCompatTextView.class);
    view_fragment_mine_score_earn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_score_use, "field 'scoreUse' and method 'onViewClicked'");
    target.scoreUse = Utils.castView(view, R.id.fragment_mine_score_use, "field 'scoreUse'", AppCompatTextView.class);
    view_fragment_mine_score_use = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The red-packet text is a plain TextView, unlike the AppCompat views above. Its id keeps the
    // spelling fragment_mine_red_pacekt_tv, which must match the layout exactly.
    view = Utils.findRequiredView(source, R.id.fragment_mine_red_pacekt_tv, "field 'tvFragmentMineRedPacket' and method 'onViewClicked'");
    target.tvFragmentMineRedPacket = Utils.castView(view, R.id.fragment_mine_red_pacekt_tv, "field 'tvFragmentMineRedPacket'", TextView.class);
    view_fragment_mine_red_pacekt_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_my_money is found only so it can receive clicks. The fragment has no field for it, so
    // the binder's reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.view_my_money, "method 'onViewClicked'");
    view_view_my_money = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_mine_integration is likewise click-only and has no fragment field.
    view = Utils.findRequiredView(source, R.id.view_mine_integration, "method 'onViewClicked'");
    view_view_mine_integration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view_mine_tree row goes into the field btn_view_mine. The field and id names differ, so
    // renaming either one means changing this lookup too.
    view = Utils.findRequiredView(source, R.id.view_mine_tree, "field 'btn_view_mine' and method 'onViewClicked'");
    target.btn_view_mine = Utils.castView(view, R.id.view_mine_tree, "field 'btn_view_mine'", RelativeLayout.class);
    view_view_mine_tree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rv_my_invite is a RelativeLayout bound under the same name as its id. From here down to the
    // pay row, every clickable view that has a field is cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rv_my_invite, "field 'rv_my_invite' and method 'onViewClicked'");
    target.rv_my_invite = Utils.castView(view, R.id.rv_my_invite, "field 'rv_my_invite'", RelativeLayout.class);
    view_rv_my_invite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From the collector row on, each row follows the same steps: find the required view, cast it
    // into the fragment field, keep it in the binder and attach the listener.
    view = Utils.findRequiredView(source, R.id.fragment_find_mine_collector, "field 'fragmentFindMineCollector' and method 'onViewClicked'");
    target.fragmentFindMineCollector = Utils.castView(view, R.id.fragment_find_mine_collector, "field 'fragmentFindMineCollector'", RelativeLayout.class);
    view_fragment_find_mine_collector = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_find_mine_order, "field 'fragmentFindMineOrder' and method 'onViewClicked'");
    target.fragmentFindMineOrder = Utils.castView(view, R.id.fragment_find_mine_order, "field 'fragmentFindMineOrder'", RelativeLayout.class);
    view_fragment_find_mine_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_find_mine_inspectionVoucher, "field 'fragmentFindMineInspectionVoucher' and method 'onViewClicked'");
    target.fragmentFindMineInspectionVoucher = Utils.castView(view, R.id.fragment_find_mine_inspectionVoucher, "field 'fragmentFindMineInspectionVoucher'", RelativeLayout.class);
    view_fragment_find_mine_inspectionVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_find_mine_setting, "field 'fragmentFindMineSetting' and method 'onViewClicked'");
    target.fragmentFindMineSetting = Utils.castView(view, R.id.fragment_find_mine_setting, "field 'fragmentFindMineSetting'", RelativeLayout.class);
    view_fragment_find_mine_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_find_mine_callPhone, "field 'fragmentFindMineCallPhone' and method 'onViewClicked'");
    target.fragmentFindMineCallPhone = Utils.castView(view, R.id.fragment_find_mine_callPhone, "field 'fragmentFindMineCallPhone'", RelativeLayout.class);
    view_fragment_find_mine_callPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The health-exam row is stored as healthexamRelativeLayout, a name taken from its type rather
    // than its id.
    view = Utils.findRequiredView(source, R.id.fragment_find_mine_healthexam, "field 'healthexamRelativeLayout' and method 'onViewClicked'");
    target.healthexamRelativeLayout = Utils.castView(view, R.id.fragment_find_mine_healthexam, "field 'healthexamRelativeLayout'", RelativeLayout.class);
    view_fragment_find_mine_healthexam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_find_mine_exit, "field 'fragmentFindMineExit' and method 'onViewClicked'");
    target.fragmentFindMineExit = Utils.castView(view, R.id.fragment_find_mine_exit, "field 'fragmentFindMineExit'", RelativeLayout.class);
    view_fragment_find_mine_exit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_find_mine_upload, "field 'fragmentFindMineUpload' and method 'onViewClicked'");
    target.fragmentFindMineUpload = Utils.castView(view, R.id.fragment_find_mine_upload, "field 'fragmentFindMineUpload'", RelativeLayout.class);
    view_fragment_find_mine_upload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_find_mine_question, "field 'fragmentFindMineQuestion' and method 'onViewClicked'");
    target.fragmentFindMineQuestion = Utils.castView(view, R.id.fragment_find_mine_question, "field 'fragmentFindMineQuestion'", RelativeLayout.class);
    view_fragment_find_mine_question = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fragment_find_mine_FAQs maps to fragmentfindFAQs, with a lowercase f in find.
    view = Utils.findRequiredView(source, R.id.fragment_find_mine_FAQs, "field 'fragmentfindFAQs' and method 'onViewClicked'");
    target.fragmentfindFAQs = Utils.castView(view, R.id.fragment_find_mine_FAQs, "field 'fragmentfindFAQs'", RelativeLayout.class);
    view_fragment_find_mine_FAQs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clickable news row is stored as messageview. The id fragment_find_mine_news_num, bound
    // further down, is a different view and is stored as messagenumberTv.
    view = Utils.findRequiredView(source, R.id.fragment_find_mine_news, "field 'messageview' and method 'onViewClicked'");
    target.messageview = Utils.castView(view, R.id.fragment_find_mine_news, "field 'messageview'", RelativeLayout.class);
    view_fragment_find_mine_news = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The service-news id starts with fragment_find_service rather than fragment_find_mine, and it
    // binds to fragmentfindservicenews.
    view = Utils.findRequiredView(source, R.id.fragment_find_service_news, "field 'fragmentfindservicenews' and method 'onViewClicked'");
    target.fragmentfindservicenews = Utils.castView(view, R.id.fragment_find_service_news, "field 'fragmentfindservicenews'", RelativeLayout.class);
    view_fragment_find_service_news = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fragment_find_mine_start is the third click-only view with no fragment field, like
    // view_my_money and view_mine_integration.
    view = Utils.findRequiredView(source, R.id.fragment_find_mine_start, "method 'onViewClicked'");
    view_fragment_find_mine_start = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The menu row is stored in the field functionview, a name that does not follow its id
    // fragment_find_mine_menu.
    view = Utils.findRequiredView(source, R.id.fragment_find_mine_menu, "field 'functionview' and method 'onViewClicked'");
    target.functionview = Utils.castView(view, R.id.fragment_find_mine_menu, "field 'functionview'", RelativeLayout.class);
    view_fragment_find_mine_menu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay row is the last clickable view; its listener is the 25th, and its reference is the
    // last one unbind detaches.
    view = Utils.findRequiredView(source, R.id.fragment_find_mine_pay, "field 'fragmentFindMinePay' and method 'onViewClicked'");
    target.fragmentFindMinePay = Utils.castView(view, R.id.fragment_find_mine_pay, "field 'fragmentFindMinePay'", RelativeLayout.class);
    view_fragment_find_mine_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nine views from here on get no listener, so unbind only has to null their fields.
    target.iv_my_inviter_oval = Utils.findRequiredViewAsType(source, R.id.iv_my_inviter_oval, "field 'iv_my_inviter_oval'", ImageView.class);
    target.fragmentFindMineBackground = Utils.findRequiredViewAsType(source, R.id.fragment_find_mine_background, "field 'fragmentFindMineBackground'", RelativeLayout.class);
    target.messagenumberTv = Utils.findRequiredViewAsType(source, R.id.fragment_find_mine_news_num, "field 'messagenumberTv'", AppCompatTextView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.fragment_find_mine_vip, "field 'vipImg'", AppCompatImageView.class);
    // lv_tag_bubble is a LinearLayout under the id imag_tag_click_collector, and no listener is
    // attached to it here.
    target.lv_tag_bubble = Utils.findRequiredViewAsType(source, R.id.imag_tag_click_collector, "field 'lv_tag_bubble'", LinearLayout.class);
    target.sample_send_num = Utils.findRequiredViewAsType(source, R.id.sample_send_num, "field 'sample_send_num'", AppCompatTextView.class);
    target.ll_show_jifen = Utils.findRequiredViewAsType(source, R.id.ll_show_jifen, "field 'll_show_jifen'", LinearLayout.class);
    // redpackageLayout holds the LinearLayout with id fragment_mine_red_pacekt_layout, which is a
    // separate view from the clickable tvFragmentMineRedPacket.
    target.redpackageLayout = Utils.findRequiredViewAsType(source, R.id.fragment_mine_red_pacekt_layout, "field 'redpackageLayout'", LinearLayout.class);
    // tv_my_integration is the last lookup. If it throws, every earlier field and listener stays
    // set, but the constructor never returns a binder, so nothing can unbind them.
    target.tv_my_integration = Utils.findRequiredViewAsType(source, R.id.tv_my_integration, "field 'tv_my_integration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and this.target is cleared before anything else, so a second
    // call hits the null check and throws instead of running on fields that are already null.
    // Until unbind runs, the binder keeps the fragment and all 25 clickable views reachable.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 31 fragment fields are nulled here, in a different order from binding. The order does
    // not matter because each line is an independent assignment, but a field left off this list
    // would keep its view referenced after unbind.
    target.fragmentFindMineUser = null;
    target.fragmentFindMineTitle = null;
    target.rv_my_invite = null;
    target.iv_my_inviter_oval = null;
    target.fragmentFindMineCollector = null;
    target.btn_view_mine = null;
    target.fragmentFindMineOrder = null;
    target.fragmentFindMineInspectionVoucher = null;
    target.fragmentFindMinePay = null;
    target.fragmentFindMineBackground = null;
    target.fragmentFindMineSetting = null;
    target.fragmentFindMineCallPhone = null;
    target.fragmentFindMineQuestion = null;
    target.fragmentFindMineExit = null;
    target.fragmentFindMineUpload = null;
    target.fragmentfindFAQs = null;
    target.healthexamRelativeLayout = null;
    target.fragmentfindservicenews = null;
    target.messagenumberTv = null;
    target.messageview = null;
    target.vipImg = null;
    target.lv_tag_bubble = null;
    target.sample_send_num = null;
    target.functionview = null;
    target.ll_show_jifen = null;
    target.tvFragmentMineRedPacket = null;
    target.redpackageLayout = null;
    target.tv_my_integration = null;
    target.scoreEarn = null;
    target.scoreText = null;
    target.scoreUse = null;

    // Listeners are cleared through the binder's own references, because the fragment fields were
    // just nulled and three of these views never had one. Each reference is nulled right after its
    // listener, so the binder holds no view when it is done.
    view_fragment_find_mine_user.setOnClickListener(null);
    view_fragment_find_mine_user = null;
    view_fragment_find_mine_title.setOnClickListener(null);
    view_fragment_find_mine_title = null;
    view_fragment_mine_score_text.setOnClickListener(null);
    view_fragment_mine_score_text = null;
    view_fragment_mine_score_earn.setOnClickListener(null);
    view_fragment_mine_score_earn = null;
    view_fragment_mine_score_use.setOnClickListener(null);
    view_fragment_mine_score_use = null;
    view_fragment_mine_red_pacekt_tv.setOnClickListener(null);
    view_fragment_mine_red_pacekt_tv = null;
    view_view_my_money.setOnClickListener(null);
    view_view_my_money = null;
    view_view_mine_integration.setOnClickListener(null);
    view_view_mine_integration = null;
    view_view_mine_tree.setOnClickListener(null);
    view_view_mine_tree = null;
    view_rv_my_invite.setOnClickListener(null);
    view_rv_my_invite = null;
    view_fragment_find_mine_collector.setOnClickListener(null);
    view_fragment_find_mine_collector = null;
    view_fragment_find_mine_order.setOnClickListener(null);
    view_fragment_find_mine_order = null;
    view_fragment_find_mine_inspectionVoucher.setOnClickListener(null);
    view_fragment_find_mine_inspectionVoucher = null;
    view_fragment_find_mine_setting.setOnClickListener(null);
    view_fragment_find_mine_setting = null;
    view_fragment_find_mine_callPhone.setOnClickListener(null);
    view_fragment_find_mine_callPhone = null;
    view_fragment_find_mine_healthexam.setOnClickListener(null);
    view_fragment_find_mine_healthexam = null;
    view_fragment_find_mine_exit.setOnClickListener(null);
    view_fragment_find_mine_exit = null;
    view_fragment_find_mine_upload.setOnClickListener(null);
    view_fragment_find_mine_upload = null;
    view_fragment_find_mine_question.setOnClickListener(null);
    view_fragment_find_mine_question = null;
    view_fragment_find_mine_FAQs.setOnClickListener(null);
    view_fragment_find_mine_FAQs = null;
    view_fragment_find_mine_news.setOnClickListener(null);
    view_fragment_find_mine_news = null;
    view_fragment_find_service_news.setOnClickListener(null);
    view_fragment_find_service_news = null;
    view_fragment_find_mine_start.setOnClickListener(null);
    view_fragment_find_mine_start = null;
    view_fragment_find_mine_menu.setOnClickListener(null);
    view_fragment_find_mine_menu = null;
    // After this last removal, the binder references neither the fragment nor any view.
    view_fragment_find_mine_pay.setOnClickListener(null);
    view_fragment_find_mine_pay = null;
  }
}
