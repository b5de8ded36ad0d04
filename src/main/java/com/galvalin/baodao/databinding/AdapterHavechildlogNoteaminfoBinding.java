/*
 * Base type for a row with a label text view and a check icon, plus a @Bindable NoTeamBean. The
 * constructor takes four views but keeps only key, as label, and ivCheck, as icon. textData and
 * textData1 are not stored. setTeam is left to subclasses, and getTeam returns the stored bean.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterHavechildlogNoteaminfoBinding extends ViewDataBinding {

    protected AdapterHavechildlogNoteaminfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView key
        , android.widget.ImageView ivCheck
        , android.widget.TextView textData
        , android.widget.TextView textData1
    ) {
        // _localFieldCount is the number of observable fields a subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.label = key;
        this.icon = ivCheck;
    }
    public abstract void setTeam(@Nullable com.galvalin.baodao.ui.home.record.mylog.instans.NoTeamBean team);

    // views
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.ImageView icon;

    @Bindable
    protected com.galvalin.baodao.ui.home.record.mylog.instans.NoTeamBean team;

    @Nullable
    public com.galvalin.baodao.ui.home.record.mylog.instans.NoTeamBean getTeam() {
        return team;
    }
}
