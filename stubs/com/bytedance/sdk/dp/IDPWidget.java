// Stand-in for the content SDK's com.bytedance.sdk.dp.IDPWidget: a content widget the app hosts
// through its fragment (members as BaseWidget and the app's screens use them).
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    android.app.Fragment getFragment2();

    Fragment getReportFragment();

    android.app.Fragment getReportFragment2();

    boolean canBackPress();

    void refresh();

    void scrollToTop();

    void destroy();
}
