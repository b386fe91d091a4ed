// Stand-in for Pangle's com.bykv.vk.openvk.VfSlot: the request of an ad slot, built by its Builder
// (called only by a copied library loader that stays out of the build).
package com.bykv.vk.openvk;

public class VfSlot {
    public String codeId;
    public boolean supportDeepLink;
    public float expressViewWidth, expressViewHeight;
    public int adCount;

    public static class Builder {
        private final VfSlot slot = new VfSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setSupportDeepLink(boolean support) { slot.supportDeepLink = support; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewWidth = width;
            slot.expressViewHeight = height;
            return this;
        }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public VfSlot build() { return slot; }
    }
}
