/*
 * Holds typed references to the views of the dialog_room_business_card layout, so callers can
 * reach them without repeated findViewById calls. The inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up every required child by id and wraps the
 * included game-info subtree in its own binding. It builds an instance only when every lookup
 * succeeds; otherwise it stops at the first missing id and throws with that id's resource name.
 * Every field is final and set once by the private constructor, so an instance points at one view
 * hierarchy for its whole life.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.common.support.majlis.ui.room.RoomUserMarkLayout;
import com.common.support.majlis.ui.widget.UserAvatarFrameView;
import com.common.support.majlis.ui.widget.UserDecorateView;
import com.common.support.majlis.ui.widget.unique_id.UniqueIDView;
import com.google.android.material.imageview.ShapeableImageView;

import ijiami_majlis.s.s.s;

/**
 * Layout: R.layout.dialog_room_business_card.
 */
public final class DialogRoomBusinessCardBinding implements ViewBinding {
	/**
	 * The layout's top-level view, typed ConstraintLayout because bind casts the root it receives
	 * to that class; getRoot hands it out.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * A ConstraintLayout Group: changing its visibility applies to every view it references in the
	 * layout, so one call can show or hide a whole block of the card. The other Group fields below
	 * work the same way.
	 */
	@NonNull
	public final Group groupAvatarFrame;

	@NonNull
	public final Group groupForbid;

	@NonNull
	public final Group groupFriend;

	@NonNull
	public final Group groupGift;

	@NonNull
	public final Group groupKickRoom;

	@NonNull
	public final Group groupMagicCard;

	@NonNull
	public final Group groupMic;

	@NonNull
	public final Group groupSetRole;

	/**
	 * Not a View but a nested binding built from the included layout's root, so the views inside
	 * the include are reached through this object's fields.
	 */
	@NonNull
	public final IncludeProfileCardGameUserInfoBinding includeGameInfo;

	@NonNull
	public final View infoBottom;

	@NonNull
	public final ImageView ivAt;

	@NonNull
	public final ShapeableImageView ivAvatar;

	@NonNull
	public final UserAvatarFrameView ivAvatarFrame;

	@NonNull
	public final ImageView ivAvatarFrameDefault;

	@NonNull
	public final ImageView ivAvatarFrameIcon;

	@NonNull
	public final UserDecorateView ivDecoration;

	@NonNull
	public final ImageView ivForbid;

	@NonNull
	public final ImageView ivFriendIcon;

	@NonNull
	public final ImageView ivGiftIcon;

	@NonNull
	public final ImageView ivKickRoom;

	@NonNull
	public final ImageView ivMagicCard;

	@NonNull
	public final ImageView ivMic;

	@NonNull
	public final ImageView ivOfficial;

	@NonNull
	public final UniqueIDView ivPremiumId;

	@NonNull
	public final ImageView ivReport;

	@NonNull
	public final ImageView ivSetRole;

	@NonNull
	public final ImageView ivSilence;

	@NonNull
	public final ImageView ivUserRole;

	@NonNull
	public final RoomUserMarkLayout layoutHonor;

	@NonNull
	public final RoomUserMarkLayout layoutInfo;

	@NonNull
	public final EffectTextView tvAvatarFrame;

	@NonNull
	public final EffectTextView tvFriend;

	@NonNull
	public final EffectTextView tvGift;

	@NonNull
	public final EffectTextView tvMagicCard;

	@NonNull
	public final EffectTextView tvUserId;

	@NonNull
	public final EffectTextView tvUserName;

	@NonNull
	public final EffectTextView tvUserRole;

	@NonNull
	public final View viewAvatarFrame;

	@NonNull
	public final View viewAvatarFrameBg;

	@NonNull
	public final View viewBg;

	@NonNull
	public final View viewDotLine;

	@NonNull
	public final View viewEmpty;

	@NonNull
	public final View viewForbid;

	@NonNull
	public final View viewFriend;

	@NonNull
	public final View viewFriendBg;

	@NonNull
	public final View viewGift;

	@NonNull
	public final View viewGiftBg;

	@NonNull
	public final View viewKickRoom;

	@NonNull
	public final View viewMagicCard;

	@NonNull
	public final View viewMagicCardBg;

	@NonNull
	public final View viewMic;

	@NonNull
	public final View viewSetRole;

