// Stand-in for the ad module's AdConfig (com.jallenia.ad.config): the configuration the app hands
// to the ad module (AdConfigProvider.createAdConfig). The stand-in shows no ad, so it holds nothing.
package com.jallenia.ad.config

class AdConfig
