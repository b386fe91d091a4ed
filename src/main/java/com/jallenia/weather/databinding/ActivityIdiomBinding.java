/*
 * Declares fourteen public view handles for the idiom screen layout: TextViews, two ImageViews, a
 * ProgressBar, a LinearLayout and a RecyclerView. Each is final, so a caller holding the binding
 * reads the views directly instead of calling findViewById. The subclass decides which inflated
 * view feeds which field, and this class only receives them through the protected constructor.
 */
package com.jallenia.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The idiom quiz: back, extra-reward button, tier progress, chances, solved count, the word grid, four options and the banner container.
 */
public abstract class ActivityIdiomBinding extends ViewDataBinding {
  @NonNull
  public final TextView AfpQAbYG0;

  @NonNull
  public final TextView EcG;

  @NonNull
  public final TextView FkM0cOx;

  @NonNull
  public final LinearLayout HrvNc1iY;

  @NonNull
  public final TextView IOU6Wt;

  @NonNull
  public final RecyclerView VR;

  @NonNull
  public final TextView WYRJDvMB4n;

  @NonNull
  public final TextView YqKr2PeyAU;

  @NonNull
  public final ImageView ezi;

  @NonNull
  public final TextView k57VNl19R;

  @NonNull
  public final ProgressBar sR;

  @NonNull
  public final TextView suzg;

  @NonNull
  public final TextView wcB;

  @NonNull
  public final ImageView yNmtkCm;

  protected ActivityIdiomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView AfpQAbYG0, TextView EcG, TextView FkM0cOx, LinearLayout HrvNc1iY, TextView IOU6Wt, RecyclerView VR, TextView WYRJDvMB4n, TextView YqKr2PeyAU, ImageView ezi, TextView k57VNl19R, ProgressBar sR, TextView suzg, TextView wcB, ImageView yNmtkCm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AfpQAbYG0 = AfpQAbYG0;
    this.EcG = EcG;
    this.FkM0cOx = FkM0cOx;
    this.HrvNc1iY = HrvNc1iY;
    this.IOU6Wt = IOU6Wt;
    this.VR = VR;
    this.WYRJDvMB4n = WYRJDvMB4n;
    this.YqKr2PeyAU = YqKr2PeyAU;
    this.ezi = ezi;
    this.k57VNl19R = k57VNl19R;
    this.sR = sR;
    this.suzg = suzg;
    this.wcB = wcB;
    this.yNmtkCm = yNmtkCm;
  }
}