	/**
	 * Private, so instances come only from bind, which has already checked that every argument is
	 * non-null. The parameter order must match the argument order in bind's final constructor
	 * call: many neighbouring parameters share a type, so a swap would still compile and would
	 * silently put one view in another's field.
	 */
	private DialogRoomBusinessCardBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull Group groupAvatarFrame,
			@NonNull Group groupForbid,
			@NonNull Group groupFriend,
			@NonNull Group groupGift,
			@NonNull Group groupKickRoom,
			@NonNull Group groupMagicCard,
			@NonNull Group groupMic,
			@NonNull Group groupSetRole,
			@NonNull IncludeProfileCardGameUserInfoBinding includeGameInfo,
			@NonNull View infoBottom,
			@NonNull ImageView ivAt,
			@NonNull ShapeableImageView ivAvatar,
			@NonNull UserAvatarFrameView ivAvatarFrame,
			@NonNull ImageView ivAvatarFrameDefault,
			@NonNull ImageView ivAvatarFrameIcon,
			@NonNull UserDecorateView ivDecoration,
			@NonNull ImageView ivForbid,
			@NonNull ImageView ivFriendIcon,
			@NonNull ImageView ivGiftIcon,
			@NonNull ImageView ivKickRoom,
			@NonNull ImageView ivMagicCard,
			@NonNull ImageView ivMic,
			@NonNull ImageView ivOfficial,
			@NonNull UniqueIDView ivPremiumId,
			@NonNull ImageView ivReport,
			@NonNull ImageView ivSetRole,
			@NonNull ImageView ivSilence,
			@NonNull ImageView ivUserRole,
			@NonNull RoomUserMarkLayout layoutHonor,
			@NonNull RoomUserMarkLayout layoutInfo,
			@NonNull EffectTextView tvAvatarFrame,
			@NonNull EffectTextView tvFriend,
			@NonNull EffectTextView tvGift,
			@NonNull EffectTextView tvMagicCard,
			@NonNull EffectTextView tvUserId,
			@NonNull EffectTextView tvUserName,
			@NonNull EffectTextView tvUserRole,
			@NonNull View viewAvatarFrame,
			@NonNull View viewAvatarFrameBg,
			@NonNull View viewBg,
			@NonNull View viewDotLine,
			@NonNull View viewEmpty,
			@NonNull View viewForbid,
			@NonNull View viewFriend,
			@NonNull View viewFriendBg,
			@NonNull View viewGift,
			@NonNull View viewGiftBg,
			@NonNull View viewKickRoom,
			@NonNull View viewMagicCard,
			@NonNull View viewMagicCardBg,
			@NonNull View viewMic,
			@NonNull View viewSetRole) {
		// Plain reference assignments; no view is touched or copied, so each field aliases a view
		// inside rootView.
		this.rootView = rootView;
		this.groupAvatarFrame = groupAvatarFrame;
		this.groupForbid = groupForbid;
		this.groupFriend = groupFriend;
		this.groupGift = groupGift;
		this.groupKickRoom = groupKickRoom;
		this.groupMagicCard = groupMagicCard;
		this.groupMic = groupMic;
		this.groupSetRole = groupSetRole;
		this.includeGameInfo = includeGameInfo;
		this.infoBottom = infoBottom;
		this.ivAt = ivAt;
		this.ivAvatar = ivAvatar;
		this.ivAvatarFrame = ivAvatarFrame;
		this.ivAvatarFrameDefault = ivAvatarFrameDefault;
		this.ivAvatarFrameIcon = ivAvatarFrameIcon;
		this.ivDecoration = ivDecoration;
		this.ivForbid = ivForbid;
		this.ivFriendIcon = ivFriendIcon;
		this.ivGiftIcon = ivGiftIcon;
		this.ivKickRoom = ivKickRoom;
		this.ivMagicCard = ivMagicCard;
		this.ivMic = ivMic;
		this.ivOfficial = ivOfficial;
		this.ivPremiumId = ivPremiumId;
		this.ivReport = ivReport;
		this.ivSetRole = ivSetRole;
		this.ivSilence = ivSilence;
		this.ivUserRole = ivUserRole;
		this.layoutHonor = layoutHonor;
		this.layoutInfo = layoutInfo;
		this.tvAvatarFrame = tvAvatarFrame;
		this.tvFriend = tvFriend;
		this.tvGift = tvGift;
		this.tvMagicCard = tvMagicCard;
		this.tvUserId = tvUserId;
		this.tvUserName = tvUserName;
		this.tvUserRole = tvUserRole;
		this.viewAvatarFrame = viewAvatarFrame;
		this.viewAvatarFrameBg = viewAvatarFrameBg;
		this.viewBg = viewBg;
		this.viewDotLine = viewDotLine;
		this.viewEmpty = viewEmpty;
		this.viewForbid = viewForbid;
		this.viewFriend = viewFriend;
		this.viewFriendBg = viewFriendBg;
		this.viewGift = viewGift;
		this.viewGiftBg = viewGiftBg;
		this.viewKickRoom = viewKickRoom;
		this.viewMagicCard = viewMagicCard;
		this.viewMagicCardBg = viewMagicCardBg;
		this.viewMic = viewMic;
		this.viewSetRole = viewSetRole;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		// Returns the same object bind received, so this is the inflated layout root and never the
		// parent passed to inflate.
		return rootView;
	}

	@NonNull
	public static DialogRoomBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes no parent, so nothing is attached, and LayoutInflater does not apply layout
		// params from the XML root element because it has no parent to generate them from.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogRoomBusinessCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attachToParent false even when the caller asked to attach. When attaching,
		// LayoutInflater returns the parent rather than the new root, and bind needs the layout's
		// own root. Passing parent still lets the inflater build layout params for the root from
		// that parent.
		View root = inflater.inflate(R.layout.dialog_room_business_card, parent, false);
		// Attaching is done by hand after inflation, so the value given to bind stays the layout
		// root.
		if (attachToParent) {
			parent.addView(root);
		}
		// Binding runs after any addView, so if an id is missing, the exception is thrown after
		// the view has already been added to parent.
		return bind(root);
	}

	@NonNull
	public static DialogRoomBusinessCardBinding bind(@NonNull View rootView) {
		// Declared outside the labelled block so that, after a break, it still holds the id of the
		// lookup that failed, which the error path turns into a resource name.
		int id;
		// Labelled block that serves as the single exit for every failed lookup. Its normal end is
		// the return statement, so control reaches the code after the block only through a break.
		missingId: {
			// Lookups run in a fixed order and stop at the first null, so when several ids are
			// missing only the first in this order is reported. For example, if both group_forbid
			// and iv_at are absent, the message names group_forbid.
			id = R.id.group_avatar_frame;
			// findChildViewById is generic, so the cast to the declared type happens at this
			// assignment. A view of a different class at this id throws ClassCastException here
			// instead of yielding null.
			Group groupAvatarFrame = ViewBindings.findChildViewById(rootView, id);
			if (groupAvatarFrame == null) {
				break missingId;
			}

			id = R.id.group_forbid;
			Group groupForbid = ViewBindings.findChildViewById(rootView, id);
			if (groupForbid == null) {
				break missingId;
			}

			id = R.id.group_friend;
			Group groupFriend = ViewBindings.findChildViewById(rootView, id);
			if (groupFriend == null) {
				break missingId;
			}

			id = R.id.group_gift;
			Group groupGift = ViewBindings.findChildViewById(rootView, id);
			if (groupGift == null) {
				break missingId;
			}

			id = R.id.group_kick_room;
			Group groupKickRoom = ViewBindings.findChildViewById(rootView, id);
			if (groupKickRoom == null) {
				break missingId;
			}

			id = R.id.group_magic_card;
			Group groupMagicCard = ViewBindings.findChildViewById(rootView, id);
			if (groupMagicCard == null) {
				break missingId;
			}

			id = R.id.group_mic;
			Group groupMic = ViewBindings.findChildViewById(rootView, id);
			if (groupMic == null) {
				break missingId;
			}

			id = R.id.group_set_role;
			Group groupSetRole = ViewBindings.findChildViewById(rootView, id);
			if (groupSetRole == null) {
				break missingId;
			}

			// Fetched as a plain View and null-checked like the other lookups before the nested
			// binding is built from it.
			id = R.id.include_game_info;
			View includeGameInfo = ViewBindings.findChildViewById(rootView, id);
			if (includeGameInfo == null) {
				break missingId;
			}
			// Delegates to the included layout's binding class, so the views inside the include
			// are resolved by that call and not by the missingId path here.
			IncludeProfileCardGameUserInfoBinding binding_includeGameInfo = IncludeProfileCardGameUserInfoBinding.bind(includeGameInfo);

			id = R.id.info_bottom;
			View infoBottom = ViewBindings.findChildViewById(rootView, id);
			if (infoBottom == null) {
				break missingId;
			}

			id = R.id.iv_at;
			ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
			if (ivAt == null) {
				break missingId;
			}

			id = R.id.iv_avatar;
			// The declared type must match the class used for iv_avatar in the layout. Because of
			// the assignment cast above, changing either one alone breaks binding at runtime, not
			// at compile time.
			ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
			if (ivAvatar == null) {
				break missingId;
			}

			id = R.id.iv_avatar_frame;
			UserAvatarFrameView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
			if (ivAvatarFrame == null) {
				break missingId;
			}

			id = R.id.iv_avatar_frame_default;
			ImageView ivAvatarFrameDefault = ViewBindings.findChildViewById(rootView, id);
			if (ivAvatarFrameDefault == null) {
				break missingId;
			}

			id = R.id.iv_avatar_frame_icon;
			ImageView ivAvatarFrameIcon = ViewBindings.findChildViewById(rootView, id);
			if (ivAvatarFrameIcon == null) {
				break missingId;
			}

			id = R.id.iv_decoration;
			UserDecorateView ivDecoration = ViewBindings.findChildViewById(rootView, id);
			if (ivDecoration == null) {
				break missingId;
			}

			id = R.id.iv_forbid;
			ImageView ivForbid = ViewBindings.findChildViewById(rootView, id);
			if (ivForbid == null) {
				break missingId;
			}

			id = R.id.iv_friend_icon;
			ImageView ivFriendIcon = ViewBindings.findChildViewById(rootView, id);
			if (ivFriendIcon == null) {
				break missingId;
			}

			id = R.id.iv_gift_icon;
			ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
			if (ivGiftIcon == null) {
				break missingId;
			}

			id = R.id.iv_kick_room;
			ImageView ivKickRoom = ViewBindings.findChildViewById(rootView, id);
			if (ivKickRoom == null) {
				break missingId;
			}

			id = R.id.iv_magic_card;
			ImageView ivMagicCard = ViewBindings.findChildViewById(rootView, id);
			if (ivMagicCard == null) {
				break missingId;
			}

			id = R.id.iv_mic;
			ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
			if (ivMic == null) {
				break missingId;
			}

			id = R.id.iv_official;
			ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
			if (ivOfficial == null) {
				break missingId;
			}

			id = R.id.iv_premium_id;
			UniqueIDView ivPremiumId = ViewBindings.findChildViewById(rootView, id);
			if (ivPremiumId == null) {
				break missingId;
			}

			id = R.id.iv_report;
			ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
			if (ivReport == null) {
				break missingId;
			}

			id = R.id.iv_set_role;
			ImageView ivSetRole = ViewBindings.findChildViewById(rootView, id);
			if (ivSetRole == null) {
				break missingId;
			}

			id = R.id.iv_silence;
			ImageView ivSilence = ViewBindings.findChildViewById(rootView, id);
			if (ivSilence == null) {
				break missingId;
			}

			id = R.id.iv_user_role;
			ImageView ivUserRole = ViewBindings.findChildViewById(rootView, id);
			if (ivUserRole == null) {
				break missingId;
			}

			// layout_honor and layout_info both bind to RoomUserMarkLayout, so they are separate
			// instances told apart only by id; swapping the ids would still bind without error.
			id = R.id.layout_honor;
			RoomUserMarkLayout layoutHonor = ViewBindings.findChildViewById(rootView, id);
			if (layoutHonor == null) {
				break missingId;
			}

			id = R.id.layout_info;
			RoomUserMarkLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
			if (layoutInfo == null) {
				break missingId;
			}

			// The seven text fields share the EffectTextView type, so their ids, rather than their
			// types, keep them apart, just as the constructor's parameter order does.
			id = R.id.tv_avatar_frame;
			EffectTextView tvAvatarFrame = ViewBindings.findChildViewById(rootView, id);
			if (tvAvatarFrame == null) {
				break missingId;
			}

			id = R.id.tv_friend;
			EffectTextView tvFriend = ViewBindings.findChildViewById(rootView, id);
			if (tvFriend == null) {
				break missingId;
			}

			id = R.id.tv_gift;
			EffectTextView tvGift = ViewBindings.findChildViewById(rootView, id);
			if (tvGift == null) {
				break missingId;
			}

			id = R.id.tv_magic_card;
			EffectTextView tvMagicCard = ViewBindings.findChildViewById(rootView, id);
			if (tvMagicCard == null) {
				break missingId;
			}

			id = R.id.tv_user_id;
			EffectTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
			if (tvUserId == null) {
				break missingId;
			}

			id = R.id.tv_user_name;
			EffectTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
			if (tvUserName == null) {
				break missingId;
			}

			id = R.id.tv_user_role;
			EffectTextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
			if (tvUserRole == null) {
				break missingId;
			}

			// The view_* entries that follow are bound as plain View, so any view class at these
			// ids passes; for them only presence is checked.
			id = R.id.view_avatar_frame;
			View viewAvatarFrame = ViewBindings.findChildViewById(rootView, id);
			if (viewAvatarFrame == null) {
				break missingId;
			}

			id = R.id.view_avatar_frame_bg;
			View viewAvatarFrameBg = ViewBindings.findChildViewById(rootView, id);
			if (viewAvatarFrameBg == null) {
				break missingId;
			}

			id = R.id.view_bg;
			View viewBg = ViewBindings.findChildViewById(rootView, id);
			if (viewBg == null) {
				break missingId;
			}

			id = R.id.view_dot_line;
			View viewDotLine = ViewBindings.findChildViewById(rootView, id);
			if (viewDotLine == null) {
				break missingId;
			}

			id = R.id.view_empty;
			View viewEmpty = ViewBindings.findChildViewById(rootView, id);
			if (viewEmpty == null) {
				break missingId;
			}

			id = R.id.view_forbid;
			View viewForbid = ViewBindings.findChildViewById(rootView, id);
			if (viewForbid == null) {
				break missingId;
			}

			id = R.id.view_friend;
			View viewFriend = ViewBindings.findChildViewById(rootView, id);
			if (viewFriend == null) {
				break missingId;
			}

			id = R.id.view_friend_bg;
			View viewFriendBg = ViewBindings.findChildViewById(rootView, id);
			if (viewFriendBg == null) {
				break missingId;
			}

			id = R.id.view_gift;
			View viewGift = ViewBindings.findChildViewById(rootView, id);
			if (viewGift == null) {
				break missingId;
			}

			id = R.id.view_gift_bg;
			View viewGiftBg = ViewBindings.findChildViewById(rootView, id);
			if (viewGiftBg == null) {
				break missingId;
			}

			id = R.id.view_kick_room;
			View viewKickRoom = ViewBindings.findChildViewById(rootView, id);
			if (viewKickRoom == null) {
				break missingId;
			}

			id = R.id.view_magic_card;
			View viewMagicCard = ViewBindings.findChildViewById(rootView, id);
			if (viewMagicCard == null) {
				break missingId;
			}

			id = R.id.view_magic_card_bg;
			View viewMagicCardBg = ViewBindings.findChildViewById(rootView, id);
			if (viewMagicCardBg == null) {
				break missingId;
			}

			id = R.id.view_mic;
			View viewMic = ViewBindings.findChildViewById(rootView, id);
			if (viewMic == null) {
				break missingId;
			}

			// Last of 52 child lookups; reaching the return below means every one of them found a
			// view.
			id = R.id.view_set_role;
			View viewSetRole = ViewBindings.findChildViewById(rootView, id);
			if (viewSetRole == null) {
				break missingId;
			}

			// The root itself is never looked up by id. It is cast to ConstraintLayout here, so a
			// root of another class throws ClassCastException even after every child lookup has
			// succeeded.
			return new DialogRoomBusinessCardBinding((ConstraintLayout) rootView, groupAvatarFrame,
					groupForbid, groupFriend, groupGift, groupKickRoom, groupMagicCard, groupMic,
					groupSetRole, binding_includeGameInfo, infoBottom, ivAt, ivAvatar, ivAvatarFrame,
					ivAvatarFrameDefault, ivAvatarFrameIcon, ivDecoration, ivForbid, ivFriendIcon,
					ivGiftIcon, ivKickRoom, ivMagicCard, ivMic, ivOfficial, ivPremiumId, ivReport,
					ivSetRole, ivSilence, ivUserRole, layoutHonor, layoutInfo, tvAvatarFrame,
					tvFriend, tvGift, tvMagicCard, tvUserId, tvUserName, tvUserRole, viewAvatarFrame,
					viewAvatarFrameBg, viewBg, viewDotLine, viewEmpty, viewForbid, viewFriend,
					viewFriendBg, viewGift, viewGiftBg, viewKickRoom, viewMagicCard, viewMagicCardBg,
					viewMic, viewSetRole);
		}
		// Reached only through a break, so id still holds the failing lookup's id; getResourceName
		// turns it into the package:type/entry form, which names the id missing from the layout.
		String missingId = rootView.getResources().getResourceName(id);
		// The resource name is appended to the string returned by s.d, and the exception ends bind
		// without a binding being built.
		throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
	}
}
