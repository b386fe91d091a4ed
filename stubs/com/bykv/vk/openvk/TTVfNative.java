// Stand-in for Pangle's com.bykv.vk.openvk.TTVfNative: the loader of express draw ads, declared as
// its one caller (a copied library loader that stays out of the build) uses it. No ad is loaded.
package com.bykv.vk.openvk;

public interface TTVfNative {
    void loadExpressDrawVf(VfSlot slot, NtExpressVfListener listener);

    interface NtExpressVfListener {
    }
}
