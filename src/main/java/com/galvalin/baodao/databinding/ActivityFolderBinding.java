/*
 * Holds the folder screen's layout views as public final fields, together with a bindable
 * FolderViewDelegate that subclasses set through setDelegate. The constructor takes the full set
 * of mapped views in a fixed order but keeps only some of them, several under field names that
 * differ from their parameters. It also attaches the included loading layout as a contained
 * binding.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityFolderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.FrameLayout leftFrame;
    @NonNull
    public final android.widget.FrameLayout centerFrame;
    @NonNull
    public final android.widget.FrameLayout rightFrame;
    @NonNull
    public final android.widget.ImageView searchImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageView addImage;
    @NonNull
    public final android.widget.FrameLayout actionFrame;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout listLayoutOne;
    @NonNull
    public final android.widget.LinearLayout listLayoutTwo;
    @NonNull
    public final LayoutPlaceholderLoadingBinding loadingBinding;
    @NonNull
    public final android.widget.LinearLayout panelOne;
    @NonNull
    public final android.widget.LinearLayout panelTwo;
    @NonNull
    public final android.widget.LinearLayout panelThree;
    @NonNull
    public final android.widget.LinearLayout panelFour;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.galvalin.baodao.customview.TitleTextView titleView;
    @NonNull
    public final android.widget.ImageView tipImage;
    @NonNull
    public final android.widget.LinearLayout uploadImage;
    @NonNull
    public final android.widget.LinearLayout uploadLayout;
    @NonNull
    public final android.widget.LinearLayout uploadLayoutPanel;
    /**
     * Read through getDelegate; this class gives it no setter body, so it changes only where a
     * subclass assigns it.
     */
    @Bindable
    protected com.galvalin.baodao.ui.folder.FolderViewDelegate mDelegate;

    /**
     * The parameter order must match what the subclass passes from its bindings array. Parameters
     * that are not assigned below are not kept by this class.
     */
    protected ActivityFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backImage
        , com.galvalin.baodao.customview.TitleTextView bottomOneIcon
        , android.widget.FrameLayout bottomOneView
        , android.widget.FrameLayout bottomTwoFrame
        , com.galvalin.baodao.customview.TitleTextView bottomTwoIcon
        , android.widget.FrameLayout bottomTwoIconFrame
        , android.widget.TextView bottomTwoNum
        , android.widget.FrameLayout bottomTwoView
        , android.widget.ImageView imageView
        , android.widget.ImageView imageView2
        , android.widget.ImageView searchImage
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.ImageView addImage
        , android.widget.FrameLayout actionFrame
        , android.widget.TextView cancelText
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.ImageView imageView3
        , com.galvalin.baodao.customview.TitleEditText titleEditText
        , android.widget.EditText editText
        , android.widget.LinearLayout listLayoutOne
        , android.widget.LinearLayout listLayoutTwo
        , androidx.constraintlayout.widget.ConstraintLayout middleFrame
        , com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding loadingBinding
        , android.widget.ImageView panelIv
        , android.widget.LinearLayout panelLayout
        , android.widget.ImageView panelOneIv
        , android.widget.ImageView panelTwoIv
        , android.widget.LinearLayout panelOne
        , android.widget.LinearLayout panelTwo
        , android.widget.LinearLayout panelThree
        , android.widget.LinearLayout panelFour
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refresh
        , android.widget.RelativeLayout rightFrame
        , com.galvalin.baodao.customview.TitleTextView titleView
        , android.widget.HorizontalScrollView bottomScrollView
        , android.widget.ImageView iconImage
        , android.widget.LinearLayout bottomOne
        , android.widget.LinearLayout bottomTwo
        , android.widget.LinearLayout bottomThree
    ) {
        // Passes the observable local-field count up to ViewDataBinding, which sizes its listener
        // slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        // Fields are renamed on assignment: leftFrame gets bottomOneView, centerFrame gets
        // bottomTwoFrame and rightFrame gets bottomTwoView.
        this.leftFrame = bottomOneView;
        this.centerFrame = bottomTwoFrame;
        this.rightFrame = bottomTwoView;
        this.searchImage = searchImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.addImage = addImage;
        this.actionFrame = actionFrame;
        // rootLayout is the ConstraintLayout passed as root, which is separate from _root, the
        // View handed to the superclass.
        this.rootLayout = root;
        this.listLayoutOne = listLayoutOne;
        this.listLayoutTwo = listLayoutTwo;
        this.loadingBinding = loadingBinding;
        // Registers the included layout as a child of this binding, so its rebinds are driven from
        // here. It is given the field, so it has to follow the assignment above.
        setContainedBinding(this.loadingBinding);
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        // The refresh parameter is kept as refreshLayout, and iconImage below is kept as tipImage.
        this.refreshLayout = refresh;
        this.titleView = titleView;
        this.tipImage = iconImage;
        // The three bottom LinearLayouts become the upload fields: bottomOne as uploadImage,
        // bottomTwo as uploadLayout and bottomThree as uploadLayoutPanel.
        this.uploadImage = bottomOne;
        this.uploadLayout = bottomTwo;
        this.uploadLayoutPanel = bottomThree;
    }
    /**
     * Implemented by a subclass. getDelegate returns mDelegate, so a delegate set here shows up
     * there only if the subclass stores it in that field.
     */
    public abstract void setDelegate(@Nullable com.galvalin.baodao.ui.folder.FolderViewDelegate delegate);

    @Nullable
    public com.galvalin.baodao.ui.folder.FolderViewDelegate getDelegate() {
        return mDelegate;
    }
}
