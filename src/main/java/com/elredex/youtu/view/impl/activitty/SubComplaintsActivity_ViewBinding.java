/*
 * Binds the complaint screen's views to the fields of a SubComplaintsActivity and sends clicks on
 * twenty of them to its single onViewClicked(View) handler. The constructor looks up each view in
 * the source hierarchy, casts it to the field's type and stores it on the target. For clickable
 * views it also keeps its own reference and attaches a debouncing listener. unbind() reverses this
 * once: it nulls every target field, removes each listener through the kept references, then drops
 * the target so that a second call fails.
 */
package com.elredex.youtu.view.impl.activitty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.CircleImageView;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.ui.MyGridView;
import com.elredex.youtu.ui.RatingBar;

/**
 * The type parameter lets one binding serve subclasses of SubComplaintsActivity, since every field
 * is written through target.
 */
public class SubComplaintsActivity_ViewBinding<T extends SubComplaintsActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind(); a null value is how unbind() detects
   * that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each view field below holds one clicked view so unbind() can detach its listener after the
   * matching target field has been nulled; the constructor fills all twenty and unbind() clears
   * all twenty.
   */
  private View view2131296462;

  private View view2131296464;

  private View view2131296467;

  private View view2131296466;

  private View view2131297866;

  private View view2131296365;

  private View view2131297045;

  private View view2131297167;

  private View view2131297115;

  private View view2131297150;

  private View view2131297102;

  private View view2131297082;

  private View view2131297009;

  private View view2131297041;

  private View view2131297071;

  private View view2131297114;

  private View view2131297122;

  private View view2131297043;

  private View view2131297080;

  private View view2131297044;

  @UiThread
  public SubComplaintsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the field and method description,
    // when the id is absent from source, so a layout missing any of these views fails here and not
    // with a later null dereference.
    view = Utils.findRequiredView(source, R.id.btn_sub_back, "field 'btnSubBack' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not a Button, again quoting the
    // field description.
    target.btnSubBack = Utils.castView(view, R.id.btn_sub_back, "field 'btnSubBack'", Button.class);
    view2131296462 = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post has run, and
    // that gate is static and shared by every such listener, so two quick taps on any of these
    // twenty views produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler and passes itself, so the view argument is
        // the only thing that tells which control was tapped.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step;
    // no extra reference is kept because unbind() only needs to null the target field.
    target.btnSubHead = Utils.findRequiredViewAsType(source, R.id.btn_sub_head, "field 'btnSubHead'", CircleImageView.class);
    target.btnSubName = Utils.findRequiredViewAsType(source, R.id.btn_sub_name, "field 'btnSubName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sub_good, "field 'btnSubGood' and method 'onViewClicked'");
    target.btnSubGood = Utils.castView(view, R.id.btn_sub_good, "field 'btnSubGood'", LinearLayout.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub_mid, "field 'btnSubMid' and method 'onViewClicked'");
    target.btnSubMid = Utils.castView(view, R.id.btn_sub_mid, "field 'btnSubMid'", LinearLayout.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub_low, "field 'btnSubLow' and method 'onViewClicked'");
    target.btnSubLow = Utils.castView(view, R.id.btn_sub_low, "field 'btnSubLow'", LinearLayout.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text input is bound as ContainsEmojiEditText, so a layout that declares another class
    // under this id fails the cast at bind time.
    target.btnSubCon = Utils.findRequiredViewAsType(source, R.id.btn_sub_con, "field 'btnSubCon'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.text_sub_noname, "field 'textSubNoname' and method 'onViewClicked'");
    // textSubNoname is cast to ImageView, so the layout must declare an ImageView or a subclass
    // under this id.
    target.textSubNoname = Utils.castView(view, R.id.text_sub_noname, "field 'textSubNoname'", ImageView.class);
    view2131297866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three ratings are cast to the project's RatingBar class, not the platform widget, so the
    // layout must use that type.
    target.serviceStar = Utils.findRequiredViewAsType(source, R.id.service_star, "field 'serviceStar'", RatingBar.class);
    target.majorsStar = Utils.findRequiredViewAsType(source, R.id.majors_star, "field 'majorsStar'", RatingBar.class);
    target.experienceStar = Utils.findRequiredViewAsType(source, R.id.experience_star, "field 'experienceStar'", RatingBar.class);
    // Bound as a field only, unlike btnComplaints below, which also routes its clicks to
    // onViewClicked.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complaints, "field 'btnComplaints' and method 'onViewClicked'");
    target.btnComplaints = Utils.castView(view, R.id.btn_complaints, "field 'btnComplaints'", TextView.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gvImage is bound as a field only; this binding attaches no listener to it.
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gvImage, "field 'gvImage'", MyGridView.class);
    // From here on each name comes as a pair: a TextView bound as a field only, and an ll-prefixed
    // LinearLayout that receives the click listener.
    target.faceboom = Utils.findRequiredViewAsType(source, R.id.faceboom, "field 'faceboom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_faceboom, "field 'llFaceboom' and method 'onViewClicked'");
    target.llFaceboom = Utils.castView(view, R.id.ll_faceboom, "field 'llFaceboom'", LinearLayout.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.veryheart = Utils.findRequiredViewAsType(source, R.id.veryheart, "field 'veryheart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_veryheart, "field 'llVeryheart' and method 'onViewClicked'");
    target.llVeryheart = Utils.castView(view, R.id.ll_veryheart, "field 'llVeryheart'", LinearLayout.class);
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.politeness = Utils.findRequiredViewAsType(source, R.id.politeness, "field 'politeness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_politeness, "field 'llPoliteness' and method 'onViewClicked'");
    target.llPoliteness = Utils.castView(view, R.id.ll_politeness, "field 'llPoliteness'", LinearLayout.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.thoughtful = Utils.findRequiredViewAsType(source, R.id.thoughtful, "field 'thoughtful'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_thoughtful, "field 'llThoughtful' and method 'onViewClicked'");
    target.llThoughtful = Utils.castView(view, R.id.ll_thoughtful, "field 'llThoughtful'", LinearLayout.class);
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.olddriver = Utils.findRequiredViewAsType(source, R.id.olddriver, "field 'olddriver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_olddriver, "field 'llOlddriver' and method 'onViewClicked'");
    target.llOlddriver = Utils.castView(view, R.id.ll_olddriver, "field 'llOlddriver'", LinearLayout.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.livemap = Utils.findRequiredViewAsType(source, R.id.livemap, "field 'livemap'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_livemap, "field 'llLivemap' and method 'onViewClicked'");
    target.llLivemap = Utils.castView(view, R.id.ll_livemap, "field 'llLivemap'", LinearLayout.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aboriginal = Utils.findRequiredViewAsType(source, R.id.aboriginal, "field 'aboriginal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_aboriginal, "field 'llAboriginal' and method 'onViewClicked'");
    target.llAboriginal = Utils.castView(view, R.id.ll_aboriginal, "field 'llAboriginal'", LinearLayout.class);
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.delicious = Utils.findRequiredViewAsType(source, R.id.delicious, "field 'delicious'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delicious, "field 'llDelicious' and method 'onViewClicked'");
    target.llDelicious = Utils.castView(view, R.id.ll_delicious, "field 'llDelicious'", LinearLayout.class);
    view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotel = Utils.findRequiredViewAsType(source, R.id.hotel, "field 'hotel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hotel, "field 'llHotel' and method 'onViewClicked'");
    target.llHotel = Utils.castView(view, R.id.ll_hotel, "field 'llHotel'", LinearLayout.class);
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.performance = Utils.findRequiredViewAsType(source, R.id.performance, "field 'performance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_performance, "field 'llPerformance' and method 'onViewClicked'");
    target.llPerformance = Utils.castView(view, R.id.ll_performance, "field 'llPerformance'", LinearLayout.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.really = Utils.findRequiredViewAsType(source, R.id.really, "field 'really'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_really, "field 'llReally' and method 'onViewClicked'");
    target.llReally = Utils.castView(view, R.id.ll_really, "field 'llReally'", LinearLayout.class);
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dragon = Utils.findRequiredViewAsType(source, R.id.dragon, "field 'dragon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dragon, "field 'llDragon' and method 'onViewClicked'");
    target.llDragon = Utils.castView(view, R.id.ll_dragon, "field 'llDragon'", LinearLayout.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.knowall = Utils.findRequiredViewAsType(source, R.id.knowall, "field 'knowall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_knowall, "field 'llKnowall' and method 'onViewClicked'");
    target.llKnowall = Utils.castView(view, R.id.ll_knowall, "field 'llKnowall'", LinearLayout.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last pair; the order of the bindings only affects which missing view is reported first.
    target.encyclopedia = Utils.findRequiredViewAsType(source, R.id.encyclopedia, "field 'encyclopedia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_encyclopedia, "field 'llEncyclopedia' and method 'onViewClicked'");
    target.llEncyclopedia = Utils.castView(view, R.id.ll_encyclopedia, "field 'llEncyclopedia'", LinearLayout.class);
    view2131297044 = view;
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
    T target = this.target;
    // A second call to unbind() throws here because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all 42 target fields drops the activity's references to the views; after this the
    // activity must not use them.
    target.btnSubBack = null;
    target.btnSubHead = null;
    target.btnSubName = null;
    target.btnSubGood = null;
    target.btnSubMid = null;
    target.btnSubLow = null;
    target.btnSubCon = null;
    target.textSubNoname = null;
    target.serviceStar = null;
    target.majorsStar = null;
    target.experienceStar = null;
    target.text = null;
    target.btnComplaints = null;
    target.gvImage = null;
    target.faceboom = null;
    target.llFaceboom = null;
    target.veryheart = null;
    target.llVeryheart = null;
    target.politeness = null;
    target.llPoliteness = null;
    target.thoughtful = null;
    target.llThoughtful = null;
    target.olddriver = null;
    target.llOlddriver = null;
    target.livemap = null;
    target.llLivemap = null;
    target.aboriginal = null;
    target.llAboriginal = null;
    target.delicious = null;
    target.llDelicious = null;
    target.hotel = null;
    target.llHotel = null;
    target.performance = null;
    target.llPerformance = null;
    target.really = null;
    target.llReally = null;
    target.dragon = null;
    target.llDragon = null;
    target.knowall = null;
    target.llKnowall = null;
    target.encyclopedia = null;
    target.llEncyclopedia = null;

    // Listeners are removed through the kept references and not through the target fields, which
    // were just set to null; removing them also releases the anonymous listeners, which capture
    // target.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131297866.setOnClickListener(null);
    view2131297866 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;

    // Cleared last, so the guard at the top only trips after a complete unbind.
    this.target = null;
  }
}
