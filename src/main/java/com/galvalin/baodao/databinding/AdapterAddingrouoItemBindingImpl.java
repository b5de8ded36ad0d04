/*
 * Fills a member row from a Member_InsF. setMember stores the object, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings then copies the avatar URL with its default image, the
 * name and the gender state into the views. Nothing inside the member is observed, so later edits
 * to it show only after setMember or invalidateAll runs again.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterAddingrouoItemBindingImpl extends AdapterAddingrouoItemBinding  {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static
	{
		sIncludes = null;
		// iconImage and iconDivider are found by id in slots 4 and 5; no expression binds them,
		// and they are only passed to the base class.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.galvalin.baodao.R.id.iconImage, 4);
		sViewsWithIds.put(com.galvalin.baodao.R.id.iconDivider, 5);
	}
	@NonNull
	private final android.widget.FrameLayout mboundView0;

	public AdapterAddingrouoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private AdapterAddingrouoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// There are no observed slots, so onFieldChange below has no cases and returns false.
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[4]
			, (android.view.View) bindings[5]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.TextView) bindings[2]
			);
		this.avatarImage.setTag(null);
		this.genderImage.setTag(null);
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.nameText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 is the full-rebind bit; together with the member bit 0x1 it forms the 0x3
				// mask that executeBindings checks.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Variable id 3 is the member; other ids return false and leave the row unchanged.
		if (3 == variableId) {
			setMember((com.galvalin.baodao.ui.team.instans.Member_InsF) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setMember(@Nullable com.galvalin.baodao.ui.team.instans.Member_InsF Member) {
		this.member = Member;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): full rebind
    flag mapping end*/
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Flags are taken and cleared under the lock, so a setMember that arrives during the pass
		// triggers another pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.Boolean memberIsShowGender = null;
		boolean memberIsShowGenderBoolean = false;
		boolean memberGenderInt2 = false;
		int memberDefaultAvatar = 0;
		int memberGender = 0;
		java.lang.String memberName = null;
		java.lang.String memberHeadImg = null;
		com.galvalin.baodao.ui.team.instans.Member_InsF member = this.member;

		// With a null member every value keeps its default: no URL, avatar 0, gender 0 and
		// showGender null. The gender image is therefore unselected, and its visibility flag
		// unboxes to false.
		if ((dirtyFlags & 0x3L) != 0) {
				if (member != null) {
					// read member.gender
					memberGender = member.getGender();
					// read member.headImg
					memberHeadImg = member.getHeadImg();
					// read member.showGender
					memberIsShowGender = member.isShowGender();
					// read member.name
					memberName = member.getName();
					// read member.defaultAvatar
					memberDefaultAvatar = member.defaultAvatar;
				}


				// read (member.gender) == (2)
				memberGenderInt2 = (memberGender) == (2);
				// read safeUnbox(member.showGender)
				memberIsShowGenderBoolean = androidx.databinding.ViewDataBinding.safeUnbox(memberIsShowGender);
		}
		if ((dirtyFlags & 0x3L) != 0) {

			com.galvalin.mvvm.binding.ImageBindingAdapters.setImageUrlCircle(this.avatarImage, memberHeadImg, java.lang.Integer.valueOf(memberDefaultAvatar));
			// genderImage is selected exactly when gender equals 2; for example, gender 1 gives
			// false and gender 2 gives true.
			com.galvalin.mvvm.binding.ViewBindingAdapters.bindSelected(this.genderImage, memberGenderInt2);
			com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.genderImage, memberIsShowGenderBoolean);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, memberName);
		}
	}
}
