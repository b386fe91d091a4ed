/*
 * Loads express draw ads: it builds a slot from the inherited slot parameters and passes it to the
 * inherited native ad client.
 */
package unnamed;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

class ExpressDrawAdLoader extends BaseAdLoader {
    public ExpressDrawAdLoader(AdSlotParams adSlot) {
        super(adSlot);
    }

    @Override
    protected void load() {
        VfSlot slot = buildSlot().build();
        adNative.loadExpressDrawVf(slot, new TTVfNative.NtExpressVfListener() {
        });
    }

    protected VfSlot.Builder buildSlot() {
        int width = slotParams.getWidth();
        int height = slotParams.getHeight();
        // Fall back to the screen size in dp when no size is set
        if (width == 0 && height == 0) {
            width = ScreenUtils.pxToDp(ScreenUtils.getScreenWidth(AppContextHolder.getContext()));
            height = ScreenUtils.pxToDp(ScreenUtils.getScreenHeight(AppContextHolder.getContext()));
        }
        // The screen-size fallback applies only when both dimensions are zero, so a slot with one
        // nonzero dimension keeps its zero. The slot also asks for deep link support and an ad
        // count of three.
        return new VfSlot.Builder()
                .setCodeId(slotParams.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(3);
    }
}
