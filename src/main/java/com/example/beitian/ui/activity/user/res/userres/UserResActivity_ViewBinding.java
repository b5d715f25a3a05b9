/*
 * Binds the views of a UserResActivity layout to the activity's fields and attaches four debounced
 * click handlers, and unbind undoes both steps. The constructor looks up each id under the source
 * view and casts it to the field's type. A view that is missing or has the wrong type makes the
 * library's required lookup throw, so binding fails at construction rather than later. The four
 * clickable views are also kept in private fields, so unbind can detach their listeners after the
 * activity's own fields are cleared. unbind may run once per binding; a second call throws.
 */
package com.example.beitian.ui.activity.user.res.userres;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.beitian.R;
import com.willy.ratingbar.ScaleRatingBar;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserResActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private UserResActivity target;

  /**
   * This and the next three View fields exist only so unbind can reach the clicked views and
   * remove their listeners.
   */
  private View resImgView;

  private View resLianxiView;

  private View backView;

  private View jubaoView;

  @UiThread
  public UserResActivity_ViewBinding(UserResActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserResActivity_ViewBinding(final UserResActivity target, View source) {
    this.target = target;

    View view;
    target.resTitle = Utils.findRequiredViewAsType(source, R.id.res_title, "field 'resTitle'", TextView.class);
    // One lookup serves both the resImg field and the onHeadClicked handler. The description names
    // both, so a lookup error message points at each use.
    view = Utils.findRequiredView(source, R.id.res_img, "field 'resImg' and method 'onHeadClicked'");
    target.resImg = Utils.castView(view, R.id.res_img, "field 'resImg'", CircleImageView.class);
    resImgView = view;
    // The debouncing listener ignores a click that arrives right after another debounced click, so
    // a double tap calls onHeadClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClicked();
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top'", ImageView.class);
    target.resName = Utils.findRequiredViewAsType(source, R.id.res_name, "field 'resName'", TextView.class);
    target.resIsRealname = Utils.findRequiredViewAsType(source, R.id.res_is_realname, "field 'resIsRealname'", ImageView.class);
    target.rat = Utils.findRequiredViewAsType(source, R.id.rat, "field 'rat'", ScaleRatingBar.class);
    target.resPaytype = Utils.findRequiredViewAsType(source, R.id.res_paytype, "field 'resPaytype'", TextView.class);
    target.resDis = Utils.findRequiredViewAsType(source, R.id.res_dis, "field 'resDis'", TextView.class);
    // Same pattern as the avatar: resLianxi is both a bound field and the trigger for
    // onLianXiClicked.
    view = Utils.findRequiredView(source, R.id.res_lianxi, "field 'resLianxi' and method 'onLianXiClicked'");
    target.resLianxi = Utils.castView(view, R.id.res_lianxi, "field 'resLianxi'", TextView.class);
    resLianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLianXiClicked();
      }
    });
    target.resTime = Utils.findRequiredViewAsType(source, R.id.res_time, "field 'resTime'", TextView.class);
    target.resBanner1 = Utils.findRequiredViewAsType(source, R.id.res_banner1, "field 'resBanner1'", Banner.class);
    target.resUserIntroduce = Utils.findRequiredViewAsType(source, R.id.res_user_introduce, "field 'resUserIntroduce'", TextView.class);
    target.resBanner2 = Utils.findRequiredViewAsType(source, R.id.res_banner2, "field 'resBanner2'", Banner.class);
    target.resCaseIntroduce = Utils.findRequiredViewAsType(source, R.id.res_case_introduce, "field 'resCaseIntroduce'", TextView.class);
    target.resMsg = Utils.findRequiredViewAsType(source, R.id.res_msg, "field 'resMsg'", LinearLayout.class);
    target.resCurrentNum = Utils.findRequiredViewAsType(source, R.id.res_current_num, "field 'resCurrentNum'", TextView.class);
    target.resNum = Utils.findRequiredViewAsType(source, R.id.res_num, "field 'resNum'", TextView.class);
    target.caseCurrentNum = Utils.findRequiredViewAsType(source, R.id.case_current_num, "field 'caseCurrentNum'", TextView.class);
    target.caseNum = Utils.findRequiredViewAsType(source, R.id.case_num, "field 'caseNum'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mScrollView'", ScrollView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    target.wdzy = Utils.findRequiredViewAsType(source, R.id.tv_wdzy, "field 'wdzy'", TextView.class);
    target.seeNum = Utils.findRequiredViewAsType(source, R.id.see_num, "field 'seeNum'", TextView.class);
    // The back view has no field on the activity. backView is its only holder and exists just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.jubao, "method 'onJubaoClicked'");
    jubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJubaoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserResActivity target = this.target;
    // Reads target into a local before clearing it, so the rest of unbind still works on the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity holds no view references after unbind.
    target.resTitle = null;
    target.resImg = null;
    target.top = null;
    target.resName = null;
    target.resIsRealname = null;
    target.rat = null;
    target.resPaytype = null;
    target.resDis = null;
    target.resLianxi = null;
    target.resTime = null;
    target.resBanner1 = null;
    target.resUserIntroduce = null;
    target.resBanner2 = null;
    target.resCaseIntroduce = null;
    target.resMsg = null;
    target.resCurrentNum = null;
    target.resNum = null;
    target.caseCurrentNum = null;
    target.caseNum = null;
    target.mScrollView = null;
    target.mWebView = null;
    target.wdzy = null;
    target.seeNum = null;

    // Each anonymous listener captures target. Clearing the listeners stops the views from keeping
    // the activity reachable.
    resImgView.setOnClickListener(null);
    resImgView = null;
    resLianxiView.setOnClickListener(null);
    resLianxiView = null;
    backView.setOnClickListener(null);
    backView = null;
    jubaoView.setOnClickListener(null);
    jubaoView = null;
  }
}
