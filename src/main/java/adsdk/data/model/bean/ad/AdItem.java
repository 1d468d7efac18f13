package adsdk.data.model.bean.ad;

/** One ad of an ad unit's configuration. */
public class AdItem {
}
