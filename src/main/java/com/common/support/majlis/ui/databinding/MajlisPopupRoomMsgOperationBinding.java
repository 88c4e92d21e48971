/*
 * Binds the views of the majlis_popup_room_msg_operation layout to typed fields so callers can
 * reach them without repeated id lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind resolves seventeen child ids in a fixed order and calls the private constructor
 * only when every one is found. A missing id stops the binding with a NullPointerException that
 * names that id, so a partly filled instance is never returned. The root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_majlis.s.s.s;

public final class MajlisPopupRoomMsgOperationBinding implements ViewBinding {
  /**
   * The layout's root view, kept private and exposed only through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final EffectTextView tvCopy;

  @NonNull
  public final EffectTextView tvDelete;

  /**
   * Declared as AppCompatImageView, like tvPrev, unlike the EffectTextView fields around it; if
   * the layout changes the view type behind tv_next, this field type must change with it or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvNext;

  @NonNull
  public final AppCompatImageView tvPrev;

  @NonNull
  public final EffectTextView tvReply;

  @NonNull
  public final EffectTextView tvReport;

  @NonNull
  public final EffectTextView tvTranslate;

  @NonNull
  public final EffectTextView tvTranslateHide;

  /**
   * This and the other six vLine fields are plain View references, so only View-level operations
   * such as visibility or background are reachable through them without a cast.
   */
  @NonNull
  public final View vLineCopyReply;

  @NonNull
  public final View vLinePrevReport;

  @NonNull
  public final View vLineReplyReport;

  @NonNull
  public final View vLineReplyTranslate;

  @NonNull
  public final View vLineReportDelete;

  @NonNull
  public final View vLineTranslateHide;

  @NonNull
  public final View vLineTranslateNext;

  /**
   * Private, so the only way to get an instance is through bind, which passes views it has already
   * checked for null and found under rootView.
   */
  private MajlisPopupRoomMsgOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTriangle, @NonNull LinearLayout llBody, @NonNull EffectTextView tvCopy,
      @NonNull EffectTextView tvDelete, @NonNull AppCompatImageView tvNext,
      @NonNull AppCompatImageView tvPrev, @NonNull EffectTextView tvReply,
      @NonNull EffectTextView tvReport, @NonNull EffectTextView tvTranslate,
      @NonNull EffectTextView tvTranslateHide, @NonNull View vLineCopyReply,
      @NonNull View vLinePrevReport, @NonNull View vLineReplyReport,
      @NonNull View vLineReplyTranslate, @NonNull View vLineReportDelete,
      @NonNull View vLineTranslateHide, @NonNull View vLineTranslateNext) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.llBody = llBody;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvNext = tvNext;
    this.tvPrev = tvPrev;
    this.tvReply = tvReply;
    this.tvReport = tvReport;
    this.tvTranslate = tvTranslate;
    this.tvTranslateHide = tvTranslateHide;
    this.vLineCopyReply = vLineCopyReply;
    this.vLinePrevReport = vLinePrevReport;
    this.vLineReplyReport = vLineReplyReport;
    this.vLineReplyTranslate = vLineReplyTranslate;
    this.vLineReportDelete = vLineReportDelete;
    this.vLineTranslateHide = vLineTranslateHide;
    this.vLineTranslateNext = vLineTranslateNext;
  }

  /**
   * Returns the same object on every call: the view that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so nothing is attached and the root's own layout_ attributes are
   * not turned into layout params; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static MajlisPopupRoomMsgOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisPopupRoomMsgOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while the manual addView below keeps the return value as the layout's own root
    // rather than parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.majlis_popup_room_msg_operation, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisPopupRoomMsgOperationBinding bind(@NonNull View rootView) {
    // Look up each child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      EffectTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      EffectTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatImageView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_prev;
      AppCompatImageView tvPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvPrev == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      EffectTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_report;
      EffectTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      EffectTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_translate_hide;
      EffectTextView tvTranslateHide = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateHide == null) {
        break missingId;
      }

      id = R.id.v_line_copy_reply;
      View vLineCopyReply = ViewBindings.findChildViewById(rootView, id);
      if (vLineCopyReply == null) {
        break missingId;
      }

      id = R.id.v_line_prev_report;
      View vLinePrevReport = ViewBindings.findChildViewById(rootView, id);
      if (vLinePrevReport == null) {
        break missingId;
      }

      id = R.id.v_line_reply_report;
      View vLineReplyReport = ViewBindings.findChildViewById(rootView, id);
      if (vLineReplyReport == null) {
        break missingId;
      }

      id = R.id.v_line_reply_translate;
      View vLineReplyTranslate = ViewBindings.findChildViewById(rootView, id);
      if (vLineReplyTranslate == null) {
        break missingId;
      }

      id = R.id.v_line_report_delete;
      View vLineReportDelete = ViewBindings.findChildViewById(rootView, id);
      if (vLineReportDelete == null) {
        break missingId;
      }

      id = R.id.v_line_translate_hide;
      View vLineTranslateHide = ViewBindings.findChildViewById(rootView, id);
      if (vLineTranslateHide == null) {
        break missingId;
      }

      id = R.id.v_line_translate_next;
      View vLineTranslateNext = ViewBindings.findChildViewById(rootView, id);
      if (vLineTranslateNext == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the view passed in is not a ConstraintLayout.
      return new MajlisPopupRoomMsgOperationBinding((ConstraintLayout) rootView, ivTriangle, llBody,
          tvCopy, tvDelete, tvNext, tvPrev, tvReply, tvReport, tvTranslate, tvTranslateHide,
          vLineCopyReply, vLinePrevReport, vLineReplyReport, vLineReplyTranslate, vLineReportDelete,
          vLineTranslateHide, vLineTranslateNext);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form, and that name is appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
