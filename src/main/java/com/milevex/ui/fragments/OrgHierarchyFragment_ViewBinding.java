/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes clicks on
 * the head image, both arrows and the up and down controls to the fragment's handlers. Each lookup
 * is required: a missing id fails with a message naming the field and, for clickable views, the
 * method. Clicks pass through debouncing listeners. unbind clears every field and listener, then
 * the base bindings, and may run only once.
 */
package com.milevex.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.milevex.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Extends the base fragment's binding, so the super constructor binds the base views first and
 * super.unbind releases them last.
 */
public class OrgHierarchyFragment_ViewBinding extends AppBaseFragment_ViewBinding {
  /**
   * Fragment being bound; null after unbind, which is how a second unbind is detected.
   */
  private OrgHierarchyFragment target;

  /**
   * Views given click listeners, kept so unbind can detach them.
   */
  private View imvHeadClickView;
  private View imvStartNavigateClickView;
  private View imvEndNavigateClickView;
  private View imvTopClickView;
  private View imvBottomClickView;

  /**
   * Must run on the UI thread; source is the root view the fragment inflated.
   */
  @UiThread
  public OrgHierarchyFragment_ViewBinding(final OrgHierarchyFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvNoTeam = Utils.findRequiredViewAsType(source, R.id.tvNoTeam, "field 'tvNoTeam'", TextView.class);
    target.viewHead = Utils.findRequiredViewAsType(source, R.id.viewHead, "field 'viewHead'", LinearLayout.class);
    View view;
    // Views with both a field and a click handler are found once and cast, so the same instance
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.imvHead, "field 'imvHead' and method 'onClickHead'");
    target.imvHead = Utils.castView(view, R.id.imvHead, "field 'imvHead'", ImageView.class);
    imvHeadClickView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHead();
      }
    });
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'tvHead'", TextView.class);
    target.dsTeam = Utils.findRequiredViewAsType(source, R.id.dsTeam, "field 'dsTeam'", DiscreteScrollView.class);
    view = Utils.findRequiredView(source, R.id.imvEndNavigate, "field 'imvEndNavigate' and method 'scrollToRight'");
    target.imvEndNavigate = Utils.castView(view, R.id.imvEndNavigate, "field 'imvEndNavigate'", ImageView.class);
    imvEndNavigateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.imvStartNavigate, "field 'imvStartNavigate' and method 'scrollToLeft'");
    target.imvStartNavigate = Utils.castView(view, R.id.imvStartNavigate, "field 'imvStartNavigate'", ImageView.class);
    imvStartNavigateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToLeft();
      }
    });
    // Id imvTop binds to field imvGoToTopHierarchy; error messages name the field, not the id.
    view = Utils.findRequiredView(source, R.id.imvTop, "field 'imvGoToTopHierarchy' and method 'clickedToViewTop'");
    target.imvGoToTopHierarchy = Utils.castView(view, R.id.imvTop, "field 'imvGoToTopHierarchy'", ImageView.class);
    imvTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedToViewTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.imvBottom, "field 'imvGoToBottomHierarchy' and method 'clickedToViewBottom'");
    target.imvGoToBottomHierarchy = Utils.castView(view, R.id.imvBottom, "field 'imvGoToBottomHierarchy'", ImageView.class);
    imvBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedToViewBottom();
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.viewLineBottom = Utils.findRequiredView(source, R.id.viewLineBottom, "field 'viewLineBottom'");
    target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
    target.shimmerRecycler = Utils.findRequiredViewAsType(source, R.id.shimmerRecycler, "field 'shimmerRecycler'", ShimmerFrameLayout.class);
    target.tvTeamCount = Utils.findRequiredViewAsType(source, R.id.tvTeamCount, "field 'tvTeamCount'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    OrgHierarchyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Releases the view references; fragment code running after this sees null, which
    // showTeamCount checks for tvTeamCount.
    target.tvNoTeam = null;
    target.viewHead = null;
    target.imvHead = null;
    target.tvHead = null;
    target.dsTeam = null;
    target.imvEndNavigate = null;
    target.imvStartNavigate = null;
    target.imvGoToTopHierarchy = null;
    target.imvGoToBottomHierarchy = null;
    target.viewLineBottom = null;
    target.mShimmerViewContainer = null;
    target.shimmerRecycler = null;
    target.tvTeamCount = null;

    // Detaches each click listener so the views no longer reference the fragment.
    imvHeadClickView.setOnClickListener(null);
    imvHeadClickView = null;
    imvEndNavigateClickView.setOnClickListener(null);
    imvEndNavigateClickView = null;
    imvStartNavigateClickView.setOnClickListener(null);
    imvStartNavigateClickView = null;
    imvTopClickView.setOnClickListener(null);
    imvTopClickView = null;
    imvBottomClickView.setOnClickListener(null);
    imvBottomClickView = null;

    super.unbind();
  }
}
