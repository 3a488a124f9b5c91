/*
 * Connects AvatarActivity's view fields and click handling to its layout. The constructor finds
 * three image choices, a nickname field and a complete button by ID, checks their types, and
 * stores them on the activity. The three images and the button get debouncing listeners that
 * forward to target.onViewClicked, and those four views are kept here. unbind nulls all five
 * activity fields, detaches the four listeners, and throws on a second call.
 */
package com.syvonix.yanheng.somurgic.login.syvonix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvonix.yanheng.somurgic.R;

public class AvatarActivity_ViewBinding implements Unbinder {
  private AvatarActivity target;

  /**
   * The four view fields are kept only so unbind can remove their click listeners.
   */
  private View viewAvatarActivityImageViewMan;
  private View viewAvatarActivityImageViewWoman;
  private View viewAvatarActivityImageViewDefault;
  private View viewAvatarActivityButtonComplete;

  @UiThread
  public AvatarActivity_ViewBinding(AvatarActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarActivity_ViewBinding(final AvatarActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the ID is missing. The view must also be an ImageView,
    // or the cast check throws.
    view = Utils.findRequiredView(source, R.id.avatarActivity_ImageView_man, "field 'avatarActivityImageViewMan' and method 'onViewClicked'");
    target.avatarActivityImageViewMan = Utils.castView(view, R.id.avatarActivity_ImageView_man, "field 'avatarActivityImageViewMan'", ImageView.class);
    viewAvatarActivityImageViewMan = view;
    // Debouncing drops a click that arrives before clicks are re-enabled on the main thread, so a
    // quick second tap is not delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three images and the complete button all reach the same method, which has to branch
        // on the clicked view's ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatarActivity_ImageView_woman, "field 'avatarActivityImageViewWoman' and method 'onViewClicked'");
    target.avatarActivityImageViewWoman = Utils.castView(view, R.id.avatarActivity_ImageView_woman, "field 'avatarActivityImageViewWoman'", ImageView.class);
    viewAvatarActivityImageViewWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatarActivity_ImageView_default, "field 'avatarActivityImageViewDefault' and method 'onViewClicked'");
    target.avatarActivityImageViewDefault = Utils.castView(view, R.id.avatarActivity_ImageView_default, "field 'avatarActivityImageViewDefault'", ImageView.class);
    viewAvatarActivityImageViewDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname field has no listener. Its text is read from the activity field.
    target.avatarActivityEditTextNickName = Utils.findRequiredViewAsType(source, R.id.avatarActivity_editText_nickName, "field 'avatarActivityEditTextNickName'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.avatarActivity_Button_complete, "field 'avatarActivityButtonComplete' and method 'onViewClicked'");
    target.avatarActivityButtonComplete = Utils.castView(view, R.id.avatarActivity_Button_complete, "field 'avatarActivityButtonComplete'", AppCompatButton.class);
    viewAvatarActivityButtonComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarActivity target = this.target;
    // A second unbind throws here, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first so that any later call fails the check above.
    this.target = null;

    target.avatarActivityImageViewMan = null;
    target.avatarActivityImageViewWoman = null;
    target.avatarActivityImageViewDefault = null;
    target.avatarActivityEditTextNickName = null;
    target.avatarActivityButtonComplete = null;

    // Removing the listeners means the views no longer hold handlers that reference the unbound
    // activity.
    viewAvatarActivityImageViewMan.setOnClickListener(null);
    viewAvatarActivityImageViewMan = null;
    viewAvatarActivityImageViewWoman.setOnClickListener(null);
    viewAvatarActivityImageViewWoman = null;
    viewAvatarActivityImageViewDefault.setOnClickListener(null);
    viewAvatarActivityImageViewDefault = null;
    viewAvatarActivityButtonComplete.setOnClickListener(null);
    viewAvatarActivityButtonComplete = null;
  }
}
