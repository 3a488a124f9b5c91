/*
 * Binds the SyvonixActivity screen: the main FrameLayout, four radio buttons and their group, five
 * bottom tab layouts, five icons, four red-dot images and the home_event layout, text and web
 * view. Only the five tab layouts get click listeners, and each calls the activity's
 * onViewClicked; every other view is a typed lookup stored on the activity. The first missing or
 * mistyped id throws, and fields assigned before it stay in place. Later, unbind nulls all
 * twenty-three activity fields, removes the five listeners and throws if called again.
 */
package com.syvonix.yanheng.somurgic.syvonix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class SyvonixActivity_ViewBinding implements Unbinder {
  private SyvonixActivity target;

  /**
   * References to the five tab layouts, kept for unbind. Each tab has a debounced listener, so
   * tapping two tabs within one frame switches only once.
   */
  private View viewLayoutBottomFirst;
  private View viewLayoutBottomSecond;
  private View viewLayoutBottomThird;
  private View viewLayoutBottomForth;
  private View viewLayoutBottomFiveth;

  @UiThread
  public SyvonixActivity_ViewBinding(SyvonixActivity target) {
    // Relies on the decor view, so setContentView must already have run; a layout missing any one
    // of these ids throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyvonixActivity_ViewBinding(final SyvonixActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups accept the requested class or a subclass. For example, a LinearLayout at
    // syvonixActivity_main_FrameLayout fails here with an IllegalStateException.
    target.syvonixActivityMainFrameLayout = Utils.findRequiredViewAsType(source, R.id.syvonixActivity_main_FrameLayout, "field 'syvonixActivityMainFrameLayout'", FrameLayout.class);
    target.syvonixActivityRadioButtonHomePage = Utils.findRequiredViewAsType(source, R.id.syvonixActivity_RadioButton_homePage, "field 'syvonixActivityRadioButtonHomePage'", RadioButton.class);
    target.syvonixActivityRadioButtonFind = Utils.findRequiredViewAsType(source, R.id.syvonixActivity_RadioButton_find, "field 'syvonixActivityRadioButtonFind'", RadioButton.class);
    target.syvonixActivityRadioButtonGene = Utils.findRequiredViewAsType(source, R.id.syvonixActivity_RadioButton_gene, "field 'syvonixActivityRadioButtonGene'", RadioButton.class);
    target.syvonixActivityRadioButtonMine = Utils.findRequiredViewAsType(source, R.id.syvonixActivity_RadioButton_mine, "field 'syvonixActivityRadioButtonMine'", RadioButton.class);
    // The RadioGroup is only stored; this class attaches no listener to it or to the radio
    // buttons.
    target.syvonixActivityMainRadioGroup = Utils.findRequiredViewAsType(source, R.id.syvonixActivity_main_RadioGroup, "field 'syvonixActivityMainRadioGroup'", RadioGroup.class);
    // Each tab layout is found untyped first, so the same View can be cast for the field and also
    // kept for removing the listener. All five share target.onViewClicked, which must branch on
    // the view's id.
    view = Utils.findRequiredView(source, R.id.layout_bottom_first, "field 'bottomFirstLayout' and method 'onViewClicked'");
    target.bottomFirstLayout = Utils.castView(view, R.id.layout_bottom_first, "field 'bottomFirstLayout'", RelativeLayout.class);
    viewLayoutBottomFirst = view;
    // The listener captures target, so until unbind removes it the view keeps the activity
    // reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bottom_second, "field 'bottomSecondLayout' and method 'onViewClicked'");
    target.bottomSecondLayout = Utils.castView(view, R.id.layout_bottom_second, "field 'bottomSecondLayout'", RelativeLayout.class);
    viewLayoutBottomSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bottom_third, "field 'bottomThirdLayout' and method 'onViewClicked'");
    target.bottomThirdLayout = Utils.castView(view, R.id.layout_bottom_third, "field 'bottomThirdLayout'", RelativeLayout.class);
    viewLayoutBottomThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bottom_forth, "field 'bottomForthLayout' and method 'onViewClicked'");
    target.bottomForthLayout = Utils.castView(view, R.id.layout_bottom_forth, "field 'bottomForthLayout'", RelativeLayout.class);
    viewLayoutBottomForth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bottom_fiveth, "field 'bottomFivethLayout' and method 'onViewClicked'");
    target.bottomFivethLayout = Utils.castView(view, R.id.layout_bottom_fiveth, "field 'bottomFivethLayout'", RelativeLayout.class);
    viewLayoutBottomFiveth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomFirstIv = Utils.findRequiredViewAsType(source, R.id.iv_bottom_first, "field 'bottomFirstIv'", AppCompatImageView.class);
    target.bottomSecondIv = Utils.findRequiredViewAsType(source, R.id.iv_bottom_second, "field 'bottomSecondIv'", AppCompatImageView.class);
    target.bottomThirdIv = Utils.findRequiredViewAsType(source, R.id.iv_bottom_third, "field 'bottomThirdIv'", AppCompatImageView.class);
    target.bottomForthIv = Utils.findRequiredViewAsType(source, R.id.iv_bottom_forth, "field 'bottomForthIv'", AppCompatImageView.class);
    target.bottomFivethIv = Utils.findRequiredViewAsType(source, R.id.iv_bottom_fiveth, "field 'bottomFivethIv'", AppCompatImageView.class);
    // Red-dot images exist for the first, second, fourth and fifth tabs only; none is bound for
    // the third, and unbind mirrors this.
    target.bottomRedOvalFirstIv = Utils.findRequiredViewAsType(source, R.id.iv_bottom_red_oval_first, "field 'bottomRedOvalFirstIv'", AppCompatImageView.class);
    target.bottomRedOvalSecondIv = Utils.findRequiredViewAsType(source, R.id.iv_bottom_red_oval_second, "field 'bottomRedOvalSecondIv'", AppCompatImageView.class);
    target.bottomRedOvalForthIv = Utils.findRequiredViewAsType(source, R.id.iv_bottom_red_oval_forth, "field 'bottomRedOvalForthIv'", AppCompatImageView.class);
    target.bottomRedOvalFivethIv = Utils.findRequiredViewAsType(source, R.id.iv_bottom_red_oval_fiveth, "field 'bottomRedOvalFivethIv'", AppCompatImageView.class);
    // The three home_event views are stored without listeners; the WebView is referenced but not
    // configured here.
    target.home_event_rl = Utils.findRequiredViewAsType(source, R.id.home_event_rl, "field 'home_event_rl'", RelativeLayout.class);
    target.home_event_tv = Utils.findRequiredViewAsType(source, R.id.home_event_tv, "field 'home_event_tv'", TextView.class);
    target.home_event_wv = Utils.findRequiredViewAsType(source, R.id.home_event_wv, "field 'home_event_wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyvonixActivity target = this.target;
    // Reading target into a local and nulling the field before any other step makes a repeated
    // call throw here rather than part-way through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read as null, so any code that uses them after unbind
    // has to check.
    target.syvonixActivityMainFrameLayout = null;
    target.syvonixActivityRadioButtonHomePage = null;
    target.syvonixActivityRadioButtonFind = null;
    target.syvonixActivityRadioButtonGene = null;
    target.syvonixActivityRadioButtonMine = null;
    target.syvonixActivityMainRadioGroup = null;
    target.bottomFirstLayout = null;
    target.bottomSecondLayout = null;
    target.bottomThirdLayout = null;
    target.bottomForthLayout = null;
    target.bottomFivethLayout = null;
    target.bottomFirstIv = null;
    target.bottomSecondIv = null;
    target.bottomThirdIv = null;
    target.bottomForthIv = null;
    target.bottomFivethIv = null;
    target.bottomRedOvalFirstIv = null;
    target.bottomRedOvalSecondIv = null;
    target.bottomRedOvalForthIv = null;
    target.bottomRedOvalFivethIv = null;
    target.home_event_rl = null;
    target.home_event_tv = null;
    target.home_event_wv = null;

    // Detaching each listener breaks the reference from view to activity that the listener held;
    // the binding's own view fields are then dropped.
    viewLayoutBottomFirst.setOnClickListener(null);
    viewLayoutBottomFirst = null;
    viewLayoutBottomSecond.setOnClickListener(null);
    viewLayoutBottomSecond = null;
    viewLayoutBottomThird.setOnClickListener(null);
    viewLayoutBottomThird = null;
    viewLayoutBottomForth.setOnClickListener(null);
    viewLayoutBottomForth = null;
    viewLayoutBottomFiveth.setOnClickListener(null);
    viewLayoutBottomFiveth = null;
  }
}
