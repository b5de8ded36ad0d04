/*
 * Binds a menu row from a HomeMenuBean. The container is mapped by id to slot 1 and handed to the
 * base class, while two icons and a title come by tag from slots 2 to 4 and stay private. setMenu
 * stores the bean, sets bit 0 and schedules a rebind. executeBindings reads both icon resources,
 * the title and the showImg2 flag from the bean and pushes them through the image, text and
 * visibility adapters.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.home.instans.HomeMenuBean;

public class AdapterManageButtomBindingImpl extends AdapterManageButtomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
    }

    // views
    @NonNull
    private final android.widget.ImageView menuIcon;
    @NonNull
    private final android.widget.TextView menuTitle;
    @NonNull
    private final android.widget.ImageView menuIcon2;

    public AdapterManageButtomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, container 1, and the tagged menuIcon, menuTitle and menuIcon2 at 2,
        // 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterManageButtomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        this.menuIcon = (android.widget.ImageView) bindings[2];
        // Each tag is cleared once its view is in hand, because the tag only served mapBindings.
        this.menuIcon.setTag(null);
        this.menuTitle = (android.widget.TextView) bindings[3];
        this.menuTitle.setTag(null);
        this.menuIcon2 = (android.widget.ImageView) bindings[4];
        this.menuIcon2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is a full rebind; executeBindings acts on either bit through the 0x3L
                // mask.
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
        // Only id 3 sets the menu; other ids return false, and a value that is not a HomeMenuBean
        // throws ClassCastException.
        if (3 == variableId) {
            setMenu((HomeMenuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenu(@Nullable HomeMenuBean Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when menu is null: 0 for both resources, a null title and false
        // for showImg2, passed on to the adapters as they stand.
        int menuImgRes = 0;
        java.lang.String menuTitle = null;
        int menuImgRes2 = 0;
        boolean menuShowImg2 = false;
        // The field is read once into a local so every value below comes from the same bean.
        com.galvalin.baodao.ui.home.instans.HomeMenuBean menu = mMenu;

        // Example: after setMenu only, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the getters
        // run; with a null menu they are skipped and the defaults remain.
        if ((dirtyFlags & 0x3L) != 0) {
                if (menu != null) {
                    // read menu.imgRes
                    menuImgRes = menu.getImgRes();
                    // read menu.title
                    menuTitle = menu.getTitle();
                    // read menu.imgRes2
                    menuImgRes2 = menu.getImgRes2();
                    // read menu.showImg2()
                    menuShowImg2 = menu.showImg2();
                }
        }
        // The same mask as above, so values are pushed only in a pass that read them; menuIcon2
        // gets both its resource and its visibility in that pass.
        if ((dirtyFlags & 0x3L) != 0) {
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.menuIcon, menuImgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuTitle, menuTitle);
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.menuIcon2, menuImgRes2);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.menuIcon2, menuShowImg2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): null
    flag mapping end*/
}
