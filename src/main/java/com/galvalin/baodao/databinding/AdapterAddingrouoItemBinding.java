/*
 * Base binding for a member list row. It holds the icon, divider, avatar, gender and name views
 * handed in by the concrete binding, and the bindable member whose data fills them. Subclasses
 * implement setMember to store the member and schedule a rebind.
 */
package com.galvalin.baodao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.team.instans.Member_InsF;

public abstract class AdapterAddingrouoItemBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.ImageView iconImage;
	@NonNull
	public final View iconDivider;
	@NonNull
	public final ImageView avatarImage;
	@NonNull
	public final ImageView genderImage;
	@NonNull
	public final TextView nameText;
	// variables
	@Bindable
	protected Member_InsF member;
	/**
	 * The subclass locates and casts the views before passing them in; the count of observed slots
	 * goes straight to ViewDataBinding.
	 */
	protected AdapterAddingrouoItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.ImageView iconImage, View iconDivider, ImageView avatarImage, ImageView genderImage, TextView nameText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconImage = iconImage;
		this.iconDivider = iconDivider;
		this.avatarImage = avatarImage;
		this.genderImage = genderImage;
		this.nameText = nameText;
	}
	//setters
	public abstract void setMember(@Nullable Member_InsF member);
}
