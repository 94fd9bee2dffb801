// Stand-in for EasyPhotos' com.huantansheng.easyphotos.models.ad.AdListener, which no reachable
// registry serves. The stand-in album shows no ads, so nothing is ever reported to it.
package com.huantansheng.easyphotos.models.ad;

public interface AdListener {
}
