/*
 * Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2), which no registry serves (JitPack
 * only). Only the members the app calls. request emits once: true when every permission is
 * granted. Permissions the host already granted answer at once; otherwise a headless fragment asks
 * the platform and answers from its onRequestPermissionsResult.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Context context;
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        this.context = fragment.requireContext();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean granted = true;
            // An empty permission list emits true here, whereas RxPermissions throws
            // IllegalArgumentException.
            for (String permission : permissions) granted &= isGranted(permission);
            if (granted) return Observable.just(true);
            RequestFragment fragment = new RequestFragment();
            // Each request adds its own fragment, which is removed after it answers, whereas
            // RxPermissions reuses one fragment under this tag.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
            fragment.requestPermissions(permissions, REQUEST_CODE);
            return fragment.result;
        });
    }

    public static class RequestFragment extends Fragment {
        final AsyncSubject<Boolean> result = AsyncSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            result.onNext(granted);
            result.onComplete();
        }
    }
}
