// Stand-in for the content SDK's entry (com.bytedance.sdk.dp.DPSdk): no content service can be had,
// so its widgets (BaseWidget) show an empty feed with a short note.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.dp.proguard.fragment.BaseWidget;

public final class DPSdk {
    private static boolean inited;

    private DPSdk() {
    }

    /**
     * The context goes unused and no service is started; only the flag turns true.
     */
    public static void init(Context context) {
        inited = true;
    }

    public static boolean isInited() {
        return inited;
    }

    /** the news feed widget */
    public static IDPWidget createNewsWidget() {
        return new EmptyFeedWidget("暂无资讯");
    }

    /** the short-video (draw) widget */
    public static IDPWidget createVideoWidget() {
        return new EmptyFeedWidget("暂无视频");
    }

    private static final class EmptyFeedWidget extends BaseWidget {
        private final String note;

        EmptyFeedWidget(String note) {
            this.note = note;
        }

        @Override
        protected Object getContentLayout() {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(note);
            return text;
        }

        @Override
        protected void initArguments(Bundle arguments) {
        }

        @Override
        protected void initView(View view) {
        }

        @Override
        protected void loadData() {
        }
    }
}
